/*
 * Texture button for a GameScreen that exposes quitSoundPath, sounds/quit.ogg built with the
 * platform file separator.
 */
package app.screens;

import java.io.File;

public class QuitButton extends TextureButton {
	public static String quitSoundPath;
	static {
		quitSoundPath = "sounds" + File.separatorChar + "quit.ogg";
	}
	
	public QuitButton(Rectangle inObscured, GameScreen inParent, String path) {
		super(inObscured, inParent, path);
	}
}
