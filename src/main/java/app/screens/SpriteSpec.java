/*
 * Sprite asset with an added priority, set from bankIndex after the other values go to the
 * SpriteAsset constructor.
 */
package app.screens;

public final class SpriteSpec extends SpriteAsset {

	public short priority = -1;

	public SpriteSpec(
		String path,
		short bankIndex,
		int slotIndex,
		short spriteIndex,
		int x,
		int y,
		int w,
		int h,
		boolean primaryFlag,
		boolean secondaryFlag
	) {
		super(path, slotIndex, spriteIndex, x, y, w, h, primaryFlag, true);
		this.priority = bankIndex;
	}

}
