/*
 * Builds a fixed block picker of 21 buttons from the static blockDataClasses list, filling rows 1
 * to 3 of the inherited blockButtons grid with seven buttons each and clearing row 0. Every button
 * gets its own rectangle, the class at its list index and the constant 12, which is one below the
 * 13 in the string that getScreenName returns.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_3x1;
import com.quariro.kernel.blocks.BD_3x10;
import com.quariro.kernel.blocks.BD_3x7;
import com.quariro.kernel.blocks.BD_3x8;
import com.quariro.kernel.blocks.BD_3x9;
import com.quariro.kernel.blocks.BD_4x1;
import com.quariro.kernel.blocks.BD_4x10;
import com.quariro.kernel.blocks.BD_4x13;
import com.quariro.kernel.blocks.BD_4x2;
import com.quariro.kernel.blocks.BD_4x3;
import com.quariro.kernel.blocks.BD_4x4;
import com.quariro.kernel.blocks.BD_4x5;
import com.quariro.kernel.blocks.BD_4x6;
import com.quariro.kernel.blocks.BD_4x7;
import com.quariro.kernel.blocks.BD_4x8;
import com.quariro.kernel.blocks.BD_4x9;
import com.quariro.kernel.blocks.BD_5x11;
import com.quariro.kernel.blocks.BD_5x12;
import com.quariro.kernel.blocks.BD_5x13;
import com.quariro.kernel.blocks.BD_5x14;
import com.quariro.kernel.blocks.BD_5x15;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_13 extends AbstractBlockSelectionScreen {

	/**
	 * Here the three blank-line groups of seven match the three button rows exactly: indices 0 to
	 * 6 fill row 1, 7 to 13 fill row 2 and 14 to 20 fill row 3. Reordering entries moves blocks
	 * between buttons, and dropping below 21 entries makes the constructor throw.
	 */
	public static Class[] blockDataClasses = new Class[]{
		BD_3x1.class,
		BD_4x1.class,
		BD_4x2.class,
		BD_4x3.class,
		BD_4x4.class,
		BD_4x5.class,
		BD_4x6.class,
		
		BD_4x7.class,
		BD_4x8.class,
		BD_4x9.class,
		BD_4x10.class,
		BD_3x10.class,
		BD_3x9.class,
		BD_3x8.class,
		
		BD_3x7.class,
		BD_5x15.class,
		BD_5x14.class,
		BD_5x13.class,
		BD_5x12.class,
		BD_5x11.class,
		BD_4x13.class
	};
	
	/**
	 * The block classes are copied from the static array into the buttons at construction, so
	 * later edits to the array do not reach screens that already exist.
	 */
	public BlockSelectionScreen_13(){
		// Row 0 gets no button in any of its seven columns.
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;
		
		// Row 1 at y 112 runs from BD_3x1 at [1][0] through the six BD_4x1 to BD_4x6 classes;
		// column x values 44, 101, 159, 216, 274, 331, 406 repeat in every row.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle( 44.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[0], 12);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle( 101.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[1], 12);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle( 159.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[2], 12);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle( 216.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[3], 12);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle( 274.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[4], 12);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle( 331.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[5], 12);
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle( 406.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[6], 12);
		
		// Row 2 at y 164 takes indices 7 to 13, so it runs from BD_4x7 at [2][0] to BD_3x8 at
		// [2][6].
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle( 44.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[7], 12);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle( 101.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[8], 12);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle( 159.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[9], 12);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle( 216.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[10], 12);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle( 274.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[11], 12);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle( 331.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[12], 12);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle( 406.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[13], 12);
		
		// Row 3 at y 215 starts with BD_3x7 at index 14 and ends with BD_4x13 at index 20 in
		// column 6.
		blockButtons[3][0] = new BlockPlacementAction(new Rectangle( 44.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[14], 12);
		blockButtons[3][1] = new BlockPlacementAction(new Rectangle( 101.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[15], 12);
		blockButtons[3][2] = new BlockPlacementAction(new Rectangle( 159.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[16], 12);
		blockButtons[3][3] = new BlockPlacementAction(new Rectangle( 216.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[17], 12);
		blockButtons[3][4] = new BlockPlacementAction(new Rectangle( 274.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[18], 12);
		blockButtons[3][5] = new BlockPlacementAction(new Rectangle( 331.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[19], 12);
		blockButtons[3][6] = new BlockPlacementAction(new Rectangle( 406.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[20], 12);
		
	}
	
	/**
	 * Returns a fixed literal rather than one derived from the class, so it must be edited by hand
	 * to stay in step with the class name.
	 */
	@Override
	protected String getScreenName() {
		return "BlockSelectionScreen_13";
	}

}
