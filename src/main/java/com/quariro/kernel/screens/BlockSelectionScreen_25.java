/*
 * Builds a block-picker screen with a single partial row. Six block data classes fill columns 0 to
 * 5 of row 1 in list order, and every other slot in rows 0 to 3, columns 0 to 6, is set to null.
 * Each button passes 24 as its last argument.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_4x45;
import com.quariro.kernel.blocks.BD_4x46;
import com.quariro.kernel.blocks.BD_4x47;
import com.quariro.kernel.blocks.BD_4x48;
import com.quariro.kernel.blocks.BD_4x49;
import com.quariro.kernel.blocks.BD_8x29;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_25 extends AbstractBlockSelectionScreen {

	/**
	 * Index i maps to [1][i]. BD_8x29 comes first, so it takes column 0 ahead of the five BD_4x
	 * entries in columns 1 to 5.
	 */
	public static Class[] blockDataClasses = new Class[] { 
		BD_8x29.class, BD_4x45.class, BD_4x46.class, BD_4x47.class, BD_4x48.class, BD_4x49.class
		
	};
	
	public BlockSelectionScreen_25() {
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;
		
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[0], 24);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[1], 24);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[2], 24);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[3], 24);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[4], 24);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[5], 24);
		// Column 6 would read index 6, which this six-entry list lacks, so it stays null along
		// with rows 2 and 3.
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
	 * The name is a literal that must be kept in line with the class name by hand.
	 */
	@Override
	protected String getScreenName() {
		return "BlockSelectionScreen_25";
	}
}
