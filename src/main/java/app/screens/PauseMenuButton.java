/*
 * Toggle sprite for any AbstractScreen that passes bounds, parent and icon path to
 * TextureToggleSprite.
 */
package app.screens;

import java.io.File;

public class PauseMenuButton extends TextureToggleSprite {
	static {
		new StringBuilder("sounds").append(File.separatorChar).append("pause.ogg");
	}
	
	public PauseMenuButton(Rectangle inObscured, AbstractScreen inParent, String inIconPath) {
		super(inObscured, inParent, inIconPath);
	}
}
