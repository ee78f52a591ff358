/*
 * Sets up a smaller block picker page: thirteen block data classes mapped onto the inherited 4 by
 * 7 grid. The constructor clears row 0 and gives button [r][c] entry (r-1)*7+c. Row 1 takes
 * entries 0 to 6, and row 2 takes 7 to 12 before ending in one empty cell. Row 3 is left entirely
 * empty.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_1x10;
import com.quariro.kernel.blocks.BD_1x9;
import com.quariro.kernel.blocks.BD_5x31;
import com.quariro.kernel.blocks.BD_5x32;
import com.quariro.kernel.blocks.BD_5x33;
import com.quariro.kernel.blocks.BD_5x34;
import com.quariro.kernel.blocks.BD_5x35;
import com.quariro.kernel.blocks.BD_5x36;
import com.quariro.kernel.blocks.BD_5x37;
import com.quariro.kernel.blocks.BD_5x38;
import com.quariro.kernel.blocks.BD_6x1;
import com.quariro.kernel.blocks.BD_6x2;
import com.quariro.kernel.blocks.BD_6x3;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_3 extends AbstractBlockSelectionScreen {

	/**
	 * Layout follows this order. After BD_1x9 and BD_1x10, the classes run downward (BD_6x3 to
	 * BD_6x1, then BD_5x38 to BD_5x31), so the buttons show them in that descending order.
	 */
	public static Class[] blockDataClasses = { BD_1x9.class, BD_1x10.class, BD_6x3.class, BD_6x2.class, BD_6x1.class,
			BD_5x38.class, BD_5x37.class, BD_5x36.class, BD_5x35.class, BD_5x34.class,
			BD_5x33.class, BD_5x32.class, BD_5x31.class };
	
	public BlockSelectionScreen_3() {
		
		// Set after the superclass constructor runs, these nulls replace whatever it stored in row
		// 0.
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;
		
		// Every button on this page passes 2 as the third argument, along with a 50 by 50
		// rectangle and one table entry.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[0], 2);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[1], 2);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[2], 2);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[3], 2);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[4], 2);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[5], 2);
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[6], 2);

		blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[7], 2);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[8], 2);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[9], 2);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle(216.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[10], 2);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle(274.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[11], 2);
		// The last entry lands here: [2][5] gives (2-1)*7+5 = 12, which is BD_5x31.
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle(331.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[12], 2);
		// No entry 13 exists, so this cell gets no button; adding one means appending to the array
		// first.
		blockButtons[2][6] = null;
		
		// Thirteen entries end before row 3, so all seven of its cells are cleared.
		blockButtons[3][0] = null;
		blockButtons[3][1] = null;
		blockButtons[3][2] = null;
		blockButtons[3][3] = null;
		blockButtons[3][4] = null;
		blockButtons[3][5] = null;
		blockButtons[3][6] = null;
	}

	/**
	 * Returns a literal matching the class name, which must be kept in step with the class by
	 * hand.
	 */
	@Override
	protected String getScreenName() {
		return "BlockSelectionScreen_3";
	}

}
