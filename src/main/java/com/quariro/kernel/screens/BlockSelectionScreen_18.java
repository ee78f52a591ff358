/*
 * Builds another block-picker page: a static table of 21 block-data classes is laid onto
 * blockButtons rows 1 to 3, seven per row, with index = (row - 1) * 7 + column, while row 0 is
 * cleared. Each button combines a 50 by 50 rectangle at one of seven x and three y positions with
 * its class and the screen-wide value 17. getScreenName supplies the page label to the base class.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_3x39;
import com.quariro.kernel.blocks.BD_3x40;
import com.quariro.kernel.blocks.BD_4x49;
import com.quariro.kernel.blocks.BD_5x42;
import com.quariro.kernel.blocks.BD_5x43;
import com.quariro.kernel.blocks.BD_5x48;
import com.quariro.kernel.blocks.BD_6x41;
import com.quariro.kernel.blocks.BD_6x46;
import com.quariro.kernel.blocks.BD_6x47;
import com.quariro.kernel.blocks.BD_6x48;
import com.quariro.kernel.blocks.BD_6x49;
import com.quariro.kernel.blocks.BD_6x50;
import com.quariro.kernel.blocks.BD_7x42;
import com.quariro.kernel.blocks.BD_7x45;
import com.quariro.kernel.blocks.BD_7x46;
import com.quariro.kernel.blocks.BD_7x47;
import com.quariro.kernel.blocks.BD_9x10;
import com.quariro.kernel.blocks.BD_9x11;
import com.quariro.kernel.blocks.BD_9x12;
import com.quariro.kernel.blocks.BD_9x8;
import com.quariro.kernel.blocks.BD_9x9;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_18 extends AbstractBlockSelectionScreen
{
	/**
	 * Entries mix several groups out of name order, with BD_7x42 first and BD_9x8 near the end.
	 * Only the position in this array picks the button, so BD_3x39 at index 14 goes to [3][0].
	 */
	public static Class<?>[] blockDataClasses = new Class<?>[]
	{
		BD_7x42.class,		// 0
		BD_5x48.class,		// 1
		BD_4x49.class,		// 2
		BD_6x41.class,		// 3
		BD_5x42.class,		// 4
		BD_5x43.class,		// 5
		BD_7x45.class,		// 6
		BD_6x46.class,		// 7
		BD_6x47.class,		// 8
		BD_6x48.class,		// 9
		BD_6x49.class,		// 10
		BD_6x50.class,		// 11
		BD_7x46.class,		// 12
		BD_7x47.class,		// 13
		BD_3x39.class,		// 14
		BD_3x40.class,		// 15
		BD_9x8.class,		// 16
		BD_9x9.class,		// 17
		BD_9x10.class,		// 18
		BD_9x11.class,		// 19
		BD_9x12.class,		// 20
	};


	public BlockSelectionScreen_18()
	{
		// Row 0 is nulled in all seven columns, which leaves the top row without buttons on this
		// page as well.
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;
		// Every button here passes 17 as its third argument; the rectangle's first value picks the
		// column and its second value picks the row.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[0], 17);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[1], 17);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[2], 17);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[3], 17);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[4], 17);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[5], 17);
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[6], 17);
		// Row 2 picks up at index 7 = (2 - 1) * 7 + 0 with BD_6x46, at y = 164.
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[7], 17);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[8], 17);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[9], 17);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle(216.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[10], 17);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle(274.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[11], 17);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle(331.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[12], 17);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle(406.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[13], 17);
		// Row 3 begins at index 14, where the two BD_3x entries come just before the BD_9x group.
		blockButtons[3][0] = new BlockPlacementAction(new Rectangle(44.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[14], 17);
		blockButtons[3][1] = new BlockPlacementAction(new Rectangle(101.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[15], 17);
		blockButtons[3][2] = new BlockPlacementAction(new Rectangle(159.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[16], 17);
		blockButtons[3][3] = new BlockPlacementAction(new Rectangle(216.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[17], 17);
		blockButtons[3][4] = new BlockPlacementAction(new Rectangle(274.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[18], 17);
		blockButtons[3][5] = new BlockPlacementAction(new Rectangle(331.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[19], 17);
		// The final slot uses index 20, the table's last entry, so all 21 classes get exactly one
		// button.
		blockButtons[3][6] = new BlockPlacementAction(new Rectangle(406.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[20], 17);
	}



	/**
	 * The label is a fixed string, so it must be edited by hand if the class is renamed.
	 */
	@Override protected String getScreenName()
	{
		return "BlockSelectionScreen_18";
	}
}
