/*
 * Texture button on a GameScreen, adding nothing to TextureButton.
 */
package app.screens;

public class IconButton extends TextureButton {
	public IconButton(Rectangle inObscured, GameScreen inParent, String path) {
		super(inObscured, inParent, path);
	}
}
