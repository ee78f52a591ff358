package app.screens;

/**
 * The previous-segment arrow of CustomBackgroundSelectionScreen; its textures are registered
 * under this class name.
 */
public class PreviousArrowButton extends TextureToggleSprite {
    public PreviousArrowButton(Rectangle bounds, Object target, String callback) {
        super(bounds, target, callback);
    }
}
