/*
 * Builds a block picker page that lays its twenty-one block data classes onto the inherited 4 by 7
 * grid, one button per class. The constructor clears row 0 and gives button [r][c] entry
 * (r-1)*7+c, so rows 1 to 3 are filled completely. For example, [3][5] gives (3-1)*7+5 = 19, which
 * is BD_2x39.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_2x39;
import com.quariro.kernel.blocks.BD_2x40;
import com.quariro.kernel.blocks.BD_2x46;
import com.quariro.kernel.blocks.BD_2x47;
import com.quariro.kernel.blocks.BD_2x48;
import com.quariro.kernel.blocks.BD_2x49;
import com.quariro.kernel.blocks.BD_2x50;
import com.quariro.kernel.blocks.BD_3x41;
import com.quariro.kernel.blocks.BD_3x42;
import com.quariro.kernel.blocks.BD_3x43;
import com.quariro.kernel.blocks.BD_3x44;
import com.quariro.kernel.blocks.BD_3x45;
import com.quariro.kernel.blocks.BD_3x46;
import com.quariro.kernel.blocks.BD_3x47;
import com.quariro.kernel.blocks.BD_3x48;
import com.quariro.kernel.blocks.BD_3x49;
import com.quariro.kernel.blocks.BD_3x50;
import com.quariro.kernel.blocks.BD_4x41;
import com.quariro.kernel.blocks.BD_4x42;
import com.quariro.kernel.blocks.BD_4x43;
import com.quariro.kernel.blocks.BD_4x44;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_28 extends AbstractBlockSelectionScreen {

	/**
	 * Entries are placed strictly by index. BD_2x39 and BD_2x40 are listed last, so they fill the
	 * final two cells of row 3 rather than sitting beside the other BD_2x classes. Indices up to
	 * 20 are read, so the array cannot shrink below 21 entries.
	 */
	public static Class[] blockDataClasses = { BD_2x46.class, BD_2x47.class, BD_2x48.class, BD_2x49.class, BD_2x50.class,
			BD_3x41.class, BD_3x42.class, BD_3x43.class, BD_3x44.class, BD_3x45.class,
			BD_3x46.class, BD_3x47.class, BD_3x48.class, BD_3x49.class, BD_3x50.class, BD_4x41.class,
			BD_4x42.class, BD_4x43.class, BD_4x44.class, BD_2x39.class, BD_2x40.class };
	
	public BlockSelectionScreen_28() {
		
		// These nulls run after the superclass constructor and replace whatever it left in row 0.
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;
		
		// The third argument is 27 for every button on this page. The rectangle's first value
		// steps across columns and its second value down rows, and each rectangle ends in a 50 by
		// 50 size.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[0], 27);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[1], 27);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[2], 27);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[3], 27);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[4], 27);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[5], 27);
		// The seventh column is offset to 406, a 75 gap after 331, where the other columns step by
		// 57 or 58.
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[6], 27);

		// Row 2 begins at index 7 (BD_3x43), one past the last entry of row 1.
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[7], 27);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[8], 27);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[9], 27);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle(216.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[10], 27);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle(274.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[11], 27);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle(331.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[12], 27);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle(406.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[13], 27);
		
		// Row 3 covers indices 14 to 20 at a height of 215, 51 below row 2.
		blockButtons[3][0] = new BlockPlacementAction(new Rectangle(44.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[14], 27);
		blockButtons[3][1] = new BlockPlacementAction(new Rectangle(101.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[15], 27);
		blockButtons[3][2] = new BlockPlacementAction(new Rectangle(159.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[16], 27);
		blockButtons[3][3] = new BlockPlacementAction(new Rectangle(216.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[17], 27);
		blockButtons[3][4] = new BlockPlacementAction(new Rectangle(274.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[18], 27);
		blockButtons[3][5] = new BlockPlacementAction(new Rectangle(331.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[19], 27);
		blockButtons[3][6] = new BlockPlacementAction(new Rectangle(406.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[20], 27);
	}

	/**
	 * Returns a literal copy of the class name, so a rename needs a matching edit here.
	 */
	@Override
	protected String getScreenName() {
		return "BlockSelectionScreen_28";
	}

}
