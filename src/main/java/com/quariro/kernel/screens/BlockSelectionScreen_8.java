/*
 * Builds one full picker page from twenty-one classes whose array order is not numeric. The
 * inherited blockButtons grid gets BlockPlacementAction entries with 50 by 50 Rectangles and the
 * shared third argument 7. Row 0 is cleared, and rows 1 to 3 each take seven consecutive entries,
 * so the array position alone decides where each block appears.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_4x14;
import com.quariro.kernel.blocks.BD_4x15;
import com.quariro.kernel.blocks.BD_4x16;
import com.quariro.kernel.blocks.BD_4x17;
import com.quariro.kernel.blocks.BD_4x18;
import com.quariro.kernel.blocks.BD_4x19;
import com.quariro.kernel.blocks.BD_4x21;
import com.quariro.kernel.blocks.BD_4x22;
import com.quariro.kernel.blocks.BD_4x23;
import com.quariro.kernel.blocks.BD_4x26;
import com.quariro.kernel.blocks.BD_4x27;
import com.quariro.kernel.blocks.BD_4x28;
import com.quariro.kernel.blocks.BD_4x29;
import com.quariro.kernel.blocks.BD_4x31;
import com.quariro.kernel.blocks.BD_4x32;
import com.quariro.kernel.blocks.BD_4x33;
import com.quariro.kernel.blocks.BD_4x34;
import com.quariro.kernel.blocks.BD_4x35;
import com.quariro.kernel.blocks.BD_4x37;
import com.quariro.kernel.blocks.BD_4x38;
import com.quariro.kernel.blocks.BD_9x60;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_8 extends AbstractBlockSelectionScreen {
	
	/**
	 * Cell [r][c], with r from 1 to 3, receives blockDataClasses[(r - 1) * 7 + c]. For example,
	 * [2][4] gets 7 + 4 = 11, which is BD_9x60. The static array is ready before the constructor
	 * runs even though it is declared after it.
	 */
	public BlockSelectionScreen_8() {
		// Every column of row 0 is set to null, leaving that row without buttons.
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;

		// The Rectangle columns run 44, 101, 159, 216, 274, 331, then 406 after a wider gap of 75.
		// Row 1 is at 112, and the value 7 is passed to every button on this page.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44F , 112F, 50F, 50F), blockDataClasses[0] , 7);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101F, 112F, 50F, 50F), blockDataClasses[1] , 7);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159F, 112F, 50F, 50F), blockDataClasses[2] , 7);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216F, 112F, 50F, 50F), blockDataClasses[3] , 7);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274F, 112F, 50F, 50F), blockDataClasses[4] , 7);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331F, 112F, 50F, 50F), blockDataClasses[5] , 7);
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406F, 112F, 50F, 50F), blockDataClasses[6] , 7);

		// Row 2 at 164 covers indices 7 to 13: BD_4x23, BD_4x29, BD_4x37, BD_4x38, BD_9x60,
		// BD_4x35, BD_4x31.
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44F , 164F, 50F, 50F), blockDataClasses[7] , 7);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101F, 164F, 50F, 50F), blockDataClasses[8] , 7);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159F, 164F, 50F, 50F), blockDataClasses[9] , 7);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle(216F, 164F, 50F, 50F), blockDataClasses[10], 7);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle(274F, 164F, 50F, 50F), blockDataClasses[11], 7);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle(331F, 164F, 50F, 50F), blockDataClasses[12], 7);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle(406F, 164F, 50F, 50F), blockDataClasses[13], 7);

		// Row 3 at 215 covers indices 14 to 20 and uses the last array entry, so no cell is left
		// for another class.
		blockButtons[3][0] = new BlockPlacementAction(new Rectangle(44F , 215F, 50F, 50F), blockDataClasses[14], 7);
		blockButtons[3][1] = new BlockPlacementAction(new Rectangle(101F, 215F, 50F, 50F), blockDataClasses[15], 7);
		blockButtons[3][2] = new BlockPlacementAction(new Rectangle(159F, 215F, 50F, 50F), blockDataClasses[16], 7);
		blockButtons[3][3] = new BlockPlacementAction(new Rectangle(216F, 215F, 50F, 50F), blockDataClasses[17], 7);
		blockButtons[3][4] = new BlockPlacementAction(new Rectangle(274F, 215F, 50F, 50F), blockDataClasses[18], 7);
		blockButtons[3][5] = new BlockPlacementAction(new Rectangle(331F, 215F, 50F, 50F), blockDataClasses[19], 7);
		blockButtons[3][6] = new BlockPlacementAction(new Rectangle(406F, 215F, 50F, 50F), blockDataClasses[20], 7);
	}
	
	/**
	 * The order here is deliberate and not numeric. For example, BD_4x22 sits at index 16, which
	 * is [3][2], well after BD_4x21 at index 6, which is [1][6]. Each button holds its Class from
	 * construction, so later edits to this array do not change screens that already exist.
	 */
	public static Class[] blockDataClasses = new Class[] {	 
														BD_4x14.class,
														BD_4x15.class,
														BD_4x16.class,
														BD_4x17.class,
														BD_4x18.class,
														BD_4x19.class,
														BD_4x21.class,
														BD_4x23.class,
														BD_4x29.class,
														BD_4x37.class,
														BD_4x38.class,
														BD_9x60.class,
														BD_4x35.class,
														BD_4x31.class,
														BD_4x32.class,
														BD_4x34.class,
														BD_4x22.class,
														BD_4x33.class,
														BD_4x26.class,
														BD_4x27.class,
														BD_4x28.class
														};

	/**
	 * Returns a literal equal to this class's simple name.
	 */
	@Override
	protected String getScreenName() {
		return "BlockSelectionScreen_8";
	}
}
