/*
 * Toggle sprite for any AbstractScreen, adding nothing to TextureToggleSprite.
 */
package app.screens;

public class MenuButton extends TextureToggleSprite {
	public MenuButton(Rectangle inObscured, AbstractScreen inParent, String path) {
		super(inObscured, inParent, path);
	}
}
