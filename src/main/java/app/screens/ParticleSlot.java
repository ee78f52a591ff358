/*
 * Holds reusable slots, each with a kind, two grid values and a position and size, plus a static
 * pool of slotRows by slotColumns slots. initPool must run before nextRow, and releasePool empties
 * the pool.
 */
package app.screens;

/*
 * Pooled slot holding a block's state and bounds.
 */

public final class ParticleSlot {

	//Parameters.
	public int kind = 0;
	public float posX;
	public float posY;
	public float sizeX;
	public float sizeY;
	private int gridX = 0;
	private int gridY = 0;

	//Helpers.
	SpriteSpec owner;

	//ctor.
	private ParticleSlot() {}

	//Helpers.
	public static ParticleSlot initFrom(ParticleSlot slot, SaveState blockState, Rectangle rect) {
		slot.kind = blockState.selectedBlock;
		slot.gridX = blockState.score;
		slot.gridY = blockState.lives;
		slot.posX = rect.x;
		slot.posY = rect.y;
		slot.sizeX = rect.width;
		slot.sizeY = rect.height;
		slot.owner = null;
		return slot;
	}

	//Pool.
	private static ParticleSlot[][] grid;
	private static int currentRow = -1;
	private static volatile int rowCursor = -1;
	public static void initPool() {
		grid = new ParticleSlot[GameConfig.slotRows][GameConfig.slotColumns];
		for(int row = 0; row < GameConfig.slotRows; row++) {
			for(int col = 0; col < GameConfig.slotColumns; col++) {
				grid[row][col] = new ParticleSlot();
			}
		}
		rowCursor = -1;
	}
	public static ParticleSlot[] nextRow() {
		// currentRow starts at -1, so with slotRows 3 the calls return rows 0, 1, 2, 0 and so on,
		// and each row array and its slots are reused on every cycle.
		return grid[currentRow = (++currentRow % GameConfig.slotRows)];
	}
	public static void releasePool() {
		for(int row = 0; row < GameConfig.slotRows; row++) {
			for(int col = 0; col < GameConfig.slotColumns; col++) {
				grid[row][col] = null;
			}
		}
		grid = null;
	}
	
}
