/*
 * Builds a two-row picker page: fourteen classes in blockDataClasses become BlockPlacementAction
 * entries in the inherited blockButtons grid. Each entry has a 50 by 50 Rectangle and the shared
 * third argument 6. Rows 0 and 3 are nulled, so only rows 1 and 2 are populated.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_1x15;
import com.quariro.kernel.blocks.BD_1x16;
import com.quariro.kernel.blocks.BD_1x17;
import com.quariro.kernel.blocks.BD_1x18;
import com.quariro.kernel.blocks.BD_1x19;
import com.quariro.kernel.blocks.BD_1x20;
import com.quariro.kernel.blocks.BD_1x21;
import com.quariro.kernel.blocks.BD_1x22;
import com.quariro.kernel.blocks.BD_1x23;
import com.quariro.kernel.blocks.BD_1x24;
import com.quariro.kernel.blocks.BD_2x26;
import com.quariro.kernel.blocks.BD_2x27;
import com.quariro.kernel.blocks.BD_2x28;
import com.quariro.kernel.blocks.BD_2x29;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_7 extends AbstractBlockSelectionScreen {
	
	/**
	 * Cell [r][c], with r of 1 or 2, receives blockDataClasses[(r - 1) * 7 + c]. For example,
	 * [2][6] gets 7 + 6 = 13, which is BD_1x24, the last index.
	 */
	public BlockSelectionScreen_7() {
		// Row 0 is nulled so nothing appears above the two filled rows.
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;

		// The columns use the shared Rectangle values 44 to 331 in steps of 57 or 58, then 406.
		// Row 1 is at 112, and every button gets 6.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44F , 112F, 50F, 50F), blockDataClasses[0] , 6);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101F, 112F, 50F, 50F), blockDataClasses[1] , 6);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159F, 112F, 50F, 50F), blockDataClasses[2] , 6);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216F, 112F, 50F, 50F), blockDataClasses[3] , 6);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274F, 112F, 50F, 50F), blockDataClasses[4] , 6);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331F, 112F, 50F, 50F), blockDataClasses[5] , 6);
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406F, 112F, 50F, 50F), blockDataClasses[6] , 6);

		// Row 2 at 164 takes indices 7 to 13, BD_1x18 through BD_1x24.
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44F , 164F, 50F, 50F), blockDataClasses[7] , 6);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101F, 164F, 50F, 50F), blockDataClasses[8] , 6);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159F, 164F, 50F, 50F), blockDataClasses[9] , 6);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle(216F, 164F, 50F, 50F), blockDataClasses[10], 6);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle(274F, 164F, 50F, 50F), blockDataClasses[11], 6);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle(331F, 164F, 50F, 50F), blockDataClasses[12], 6);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle(406F, 164F, 50F, 50F), blockDataClasses[13], 6);

		// All of row 3 is cleared. A 15th class would need [3][0] replaced with a button at 215,
		// as on the fuller pages.
		blockButtons[3][0] = null;
		blockButtons[3][1] = null;
		blockButtons[3][2] = null;
		blockButtons[3][3] = null;
		blockButtons[3][4] = null;
		blockButtons[3][5] = null;
		blockButtons[3][6] = null;
	}

	/**
	 * BD_2x26 to BD_2x29 come first, so they take [1][0] to [1][3]. BD_1x15 then starts at [1][4],
	 * which is index 4.
	 */
	public static Class[] blockDataClasses = new Class[] {	 
															BD_2x26.class,
															BD_2x27.class,
															BD_2x28.class,
															BD_2x29.class,
															BD_1x15.class,
															BD_1x16.class,
															BD_1x17.class,
															BD_1x18.class,
															BD_1x19.class,
															BD_1x20.class,
															BD_1x21.class,
															BD_1x22.class,
															BD_1x23.class,
															BD_1x24.class															
														};

	/**
	 * Returns the literal that names this page.
	 */
	@Override
	protected String getScreenName() {
		return "BlockSelectionScreen_7";
	}
}
