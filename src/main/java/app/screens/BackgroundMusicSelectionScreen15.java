/*
 * Music selection page with startIndex 14, one below the 15 in its screen name;
 * BackgroundMusicSelectionScreen supplies everything else.
 */
package app.screens;

public final class BackgroundMusicSelectionScreen15 extends BackgroundMusicSelectionScreen {
    public BackgroundMusicSelectionScreen15() {
        super();

        startIndex = 14;
    }

    @Override
    protected final String getScreenName() {
        return "BackgroundMusicSelectionScreen_15";
    }
}
