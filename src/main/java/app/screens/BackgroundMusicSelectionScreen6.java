/*
 * Configures the shared background-music selection screen with start index 5 and screen name
 * "BackgroundMusicSelectionScreen_6".
 */
package app.screens;

public final class BackgroundMusicSelectionScreen6 extends BackgroundMusicSelectionScreen
{
    public BackgroundMusicSelectionScreen6() {
        this.startIndex = 5;
    }
    
    @Override
    protected final String getScreenName() {
        return "BackgroundMusicSelectionScreen_6";
    }
}
