/*
 * Builds a short picker page that fills only row 1 of the inherited blockButtons grid from a
 * seven-entry class table. Rows 0, 2 and 3 are cleared to null, and every button carries the
 * constant 31.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_3x58;
import com.quariro.kernel.blocks.BD_3x59;
import com.quariro.kernel.blocks.BD_3x60;
import com.quariro.kernel.blocks.BD_4x51;
import com.quariro.kernel.blocks.BD_4x52;
import com.quariro.kernel.blocks.BD_4x53;
import com.quariro.kernel.blocks.BD_4x54;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_32 extends AbstractBlockSelectionScreen {
	/**
	 * Only seven entries are used, so entry i maps to [1][i]; for example, BD_4x51 at index 3 sits
	 * at [1][3]. Appending an eighth entry gives it no button unless a row 2 slot is also
	 * assigned.
	 */
	public static Class[] blockDataClasses = new Class[] {
		BD_3x58.class, BD_3x59.class, BD_3x60.class,
		BD_4x51.class, BD_4x52.class, BD_4x53.class, BD_4x54.class
	};
	
	public BlockSelectionScreen_32() {
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;

		// These buttons use the same rectangles as row 1 on the fuller pages, with first
		// coordinates 44 to 406 and second coordinate 112.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[0], 31);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[1], 31);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[2], 31);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[3], 31);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[4], 31);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[5], 31);
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[6], 31);

		// Rows 2 and 3 are cleared explicitly because this table has no entries left to place in
		// them.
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

	@Override
	protected String getScreenName() {
		// The string is a hand-written copy of the class name.
		return "BlockSelectionScreen_32";
	}
}
