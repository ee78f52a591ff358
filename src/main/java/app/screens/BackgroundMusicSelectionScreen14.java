/*
 * Music selection page with startIndex 13, one below the 14 in its screen name;
 * BackgroundMusicSelectionScreen supplies everything else.
 */
package app.screens;

public final class BackgroundMusicSelectionScreen14 extends BackgroundMusicSelectionScreen {
    public BackgroundMusicSelectionScreen14() {
        super();

        startIndex = 13;
    }

    @Override
    protected final String getScreenName() {
        return "BackgroundMusicSelectionScreen_14";
    }
}
