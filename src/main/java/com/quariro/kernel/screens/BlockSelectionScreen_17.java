/*
 * Fills another block-picker page with the same three-row layout: a static table of 21 block-data
 * classes maps onto blockButtons rows 1 to 3 through index = (row - 1) * 7 + column, and row 0 is
 * cleared. Each button gets a 50 by 50 rectangle, its class from the table and the screen-wide
 * value 16. getScreenName gives the base class this page's label.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_5x41;
import com.quariro.kernel.blocks.BD_5x44;
import com.quariro.kernel.blocks.BD_5x45;
import com.quariro.kernel.blocks.BD_5x46;
import com.quariro.kernel.blocks.BD_5x47;
import com.quariro.kernel.blocks.BD_5x50;
import com.quariro.kernel.blocks.BD_6x42;
import com.quariro.kernel.blocks.BD_6x43;
import com.quariro.kernel.blocks.BD_6x44;
import com.quariro.kernel.blocks.BD_6x45;
import com.quariro.kernel.blocks.BD_7x41;
import com.quariro.kernel.blocks.BD_7x43;
import com.quariro.kernel.blocks.BD_7x44;
import com.quariro.kernel.blocks.BD_9x18;
import com.quariro.kernel.blocks.BD_9x19;
import com.quariro.kernel.blocks.BD_9x20;
import com.quariro.kernel.blocks.BD_9x28;
import com.quariro.kernel.blocks.BD_9x29;
import com.quariro.kernel.blocks.BD_9x30;
import com.quariro.kernel.blocks.BD_9x31;
import com.quariro.kernel.blocks.BD_9x32;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_17 extends AbstractBlockSelectionScreen
{
	/**
	 * The table is not sorted by name: BD_9x28 to BD_9x32 come first and BD_9x18 to BD_9x20
	 * follow, so BD_9x18 at index 5 takes button [1][5]. Moving an entry moves its button; the
	 * trailing index comments are only labels and do not check anything.
	 */
	public static Class<?>[] blockDataClasses = new Class<?>[]
	{
		BD_9x28.class,		// 0
		BD_9x29.class,		// 1
		BD_9x30.class,		// 2
		BD_9x31.class,		// 3
		BD_9x32.class,		// 4
		BD_9x18.class,		// 5
		BD_9x19.class,		// 6
		BD_9x20.class,		// 7
		BD_5x41.class,		// 8
		BD_5x45.class,		// 9
		BD_5x46.class,		// 10
		BD_5x47.class,		// 11
		BD_5x50.class,		// 12
		BD_6x45.class,		// 13
		BD_7x41.class,		// 14
		BD_7x43.class,		// 15
		BD_7x44.class,		// 16
		BD_6x42.class,		// 17
		BD_6x43.class,		// 18
		BD_6x44.class,		// 19
		BD_5x44.class,		// 20
	};


	public BlockSelectionScreen_17()
	{
		// All seven slots of row 0 are set to null, so no class from this table is placed in the
		// top row.
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;
		// Every button on this page passes 16 as its third argument, where BlockSelectionScreen_16
		// passes 15; only the rectangle position changes from slot to slot.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[0], 16);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[1], 16);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[2], 16);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[3], 16);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[4], 16);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[5], 16);
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[6], 16);
		// Row 2 starts at index 7 and y = 164; BD_9x20 here is the last of the 9x entries, and the
		// 5x entries begin at [2][1].
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[7], 16);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[8], 16);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[9], 16);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle(216.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[10], 16);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle(274.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[11], 16);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle(331.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[12], 16);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle(406.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[13], 16);
		// Row 3 at y = 215 starts at index 14 with BD_7x41, and it reuses the same seven x
		// positions, 44 through 406, as the rows above.
		blockButtons[3][0] = new BlockPlacementAction(new Rectangle(44.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[14], 16);
		blockButtons[3][1] = new BlockPlacementAction(new Rectangle(101.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[15], 16);
		blockButtons[3][2] = new BlockPlacementAction(new Rectangle(159.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[16], 16);
		blockButtons[3][3] = new BlockPlacementAction(new Rectangle(216.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[17], 16);
		blockButtons[3][4] = new BlockPlacementAction(new Rectangle(274.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[18], 16);
		blockButtons[3][5] = new BlockPlacementAction(new Rectangle(331.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[19], 16);
		// Index 20 = (3 - 1) * 7 + 6 is the last table entry, so a 22nd class added to the table
		// would have no slot here and would not be shown.
		blockButtons[3][6] = new BlockPlacementAction(new Rectangle(406.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[20], 16);
	}



	/**
	 * The label is a fixed literal that matches the class name only as long as both are edited
	 * together.
	 */
	@Override protected String getScreenName()
	{
		return "BlockSelectionScreen_17";
	}
}
