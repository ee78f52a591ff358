/*
 * Music selection page with startIndex 10, one below the 11 in its screen name;
 * BackgroundMusicSelectionScreen supplies everything else.
 */
package app.screens;

public final class BackgroundMusicSelectionScreen11 extends BackgroundMusicSelectionScreen {
    public BackgroundMusicSelectionScreen11() {
        super();

        startIndex = 10;
    }

    @Override
    protected final String getScreenName() {
        return "BackgroundMusicSelectionScreen_11";
    }
}
