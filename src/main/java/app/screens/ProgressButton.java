/*
 * Toggle sprite owned by a TimerEntryScreen, adding nothing of its own.
 */
package app.screens;

public class ProgressButton extends TextureToggleSprite {
	public ProgressButton(Rectangle inObscured, TimerEntryScreen inParent, String path) {
		super(inObscured, inParent, path);
	}
}
