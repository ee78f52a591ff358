/*
 * Populates a block picker page from a static table of twenty-one block data classes. The
 * constructor assigns one button per entry across the inherited 4 by 7 grid, with row 0 cleared
 * and button [r][c] taking entry (r-1)*7+c. That maps indices 0 to 20 onto rows 1 to 3 with no
 * gaps. For example, [2][0] gives (2-1)*7+0 = 7, which is BD_8x42.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_4x39;
import com.quariro.kernel.blocks.BD_4x40;
import com.quariro.kernel.blocks.BD_4x50;
import com.quariro.kernel.blocks.BD_7x48;
import com.quariro.kernel.blocks.BD_7x49;
import com.quariro.kernel.blocks.BD_7x50;
import com.quariro.kernel.blocks.BD_8x41;
import com.quariro.kernel.blocks.BD_8x42;
import com.quariro.kernel.blocks.BD_8x43;
import com.quariro.kernel.blocks.BD_8x44;
import com.quariro.kernel.blocks.BD_8x45;
import com.quariro.kernel.blocks.BD_8x46;
import com.quariro.kernel.blocks.BD_8x47;
import com.quariro.kernel.blocks.BD_8x48;
import com.quariro.kernel.blocks.BD_8x49;
import com.quariro.kernel.blocks.BD_8x50;
import com.quariro.kernel.blocks.BD_9x41;
import com.quariro.kernel.blocks.BD_9x42;
import com.quariro.kernel.blocks.BD_9x43;
import com.quariro.kernel.blocks.BD_9x44;
import com.quariro.kernel.blocks.BD_9x45;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_29 extends AbstractBlockSelectionScreen {

	/**
	 * Order here is layout order. The run begins with BD_4x39, BD_4x40 and BD_4x50, then the BD_7x
	 * group, so those appear first on row 1. The constructor reads up to index 20, so the array
	 * must keep at least 21 entries.
	 */
	public static Class[] blockDataClasses = { BD_4x39.class, BD_4x40.class, BD_4x50.class, BD_7x48.class, BD_7x49.class,
			BD_7x50.class, BD_8x41.class, BD_8x42.class, BD_8x43.class, BD_8x44.class,
			BD_8x45.class, BD_8x46.class, BD_8x47.class, BD_8x48.class, BD_8x49.class,
			BD_8x50.class, BD_9x41.class, BD_9x42.class, BD_9x43.class, BD_9x44.class, BD_9x45.class };
	
	public BlockSelectionScreen_29() {
		
		// Because the superclass constructor has already run, these assignments override anything
		// it placed in row 0.
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;
		
		// All buttons on this page pass 28 as the third argument, with 50 by 50 rectangles whose
		// first two values give the column and row position.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[0], 28);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[1], 28);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[2], 28);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[3], 28);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[4], 28);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[5], 28);
		// Column 6 is placed at 406 rather than the next 57 or 58 step, leaving a wider gap after
		// 331.
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[6], 28);

		// Row 2 starts at index 7 at a height of 164.
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[7], 28);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[8], 28);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[9], 28);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle(216.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[10], 28);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle(274.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[11], 28);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle(331.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[12], 28);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle(406.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[13], 28);
		
		// Row 3 reads indices 14 to 20 at 215, ending on BD_9x45 in the last cell.
		blockButtons[3][0] = new BlockPlacementAction(new Rectangle(44.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[14], 28);
		blockButtons[3][1] = new BlockPlacementAction(new Rectangle(101.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[15], 28);
		blockButtons[3][2] = new BlockPlacementAction(new Rectangle(159.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[16], 28);
		blockButtons[3][3] = new BlockPlacementAction(new Rectangle(216.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[17], 28);
		blockButtons[3][4] = new BlockPlacementAction(new Rectangle(274.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[18], 28);
		blockButtons[3][5] = new BlockPlacementAction(new Rectangle(331.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[19], 28);
		blockButtons[3][6] = new BlockPlacementAction(new Rectangle(406.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[20], 28);
	}

	/**
	 * Returns a hard-coded copy of the class name, which is not updated if the class is renamed.
	 */
	@Override
	protected String getScreenName() {
		return "BlockSelectionScreen_29";
	}

}
