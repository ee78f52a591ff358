/*
 * Toggle sprite for a GameScreen whose isPressed only delegates to TextureToggleSprite.
 */
package app.screens;

public class ToggleButton extends TextureToggleSprite {
	public ToggleButton(Rectangle inObscured, GameScreen inParent, String inIconPath) {
		super(inObscured, inParent, inIconPath);
	}
	
	@Override
	public final boolean isPressed() {
		return super.isPressed();
	}
}
