/*
 * Block selection screen that fills a grid of placement buttons from a fixed list of block data
 * classes. Row 0 of blockButtons is cleared and rows 1 to 3 each get seven buttons, so the 21
 * classes are laid out in list order, left to right and top to bottom. getScreenName returns the
 * class's own simple name as a literal.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_4x20;
import com.quariro.kernel.blocks.BD_4x24;
import com.quariro.kernel.blocks.BD_4x25;
import com.quariro.kernel.blocks.BD_4x30;
import com.quariro.kernel.blocks.BD_4x36;
import com.quariro.kernel.blocks.BD_5x1;
import com.quariro.kernel.blocks.BD_5x17;
import com.quariro.kernel.blocks.BD_5x18;
import com.quariro.kernel.blocks.BD_5x19;
import com.quariro.kernel.blocks.BD_5x2;
import com.quariro.kernel.blocks.BD_5x20;
import com.quariro.kernel.blocks.BD_5x26;
import com.quariro.kernel.blocks.BD_5x27;
import com.quariro.kernel.blocks.BD_5x28;
import com.quariro.kernel.blocks.BD_5x29;
import com.quariro.kernel.blocks.BD_5x3;
import com.quariro.kernel.blocks.BD_5x30;
import com.quariro.kernel.blocks.BD_5x4;
import com.quariro.kernel.blocks.BD_5x5;
import com.quariro.kernel.blocks.BD_5x6;
import com.quariro.kernel.blocks.BD_5x7;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_9 extends AbstractBlockSelectionScreen {

	/**
	 * Order matters: the constructor reads this array by position, so entry (row - 1) * 7 + column
	 * feeds blockButtons[row][column]; for example blockButtons[2][3] gets index 7 + 3 = 10,
	 * BD_5x20. A shorter array makes the constructor throw ArrayIndexOutOfBoundsException.
	 */
	public static Class[] blockDataClasses = {
		BD_4x24.class, BD_4x25.class, BD_4x30.class,
		BD_4x20.class, BD_4x36.class, BD_5x26.class, BD_5x27.class,
		BD_5x28.class, BD_5x29.class, BD_5x30.class, BD_5x20.class,
		BD_5x19.class, BD_5x17.class, BD_5x18.class, BD_5x1.class,
		BD_5x2.class, BD_5x3.class, BD_5x4.class, BD_5x5.class,
		BD_5x6.class, BD_5x7.class
	};

	/**
	 * blockButtons comes from the superclass and must have at least four rows of at least seven
	 * cells, or these writes throw.
	 */
	public BlockSelectionScreen_9() {
		// Row 0 holds no buttons on this screen.
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;
		// Each rectangle's first two values step by column and row while the last two are always
		// 50; every button passes 8 as its last argument.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44f, 112f, 50f, 50f), blockDataClasses[0], 8);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101f, 112f, 50f, 50f), blockDataClasses[1], 8);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159f, 112f, 50f, 50f), blockDataClasses[2], 8);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216f, 112f, 50f, 50f), blockDataClasses[3], 8);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274f, 112f, 50f, 50f), blockDataClasses[4], 8);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331f, 112f, 50f, 50f), blockDataClasses[5], 8);
		// The last column's first value is 406, a step of 75 from 331, where the other columns
		// step by 57 or 58.
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406f, 112f, 50f, 50f), blockDataClasses[6], 8);
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44f, 164f, 50f, 50f), blockDataClasses[7], 8);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101f, 164f, 50f, 50f), blockDataClasses[8], 8);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159f, 164f, 50f, 50f), blockDataClasses[9], 8);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle(216f, 164f, 50f, 50f), blockDataClasses[10], 8);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle(274f, 164f, 50f, 50f), blockDataClasses[11], 8);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle(331f, 164f, 50f, 50f), blockDataClasses[12], 8);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle(406f, 164f, 50f, 50f), blockDataClasses[13], 8);
		// Row 3's second value is 215, 51 below row 2's 164, while rows 1 and 2 are 52 apart.
		blockButtons[3][0] = new BlockPlacementAction(new Rectangle(44f, 215f, 50f, 50f), blockDataClasses[14], 8);
		blockButtons[3][1] = new BlockPlacementAction(new Rectangle(101f, 215f, 50f, 50f), blockDataClasses[15], 8);
		blockButtons[3][2] = new BlockPlacementAction(new Rectangle(159f, 215f, 50f, 50f), blockDataClasses[16], 8);
		blockButtons[3][3] = new BlockPlacementAction(new Rectangle(216f, 215f, 50f, 50f), blockDataClasses[17], 8);
		blockButtons[3][4] = new BlockPlacementAction(new Rectangle(274f, 215f, 50f, 50f), blockDataClasses[18], 8);
		blockButtons[3][5] = new BlockPlacementAction(new Rectangle(331f, 215f, 50f, 50f), blockDataClasses[19], 8);
		blockButtons[3][6] = new BlockPlacementAction(new Rectangle(406f, 215f, 50f, 50f), blockDataClasses[20], 8);
	}

	@Override
	protected String getScreenName() {
		return "BlockSelectionScreen_9";
	}

}
