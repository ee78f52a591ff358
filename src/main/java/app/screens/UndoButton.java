/*
 * Toggle sprite for any AbstractScreen that exposes undoSoundPath, sounds/undo.ogg joined with the
 * platform file separator.
 */
package app.screens;

import java.io.File;

public class UndoButton extends TextureToggleSprite {
	public static String undoSoundPath;
	
	static {
		undoSoundPath = "sounds" + File.separatorChar + "undo.ogg";
	}
	
	public UndoButton(Rectangle inObscured, AbstractScreen inParent, String path) {
		super(inObscured, inParent, path);
	}
}
