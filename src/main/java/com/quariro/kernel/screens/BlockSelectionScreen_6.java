/*
 * Builds one full picker page: twenty-one classes, BD_2x5 through BD_2x25 in numeric order, become
 * BlockPlacementAction entries in the inherited blockButtons grid. Each entry has a 50 by 50
 * Rectangle and the shared third argument 5. Row 0 is cleared, and rows 1 to 3 each take seven
 * consecutive array entries, so reordering the array rearranges the buttons on screen.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_2x10;
import com.quariro.kernel.blocks.BD_2x11;
import com.quariro.kernel.blocks.BD_2x12;
import com.quariro.kernel.blocks.BD_2x13;
import com.quariro.kernel.blocks.BD_2x14;
import com.quariro.kernel.blocks.BD_2x15;
import com.quariro.kernel.blocks.BD_2x16;
import com.quariro.kernel.blocks.BD_2x17;
import com.quariro.kernel.blocks.BD_2x18;
import com.quariro.kernel.blocks.BD_2x19;
import com.quariro.kernel.blocks.BD_2x20;
import com.quariro.kernel.blocks.BD_2x21;
import com.quariro.kernel.blocks.BD_2x22;
import com.quariro.kernel.blocks.BD_2x23;
import com.quariro.kernel.blocks.BD_2x24;
import com.quariro.kernel.blocks.BD_2x25;
import com.quariro.kernel.blocks.BD_2x5;
import com.quariro.kernel.blocks.BD_2x6;
import com.quariro.kernel.blocks.BD_2x7;
import com.quariro.kernel.blocks.BD_2x8;
import com.quariro.kernel.blocks.BD_2x9;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_6 extends AbstractBlockSelectionScreen {
	
	/**
	 * Cell [r][c], with r from 1 to 3, receives blockDataClasses[(r - 1) * 7 + c]. For example,
	 * [3][6] gets 14 + 6 = 20, which is BD_2x25. The static array is initialized before any
	 * instance exists, so reading it here is valid even though it is declared further down.
	 */
	public BlockSelectionScreen_6() {
		// Row 0 is set to null in all seven columns, so no button appears in that row.
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;

		// The first Rectangle value runs 44, 101, 159, 216, 274, 331 with gaps of 57 or 58, then
		// 406 after a gap of 75. Row 1 uses 112. The value 5 is passed to every button on this
		// page.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44F , 112F, 50F, 50F), blockDataClasses[0] , 5);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101F, 112F, 50F, 50F), blockDataClasses[1] , 5);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159F, 112F, 50F, 50F), blockDataClasses[2] , 5);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216F, 112F, 50F, 50F), blockDataClasses[3] , 5);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274F, 112F, 50F, 50F), blockDataClasses[4] , 5);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331F, 112F, 50F, 50F), blockDataClasses[5] , 5);
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406F, 112F, 50F, 50F), blockDataClasses[6] , 5);

		// Row 2 sits at 164 and holds indices 7 to 13, BD_2x12 to BD_2x18.
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44F , 164F, 50F, 50F), blockDataClasses[7] , 5);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101F, 164F, 50F, 50F), blockDataClasses[8] , 5);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159F, 164F, 50F, 50F), blockDataClasses[9] , 5);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle(216F, 164F, 50F, 50F), blockDataClasses[10], 5);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle(274F, 164F, 50F, 50F), blockDataClasses[11], 5);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle(331F, 164F, 50F, 50F), blockDataClasses[12], 5);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle(406F, 164F, 50F, 50F), blockDataClasses[13], 5);

		// Row 3 sits at 215 and holds indices 14 to 20. This uses every entry, so the grid has no
		// free cell for another class.
		blockButtons[3][0] = new BlockPlacementAction(new Rectangle(44F , 215F, 50F, 50F), blockDataClasses[14], 5);
		blockButtons[3][1] = new BlockPlacementAction(new Rectangle(101F, 215F, 50F, 50F), blockDataClasses[15], 5);
		blockButtons[3][2] = new BlockPlacementAction(new Rectangle(159F, 215F, 50F, 50F), blockDataClasses[16], 5);
		blockButtons[3][3] = new BlockPlacementAction(new Rectangle(216F, 215F, 50F, 50F), blockDataClasses[17], 5);
		blockButtons[3][4] = new BlockPlacementAction(new Rectangle(274F, 215F, 50F, 50F), blockDataClasses[18], 5);
		blockButtons[3][5] = new BlockPlacementAction(new Rectangle(331F, 215F, 50F, 50F), blockDataClasses[19], 5);
		blockButtons[3][6] = new BlockPlacementAction(new Rectangle(406F, 215F, 50F, 50F), blockDataClasses[20], 5);
	}
	
	/**
	 * Each entry's position, not its numeric suffix, decides its cell. The classes are in
	 * ascending order from BD_2x5, so [1][0] is BD_2x5 and the list continues left to right, row
	 * after row. A button keeps the Class it was given even if an entry here is replaced later.
	 */
	public static Class[] blockDataClasses = new Class[] {
															BD_2x5.class,
															BD_2x6.class,
															BD_2x7.class,
															BD_2x8.class,
															BD_2x9.class,
															BD_2x10.class,
															BD_2x11.class,
															BD_2x12.class,
															BD_2x13.class,
															BD_2x14.class,
															BD_2x15.class,
															BD_2x16.class,
															BD_2x17.class,
															BD_2x18.class,
															BD_2x19.class,
															BD_2x20.class,
															BD_2x21.class,
															BD_2x22.class,
															BD_2x23.class,
															BD_2x24.class,
															BD_2x25.class
														};

	/**
	 * Returns a literal matching the class name, used as this page's name.
	 */
	@Override
	protected String getScreenName() {
		return "BlockSelectionScreen_6";
	}
}
