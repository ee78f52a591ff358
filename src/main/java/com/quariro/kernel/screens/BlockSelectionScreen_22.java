/*
 * Builds a full block-picker screen. Twenty-one block data classes fill rows 1 to 3 of the
 * inherited blockButtons grid, seven to a row, and row 0 is set to null. Every button shares the
 * same column and row positions as the other full screens and passes 21 as its last argument.
 * getScreenName returns a fixed string.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_10x15;
import com.quariro.kernel.blocks.BD_10x16;
import com.quariro.kernel.blocks.BD_10x17;
import com.quariro.kernel.blocks.BD_10x18;
import com.quariro.kernel.blocks.BD_10x19;
import com.quariro.kernel.blocks.BD_10x20;
import com.quariro.kernel.blocks.BD_10x21;
import com.quariro.kernel.blocks.BD_10x22;
import com.quariro.kernel.blocks.BD_10x23;
import com.quariro.kernel.blocks.BD_10x24;
import com.quariro.kernel.blocks.BD_10x25;
import com.quariro.kernel.blocks.BD_10x26;
import com.quariro.kernel.blocks.BD_10x27;
import com.quariro.kernel.blocks.BD_10x28;
import com.quariro.kernel.blocks.BD_10x29;
import com.quariro.kernel.blocks.BD_10x30;
import com.quariro.kernel.blocks.BD_10x31;
import com.quariro.kernel.blocks.BD_10x32;
import com.quariro.kernel.blocks.BD_10x36;
import com.quariro.kernel.blocks.BD_10x37;
import com.quariro.kernel.blocks.BD_10x38;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_22 extends AbstractBlockSelectionScreen {

	/**
	 * The list runs in row-major order, so the slot at row r, column c reads index (r - 1) * 7 +
	 * c. For example, [3][4] reads 14 + 4 = 18, which is BD_10x36, the first entry after BD_10x32.
	 * Reordering the list changes which block each button offers. Because the array is static and
	 * public, all instances and outside code see the same array.
	 */
	public static Class[] blockDataClasses = new Class[] { 
		BD_10x15.class, BD_10x16.class, BD_10x17.class, BD_10x18.class,
		BD_10x19.class, BD_10x20.class, BD_10x21.class, BD_10x22.class,
		BD_10x23.class, BD_10x24.class, BD_10x25.class, BD_10x26.class,
		BD_10x27.class, BD_10x28.class, BD_10x29.class, BD_10x30.class,
		BD_10x31.class, BD_10x32.class, BD_10x36.class, BD_10x37.class, 
		BD_10x38.class
	};
	
	public BlockSelectionScreen_22() {
		// Every slot of row 0 is written as null, so this screen shows nothing in the top row.
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;
		
		// Only the first two Rectangle values change across the grid. The first value follows the
		// column (44 to 331 in steps of 57 or 58, then 406 for column 6), and the second follows
		// the row (112, 164, 215). The trailing 21 is one less than the class-name suffix.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[0], 21);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[1], 21);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[2], 21);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[3], 21);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[4], 21);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[5], 21);
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406.0F, 112.0F, 50.0F, 50.0F), blockDataClasses[6], 21);
		
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[7], 21);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[8], 21);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[9], 21);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle(216.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[10], 21);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle(274.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[11], 21);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle(331.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[12], 21);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle(406.0F, 164.0F, 50.0F, 50.0F), blockDataClasses[13], 21);
		
		// Row 3 starts at index 14 and ends with [3][6] at index 20. That needs all twenty-one
		// entries, so shortening the list breaks construction here.
		blockButtons[3][0] = new BlockPlacementAction(new Rectangle(44.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[14], 21);
		blockButtons[3][1] = new BlockPlacementAction(new Rectangle(101.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[15], 21);
		blockButtons[3][2] = new BlockPlacementAction(new Rectangle(159.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[16], 21);
		blockButtons[3][3] = new BlockPlacementAction(new Rectangle(216.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[17], 21);
		blockButtons[3][4] = new BlockPlacementAction(new Rectangle(274.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[18], 21);
		blockButtons[3][5] = new BlockPlacementAction(new Rectangle(331.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[19], 21);
		blockButtons[3][6] = new BlockPlacementAction(new Rectangle(406.0F, 215.0F, 50.0F, 50.0F), blockDataClasses[20], 21);
	}

	/**
	 * The name is a literal rather than taken from the class, so renaming or copying the screen
	 * needs it updated.
	 */
	@Override
	protected String getScreenName() {
		return "BlockSelectionScreen_22";
	}
}
