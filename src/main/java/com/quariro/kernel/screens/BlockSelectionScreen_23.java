/*
 * Builds a sparse block-picker screen. Five block data classes fill columns 0 to 4 of row 1 in
 * list order, every other grid slot is set to null, and each button passes 22 as its last
 * argument.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_1x39;
import com.quariro.kernel.blocks.BD_1x40;
import com.quariro.kernel.blocks.BD_7x39;
import com.quariro.kernel.blocks.BD_7x40;
import com.quariro.kernel.blocks.BD_8x39;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_23 extends AbstractBlockSelectionScreen {

	/**
	 * Five entries, mapped straight to row 1: index i goes to column i, so BD_8x39 at index 4
	 * lands in [1][4].
	 */
	public static Class[] blockDataClasses = new Class[] { 
		BD_1x39.class, BD_1x40.class, BD_7x39.class, BD_7x40.class, BD_8x39.class
	};
	
	public BlockSelectionScreen_23() {
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;
		
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[0], 22);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[1], 22);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[2], 22);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[3], 22);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[4], 22);
		// Columns 5 and 6 would read indices 5 and 6, which this five-entry list lacks, so they
		// stay null until the list grows.
		blockButtons[1][5] = null;
		blockButtons[1][6] = null;
		
		blockButtons[2][0] = null;
		blockButtons[2][1] = null;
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
	 * Fixed literal matching the class name by hand.
	 */
	@Override
	protected String getScreenName() {
		return "BlockSelectionScreen_23";
	}
}
