package app.screens;

/**
 * A {@link TextureToggleSprite} whose target is a {@link CreditsScreen}.
 * 
 */
public class CreditsSprite extends TextureToggleSprite
{

    /**
     * Constructor.
     * 
     * @param bounds The bounds of the button.
     * @param target The object to be called back.
     * @param nativeFuncName The name of the method to call back on the target.
     */
    public CreditsSprite(Rectangle bounds, CreditsScreen target, String nativeFuncName)
    {
        // Narrows the target type only; the asset index needs
        // "app.screens.CreditsSprite.textureDisabled".
        super(bounds, target, nativeFuncName);
    }

}
