/*
 * Music selection page with startIndex 3, one below the 4 in its screen name;
 * BackgroundMusicSelectionScreen supplies everything else.
 */
package app.screens;

public final class BackgroundMusicSelectionScreen4 extends BackgroundMusicSelectionScreen {
    public BackgroundMusicSelectionScreen4() {
        super();

        startIndex = 3;
    }

    @Override
    protected final String getScreenName() {
        return "BackgroundMusicSelectionScreen_4";
    }
}
