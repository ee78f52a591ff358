/*
 * Builds a fixed block picker of 21 buttons: each entry of the static blockDataClasses list is
 * placed, in order, across rows 1 to 3 of the inherited blockButtons grid, seven per row, and row
 * 0 is left empty. Each button pairs a rectangle with one class from the list and the constant 11,
 * which is one below the 12 in the name that getScreenName returns.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_1x11;
import com.quariro.kernel.blocks.BD_1x12;
import com.quariro.kernel.blocks.BD_1x13;
import com.quariro.kernel.blocks.BD_1x25;
import com.quariro.kernel.blocks.BD_1x26;
import com.quariro.kernel.blocks.BD_1x27;
import com.quariro.kernel.blocks.BD_1x28;
import com.quariro.kernel.blocks.BD_1x29;
import com.quariro.kernel.blocks.BD_1x30;
import com.quariro.kernel.blocks.BD_1x36;
import com.quariro.kernel.blocks.BD_3x11;
import com.quariro.kernel.blocks.BD_3x12;
import com.quariro.kernel.blocks.BD_3x13;
import com.quariro.kernel.blocks.BD_3x14;
import com.quariro.kernel.blocks.BD_3x15;
import com.quariro.kernel.blocks.BD_3x16;
import com.quariro.kernel.blocks.BD_3x17;
import com.quariro.kernel.blocks.BD_3x18;
import com.quariro.kernel.blocks.BD_3x19;
import com.quariro.kernel.blocks.BD_3x20;
import com.quariro.kernel.blocks.BD_3x21;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_12 extends AbstractBlockSelectionScreen {

	/**
	 * Placement follows list order, not the blank-line grouping: the constructor reads index (row
	 * - 1) * 7 + column, so index 6, BD_3x11, ends row 1 and index 7, BD_3x12, starts row 2. The
	 * constructor reads indices 0 to 20, so the list must hold at least 21 entries, or
	 * construction throws ArrayIndexOutOfBoundsException.
	 */
	public static Class[] blockDataClasses = new Class[]{
		BD_3x18.class,
		BD_3x19.class,
		BD_3x20.class,
		BD_3x21.class,
		BD_3x17.class,
		BD_1x26.class,
		
		BD_3x11.class,
		BD_3x12.class,
		BD_3x13.class,
		BD_3x14.class,
		BD_3x15.class,
		BD_3x16.class,
		BD_1x25.class,
		
		BD_1x36.class,
		BD_1x11.class,
		BD_1x12.class,
		BD_1x13.class,
		BD_1x27.class,
		BD_1x28.class,
		BD_1x29.class,
		BD_1x30.class
	};
	
	/**
	 * Each array element is read while this constructor runs, so a button keeps the class that sat
	 * at its index then, even if this public static array is changed afterwards.
	 */
	public BlockSelectionScreen_12(){
		// Every column of row 0 is set to null, so only rows 1 to 3 carry buttons on this screen.
		blockButtons[0][0] = null;
		blockButtons[0][1] = null;
		blockButtons[0][2] = null;
		blockButtons[0][3] = null;
		blockButtons[0][4] = null;
		blockButtons[0][5] = null;
		blockButtons[0][6] = null;
		
		// A row shares one y value (112 here) and the two trailing 50.0F values; x steps by 57 or
		// 58 from 44 up to 331, then by 75 to 406 for column 6.
		blockButtons[1][0] = new BlockPlacementAction(new Rectangle( 44.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[0], 11);
		blockButtons[1][1] = new BlockPlacementAction(new Rectangle( 101.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[1], 11);
		blockButtons[1][2] = new BlockPlacementAction(new Rectangle( 159.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[2], 11);
		blockButtons[1][3] = new BlockPlacementAction(new Rectangle( 216.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[3], 11);
		blockButtons[1][4] = new BlockPlacementAction(new Rectangle( 274.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[4], 11);
		blockButtons[1][5] = new BlockPlacementAction(new Rectangle( 331.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[5], 11);
		blockButtons[1][6] = new BlockPlacementAction(new Rectangle( 406.0F, 112.0F, 50.0F, 50.0F ), blockDataClasses[6], 11);
		
		// Row 2 sits at y 164, 52 below row 1, and takes indices 7 to 13; for example, [2][3] gets
		// blockDataClasses[10], which is BD_3x15.
		blockButtons[2][0] = new BlockPlacementAction(new Rectangle( 44.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[7], 11);
		blockButtons[2][1] = new BlockPlacementAction(new Rectangle( 101.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[8], 11);
		blockButtons[2][2] = new BlockPlacementAction(new Rectangle( 159.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[9], 11);
		blockButtons[2][3] = new BlockPlacementAction(new Rectangle( 216.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[10], 11);
		blockButtons[2][4] = new BlockPlacementAction(new Rectangle( 274.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[11], 11);
		blockButtons[2][5] = new BlockPlacementAction(new Rectangle( 331.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[12], 11);
		blockButtons[2][6] = new BlockPlacementAction(new Rectangle( 406.0F, 164.0F, 50.0F, 50.0F ), blockDataClasses[13], 11);
		
		// Row 3 sits at y 215, 51 below row 2, and takes the last seven entries, so [3][6] gets
		// index 20, BD_1x30.
		blockButtons[3][0] = new BlockPlacementAction(new Rectangle( 44.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[14], 11);
		blockButtons[3][1] = new BlockPlacementAction(new Rectangle( 101.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[15], 11);
		blockButtons[3][2] = new BlockPlacementAction(new Rectangle( 159.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[16], 11);
		blockButtons[3][3] = new BlockPlacementAction(new Rectangle( 216.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[17], 11);
		blockButtons[3][4] = new BlockPlacementAction(new Rectangle( 274.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[18], 11);
		blockButtons[3][5] = new BlockPlacementAction(new Rectangle( 331.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[19], 11);
		blockButtons[3][6] = new BlockPlacementAction(new Rectangle( 406.0F, 215.0F, 50.0F, 50.0F ), blockDataClasses[20], 11);
		
	}
	
	/**
	 * Returns a fixed literal that matches the class name, so renaming the class leaves this value
	 * unchanged.
	 */
	@Override
	protected String getScreenName() {
		return "BlockSelectionScreen_12";
	}

}
