/*
 * Builds one page of a block picker: a static table of sixteen block data classes, and a
 * constructor that gives each entry a button on the inherited 4 by 7 grid. Button [r][c] takes
 * entry (r-1)*7+c, so row 0 stays empty, rows 1 and 2 take entries 0 to 13, and row 3 takes 14 and
 * 15.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_6x39;
import com.quariro.kernel.blocks.BD_6x40;
import com.quariro.kernel.blocks.BD_7x59;
import com.quariro.kernel.blocks.BD_7x60;
import com.quariro.kernel.blocks.BD_8x51;
import com.quariro.kernel.blocks.BD_8x52;
import com.quariro.kernel.blocks.BD_8x53;
import com.quariro.kernel.blocks.BD_8x54;
import com.quariro.kernel.blocks.BD_8x55;
import com.quariro.kernel.blocks.BD_8x56;
import com.quariro.kernel.blocks.BD_8x57;
import com.quariro.kernel.blocks.BD_8x58;
import com.quariro.kernel.blocks.BD_8x59;
import com.quariro.kernel.blocks.BD_8x60;
import com.quariro.kernel.blocks.BD_9x51;
import com.quariro.kernel.blocks.BD_9x52;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_26 extends AbstractBlockSelectionScreen {

	/**
	 * Array position, not class name, decides where a block appears; swapping two entries swaps
	 * their buttons. Static, so every instance shares this one array.
	 */
	public static Class[] blockDataClasses = { BD_6x39.class, BD_6x40.class, BD_7x59.class, BD_7x60.class, BD_8x51.class,
			BD_8x52.class, BD_8x53.class, BD_8x54.class, BD_8x55.class, BD_8x56.class, BD_8x57.class,
			BD_8x58.class, BD_8x59.class, BD_8x60.class, BD_9x51.class, BD_9x52.class };
	
	public BlockSelectionScreen_26() {
		
		// The superclass constructor runs before this body, so these explicit nulls replace
		// anything it stored in row 0. The assignments up to [3][6] need an inherited grid of at
		// least 4 rows by 7 columns.
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;
		
		// Each button gets a 50 by 50 rectangle, one table entry and 25, the same third value on
		// every button of this page.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[0], 25);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[1], 25);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[2], 25);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[3], 25);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[4], 25);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[5], 25);
		// The first six columns step by 57 or 58 (44, 101, 159 ... 331), but this one jumps 75 to
		// 406.
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[6], 25);

		blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[7], 25);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[8], 25);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[9], 25);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle(216.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[10], 25);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle(274.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[11], 25);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle(331.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[12], 25);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle(406.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[13], 25);
		
		blockButtons[3][0] = new BlockPlacementAction(new Rectangle(44.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[14], 25);
		blockButtons[3][1] = new BlockPlacementAction(new Rectangle(101.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[15], 25);
		// With entries 14 and 15 used, [3][2] to [3][6] are left without a button; a new entry
		// here needs the array extended first.
		blockButtons[3][2] = null;
		blockButtons[3][3] = null;
		blockButtons[3][4] = null;
		blockButtons[3][5] = null;
		blockButtons[3][6] = null;
	}

	/**
	 * A literal equal to the class name, so it must be edited by hand if the class is renamed.
	 */
	@Override
	protected String getScreenName() {
		return "BlockSelectionScreen_26";
	}

}
