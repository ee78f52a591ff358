/*
 * Configures the shared background-music selection screen with start index 7 and screen name
 * "BackgroundMusicSelectionScreen_8".
 */
package app.screens;

public final class BackgroundMusicSelectionScreen8 extends BackgroundMusicSelectionScreen
{
    public BackgroundMusicSelectionScreen8() {
        this.startIndex = 7;
    }
    
    @Override
    protected final String getScreenName() {
        return "BackgroundMusicSelectionScreen_8";
    }
}
