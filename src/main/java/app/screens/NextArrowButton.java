package app.screens;

/**
 * The next-segment arrow of CustomBackgroundSelectionScreen; its textures are registered under
 * this class name.
 */
public class NextArrowButton extends TextureToggleSprite {
    public NextArrowButton(Rectangle bounds, Object target, String callback) {
        super(bounds, target, callback);
    }
}
