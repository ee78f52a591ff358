/*
 * Texture button for a GameScreen that passes bounds, parent and path unchanged to TextureButton.
 */
package app.screens;

import java.io.File;

public class PauseButton extends TextureButton {
	static {
		new StringBuilder("sounds").append(File.separatorChar).append("pause.ogg");
	}
	
	public PauseButton(Rectangle inObscured, GameScreen inParent, String path) {
		super(inObscured, inParent, path);
	}
}
