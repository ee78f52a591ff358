/*
 * Toggle sprite for a RobotPlacementScreen that exposes editSoundPath, sounds/edit.ogg joined with
 * the platform file separator.
 */
package app.screens;

import java.io.File;

public class EditSoundButton extends TextureToggleSprite {
	public static String editSoundPath;
	
	static {
		editSoundPath = "sounds" + File.separatorChar + "edit.ogg";
	}
	
	public EditSoundButton(Rectangle inObscured, RobotPlacementScreen inParent, String inIconPath) {
		super(inObscured, inParent, inIconPath);
	}
}
