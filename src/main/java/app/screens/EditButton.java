/*
 * Toggle sprite whose getBounds multiplies each bounds field by its scale and adds offsetY to the
 * scaled y, so bounds (10,20,30,40) with scales 2 and offset 5 give (20,45,60,80).
 */
package app.screens;

import java.io.File;

public class EditButton extends TextureToggleSprite {
	static {
		new StringBuilder("sounds").append(File.separatorChar).append("edit.ogg");
	}
	
	public EditButton(Rectangle inObscured, GameScreen inParent, String inIconPath) {
		super(inObscured, inParent, inIconPath);
	}
	
	public final Rectangle getBounds(float offsetY, float scaleX, float scaleY) {
		return new Rectangle(bounds.x * scaleX, (bounds.y * scaleY) + offsetY, bounds.width * scaleX, bounds.height * scaleY);
	}
}
