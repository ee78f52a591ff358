/*
 * Page holding 15 block data classes: seven in each of rows 1 and 2 of the inherited grid and one
 * in row 3, with every other cell null. Each button is a BlockPlacementAction with a 50 by 50
 * rectangle, the class at its index in blockDataClasses and the constant 10.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_1x38;
import com.quariro.kernel.blocks.BD_7x11;
import com.quariro.kernel.blocks.BD_7x12;
import com.quariro.kernel.blocks.BD_7x14;
import com.quariro.kernel.blocks.BD_7x21;
import com.quariro.kernel.blocks.BD_7x22;
import com.quariro.kernel.blocks.BD_7x23;
import com.quariro.kernel.blocks.BD_7x4;
import com.quariro.kernel.blocks.BD_9x38;
import com.quariro.kernel.blocks.BD_9x53;
import com.quariro.kernel.blocks.BD_9x54;
import com.quariro.kernel.blocks.BD_9x55;
import com.quariro.kernel.blocks.BD_9x56;
import com.quariro.kernel.blocks.BD_9x57;
import com.quariro.kernel.blocks.BD_9x58;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_11
extends AbstractBlockSelectionScreen
{
   /**
    * Index k maps to row k / 7 + 1 and column k % 7, so BD_9x38 at index 14 sits alone at row 3,
    * column 0; a sixteenth class would need its own assignment at row 3, column 1.
    */
   public static Class blockDataClasses[] = { BD_7x14.class,
                                              BD_7x12.class,
                                              BD_7x11.class,
                                              BD_9x58.class,
                                              BD_9x55.class,
                                              BD_9x56.class,
                                              BD_7x23.class,
                                              BD_1x38.class,
                                              BD_7x21.class,
                                              BD_7x22.class,
                                              BD_7x4.class,
                                              BD_9x53.class,
                                              BD_9x54.class,
                                              BD_9x57.class,
                                              BD_9x38.class };
   
   public BlockSelectionScreen_11()
   {
      // Unused top row; null entries never receive taps.
      blockButtons[0][0] = null;
      blockButtons[0][1] = null;
      blockButtons[0][2] = null;
      blockButtons[0][3] = null;
      blockButtons[0][4] = null;
      blockButtons[0][5] = null;
      blockButtons[0][6] = null;

      // Same x columns and y 112 as BlockSelectionScreen_1 and BlockSelectionScreen_10.
      blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[0], 10);
      blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[1], 10);
      blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[2], 10);
      blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[3], 10);
      blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[4], 10);
      blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[5], 10);
      blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[6], 10);

      // Row at y 164 takes indices 7 through 13.
      blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[7], 10);
      blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[8], 10);
      blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[9], 10);
      blockButtons[2][3] = new BlockPlacementAction(new Rectangle(216.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[10], 10);
      blockButtons[2][4] = new BlockPlacementAction(new Rectangle(274.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[11], 10);
      blockButtons[2][5] = new BlockPlacementAction(new Rectangle(331.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[12], 10);
      blockButtons[2][6] = new BlockPlacementAction(new Rectangle(406.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[13], 10);

      // Only filled cell in row 3, at y 215.
      blockButtons[3][0] = new BlockPlacementAction(new Rectangle(44.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[14], 10);
      // Remaining row 3 slots stay null and are skipped by the hit test.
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
      // Page-specific name from getScreenName; getName2 still returns the shared key.
      return "BlockSelectionScreen_11";
   }
}
