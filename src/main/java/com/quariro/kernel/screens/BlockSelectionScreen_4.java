/*
 * Builds one page of a block picker by filling the inherited blockButtons grid with
 * BlockPlacementAction entries, one for each class in blockDataClasses. Each entry gets a 50 by 50
 * Rectangle and the same third argument, 3. Row 0 is left empty, and rows 1 to 3 each take seven
 * consecutive classes, so the array order read row by row is the grid order. getScreenName returns
 * this page's name string for the base class.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_6x11;
import com.quariro.kernel.blocks.BD_6x12;
import com.quariro.kernel.blocks.BD_6x13;
import com.quariro.kernel.blocks.BD_6x14;
import com.quariro.kernel.blocks.BD_6x15;
import com.quariro.kernel.blocks.BD_6x16;
import com.quariro.kernel.blocks.BD_6x17;
import com.quariro.kernel.blocks.BD_6x18;
import com.quariro.kernel.blocks.BD_6x19;
import com.quariro.kernel.blocks.BD_6x20;
import com.quariro.kernel.blocks.BD_6x21;
import com.quariro.kernel.blocks.BD_6x22;
import com.quariro.kernel.blocks.BD_6x23;
import com.quariro.kernel.blocks.BD_6x24;
import com.quariro.kernel.blocks.BD_6x25;
import com.quariro.kernel.blocks.BD_6x26;
import com.quariro.kernel.blocks.BD_6x27;
import com.quariro.kernel.blocks.BD_6x28;
import com.quariro.kernel.blocks.BD_6x29;
import com.quariro.kernel.blocks.BD_6x30;
import com.quariro.kernel.blocks.BD_6x4;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_4 extends AbstractBlockSelectionScreen {
	
	/**
	 * Cell [r][c], with r from 1 to 3, receives blockDataClasses[(r - 1) * 7 + c]. For example,
	 * [2][3] gets index 7 + 3 = 10, which is BD_6x21. The static array is already filled when this
	 * runs, even though it is declared below, because static initializers finish before any
	 * instance is built.
	 */
	public BlockSelectionScreen_4() {
		// Every column of row 0 is assigned null, so this page has no entry there whatever the
		// grid held before.
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;

		// The first Rectangle value steps 44, 101, 159, 216, 274, 331, with gaps of 57 or 58, then
		// jumps 75 to 406 for column 6. The second value is 112 for this whole row. The 3 passed
		// here is the same for every button on this screen.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44F , 112F, 50F, 50F), blockDataClasses[0] , 3);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101F, 112F, 50F, 50F), blockDataClasses[1] , 3);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159F, 112F, 50F, 50F), blockDataClasses[2] , 3);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216F, 112F, 50F, 50F), blockDataClasses[3] , 3);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274F, 112F, 50F, 50F), blockDataClasses[4] , 3);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331F, 112F, 50F, 50F), blockDataClasses[5] , 3);
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406F, 112F, 50F, 50F), blockDataClasses[6] , 3);

		// Row 2 uses 164, which is 52 past row 1, and indices 7 to 13 continue where row 1
		// stopped.
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44F , 164F, 50F, 50F), blockDataClasses[7] , 3);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101F, 164F, 50F, 50F), blockDataClasses[8] , 3);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159F, 164F, 50F, 50F), blockDataClasses[9] , 3);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle(216F, 164F, 50F, 50F), blockDataClasses[10], 3);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle(274F, 164F, 50F, 50F), blockDataClasses[11], 3);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle(331F, 164F, 50F, 50F), blockDataClasses[12], 3);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle(406F, 164F, 50F, 50F), blockDataClasses[13], 3);

		// Row 3 uses 215, which is 51 below row 2, and takes indices 14 to 20. That uses all 21
		// array entries, so a 22nd class would need a new cell.
		blockButtons[3][0] = new BlockPlacementAction(new Rectangle(44F , 215F, 50F, 50F), blockDataClasses[14], 3);
		blockButtons[3][1] = new BlockPlacementAction(new Rectangle(101F, 215F, 50F, 50F), blockDataClasses[15], 3);
		blockButtons[3][2] = new BlockPlacementAction(new Rectangle(159F, 215F, 50F, 50F), blockDataClasses[16], 3);
		blockButtons[3][3] = new BlockPlacementAction(new Rectangle(216F, 215F, 50F, 50F), blockDataClasses[17], 3);
		blockButtons[3][4] = new BlockPlacementAction(new Rectangle(274F, 215F, 50F, 50F), blockDataClasses[18], 3);
		blockButtons[3][5] = new BlockPlacementAction(new Rectangle(331F, 215F, 50F, 50F), blockDataClasses[19], 3);
		blockButtons[3][6] = new BlockPlacementAction(new Rectangle(406F, 215F, 50F, 50F), blockDataClasses[20], 3);
	}

	/**
	 * Each button is handed the Class reference when it is constructed, so replacing an entry here
	 * later affects only screens built after that. BD_6x4 sits at index 0, ahead of BD_6x11 to
	 * BD_6x30, so the array position, not the numbering in the name, decides where a block
	 * appears.
	 */
	public static Class[] blockDataClasses = new Class[] {
															BD_6x4.class,
															BD_6x11.class,
															BD_6x12.class,
															BD_6x13.class,
															BD_6x14.class,
															BD_6x15.class,
															BD_6x16.class,
															BD_6x17.class,
															BD_6x18.class,
															BD_6x19.class,
															BD_6x20.class,
															BD_6x21.class,
															BD_6x22.class,
															BD_6x23.class,
															BD_6x24.class,
															BD_6x25.class,
															BD_6x26.class,
															BD_6x27.class,
															BD_6x28.class,
															BD_6x29.class,
															BD_6x30.class
														};

	/**
	 * Returns a literal equal to the simple class name, so renaming the class does not change this
	 * string unless it is edited too.
	 */
	@Override
	protected String getScreenName() {
		return "BlockSelectionScreen_4";
	}
}
