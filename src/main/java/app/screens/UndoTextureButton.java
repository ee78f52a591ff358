package app.screens;

import java.io.File;

/**
 * A {@link TextureToggleSprite} associated with the undo sound.
 * 
 */
public class UndoTextureButton extends TextureToggleSprite
{

    /**
     * Constructor.
     * 
     * @param bounds
     *            The bounds of the button.
     * @param target
     *            The object to be called back.
     * @param nativeFuncName
     *            The name of the method to call back on the target.
     */
    public UndoTextureButton(Rectangle bounds, AbstractScreen target,
	    String nativeFuncName) {
	// As a TextureToggleSprite it needs "app.screens.UndoTextureButton.textureDisabled" in the
	// asset index, or construction throws.
	super(bounds, target, nativeFuncName);
    }

    /**
     * Path name of the undo sound file.
     */
    private static final String REL_SOUND_PATH = "sounds"
	    + File.separatorChar + "speech" + File.separatorChar + "undo.ogg";

}
