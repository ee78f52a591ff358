/*
 * Toggle sprite for any AbstractScreen, passing bounds, parent and icon path to
 * TextureToggleSprite.
 */
package app.screens;

import java.io.File;

public class EditToolButton extends TextureToggleSprite {
	static {
		new StringBuilder("sounds").append(File.separatorChar).append("edit.ogg");
	}
	
	public EditToolButton(Rectangle inObscured, AbstractScreen inParent, String inIconPath) {
		super(inObscured, inParent, inIconPath);
	}
}
