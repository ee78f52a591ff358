/*
 * Builds a two-row picker page. A 14-entry class table is placed in order on rows 1 and 2 of the
 * inherited grid, and rows 0 and 3 are cleared to null. Every button receives the constant 33.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_6x54;
import com.quariro.kernel.blocks.BD_6x55;
import com.quariro.kernel.blocks.BD_6x56;
import com.quariro.kernel.blocks.BD_6x57;
import com.quariro.kernel.blocks.BD_6x58;
import com.quariro.kernel.blocks.BD_6x59;
import com.quariro.kernel.blocks.BD_6x60;
import com.quariro.kernel.blocks.BD_7x51;
import com.quariro.kernel.blocks.BD_7x52;
import com.quariro.kernel.blocks.BD_7x53;
import com.quariro.kernel.blocks.BD_7x54;
import com.quariro.kernel.blocks.BD_7x55;
import com.quariro.kernel.blocks.BD_7x56;
import com.quariro.kernel.blocks.BD_7x57;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_34 extends AbstractBlockSelectionScreen {
	/**
	 * Index i maps to row i / 7 + 1, column i % 7. The seven BD_6x entries fill row 1, and BD_7x51
	 * at index 7 starts row 2 at [2][0]. The constructor reads indexes 0 to 13, so the array needs
	 * exactly 14 entries for every class to get a button.
	 */
	public static Class[] blockDataClasses = new Class[] {
		BD_6x54.class, BD_6x55.class, BD_6x56.class, BD_6x57.class, BD_6x58.class, BD_6x59.class, BD_6x60.class,
		BD_7x51.class, BD_7x52.class, BD_7x53.class, BD_7x54.class, BD_7x55.class, BD_7x56.class, BD_7x57.class
	};
	
	public BlockSelectionScreen_34() {
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;

		// Row 1 uses second coordinate 112 and the standard column coordinates starting at 44.
		// Each button keeps the Class it was passed here.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[0], 33);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[1], 33);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[2], 33);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[3], 33);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[4], 33);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[5], 33);
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[6], 33);

		// In row 2, slot [2][c] takes entry 7 + c at second coordinate 164. For example, [2][6]
		// takes BD_7x57 at index 13.
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[7], 33);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[8], 33);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[9], 33);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle(216.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[10], 33);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle(274.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[11], 33);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle(331.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[12], 33);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle(406.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[13], 33);

		// Row 3 stays empty because all 14 entries are used up by rows 1 and 2.
		blockButtons[3][0] = null;
		blockButtons[3][1] = null;
		blockButtons[3][2] = null;
		blockButtons[3][3] = null;
		blockButtons[3][4] = null;
		blockButtons[3][5] = null;
		blockButtons[3][6] = null;
	}

	@Override
	protected String getScreenName() {
		// The class name is repeated here by hand and is not derived from the class.
		return "BlockSelectionScreen_34";
	}
}
