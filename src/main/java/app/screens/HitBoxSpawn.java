/*
 * Holds a rectangle built from a position and a size, along with an alpha that starts at zero and
 * the GameApp it was created with.
 */
package app.screens;

public final class HitBoxSpawn
{
	public float alpha = 0.0f;
	public Rectangle bounds = new Rectangle();

	@SuppressWarnings("unused")
	private GameApp game;

	public HitBoxSpawn(GameApp game, Vector2 position, final float width, final float height)
	{
		this.game = game;
		this.bounds.height = height;
		this.bounds.width = width;
		this.bounds.x = position.x;
		this.bounds.y = position.y;
	}
}
