/*
 * Builds a partly filled block-picker screen. Nine block data classes fill all of row 1 and the
 * first two columns of row 2. Every other slot of the inherited blockButtons grid, rows 0 to 3 and
 * columns 0 to 6, is set to null. Button positions match the full screens above, and each button
 * passes 20 as its last argument.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_10x33;
import com.quariro.kernel.blocks.BD_10x34;
import com.quariro.kernel.blocks.BD_10x35;
import com.quariro.kernel.blocks.BD_9x13;
import com.quariro.kernel.blocks.BD_9x15;
import com.quariro.kernel.blocks.BD_9x33;
import com.quariro.kernel.blocks.BD_9x34;
import com.quariro.kernel.blocks.BD_9x36;
import com.quariro.kernel.blocks.BD_9x37;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_21 extends AbstractBlockSelectionScreen {

	/**
	 * Row-major order: indices 0 to 6 go to row 1 and indices 7 and 8 to row 2, so [2][1] reads (2
	 * - 1) * 7 + 1 = 8, the last entry. A class appended here shows up only after a null slot
	 * below is given a button.
	 */
	public static Class[] blockDataClasses = new Class[] { 
		BD_9x33.class, BD_9x34.class, BD_9x36.class, BD_9x37.class, BD_10x35.class, BD_10x34.class, BD_10x33.class, 
		BD_9x13.class, BD_9x15.class
	};
	
	public BlockSelectionScreen_21() {
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;
		
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[0], 20);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[1], 20);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[2], 20);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[3], 20);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[4], 20);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[5], 20);
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[6], 20);
		
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[7], 20);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[8], 20);
		// Filling any of these slots needs more entries in blockDataClasses first. For example,
		// [2][2] would read index 9 and throw ArrayIndexOutOfBoundsException while this array
		// holds nine.
		blockButtons[2][2] = null;
		blockButtons[2][3] = null;
		blockButtons[2][4] = null;
		blockButtons[2][5] = null;
		blockButtons[2][6] = null;
		
		blockButtons[3][0] = null;
		blockButtons[3][1] = null;
		blockButtons[3][2] = null;
		blockButtons[3][3] = null;
		blockButtons[3][4] = null;
		blockButtons[3][5] = null;
		blockButtons[3][6] = null;
	}

	/**
	 * This is a hand-kept literal that matches the class name.
	 */
	@Override
	protected String getScreenName() {
		return "BlockSelectionScreen_21";
	}
}
