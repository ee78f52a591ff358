/*
 * Holds one cloud's sprite id, bounds and speed. The copy constructor shares the same Rectangle,
 * so moving the copy moves the original too.
 */
package app.screens;

public final class CloudInstance {

	public int spriteIndex = -1;

	public Rectangle bounds = new Rectangle();

	public float speed = 0.0F;

	public CloudInstance(final int spriteIndex, final Rectangle bounds, final float speed) {
		this.bounds = bounds;
		this.spriteIndex = spriteIndex;
		this.speed = speed;
	}

	public CloudInstance(final CloudInstance e) {
		this.bounds = e.bounds;
		this.spriteIndex = e.spriteIndex;
		this.speed = e.speed;
	}
}
