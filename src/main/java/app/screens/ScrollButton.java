/*
 * Toggle sprite whose getBounds multiplies each bounds field by its scale and adds offsetY to the
 * scaled y; isPressed only delegates to TextureToggleSprite.
 */
package app.screens;

public class ScrollButton extends TextureToggleSprite {
	public ScrollButton(Rectangle inObscured, AbstractScreen inParent, String inIconPath) {
		super(inObscured, inParent, inIconPath);
	}
	
	public final Rectangle getBounds(float offsetY, float scaleX, float scaleY) {
		return new Rectangle(bounds.x * scaleX, (bounds.y * scaleY) + offsetY, bounds.width * scaleX, bounds.height * scaleY);
	}
	
	@Override
	public final boolean isPressed() {
		return super.isPressed();
	}
}
