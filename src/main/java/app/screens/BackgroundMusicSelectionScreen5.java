/*
 * Configures the shared background-music selection screen with start index 4 and screen name
 * "BackgroundMusicSelectionScreen_5".
 */
package app.screens;

public final class BackgroundMusicSelectionScreen5 extends BackgroundMusicSelectionScreen
{
    public BackgroundMusicSelectionScreen5() {
        this.startIndex = 4;
    }
    
    @Override
    protected final String getScreenName() {
        return "BackgroundMusicSelectionScreen_5";
    }
}
