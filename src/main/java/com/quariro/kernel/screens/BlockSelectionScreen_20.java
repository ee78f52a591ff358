/*
 * Builds a block-picker screen by filling the inherited blockButtons grid, rows 0 to 3 and columns
 * 0 to 6, from the static blockDataClasses list. Row 0 is left empty. Rows 1 to 3 each get seven
 * BlockPlacementAction buttons, taking classes from the list in row-major order. getScreenName
 * supplies a fixed name string.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_8x19;
import com.quariro.kernel.blocks.BD_8x20;
import com.quariro.kernel.blocks.BD_8x31;
import com.quariro.kernel.blocks.BD_8x32;
import com.quariro.kernel.blocks.BD_8x33;
import com.quariro.kernel.blocks.BD_8x34;
import com.quariro.kernel.blocks.BD_8x35;
import com.quariro.kernel.blocks.BD_8x36;
import com.quariro.kernel.blocks.BD_8x37;
import com.quariro.kernel.blocks.BD_8x38;
import com.quariro.kernel.blocks.BD_9x1;
import com.quariro.kernel.blocks.BD_9x14;
import com.quariro.kernel.blocks.BD_9x16;
import com.quariro.kernel.blocks.BD_9x17;
import com.quariro.kernel.blocks.BD_9x2;
import com.quariro.kernel.blocks.BD_9x3;
import com.quariro.kernel.blocks.BD_9x35;
import com.quariro.kernel.blocks.BD_9x4;
import com.quariro.kernel.blocks.BD_9x5;
import com.quariro.kernel.blocks.BD_9x6;
import com.quariro.kernel.blocks.BD_9x7;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_20 extends AbstractBlockSelectionScreen {

	/**
	 * Twenty-one classes fill exactly three rows of seven. The slot at row r, column c reads index
	 * (r - 1) * 7 + c, so [3][6] reads 2 * 7 + 6 = 20, the last entry. The array is public, static
	 * and mutable, so all instances share it. The constructor reads each element only while
	 * building a button, so changing an element affects only screens built afterwards.
	 */
	public static Class[] blockDataClasses = new Class[] { 
		BD_9x1.class, BD_9x2.class, BD_9x3.class, BD_9x4.class, BD_9x5.class, BD_9x6.class, BD_9x7.class, 
		BD_9x14.class,
		BD_8x31.class, BD_8x32.class, BD_8x33.class, BD_8x34.class, BD_8x35.class, BD_8x36.class, BD_8x37.class, BD_8x38.class,
		BD_9x35.class, BD_9x16.class, BD_9x17.class, 
		BD_8x19.class, BD_8x20.class
	};
	
	public BlockSelectionScreen_20() {
		// Row 0 is cleared explicitly, so it holds no button on this screen whatever the inherited
		// grid held before. Null is how an empty cell is written here.
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;
		
		// Along a row the first Rectangle value steps 44, 101, 159, 216, 274, 331 (gaps of 57 or
		// 58), then jumps 75 to 406. The second value stays 112 for the whole row. The trailing 19
		// is the same on every button here, one less than the class-name suffix.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[0], 19);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[1], 19);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[2], 19);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[3], 19);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[4], 19);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[5], 19);
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[6], 19);
		
		// This row moves the second Rectangle value to 164, and the next row uses 215. The array
		// index carries on at 7, where row 1 stopped at 6.
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[7], 19);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[8], 19);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[9], 19);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle(216.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[10], 19);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle(274.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[11], 19);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle(331.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[12], 19);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle(406.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[13], 19);
		
		blockButtons[3][0] = new BlockPlacementAction(new Rectangle(44.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[14], 19);
		blockButtons[3][1] = new BlockPlacementAction(new Rectangle(101.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[15], 19);
		blockButtons[3][2] = new BlockPlacementAction(new Rectangle(159.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[16], 19);
		blockButtons[3][3] = new BlockPlacementAction(new Rectangle(216.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[17], 19);
		blockButtons[3][4] = new BlockPlacementAction(new Rectangle(274.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[18], 19);
		blockButtons[3][5] = new BlockPlacementAction(new Rectangle(331.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[19], 19);
		blockButtons[3][6] = new BlockPlacementAction(new Rectangle(406.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[20], 19);
	}

	/**
	 * The literal is not derived from the class, so a rename or copy needs it changed by hand.
	 */
	@Override
	protected String getScreenName() {
		return "BlockSelectionScreen_20";
	}
}
