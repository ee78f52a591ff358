/*
 * Music selection page with startIndex 15, one below the 16 in its screen name;
 * BackgroundMusicSelectionScreen supplies everything else.
 */
package app.screens;

public final class BackgroundMusicSelectionScreen16 extends BackgroundMusicSelectionScreen {
    public BackgroundMusicSelectionScreen16() {
        super();

        startIndex = 15;
    }

    @Override
    protected final String getScreenName() {
        return "BackgroundMusicSelectionScreen_16";
    }
}
