/*
 * Configures the shared background-music selection screen with start index 6 and screen name
 * "BackgroundMusicSelectionScreen_7".
 */
package app.screens;

public final class BackgroundMusicSelectionScreen7 extends BackgroundMusicSelectionScreen
{
    public BackgroundMusicSelectionScreen7() {
        this.startIndex = 6;
    }
    
    @Override
    protected final String getScreenName() {
        return "BackgroundMusicSelectionScreen_7";
    }
}
