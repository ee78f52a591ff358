/*
 * Holds a sprite region, its rotation and its size, starting at 55 by 56, with bounds set once
 * from that size and the given position.
 */
package app.screens;

public final class SpriteState {
	public float rotation;
	public ImageRegion sprite;
	public float width;
	public float height;
	private Bounds bounds;

	public SpriteState (Point2 position) {
		this.width = 55f;
		this.height = 56f;
		this.rotation = 0f;
		this.bounds = new Bounds();
		this.bounds.height = this.height;
		this.bounds.width = this.width;
		this.bounds.x = position.x;
		this.bounds.y = position.y;
	}
}
