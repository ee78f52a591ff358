/*
 * Texture button on a GameScreen, adding nothing to TextureButton.
 */
package app.screens;

public class PanelButton extends TextureButton {
	public PanelButton(Rectangle inObscured, GameScreen inParent, String path) {
		super(inObscured, inParent, path);
	}
}
