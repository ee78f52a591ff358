package app.screens;

/**
 * A {@link TextureToggleSprite} whose target is a {@link BlocksToWinEntryScreen}.
 * 
 */
public class BlocksToWinEntrySprite extends TextureToggleSprite
{

    /**
     * Constructor.
     * 
     * @param bounds The bounds of the button.
     * @param target The object to be called back.
     * @param nativeFuncName The name of the method to call back on the target.
     */
    public BlocksToWinEntrySprite(Rectangle bounds, BlocksToWinEntryScreen target, String nativeFuncName)
    {
        // Narrows the target type only; its disabled texture key is
        // "app.screens.BlocksToWinEntrySprite.textureDisabled".
        super(bounds, target, nativeFuncName);
    }

}
