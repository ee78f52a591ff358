package app.screens;

/**
 * A {@link TextureButton} with a variant display and the ability to
 * enable/disable the button.
 * 
 * <p>
 * The variant display of the button is used when the button is disabled.
 * </p>
 * 
 * <p>
 * The variant texture is looked up by the class name of the button followed
 * by ".textureDisabled".
 * </p>
 * 
 */
public abstract class TextureToggleSprite extends TextureButton
{

    /**
     * Whether the button is enabled.
     */
    public boolean enabled = true;

    /**
     * The texture index of the variant of the button.
     */
    public short textureIndex;

    /**
     * Constructor.
     * 
     * @param bounds The bounds of the button.
     * @param target The object to be called back.
     * @param nativeFuncName The name of the method to call back on the target.
     */
    public TextureToggleSprite(Rectangle bounds, Object target, String nativeFuncName)
    {
        // Drawing while enabled is left entirely to TextureButton; this class only adds the
        // disabled look.
        super(bounds, target, nativeFuncName);

        // Get the texture index of the variant.
        String texturePathName = getClass().getName().toString() + ".textureDisabled";
        // The key is the runtime class name, e.g. "app.screens.CreditsSprite.textureDisabled", so
        // every subclass needs its own entry; a missing key unboxes null and throws
        // NullPointerException.
        textureIndex = (Short) GameApp.instance.assetCache.assetIndex.get(texturePathName);
    }

    /**
     * Enables/disables this button.
     * 
     * @param enabled <code>true</code> - enable, <code>false</code> - disable.
     */
    public final void setEnabled(boolean enabled)
    {
        // This only switches which texture the draw methods use; it does not block presses.
        this.enabled = enabled;
    }

    @Override
    public final void draw()
    {
        if (enabled)
        {
            super.draw();
            return;
        }

        // Draw the disabled variant.
        GameApp.instance.spriteBatch.draw(GameApp.instance.assetCache.assets[textureIndex].texture,
            drawBounds.x * AbstractScreen.ppuX, drawBounds.y * AbstractScreen.ppuY,
            drawBounds.width * AbstractScreen.ppuX, drawBounds.height * AbstractScreen.ppuY);
    }

    @Override
    public final void draw(float x, float y)
    {
        if (enabled)
        {
            super.draw(x, y);
            return;
        }

        // The offset is added after scaling, so x and y are pixels: drawBounds.x 10, ppuX 2 and x
        // 5 draw at 25.
        GameApp.instance.spriteBatch.draw(GameApp.instance.assetCache.assets[textureIndex].texture,
            drawBounds.x * AbstractScreen.ppuX + x, drawBounds.y * AbstractScreen.ppuY + y,
            drawBounds.width * AbstractScreen.ppuX, drawBounds.height * AbstractScreen.ppuY);
    }

    @Override
    public final void drawRegion(float x, float y, float width, float height)
    {
        if (enabled)
        {
            super.drawRegion(x, y, width, height);
            return;
        }

        // Unlike the other draw methods, the region is drawn exactly as given, with no drawBounds
        // and no ppu scaling.
        GameApp.instance.spriteBatch.draw(GameApp.instance.assetCache.assets[textureIndex].texture, x, y,
            width, height);
    }

    /**
     * enabled does not gate presses; a disabled button still answers exactly as TextureButton
     * does.
     */
    @Override
    public boolean isPressed()
    {
        return super.isPressed();
    }

}
