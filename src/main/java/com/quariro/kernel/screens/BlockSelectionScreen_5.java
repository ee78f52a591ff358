/*
 * Builds a partly filled picker page: sixteen classes in blockDataClasses become
 * BlockPlacementAction entries in the inherited blockButtons grid, each with a 50 by 50 Rectangle
 * and the shared third argument 4. Rows 1 and 2 are full, row 3 holds only two entries, and every
 * other cell is set to null.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_6x10;
import com.quariro.kernel.blocks.BD_6x31;
import com.quariro.kernel.blocks.BD_6x32;
import com.quariro.kernel.blocks.BD_6x33;
import com.quariro.kernel.blocks.BD_6x34;
import com.quariro.kernel.blocks.BD_6x35;
import com.quariro.kernel.blocks.BD_6x36;
import com.quariro.kernel.blocks.BD_6x37;
import com.quariro.kernel.blocks.BD_6x38;
import com.quariro.kernel.blocks.BD_6x5;
import com.quariro.kernel.blocks.BD_6x6;
import com.quariro.kernel.blocks.BD_6x7;
import com.quariro.kernel.blocks.BD_6x8;
import com.quariro.kernel.blocks.BD_6x9;
import com.quariro.kernel.blocks.BD_7x1;
import com.quariro.kernel.blocks.BD_7x13;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_5 extends AbstractBlockSelectionScreen {
	
	/**
	 * Cell [r][c] receives blockDataClasses[(r - 1) * 7 + c]. For example, [3][1] gets 14 + 1 =
	 * 15, the last index, which is BD_7x13.
	 */
	public BlockSelectionScreen_5() {
		// Row 0 is nulled column by column so this page shows nothing in that row.
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;

		// The Rectangle columns are the same as on the other pages: 44 to 331 in steps of 57 or
		// 58, then 406. Row 1 sits at 112, and every button here gets 4.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44F , 112F, 50F, 50F), blockDataClasses[0] , 4);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101F, 112F, 50F, 50F), blockDataClasses[1] , 4);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159F, 112F, 50F, 50F), blockDataClasses[2] , 4);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216F, 112F, 50F, 50F), blockDataClasses[3] , 4);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274F, 112F, 50F, 50F), blockDataClasses[4] , 4);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331F, 112F, 50F, 50F), blockDataClasses[5] , 4);
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406F, 112F, 50F, 50F), blockDataClasses[6] , 4);

		// Row 2 at 164 takes indices 7 to 13. Index 13 is BD_6x10, which is placed after BD_6x38
		// rather than after BD_6x9.
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44F , 164F, 50F, 50F), blockDataClasses[7] , 4);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101F, 164F, 50F, 50F), blockDataClasses[8] , 4);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159F, 164F, 50F, 50F), blockDataClasses[9] , 4);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle(216F, 164F, 50F, 50F), blockDataClasses[10], 4);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle(274F, 164F, 50F, 50F), blockDataClasses[11], 4);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle(331F, 164F, 50F, 50F), blockDataClasses[12], 4);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle(406F, 164F, 50F, 50F), blockDataClasses[13], 4);

		// Only two cells of row 3 are filled because the array ends at index 15.
		blockButtons[3][0] = new BlockPlacementAction(new Rectangle(44F , 215F, 50F, 50F), blockDataClasses[14], 4);
		blockButtons[3][1] = new BlockPlacementAction(new Rectangle(101F, 215F, 50F, 50F), blockDataClasses[15], 4);
		// These five nulls keep the rest of row 3 empty. Adding a 17th class means replacing
		// [3][2] with a button for index 16.
		blockButtons[3][2] = null;
		blockButtons[3][3] = null;
		blockButtons[3][4] = null;
		blockButtons[3][5] = null;
		blockButtons[3][6] = null;
	}

	/**
	 * The array order sets the button order. BD_6x5 to BD_6x9 come first, and two BD_7 classes
	 * fill row 3.
	 */
	public static Class[] blockDataClasses = new Class[] {
															BD_6x5.class,
															BD_6x6.class,
															BD_6x7.class,
															BD_6x8.class,
															BD_6x9.class,
															BD_6x31.class,
															BD_6x32.class,
															BD_6x33.class,
															BD_6x34.class,
															BD_6x35.class,
															BD_6x36.class,
															BD_6x37.class,
															BD_6x38.class,
															BD_6x10.class,
															BD_7x1.class,
															BD_7x13.class
														};

	/**
	 * Returns the literal that identifies this page to the base class.
	 */
	@Override
	protected String getScreenName() {
		return "BlockSelectionScreen_5";
	}
}
