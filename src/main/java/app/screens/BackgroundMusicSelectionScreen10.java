/*
 * Music selection page with startIndex 9, one below the 10 in its screen name;
 * BackgroundMusicSelectionScreen supplies everything else.
 */
package app.screens;

public final class BackgroundMusicSelectionScreen10 extends BackgroundMusicSelectionScreen {
    public BackgroundMusicSelectionScreen10() {
        super();

        startIndex = 9;
    }

    @Override
    protected final String getScreenName() {
        return "BackgroundMusicSelectionScreen_10";
    }
}
