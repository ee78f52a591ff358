package app.screens;

/**
 * A {@link TextureButton} whose target is an {@link AbstractScreen}.
 */
public class ScreenWidget extends TextureButton
{
    /**
     * Constructor.
     *
     * @param bounds The bounds of the button.
     * @param target The object to be called back.
     * @param nativeFuncName The name of the method to call back on the target.
     */
    public ScreenWidget(Rectangle bounds, AbstractScreen target, String nativeFuncName)
    {
        // Only narrows the target to an AbstractScreen; every behaviour is TextureButton's.
        super(bounds, target, nativeFuncName);
    }
}
