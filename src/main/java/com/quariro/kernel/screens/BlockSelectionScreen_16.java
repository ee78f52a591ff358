/*
 * Builds one page of a block picker by laying a static table of 21 block-data classes onto the
 * inherited blockButtons grid. The constructor sets all of row 0 to null and fills rows 1 to 3
 * with seven buttons each, so table index = (row - 1) * 7 + column. Each button pairs a 50 by 50
 * rectangle with one class from the table and the screen-wide value 15, and getScreenName gives
 * the base class this page's label.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_10x1;
import com.quariro.kernel.blocks.BD_10x10;
import com.quariro.kernel.blocks.BD_10x11;
import com.quariro.kernel.blocks.BD_10x12;
import com.quariro.kernel.blocks.BD_10x13;
import com.quariro.kernel.blocks.BD_10x14;
import com.quariro.kernel.blocks.BD_10x2;
import com.quariro.kernel.blocks.BD_10x3;
import com.quariro.kernel.blocks.BD_10x4;
import com.quariro.kernel.blocks.BD_10x5;
import com.quariro.kernel.blocks.BD_10x6;
import com.quariro.kernel.blocks.BD_10x7;
import com.quariro.kernel.blocks.BD_10x8;
import com.quariro.kernel.blocks.BD_10x9;
import com.quariro.kernel.blocks.BD_9x21;
import com.quariro.kernel.blocks.BD_9x22;
import com.quariro.kernel.blocks.BD_9x23;
import com.quariro.kernel.blocks.BD_9x24;
import com.quariro.kernel.blocks.BD_9x25;
import com.quariro.kernel.blocks.BD_9x26;
import com.quariro.kernel.blocks.BD_9x27;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_16 extends AbstractBlockSelectionScreen
{
	/**
	 * Order, not name, decides placement: entry i goes to row i / 7 + 1 and column i % 7, so
	 * BD_9x21 at index 14 sits at [3][0]. The field is public, static and not final, so a write
	 * from elsewhere changes what any screen built afterwards shows.
	 */
	public static Class<?>[] blockDataClasses = new Class<?>[]
	{
		BD_10x1.class,		// 0
		BD_10x2.class,		// 1
		BD_10x3.class,		// 2
		BD_10x4.class,		// 3
		BD_10x5.class,		// 4
		BD_10x6.class,		// 5
		BD_10x7.class,		// 6
		BD_10x8.class,		// 7
		BD_10x9.class,		// 8
		BD_10x10.class,		// 9
		BD_10x11.class,		// 10
		BD_10x12.class,		// 11
		BD_10x13.class,		// 12
		BD_10x14.class,		// 13
		BD_9x21.class,		// 14
		BD_9x22.class,		// 15
		BD_9x23.class,		// 16
		BD_9x24.class,		// 17
		BD_9x25.class,		// 18
		BD_9x26.class,		// 19
		BD_9x27.class,		// 20
	};


	public BlockSelectionScreen_16()
	{
		// All seven slots of row 0 are set to null, so none of the 21 classes is placed in the top
		// row and the table starts at row 1.
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;
		// Every button here gets the same third argument, 15, and the same last two Rectangle
		// values, 50 and 50; only the first two Rectangle values change, by column and by row.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[0], 15);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[1], 15);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[2], 15);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[3], 15);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[4], 15);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[5], 15);
		// Column 6 sits at 406, 75 past 331, while the other columns step by 57 or 58, so the last
		// column stands apart from the rest.
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[6], 15);
		// Row 2 moves down to 164, 52 below row 1, and continues the table at index 7 = (2 - 1) *
		// 7 + 0.
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[7], 15);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[8], 15);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[9], 15);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle(216.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[10], 15);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle(274.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[11], 15);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle(331.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[12], 15);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle(406.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[13], 15);
		blockButtons[3][0] = new BlockPlacementAction(new Rectangle(44.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[14], 15);
		blockButtons[3][1] = new BlockPlacementAction(new Rectangle(101.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[15], 15);
		blockButtons[3][2] = new BlockPlacementAction(new Rectangle(159.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[16], 15);
		blockButtons[3][3] = new BlockPlacementAction(new Rectangle(216.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[17], 15);
		blockButtons[3][4] = new BlockPlacementAction(new Rectangle(274.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[18], 15);
		blockButtons[3][5] = new BlockPlacementAction(new Rectangle(331.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[19], 15);
		// This slot reads index 20 = (3 - 1) * 7 + 6, the table's last entry, so the 21 classes
		// fill the three rows with no slot left over.
		blockButtons[3][6] = new BlockPlacementAction(new Rectangle(406.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[20], 15);
	}



	/**
	 * The label is a fixed literal, not taken from getClass, so renaming the class leaves this
	 * string unchanged.
	 */
	@Override protected String getScreenName()
	{
		return "BlockSelectionScreen_16";
	}
}
