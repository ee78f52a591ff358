/*
 * Texture button owned by an InGameOptionsScreen that passes bounds, parent and icon path to
 * TextureButton.
 */
package app.screens;

import java.io.File;

public class EditLabelButton extends TextureButton {
	static {
		new StringBuilder("sounds").append(File.separatorChar).append("edit.ogg");
	}
	
	public EditLabelButton(Rectangle inObscured, InGameOptionsScreen inParent, String inIconPath) {
		super(inObscured, inParent, inIconPath);
	}
}
