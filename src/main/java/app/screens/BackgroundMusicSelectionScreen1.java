/*
 * Music selection page with startIndex 0, one below the 1 in its screen name;
 * BackgroundMusicSelectionScreen supplies everything else.
 */
package app.screens;

public final class BackgroundMusicSelectionScreen1 extends BackgroundMusicSelectionScreen {
    public BackgroundMusicSelectionScreen1() {
        super();

        startIndex = 0;
    }

    @Override
    protected final String getScreenName() {
        return "BackgroundMusicSelectionScreen_1";
    }
}
