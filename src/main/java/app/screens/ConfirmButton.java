/*
 * Texture button on a GameScreen that adds nothing to TextureButton.
 */
package app.screens;

public class ConfirmButton extends TextureButton {
	public ConfirmButton(Rectangle inObscured, GameScreen inParent, String path) {
		super(inObscured, inParent, path);
	}
}
