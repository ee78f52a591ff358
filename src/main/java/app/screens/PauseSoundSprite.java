package app.screens;

import java.io.File;

/**
 * A {@link TextureToggleSprite} associated with the pause sound.
 * 
 */
public class PauseSoundSprite extends TextureToggleSprite
{

    /**
     * Constructor.
     * 
     * @param bounds The bounds of the button.
     * @param target The object to be called back.
     * @param nativeFuncName The name of the method to call back on the
     *            target.
     */
    public PauseSoundSprite(Rectangle bounds, AbstractScreen target,
            String nativeFuncName)
    {
        // Needs "app.screens.PauseSoundSprite.textureDisabled" in the asset index; its sound sits
        // directly under sounds, not speech.
        super(bounds, target, nativeFuncName);
    }

    /**
     * Path name of the pause sound file.
     */
    private static final String REL_SOUND_PATH = "sounds"
            + File.separatorChar + "pause.ogg";

}
