/*
 * Fills a block picker page with exactly twenty-one buttons, one per entry of its static class
 * table. The constructor walks the table row by row over the inherited 4 by 7 grid: row 0 is
 * cleared, and button [r][c] gets entry (r-1)*7+c. Entries 0 to 20 land in rows 1 to 3, so no cell
 * past row 0 is left empty. For example, [3][4] gives (3-1)*7+4 = 18, which is BD_2x43.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_10x39;
import com.quariro.kernel.blocks.BD_10x40;
import com.quariro.kernel.blocks.BD_1x41;
import com.quariro.kernel.blocks.BD_1x42;
import com.quariro.kernel.blocks.BD_1x43;
import com.quariro.kernel.blocks.BD_1x44;
import com.quariro.kernel.blocks.BD_1x45;
import com.quariro.kernel.blocks.BD_1x46;
import com.quariro.kernel.blocks.BD_1x47;
import com.quariro.kernel.blocks.BD_1x48;
import com.quariro.kernel.blocks.BD_1x49;
import com.quariro.kernel.blocks.BD_1x50;
import com.quariro.kernel.blocks.BD_2x41;
import com.quariro.kernel.blocks.BD_2x42;
import com.quariro.kernel.blocks.BD_2x43;
import com.quariro.kernel.blocks.BD_2x44;
import com.quariro.kernel.blocks.BD_2x45;
import com.quariro.kernel.blocks.BD_8x30;
import com.quariro.kernel.blocks.BD_8x40;
import com.quariro.kernel.blocks.BD_9x39;
import com.quariro.kernel.blocks.BD_9x40;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_27 extends AbstractBlockSelectionScreen {

	/**
	 * Grid placement follows this order, so BD_8x30 comes first even though it sorts after the
	 * BD_1x and BD_2x classes in the imports. The array needs at least 21 entries, because the
	 * constructor reads index 20.
	 */
	public static Class[] blockDataClasses = { BD_8x30.class, BD_10x39.class, BD_10x40.class, BD_9x39.class, BD_9x40.class,
			BD_8x40.class, BD_1x41.class, BD_1x42.class, BD_1x43.class, BD_1x44.class, BD_1x45.class,
			BD_1x46.class, BD_1x47.class, BD_1x48.class, BD_1x49.class, BD_1x50.class, BD_2x41.class,
			BD_2x42.class, BD_2x43.class, BD_2x44.class, BD_2x45.class };
	
	public BlockSelectionScreen_27() {
		
		// Java has already run the superclass constructor, so these nulls overwrite whatever it
		// put in row 0.
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;
		
		// Every button here gets a 50 by 50 rectangle and the same third value, 26. The first
		// rectangle argument changes by column and the second by row.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[0], 26);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[1], 26);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[2], 26);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[3], 26);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[4], 26);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[5], 26);
		// The last column sits at 406, 75 past 331, while the other columns are 57 or 58 apart.
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[6], 26);

		// Row 2 starts at table index 7 and sits at 164, 52 below row 1.
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[7], 26);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[8], 26);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[9], 26);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle(216.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[10], 26);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle(274.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[11], 26);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle(331.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[12], 26);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle(406.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[13], 26);
		
		// Row 3 uses indices 14 to 20 at 215, so it fills all seven columns.
		blockButtons[3][0] = new BlockPlacementAction(new Rectangle(44.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[14], 26);
		blockButtons[3][1] = new BlockPlacementAction(new Rectangle(101.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[15], 26);
		blockButtons[3][2] = new BlockPlacementAction(new Rectangle(159.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[16], 26);
		blockButtons[3][3] = new BlockPlacementAction(new Rectangle(216.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[17], 26);
		blockButtons[3][4] = new BlockPlacementAction(new Rectangle(274.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[18], 26);
		blockButtons[3][5] = new BlockPlacementAction(new Rectangle(331.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[19], 26);
		blockButtons[3][6] = new BlockPlacementAction(new Rectangle(406.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[20], 26);
	}

	/**
	 * Returns a fixed literal that equals the class name; it does not follow a rename.
	 */
	@Override
	protected String getScreenName() {
		return "BlockSelectionScreen_27";
	}

}
