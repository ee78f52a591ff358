package app.screens;

/**
 * A {@link TextureToggleSprite} whose target is a
 * {@link CustomBackgroundSelectionScreen}.
 * 
 */
public class CustomBackgroundSprite extends TextureToggleSprite
{

    /**
     * Constructor.
     * 
     * @param bounds The bounds of the button.
     * @param target The object to be called back.
     * @param nativeFuncName The name of the method to call back on the target.
     */
    public CustomBackgroundSprite(Rectangle bounds, CustomBackgroundSelectionScreen target,
                   String nativeFuncName)
    {
        // Narrows the target type only; the asset index must contain
        // "app.screens.CustomBackgroundSprite.textureDisabled".
        super(bounds, target, nativeFuncName);
    }

}
