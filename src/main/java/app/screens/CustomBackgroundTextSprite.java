package app.screens;

/**
 * A {@link TextureToggleSprite} whose target is a
 * {@link CustomBackgroundSelectionScreen}.
 * 
 */
public class CustomBackgroundTextSprite extends TextureToggleSprite
{

    /**
     * Constructor.
     * 
     * @param bounds The bounds of the button.
     * @param target The object to be called back.
     * @param nativeFuncName The name of the method to call back on the
     *            target.
     */
    public CustomBackgroundTextSprite(Rectangle bounds, CustomBackgroundSelectionScreen target,
                   String nativeFuncName)
    {
        // Shares its target type with CustomBackgroundSprite, but as a separate class it needs its
        // own disabled-texture key.
        super(bounds, target, nativeFuncName);
    }

}
