/*
 * Draws a line of text as LED-style glyph sprites in one of four colors, optionally over a
 * full-width background strip. The constructor sizes the button bounds from the character count,
 * and draw chooses each character's sprite from the color's sprite set and places it on a fixed
 * grid. A static initializer loads the shared background texture once, when the class initializes.
 */
package app.screens;

public final class LedText extends Button
{
    private String text = null;
    private ColorName color = ColorName.GREEN;
    private boolean visible = true;

    /**
     * Bounds start at x 1 with height 47 and a width of 30 per character, so "THE END" is 210
     * wide. The strip is hidden when the text starts with a space, except for text that trims to
     * "the end" in any letter case, which always shows it.
     */
    public LedText(String _text, ColorName _color, float _centerX, float _y, String _actionName)
    {
        super(1f, _y, LedText.glyphAdvance * _text.length(), LedText.ledHeight, null);

        this.text = _text;
        this.color = _color;

        this.visible = !this.text.startsWith(" ");

        if (this.text.trim().equalsIgnoreCase("the end"))
        {
            this.visible = true;
        }
    }

    @Override
    public final void onInit()
    {
        // NO-OP
    }

    @Override
    public final void onDispose()
    {
        // NO-OP
    }

    @Override
    public final void draw(float deltaTime, SpriteBatch spriteBatch)
    {
        if (this.visible)
        {
            // The strip always starts at x 0 and spans the whole base width, whatever the text's
            // own bounds are; only its y follows the bounds.
            spriteBatch.draw(LedText.backgroundTexture,
                                0f,
                                (AbstractScreen.ppuY * this.bounds.y),
                                (AbstractScreen.ppuX * GameConfig.instance.baseWidth),
                                (AbstractScreen.ppuY * LedText.ledHeight));
        }

        for (int i = 0; i < this.text.length(); i++)
        {
            // A space draws nothing but still takes its slot, because each glyph's x position
            // below comes from the index i.
            if (' ' == this.text.charAt(i))
            {
                continue;
            }

            Sprite sprite = null;

            switch (this.color)
            {
                case GREEN:

                    sprite = GameApp.instance.greenLedTextData.getSprite(this.text.charAt(i));
                    break;

                case BLUE:

                    sprite = GameApp.instance.blueLedTextData.getSprite(this.text.charAt(i));
                    break;

                case YELLOW:

                    sprite = GameApp.instance.yellowLedTextData.getSprite(this.text.charAt(i));
                    break;

                case RED:

                    sprite = GameApp.instance.redLedTextData.getSprite(this.text.charAt(i));
                    break;

                // Any color without a sprite set listed here makes the draw call throw instead of
                // silently drawing nothing.
                default:
                    throw new RuntimeException("Unknown text color: " + this.color);
            }

            // Each glyph sits 3 units right of bounds.x plus 30 per index, and 6 units above
            // bounds.y. Index 2 with bounds.x at 1 lands at 64 units before scaling by ppuX. The
            // 25-unit glyph leaves a 5-unit gap, and 6 plus 37 fits inside the 47-unit height.
            spriteBatch.draw(sprite,
                                (this.bounds.x * AbstractScreen.ppuX) + (AbstractScreen.ppuX * 3) + (LedText.glyphAdvance * i * AbstractScreen.ppuX),
                                (this.bounds.y * AbstractScreen.ppuY) + (AbstractScreen.ppuY * 6),
                                (LedText.glyphWidth * AbstractScreen.ppuX),
                                (LedText.glyphHeight * AbstractScreen.ppuY));
        }
    }

    /**
     * Though declared after the constructor, these static fields are set during class
     * initialization, before any instance is built.
     */
    private static int ledHeight = 47;
    private static int glyphAdvance = 30;
    private static int glyphWidth = 25;
    private static int glyphHeight = 37;
    private static Texture backgroundTexture;

    /**
     * Runs once, when the class initializes. An exception escaping it reaches the first user of
     * the class as ExceptionInInitializerError, and later uses of the class then fail as well.
     */
    static
    {
        try
        {
            FileHandle backgroundFile = Platform.parcelHelper.fileResolver.resolve(GameConfig.instance.creditsDir + "ledBackground.png" + GameConfig.modelExtension);

            FileHandle textureData;

            try
            {
                textureData = (FileHandle)ReflectLoader.forName("x.AW").getDeclaredConstructor(FileHandle.class).newInstance(new Object[]{backgroundFile});
            }
            catch (Throwable ex)
            {
                // Unwraps the InvocationTargetException added by reflective construction, so the
                // constructor's own exception is what propagates.
                throw ex.getCause() != null ? ex.getCause() : ex;
            }

            LedText.backgroundTexture = new Texture(textureData, true);
            LedText.backgroundTexture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
        }
        catch (Throwable ex)
        {
            // A static initializer may not throw checked exceptions, so they go through
            // sneakyThrow. The throw keyword here only satisfies the compiler, since sneakyThrow
            // never returns normally.
            throw sneakyThrow(ex);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // T is inferred as RuntimeException at the call site, so the compiler sees no checked
        // exception, while the cast is erased and the thrown object itself propagates unchanged.
        throw (T)thrown;
    }
}
