/*
 * Fills one page of a block picker by laying a fixed table of 21 block-data classes onto the
 * button grid inherited from AbstractBlockSelectionScreen. The constructor leaves row 0 empty and
 * fills rows 1 to 3 with seven buttons each, reading the table in order. A class's position in the
 * array therefore decides where its button appears, and every button gets the same number, 29.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_10x41;
import com.quariro.kernel.blocks.BD_10x42;
import com.quariro.kernel.blocks.BD_10x43;
import com.quariro.kernel.blocks.BD_10x44;
import com.quariro.kernel.blocks.BD_10x45;
import com.quariro.kernel.blocks.BD_10x46;
import com.quariro.kernel.blocks.BD_10x47;
import com.quariro.kernel.blocks.BD_10x48;
import com.quariro.kernel.blocks.BD_10x49;
import com.quariro.kernel.blocks.BD_10x50;
import com.quariro.kernel.blocks.BD_1x51;
import com.quariro.kernel.blocks.BD_1x52;
import com.quariro.kernel.blocks.BD_1x53;
import com.quariro.kernel.blocks.BD_1x54;
import com.quariro.kernel.blocks.BD_1x55;
import com.quariro.kernel.blocks.BD_1x56;
import com.quariro.kernel.blocks.BD_9x46;
import com.quariro.kernel.blocks.BD_9x47;
import com.quariro.kernel.blocks.BD_9x48;
import com.quariro.kernel.blocks.BD_9x49;
import com.quariro.kernel.blocks.BD_9x50;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_30 extends AbstractBlockSelectionScreen {
	/**
	 * Array order is the layout: entry i goes to row i / 7 + 1, column i % 7, so BD_10x41 at index
	 * 5 lands in [1][5] and BD_1x51 at index 15 in [3][1]. The constructor reads indexes 0 to 20,
	 * so fewer entries throw ArrayIndexOutOfBoundsException and extra ones get no button. The
	 * field is static and not final, so all instances share it.
	 */
	public static Class[] blockDataClasses = new Class[] {
		BD_9x46.class, BD_9x47.class, BD_9x48.class, BD_9x49.class, BD_9x50.class,
		BD_10x41.class, BD_10x42.class, BD_10x43.class, BD_10x44.class, BD_10x45.class, BD_10x46.class, BD_10x47.class, BD_10x48.class, BD_10x49.class, BD_10x50.class,
		BD_1x51.class, BD_1x52.class, BD_1x53.class, BD_1x54.class, BD_1x55.class, BD_1x56.class
	};
	
	/**
	 * Row 0 is set to null slot by slot, which overwrites anything the superclass constructor
	 * placed there.
	 */
	public BlockSelectionScreen_30() {
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;

		// All columns share the first coordinates 44, 101, 159, 216, 274, 331 and 406. These step
		// by 57 or 58, then widen to 75 before the last column. The last two Rectangle arguments
		// are 50 on every button.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[0], 29);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[1], 29);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[2], 29);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[3], 29);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[4], 29);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[5], 29);
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[6], 29);

		// Row 2 moves the second coordinate from 112 to 164 and reads indexes 7 to 13, so slot
		// [2][c] takes entry 7 + c.
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[7], 29);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[8], 29);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[9], 29);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle(216.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[10], 29);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle(274.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[11], 29);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle(331.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[12], 29);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle(406.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[13], 29);

		// Row 3 sits at 215, only 51 below row 2, and takes the final seven entries, 14 to 20.
		blockButtons[3][0] = new BlockPlacementAction(new Rectangle(44.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[14], 29);
		blockButtons[3][1] = new BlockPlacementAction(new Rectangle(101.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[15], 29);
		blockButtons[3][2] = new BlockPlacementAction(new Rectangle(159.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[16], 29);
		blockButtons[3][3] = new BlockPlacementAction(new Rectangle(216.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[17], 29);
		blockButtons[3][4] = new BlockPlacementAction(new Rectangle(274.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[18], 29);
		blockButtons[3][5] = new BlockPlacementAction(new Rectangle(331.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[19], 29);
		blockButtons[3][6] = new BlockPlacementAction(new Rectangle(406.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[20], 29);
	}

	@Override
	protected String getScreenName() {
		return "BlockSelectionScreen_30";
	}
}
