/*
 * Lays out a block-picker page with 10 buttons placed at scattered positions rather than on the
 * fixed seven-column grid. Table entries fill blockButtons row by row from [0][0], with index =
 * row * 7 + column, so row 0 is full and row 1 holds three buttons. Each button passes 1 as its
 * third argument.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_10x51;
import com.quariro.kernel.blocks.BD_10x52;
import com.quariro.kernel.blocks.BD_10x53;
import com.quariro.kernel.blocks.BD_10x54;
import com.quariro.kernel.blocks.BD_1x2;
import com.quariro.kernel.blocks.BD_1x3;
import com.quariro.kernel.blocks.BD_1x4;
import com.quariro.kernel.blocks.BD_1x5;
import com.quariro.kernel.blocks.BD_2x1;
import com.quariro.kernel.blocks.BD_7x58;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_2 extends AbstractBlockSelectionScreen
{
	/**
	 * Entries are ordered by their rectangle's second value, from 61 up to 221, not by name, so
	 * BD_10x52 at index 9 lands at [1][2].
	 */
	public static Class<?>[] blockDataClasses = new Class<?>[]
	{
		BD_10x54.class,		// 0
		BD_7x58.class,		// 1
		BD_1x2.class,		// 2
		BD_1x3.class,		// 3
		BD_10x53.class,		// 4
		BD_2x1.class,		// 5
		BD_10x51.class,		// 6
		BD_1x4.class,		// 7
		BD_1x5.class,		// 8
		BD_10x52.class,		// 9
	};


	public BlockSelectionScreen_2()
	{
		// Positions vary from button to button, with x values of 414, 352, 101 and 159 mixed
		// across both rows.
		blockButtons[0][0] = new BlockPlacementAction(new Rectangle(414.0F, 61.0F, 50.0F, 50.0F),	blockDataClasses[0], 1);
		blockButtons[0][1] = new BlockPlacementAction(new Rectangle(352.0F, 100.0F, 50.0F, 50.0F),	blockDataClasses[1], 1);
		blockButtons[0][2] = new BlockPlacementAction(new Rectangle(101.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[2], 1);
		blockButtons[0][3] = new BlockPlacementAction(new Rectangle(159.0F, 112.0F, 50.0F, 50.0F),	blockDataClasses[3], 1);
		blockButtons[0][4] = new BlockPlacementAction(new Rectangle(414.0F, 141.0F, 50.0F, 50.0F),	blockDataClasses[4], 1);
		blockButtons[0][5] = new BlockPlacementAction(new Rectangle(101.0F, 164.0F, 50.0F, 50.0F),	blockDataClasses[5], 1);
		blockButtons[0][6] = new BlockPlacementAction(new Rectangle(352.0F, 184.0F, 50.0F, 50.0F),	blockDataClasses[6], 1);
		// Row 1 takes indexes 7 to 9, and this constructor assigns no other slot.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(101.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[7], 1);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(159.0F, 215.0F, 50.0F, 50.0F),	blockDataClasses[8], 1);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(414.0F, 221.0F, 50.0F, 50.0F),	blockDataClasses[9], 1);
	}



	/**
	 * The label is a fixed literal that has to be kept in step with the class name by hand.
	 */
	@Override protected String getScreenName()
	{
		return "BlockSelectionScreen_2";
	}
}
