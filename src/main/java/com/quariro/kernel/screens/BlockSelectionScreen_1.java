/*
 * First page of block choices: the constructor places ten block data classes into the inherited
 * grid, seven across row 1 and three at the start of row 2, leaving rows 0 and 3 empty. Each
 * button is a BlockPlacementAction built from a 50 by 50 rectangle, one class from
 * blockDataClasses and the constant 0.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_10x58;
import com.quariro.kernel.blocks.BD_10x59;
import com.quariro.kernel.blocks.BD_10x60;
import com.quariro.kernel.blocks.BD_1x14;
import com.quariro.kernel.blocks.BD_1x6;
import com.quariro.kernel.blocks.BD_1x7;
import com.quariro.kernel.blocks.BD_1x8;
import com.quariro.kernel.blocks.BD_2x2;
import com.quariro.kernel.blocks.BD_2x3;
import com.quariro.kernel.blocks.BD_2x4;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_1
extends AbstractBlockSelectionScreen
{
   /**
    * Array order sets placement: index k goes to row 1, column k for k below 7, otherwise row 2,
    * column k minus 7, so BD_10x58 at index 7 lands at row 2, column 0.
    */
   public static Class blockDataClasses[] = { BD_1x6.class,
                                              BD_1x7.class,
                                              BD_1x8.class,
                                              BD_1x14.class,
                                              BD_2x2.class,
                                              BD_2x3.class,
                                              BD_2x4.class,
                                              BD_10x58.class,
                                              BD_10x59.class,
                                              BD_10x60.class };
   
   public BlockSelectionScreen_1()
   {
      // Null cells are skipped by touchUp, so these slots take no taps.
      blockButtons[0][0] = null;
      blockButtons[0][1] = null;
      blockButtons[0][2] = null;
      blockButtons[0][3] = null;
      blockButtons[0][4] = null;
      blockButtons[0][5] = null;
      blockButtons[0][6] = null;

      // Columns sit at x 44, 101, 159, 216, 274, 331 and 406, with a wider gap before the last;
      // this row is at y 112.
      blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[0], 0);
      blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[1], 0);
      blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[2], 0);
      blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[3], 0);
      blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[4], 0);
      blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[5], 0);
      blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[6], 0);

      // This row is at y 164, and only its first three columns are filled.
      blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[7], 0);
      blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[8], 0);
      blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[9], 0);
      blockButtons[2][3] = null;
      blockButtons[2][4] = null;
      blockButtons[2][5] = null;
      blockButtons[2][6] = null;

      blockButtons[3][0] = null;
      blockButtons[3][1] = null;
      blockButtons[3][2] = null;
      blockButtons[3][3] = null;
      blockButtons[3][4] = null;
      blockButtons[3][5] = null;
      blockButtons[3][6] = null;
   }
   
   @Override
   protected String getScreenName()
   {
      // Per-page name, separate from the shared key that getName2 returns.
      return "BlockSelectionScreen_1";
   }
}
