/*
 * Builds a block-picker page from a static table of 20 block-data classes, one fewer than the
 * three seven-slot rows hold. The constructor clears row 0, fills rows 1 to 3 with index = (row -
 * 1) * 7 + column, and sets the one slot with no entry, [3][6], to null. Every button pairs a 50
 * by 50 rectangle with its class and the screen-wide value 18. getScreenName returns this page's
 * label.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_7x24;
import com.quariro.kernel.blocks.BD_7x25;
import com.quariro.kernel.blocks.BD_7x26;
import com.quariro.kernel.blocks.BD_7x27;
import com.quariro.kernel.blocks.BD_7x28;
import com.quariro.kernel.blocks.BD_7x29;
import com.quariro.kernel.blocks.BD_7x30;
import com.quariro.kernel.blocks.BD_7x31;
import com.quariro.kernel.blocks.BD_7x32;
import com.quariro.kernel.blocks.BD_7x33;
import com.quariro.kernel.blocks.BD_7x34;
import com.quariro.kernel.blocks.BD_7x35;
import com.quariro.kernel.blocks.BD_7x36;
import com.quariro.kernel.blocks.BD_7x37;
import com.quariro.kernel.blocks.BD_7x38;
import com.quariro.kernel.blocks.BD_8x1;
import com.quariro.kernel.blocks.BD_8x2;
import com.quariro.kernel.blocks.BD_8x3;
import com.quariro.kernel.blocks.BD_8x4;
import com.quariro.kernel.blocks.BD_8x5;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_19 extends AbstractBlockSelectionScreen
{
	/**
	 * The table holds 20 classes: BD_8x1 to BD_8x5 take indexes 0 to 4 and the BD_7x group fills
	 * indexes 5 to 19. Array order alone decides which button each one gets.
	 */
	public static Class<?>[] blockDataClasses = new Class<?>[]
	{
		BD_8x1.class,		// 0
		BD_8x2.class,		// 1
		BD_8x3.class,		// 2
		BD_8x4.class,		// 3
		BD_8x5.class,		// 4
		BD_7x24.class,		// 5
		BD_7x25.class,		// 6
		BD_7x26.class,		// 7
		BD_7x27.class,		// 8
		BD_7x28.class,		// 9
		BD_7x29.class,		// 10
		BD_7x30.class,		// 11
		BD_7x31.class,		// 12
		BD_7x32.class,		// 13
		BD_7x33.class,		// 14
		BD_7x34.class,		// 15
		BD_7x35.class,		// 16
		BD_7x36.class,		// 17
		BD_7x37.class,		// 18
		BD_7x38.class,		// 19
	};


	public BlockSelectionScreen_19()
	{
		// Row 0 is set to null in all seven columns, matching the other pages that start their
		// buttons at row 1.
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;
		// Each button on this page passes 18 as its third argument, along with the same 50 by 50
		// size used throughout.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[0], 18);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[1], 18);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[2], 18);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[3], 18);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[4], 18);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[5], 18);
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[6], 18);
		// Row 2, at y = 164, continues from index 7, so BD_7x26 takes [2][0].
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[7], 18);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[8], 18);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[9], 18);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle(216.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[10], 18);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle(274.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[11], 18);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle(331.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[12], 18);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle(406.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[13], 18);
		// Row 3, at y = 215, starts at index 14 = (3 - 1) * 7 + 0 with BD_7x33.
		blockButtons[3][0] = new BlockPlacementAction(new Rectangle(44.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[14], 18);
		blockButtons[3][1] = new BlockPlacementAction(new Rectangle(101.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[15], 18);
		blockButtons[3][2] = new BlockPlacementAction(new Rectangle(159.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[16], 18);
		blockButtons[3][3] = new BlockPlacementAction(new Rectangle(216.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[17], 18);
		blockButtons[3][4] = new BlockPlacementAction(new Rectangle(274.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[18], 18);
		// Index 19 = (3 - 1) * 7 + 5 is the last entry the table has.
		blockButtons[3][5] = new BlockPlacementAction(new Rectangle(331.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[19], 18);
		// This slot is set to null rather than reading blockDataClasses[20], which would throw
		// ArrayIndexOutOfBoundsException on this 20-entry array. Appending a 21st class would
		// allow a button here.
		blockButtons[3][6] = null;
	}



	/**
	 * The label is a literal, so renaming the class leaves this string unchanged.
	 */
	@Override protected String getScreenName()
	{
		return "BlockSelectionScreen_19";
	}

}
