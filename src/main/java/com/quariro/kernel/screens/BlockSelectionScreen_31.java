/*
 * Builds the next picker page the same way as the screen before it. A 21-entry class table is
 * mapped in order onto rows 1 to 3 of the inherited blockButtons grid, and row 0 is left empty.
 * Each BlockPlacementAction pairs a fixed rectangle with one table entry and the constant 30.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_1x57;
import com.quariro.kernel.blocks.BD_1x58;
import com.quariro.kernel.blocks.BD_1x59;
import com.quariro.kernel.blocks.BD_1x60;
import com.quariro.kernel.blocks.BD_2x51;
import com.quariro.kernel.blocks.BD_2x52;
import com.quariro.kernel.blocks.BD_2x53;
import com.quariro.kernel.blocks.BD_2x54;
import com.quariro.kernel.blocks.BD_2x55;
import com.quariro.kernel.blocks.BD_2x56;
import com.quariro.kernel.blocks.BD_2x57;
import com.quariro.kernel.blocks.BD_2x58;
import com.quariro.kernel.blocks.BD_2x59;
import com.quariro.kernel.blocks.BD_2x60;
import com.quariro.kernel.blocks.BD_3x51;
import com.quariro.kernel.blocks.BD_3x52;
import com.quariro.kernel.blocks.BD_3x53;
import com.quariro.kernel.blocks.BD_3x54;
import com.quariro.kernel.blocks.BD_3x55;
import com.quariro.kernel.blocks.BD_3x56;
import com.quariro.kernel.blocks.BD_3x57;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_31 extends AbstractBlockSelectionScreen {
	/**
	 * The grid reads this array in its written order, not in import order. BD_2x51 at index 4
	 * therefore shares row 1 with the BD_1x entries at [1][4], and BD_3x51 at index 14 starts row
	 * 3 at [3][0]. Twenty-one entries are required, because slot [3][6] reads index 20.
	 */
	public static Class[] blockDataClasses = new Class[] {
		BD_1x57.class, BD_1x58.class, BD_1x59.class, BD_1x60.class, BD_2x51.class, BD_2x52.class, BD_2x53.class, BD_2x54.class, BD_2x55.class, BD_2x56.class, BD_2x57.class, BD_2x58.class, BD_2x59.class, BD_2x60.class,
		BD_3x51.class, BD_3x52.class, BD_3x53.class, BD_3x54.class, BD_3x55.class, BD_3x56.class, BD_3x57.class
	};
	
	/**
	 * Every slot in rows 0 to 3 is written exactly once, so the order of the statements has no
	 * effect on the result.
	 */
	public BlockSelectionScreen_31() {
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;

		// Each button holds the Class reference it was given when constructed. Replacing an
		// element of the static array later does not change a button that was already built.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[0], 30);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[1], 30);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[2], 30);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[3], 30);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[4], 30);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[5], 30);
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[6], 30);

		// In row 2, slot [2][c] reads entry 7 + c. For example, [2][3] takes index 10, which is
		// BD_2x57.
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[7], 30);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[8], 30);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[9], 30);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle(216.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[10], 30);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle(274.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[11], 30);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle(331.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[12], 30);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle(406.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[13], 30);

		// Row 3 uses second coordinate 215 with the same seven first coordinates as the rows
		// above. It reads the last entries, 14 to 20.
		blockButtons[3][0] = new BlockPlacementAction(new Rectangle(44.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[14], 30);
		blockButtons[3][1] = new BlockPlacementAction(new Rectangle(101.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[15], 30);
		blockButtons[3][2] = new BlockPlacementAction(new Rectangle(159.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[16], 30);
		blockButtons[3][3] = new BlockPlacementAction(new Rectangle(216.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[17], 30);
		blockButtons[3][4] = new BlockPlacementAction(new Rectangle(274.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[18], 30);
		blockButtons[3][5] = new BlockPlacementAction(new Rectangle(331.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[19], 30);
		blockButtons[3][6] = new BlockPlacementAction(new Rectangle(406.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[20], 30);
	}

	@Override
	protected String getScreenName() {
		// This name is kept in step with the class name by hand.
		return "BlockSelectionScreen_31";
	}
}
