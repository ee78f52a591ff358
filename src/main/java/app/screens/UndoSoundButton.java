package app.screens;

import java.io.File;

/**
 * A {@link TextureButton} associated with the undo sound.
 * 
 */
public class UndoSoundButton extends TextureButton
{

    /**
     * Constructor.
     * 
     * @param bounds The bounds of the button.
     * @param target The object to be called back.
     * @param nativeFuncName The name of the method to call back on the
     *            target.
     */
    public UndoSoundButton(Rectangle bounds, AbstractScreen target, String nativeFuncName)
    {
        // All behaviour comes from TextureButton; the sound path below is built with the platform
        // separator, e.g. sounds/speech/undo.ogg.
        super(bounds, target, nativeFuncName);
    }

    /**
     * Path name of the undo sound file.
     */
    private static final String REL_SOUND_PATH =
        "sounds"
            + File.separatorChar
            + "speech"
            + File.separatorChar
            + "undo.ogg";

}
