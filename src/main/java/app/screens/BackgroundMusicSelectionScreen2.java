/*
 * Music selection page with startIndex 1, one below the 2 in its screen name;
 * BackgroundMusicSelectionScreen supplies everything else.
 */
package app.screens;

public final class BackgroundMusicSelectionScreen2 extends BackgroundMusicSelectionScreen {
    public BackgroundMusicSelectionScreen2() {
        super();

        startIndex = 1;
    }

    @Override
    protected final String getScreenName() {
        return "BackgroundMusicSelectionScreen_2";
    }
}
