/*
 * Music selection page with startIndex 2, one below the 3 in its screen name;
 * BackgroundMusicSelectionScreen supplies everything else.
 */
package app.screens;

public final class BackgroundMusicSelectionScreen3 extends BackgroundMusicSelectionScreen {
    public BackgroundMusicSelectionScreen3() {
        super();

        startIndex = 2;
    }

    @Override
    protected final String getScreenName() {
        return "BackgroundMusicSelectionScreen_3";
    }
}
