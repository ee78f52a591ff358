/*
 * Music selection page with startIndex 12, one below the 13 in its screen name;
 * BackgroundMusicSelectionScreen supplies everything else.
 */
package app.screens;

public final class BackgroundMusicSelectionScreen13 extends BackgroundMusicSelectionScreen {
    public BackgroundMusicSelectionScreen13() {
        super();

        startIndex = 12;
    }

    @Override
    protected final String getScreenName() {
        return "BackgroundMusicSelectionScreen_13";
    }
}
