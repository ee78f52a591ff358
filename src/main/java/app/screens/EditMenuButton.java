/*
 * Toggle sprite for any AbstractScreen, passing bounds, parent and icon path to
 * TextureToggleSprite.
 */
package app.screens;

import java.io.File;

public class EditMenuButton extends TextureToggleSprite {
	static {
		new StringBuilder("sounds").append(File.separatorChar).append("edit.ogg");
	}
	
	public EditMenuButton(Rectangle inObscured, AbstractScreen inParent, String path) {
		super(inObscured, inParent, path);
	}
}
