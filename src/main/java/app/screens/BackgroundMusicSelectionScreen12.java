/*
 * Music selection page with startIndex 11, one below the 12 in its screen name;
 * BackgroundMusicSelectionScreen supplies everything else.
 */
package app.screens;

public final class BackgroundMusicSelectionScreen12 extends BackgroundMusicSelectionScreen {
    public BackgroundMusicSelectionScreen12() {
        super();

        startIndex = 11;
    }

    @Override
    protected final String getScreenName() {
        return "BackgroundMusicSelectionScreen_12";
    }
}
