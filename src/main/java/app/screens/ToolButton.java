/*
 * Toggle sprite owned by a MaximumMissilesEntryScreen, adding no behaviour.
 */
package app.screens;

public class ToolButton extends TextureToggleSprite {
	public ToolButton(Rectangle inObscured, MaximumMissilesEntryScreen inParent, String path) {
		super(inObscured, inParent, path);
	}
}
