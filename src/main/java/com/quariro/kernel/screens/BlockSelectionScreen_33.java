/*
 * Builds another 21-button picker page. The table is laid row by row onto rows 1 to 3 of the
 * inherited grid, row 0 stays null, and every button receives 32. The table's order, not the
 * numbering in the names, decides the positions.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_4x55;
import com.quariro.kernel.blocks.BD_4x56;
import com.quariro.kernel.blocks.BD_4x57;
import com.quariro.kernel.blocks.BD_4x58;
import com.quariro.kernel.blocks.BD_4x59;
import com.quariro.kernel.blocks.BD_4x60;
import com.quariro.kernel.blocks.BD_5x39;
import com.quariro.kernel.blocks.BD_5x40;
import com.quariro.kernel.blocks.BD_5x51;
import com.quariro.kernel.blocks.BD_5x52;
import com.quariro.kernel.blocks.BD_5x53;
import com.quariro.kernel.blocks.BD_5x54;
import com.quariro.kernel.blocks.BD_5x55;
import com.quariro.kernel.blocks.BD_5x56;
import com.quariro.kernel.blocks.BD_5x57;
import com.quariro.kernel.blocks.BD_5x58;
import com.quariro.kernel.blocks.BD_5x59;
import com.quariro.kernel.blocks.BD_5x60;
import com.quariro.kernel.blocks.BD_6x51;
import com.quariro.kernel.blocks.BD_6x52;
import com.quariro.kernel.blocks.BD_6x53;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_33 extends AbstractBlockSelectionScreen {
	/**
	 * BD_5x39 and BD_5x40 come first, so they take [1][0] and [1][1]. The BD_4x run then fills the
	 * rest of row 1, and BD_4x60 at index 7 wraps to [2][0]. BD_6x51 to BD_6x53 occupy indexes 18
	 * to 20, which are [3][4] to [3][6]. Reordering this array moves buttons on screen.
	 */
	public static Class[] blockDataClasses = new Class[] {
		BD_5x39.class, BD_5x40.class,
		BD_4x55.class, BD_4x56.class, BD_4x57.class, BD_4x58.class, BD_4x59.class, BD_4x60.class,
		BD_5x51.class, BD_5x52.class, BD_5x53.class, BD_5x54.class, BD_5x55.class, BD_5x56.class, BD_5x57.class, BD_5x58.class, BD_5x59.class, BD_5x60.class,
		BD_6x51.class, BD_6x52.class, BD_6x53.class
	};
	
	/**
	 * Row 0 is overwritten with null slot by slot, whatever the superclass constructor left there.
	 */
	public BlockSelectionScreen_33() {
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;

		// The first coordinates for the seven columns are 44, 101, 159, 216, 274, 331 and 406. The
		// 75-unit gap before the last column is the same on every page.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[0], 32);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[1], 32);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[2], 32);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[3], 32);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[4], 32);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[5], 32);
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[6], 32);

		// Row 2 reads indexes 7 to 13 at second coordinate 164. This covers BD_4x60 and the first
		// six BD_5x entries.
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[7], 32);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[8], 32);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[9], 32);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle(216.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[10], 32);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle(274.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[11], 32);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle(331.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[12], 32);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle(406.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[13], 32);

		// Row 3 reads indexes 14 to 20 at second coordinate 215, so the table must hold at least
		// 21 classes or construction throws.
		blockButtons[3][0] = new BlockPlacementAction(new Rectangle(44.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[14], 32);
		blockButtons[3][1] = new BlockPlacementAction(new Rectangle(101.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[15], 32);
		blockButtons[3][2] = new BlockPlacementAction(new Rectangle(159.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[16], 32);
		blockButtons[3][3] = new BlockPlacementAction(new Rectangle(216.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[17], 32);
		blockButtons[3][4] = new BlockPlacementAction(new Rectangle(274.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[18], 32);
		blockButtons[3][5] = new BlockPlacementAction(new Rectangle(331.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[19], 32);
		blockButtons[3][6] = new BlockPlacementAction(new Rectangle(406.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[20], 32);
	}

	@Override
	protected String getScreenName() {
		// The returned name is written out rather than taken from getClass(), so it must be
		// renamed together with the class.
		return "BlockSelectionScreen_33";
	}
}
