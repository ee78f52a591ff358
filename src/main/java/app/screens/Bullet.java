/*
 * A mutable record for one projectile: position, size, depth, three speeds, an x acceleration, a
 * sprite id and an optional particle effect. Each of the four constructors fills it from a
 * different source: a player's state, another bullet, a robot, or explicit values. The
 * constructors that take bounds put bounds.width into originalHeight and bounds.height into both
 * height and depth.
 */
package app.screens;

public final class Bullet {
	
	private float originalHeight = 0.0F;

	public float depth  = 0.0F;
	
	public float posX;
	
	public float posY;
	
	public float width; 
	
	public float height; 
	
	/**
	 * Stays -1 only if no constructor assigns it; every constructor shown does assign it.
	 */
	public short blockKind = -1;
	
	public float speedX        = 0.0F;

	public float speedY        = 0.0F;

	public float accelerationX = 0.0F; 

	public float speedZ        = 0.0F;
	
	public boolean dead = false;
	
	public ParticleEffect body = null;
	
	public Bullet(final SaveState player, final Rectangle bounds) {
		// selectedBlock starts at -1 in SaveState, so a player with no block chosen indexes
		// blockDatas at -1, and the array access throws.
		this.blockKind = GameApp.instance.blockManager.blockDatas[player.selectedBlock].spriteId;
		this.posX        = bounds.x; 
		this.posY        = bounds.y; 
		this.width       = bounds.width; 
		this.height      = bounds.height;
		this.originalHeight = bounds.width;
		this.depth       = bounds.height;
	}
	
	/**
	 * Copies every field except dead, which starts false again. A non-null body is replaced by a
	 * new ParticleEffect built from the source's, while a null body stays null.
	 */
	public Bullet(final Bullet propulsor) {
		this.originalHeight = propulsor.originalHeight;
		this.depth  = propulsor.depth;
		this.posX        = propulsor.posX;
		this.posY        = propulsor.posY;
		this.width       = propulsor.width;
		this.height      = propulsor.height;		
		this.blockKind = propulsor.blockKind;
		this.speedX        = propulsor.speedX;
		this.speedY        = propulsor.speedY;
		this.accelerationX = propulsor.accelerationX;
		this.speedZ        = propulsor.speedZ;		
		if (propulsor.body != null) {
			this.body = new ParticleEffect(propulsor.body);			
		}
	}
	
	/**
	 * The arguments come in the order y, x, z. The sprite id is the first entry of the robot
	 * type's explosionTextures.
	 */
	public Bullet(final RobotState enemy, final float speedY, final float speedX, final float speedZ) {
		this.blockKind = GameApp.instance.robotManager.robotTypes[enemy.type].explosionTextures[0];
		this.posX        = enemy.bounds.x; 
		this.posY        = enemy.bounds.y; 
		this.width       = enemy.bounds.width; 
		this.height      = enemy.bounds.height;
		this.originalHeight = enemy.bounds.width;
		this.depth       = enemy.bounds.height;
		this.speedY        = speedY;
		this.speedX        = speedX;
		this.speedZ        = speedZ;
	}
	
	/**
	 * The same order as above, y, x, z; the sprite id is taken as given.
	 */
	public Bullet(final short blockKind, final Rectangle bounds, final float speedY, final float speedX, final float speedZ) {
		this.blockKind = blockKind;
		this.posX        = bounds.x; 
		this.posY        = bounds.y; 
		this.width       = bounds.width; 
		this.height      = bounds.height;
		this.originalHeight = bounds.width;
		this.depth       = bounds.height;
		this.speedY        = speedY;
		this.speedX        = speedX;
		this.speedZ        = speedZ;
	}
}
