/*
 * Holds a debris piece's shared state, rotation, scale, robot and two rectangles. currentBounds is
 * meant to change, while initialBounds keeps the starting rectangle. Both constructors copy the
 * coordinates into new Rectangles, so later edits to the source rectangle do not move the debris.
 */
package app.screens;

public final class Debris {
	
	public float rotation = 0;
	
	public float scale = 0;
	
	public SaveState state;

	public Rectangle currentBounds;
	
	private Rectangle initialBounds;

	public RobotState robot = null;
	
	public Debris(final SaveState state, final Rectangle bounds, final RobotState robot) {
		this.state = state;
		this.currentBounds = new Rectangle();
		this.currentBounds.x = bounds.x;
		this.currentBounds.y = bounds.y;
		this.currentBounds.width = bounds.width;
		this.currentBounds.height = bounds.height;
		this.initialBounds = new Rectangle();
		this.initialBounds.x = bounds.x;
		this.initialBounds.y = bounds.y;
		this.initialBounds.width = bounds.width;
		this.initialBounds.height = bounds.height;
		this.robot = robot;
	}
	
	/**
	 * initialBounds is taken from the source's currentBounds, not its initialBounds, so a copy
	 * starts from wherever the original is now. state is shared, while robot goes through the
	 * RobotState copy constructor.
	 */
	public Debris(final Debris e) {
		this.state = e.state;
		this.currentBounds = new Rectangle();
		this.currentBounds.x = e.currentBounds.x;
		this.currentBounds.y = e.currentBounds.y;
		this.currentBounds.width = e.currentBounds.width;
		this.currentBounds.height = e.currentBounds.height;
		this.initialBounds = new Rectangle();
		this.initialBounds.x = e.currentBounds.x;
		this.initialBounds.y = e.currentBounds.y;
		this.initialBounds.width = e.currentBounds.width;
		this.initialBounds.height = e.currentBounds.height;
		this.robot = new RobotState(e.robot);
	}	
}
