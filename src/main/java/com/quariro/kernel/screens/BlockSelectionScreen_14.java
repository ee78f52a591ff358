/*
 * Builds a fixed block picker of 21 buttons by laying out the static blockDataClasses list over
 * rows 1 to 3 of the inherited blockButtons grid, seven per row, with row 0 set to null. Each
 * button receives a rectangle, the class at index (row - 1) * 7 + column and the constant 13, one
 * below the 14 in the name from getScreenName.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_1x31;
import com.quariro.kernel.blocks.BD_1x32;
import com.quariro.kernel.blocks.BD_1x33;
import com.quariro.kernel.blocks.BD_1x34;
import com.quariro.kernel.blocks.BD_1x35;
import com.quariro.kernel.blocks.BD_1x37;
import com.quariro.kernel.blocks.BD_2x30;
import com.quariro.kernel.blocks.BD_3x2;
import com.quariro.kernel.blocks.BD_3x22;
import com.quariro.kernel.blocks.BD_3x23;
import com.quariro.kernel.blocks.BD_3x24;
import com.quariro.kernel.blocks.BD_3x25;
import com.quariro.kernel.blocks.BD_3x26;
import com.quariro.kernel.blocks.BD_3x27;
import com.quariro.kernel.blocks.BD_3x28;
import com.quariro.kernel.blocks.BD_3x29;
import com.quariro.kernel.blocks.BD_3x30;
import com.quariro.kernel.blocks.BD_4x11;
import com.quariro.kernel.blocks.BD_4x12;
import com.quariro.kernel.blocks.BD_5x22;
import com.quariro.kernel.blocks.BD_5x24;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_14 extends AbstractBlockSelectionScreen {

	/**
	 * The groups of five, seven, seven and two entries do not line up with the seven-column rows:
	 * row 1 takes indices 0 to 6 and so ends with BD_3x28. Exactly the first 21 entries are read;
	 * a shorter list makes the constructor throw ArrayIndexOutOfBoundsException.
	 */
	public static Class[] blockDataClasses = new Class[]{
		BD_4x12.class,
		BD_4x11.class,
		BD_3x2.class,
		BD_2x30.class,
		BD_3x30.class,
		
		BD_3x29.class,
		BD_3x28.class,
		BD_3x27.class,
		BD_3x26.class,
		BD_3x25.class,
		BD_3x24.class,
		BD_3x23.class,
		
		BD_3x22.class,
		BD_5x24.class,
		BD_5x22.class,
		BD_1x31.class,
		BD_1x32.class,
		BD_1x33.class,
		BD_1x34.class,
		
		BD_1x35.class,
		BD_1x37.class
	};
	
	/**
	 * Indices are read from the static array as each button is created, so changing the array
	 * later has no effect on this instance.
	 */
	public BlockSelectionScreen_14(){
		// All seven columns of row 0 are null, leaving rows 1 to 3 as the only filled rows.
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;
		
		// Row 1 sits at y 112; for example, [1][3] reads index 3, BD_2x30, and is placed at x 216.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle( 44.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[0], 13);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle( 101.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[1], 13);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle( 159.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[2], 13);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle( 216.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[3], 13);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle( 274.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[4], 13);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle( 331.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[5], 13);
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle( 406.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[6], 13);
		
		// Row 2 at y 164 covers indices 7 to 13, from BD_3x27 at [2][0] to BD_5x24 at [2][6].
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle( 44.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[7], 13);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle( 101.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[8], 13);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle( 159.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[9], 13);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle( 216.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[10], 13);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle( 274.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[11], 13);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle( 331.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[12], 13);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle( 406.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[13], 13);
		
		// Row 3 at y 215 covers indices 14 to 20, from BD_5x22 at [3][0] to BD_1x37 at [3][6].
		blockButtons[3][0] = new BlockPlacementAction(new Rectangle( 44.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[14], 13);
		blockButtons[3][1] = new BlockPlacementAction(new Rectangle( 101.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[15], 13);
		blockButtons[3][2] = new BlockPlacementAction(new Rectangle( 159.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[16], 13);
		blockButtons[3][3] = new BlockPlacementAction(new Rectangle( 216.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[17], 13);
		blockButtons[3][4] = new BlockPlacementAction(new Rectangle( 274.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[18], 13);
		blockButtons[3][5] = new BlockPlacementAction(new Rectangle( 331.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[19], 13);
		blockButtons[3][6] = new BlockPlacementAction(new Rectangle( 406.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[20], 13);
		
	}
	
	/**
	 * Returns the screen name as a fixed literal equal to the class name.
	 */
	@Override
	protected String getScreenName() {
		return "BlockSelectionScreen_14";
	}

}
