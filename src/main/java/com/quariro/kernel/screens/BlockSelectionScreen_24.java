/*
 * Builds a full block-picker screen. Twenty-one block data classes fill rows 1 to 3 of the
 * inherited blockButtons grid, seven per row, and all of row 0 is set to null. The constructor
 * creates each BlockPlacementAction from a shared position pattern, one list entry and the
 * trailing 23. getScreenName returns a fixed literal.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_8x10;
import com.quariro.kernel.blocks.BD_8x11;
import com.quariro.kernel.blocks.BD_8x12;
import com.quariro.kernel.blocks.BD_8x13;
import com.quariro.kernel.blocks.BD_8x14;
import com.quariro.kernel.blocks.BD_8x15;
import com.quariro.kernel.blocks.BD_8x16;
import com.quariro.kernel.blocks.BD_8x17;
import com.quariro.kernel.blocks.BD_8x18;
import com.quariro.kernel.blocks.BD_8x21;
import com.quariro.kernel.blocks.BD_8x22;
import com.quariro.kernel.blocks.BD_8x23;
import com.quariro.kernel.blocks.BD_8x24;
import com.quariro.kernel.blocks.BD_8x25;
import com.quariro.kernel.blocks.BD_8x26;
import com.quariro.kernel.blocks.BD_8x27;
import com.quariro.kernel.blocks.BD_8x28;
import com.quariro.kernel.blocks.BD_8x6;
import com.quariro.kernel.blocks.BD_8x7;
import com.quariro.kernel.blocks.BD_8x8;
import com.quariro.kernel.blocks.BD_8x9;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_24 extends AbstractBlockSelectionScreen {

	/**
	 * The slot at row r, column c reads index (r - 1) * 7 + c. For example, [2][6] reads 7 + 6 =
	 * 13, which is BD_8x21, the entry right after BD_8x18. Every index from 0 to 20 is used, so
	 * the list must keep exactly this many entries or construction either throws or leaves
	 * trailing classes without a button. The array is public and static, so all instances share
	 * it.
	 */
	public static Class[] blockDataClasses = new Class[] { 
		BD_8x6.class, BD_8x7.class, BD_8x8.class, BD_8x9.class,
		BD_8x10.class, BD_8x11.class, BD_8x12.class, BD_8x13.class,
		BD_8x14.class, BD_8x15.class, BD_8x16.class, BD_8x17.class,
		BD_8x18.class, BD_8x21.class, BD_8x22.class, BD_8x23.class,
		BD_8x24.class, BD_8x25.class, BD_8x26.class, BD_8x27.class, 
		BD_8x28.class
	};
	
	public BlockSelectionScreen_24() {
		// Row 0 gets no buttons. Each of its seven slots is written as null so the grid state does
		// not depend on what the base class left there.
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;
		
		// The first Rectangle value picks the column (44, 101, 159, 216, 274, 331, then 406 after
		// a wider gap of 75), and the second picks the row (112 here). The trailing 23 repeats on
		// every button and is one less than the class-name suffix.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[0], 23);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[1], 23);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[2], 23);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[3], 23);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[4], 23);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[5], 23);
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[6], 23);
		
		// Row 2 switches the second value to 164 and continues the list at index 7.
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[7], 23);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[8], 23);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[9], 23);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle(216.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[10], 23);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle(274.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[11], 23);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle(331.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[12], 23);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle(406.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[13], 23);
		
		// Row 3 uses 215 and indices 14 to 20, ending on the final entry BD_8x28.
		blockButtons[3][0] = new BlockPlacementAction(new Rectangle(44.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[14], 23);
		blockButtons[3][1] = new BlockPlacementAction(new Rectangle(101.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[15], 23);
		blockButtons[3][2] = new BlockPlacementAction(new Rectangle(159.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[16], 23);
		blockButtons[3][3] = new BlockPlacementAction(new Rectangle(216.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[17], 23);
		blockButtons[3][4] = new BlockPlacementAction(new Rectangle(274.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[18], 23);
		blockButtons[3][5] = new BlockPlacementAction(new Rectangle(331.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[19], 23);
		blockButtons[3][6] = new BlockPlacementAction(new Rectangle(406.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[20], 23);
	}

	/**
	 * The string is typed by hand, so it drifts from the class name if the class is renamed.
	 */
	@Override
	protected String getScreenName() {
		return "BlockSelectionScreen_24";
	}
}
