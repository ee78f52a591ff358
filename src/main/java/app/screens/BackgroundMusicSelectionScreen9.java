/*
 * Configures the shared background-music selection screen with start index 8 and screen name
 * "BackgroundMusicSelectionScreen_9".
 */
package app.screens;

public final class BackgroundMusicSelectionScreen9 extends BackgroundMusicSelectionScreen
{
    public BackgroundMusicSelectionScreen9() {
        this.startIndex = 8;
    }
    
    @Override
    protected final String getScreenName() {
        return "BackgroundMusicSelectionScreen_9";
    }
}
