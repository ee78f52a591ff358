/*
 * Builds a fixed block picker of 21 buttons: the static blockDataClasses list is read in order
 * into rows 1 to 3 of the inherited blockButtons grid, seven buttons per row, while row 0 stays
 * null. Each button combines a rectangle, one listed class and the constant 14, one below the 15
 * in the name that getScreenName returns.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_2x31;
import com.quariro.kernel.blocks.BD_2x32;
import com.quariro.kernel.blocks.BD_2x33;
import com.quariro.kernel.blocks.BD_2x34;
import com.quariro.kernel.blocks.BD_2x35;
import com.quariro.kernel.blocks.BD_2x36;
import com.quariro.kernel.blocks.BD_2x37;
import com.quariro.kernel.blocks.BD_2x38;
import com.quariro.kernel.blocks.BD_3x3;
import com.quariro.kernel.blocks.BD_3x31;
import com.quariro.kernel.blocks.BD_3x32;
import com.quariro.kernel.blocks.BD_3x33;
import com.quariro.kernel.blocks.BD_3x34;
import com.quariro.kernel.blocks.BD_3x35;
import com.quariro.kernel.blocks.BD_3x36;
import com.quariro.kernel.blocks.BD_3x37;
import com.quariro.kernel.blocks.BD_3x38;
import com.quariro.kernel.blocks.BD_3x4;
import com.quariro.kernel.blocks.BD_3x5;
import com.quariro.kernel.blocks.BD_3x6;
import com.quariro.kernel.blocks.BD_3x7;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_15 extends AbstractBlockSelectionScreen {

	/**
	 * List order decides button order, so the BD_3x38 entry before BD_3x37 puts BD_3x38 at [3][0]
	 * and BD_3x37 at [3][1]. The row grouping is by index, (row - 1) * 7 + column, not by the
	 * blank lines, and BD_3x7 at index 20 also appears in BlockSelectionScreen_13 at [3][0].
	 */
	public static Class[] blockDataClasses = new Class[]{
		BD_2x31.class,
		BD_2x32.class,
		BD_2x33.class,
		BD_2x34.class,
		BD_2x35.class,
		
		BD_2x36.class,
		BD_2x37.class,
		BD_2x38.class,
		BD_3x31.class,
		BD_3x32.class,
		BD_3x33.class,
		BD_3x34.class,
		
		BD_3x35.class,
		BD_3x36.class,
		BD_3x38.class,
		BD_3x37.class,
		BD_3x3.class,
		BD_3x4.class,
		BD_3x5.class,
		
		BD_3x6.class,
		BD_3x7.class
	};
	
	/**
	 * The static array is read once per index while the buttons are created, so each button holds
	 * the class found there at that moment.
	 */
	public BlockSelectionScreen_15(){
		// Row 0 is cleared column by column, so it never holds a button.
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;
		
		// Row 1 at y 112 takes indices 0 to 6, BD_2x31 through BD_2x37, at x 44 to 406.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle( 44.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[0], 14);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle( 101.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[1], 14);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle( 159.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[2], 14);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle( 216.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[3], 14);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle( 274.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[4], 14);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle( 331.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[5], 14);
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle( 406.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[6], 14);
		
		// Row 2 at y 164 starts with BD_2x38 at index 7, followed by BD_3x31 to BD_3x36 at indices
		// 8 to 13.
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle( 44.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[7], 14);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle( 101.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[8], 14);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle( 159.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[9], 14);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle( 216.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[10], 14);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle( 274.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[11], 14);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle( 331.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[12], 14);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle( 406.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[13], 14);
		
		// Row 3 at y 215 takes indices 14 to 20, ending with BD_3x7 at [3][6].
		blockButtons[3][0] = new BlockPlacementAction(new Rectangle( 44.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[14], 14);
		blockButtons[3][1] = new BlockPlacementAction(new Rectangle( 101.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[15], 14);
		blockButtons[3][2] = new BlockPlacementAction(new Rectangle( 159.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[16], 14);
		blockButtons[3][3] = new BlockPlacementAction(new Rectangle( 216.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[17], 14);
		blockButtons[3][4] = new BlockPlacementAction(new Rectangle( 274.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[18], 14);
		blockButtons[3][5] = new BlockPlacementAction(new Rectangle( 331.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[19], 14);
		blockButtons[3][6] = new BlockPlacementAction(new Rectangle( 406.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[20], 14);
		
	}
	
	/**
	 * Returns a fixed literal matching the class name, so it has to be kept in step by hand if the
	 * class is renamed.
	 */
	@Override
	protected String getScreenName() {
		return "BlockSelectionScreen_15";
	}

}
