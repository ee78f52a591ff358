/*
 * Page filled with 21 block data classes, seven in each of rows 1 to 3 of the inherited grid, with
 * row 0 left null. Each BlockPlacementAction takes a 50 by 50 rectangle, the class at the matching
 * index of blockDataClasses, and the constant 9. The class list is not in import order, so the
 * array, not the imports, decides where each block appears.
 */
package com.quariro.kernel.screens;

import com.quariro.kernel.blocks.BD_5x10;
import com.quariro.kernel.blocks.BD_5x16;
import com.quariro.kernel.blocks.BD_5x21;
import com.quariro.kernel.blocks.BD_5x23;
import com.quariro.kernel.blocks.BD_5x25;
import com.quariro.kernel.blocks.BD_5x8;
import com.quariro.kernel.blocks.BD_5x9;
import com.quariro.kernel.blocks.BD_7x10;
import com.quariro.kernel.blocks.BD_7x15;
import com.quariro.kernel.blocks.BD_7x16;
import com.quariro.kernel.blocks.BD_7x17;
import com.quariro.kernel.blocks.BD_7x18;
import com.quariro.kernel.blocks.BD_7x19;
import com.quariro.kernel.blocks.BD_7x2;
import com.quariro.kernel.blocks.BD_7x20;
import com.quariro.kernel.blocks.BD_7x3;
import com.quariro.kernel.blocks.BD_7x5;
import com.quariro.kernel.blocks.BD_7x6;
import com.quariro.kernel.blocks.BD_7x7;
import com.quariro.kernel.blocks.BD_7x8;
import com.quariro.kernel.blocks.BD_9x59;

import app.screens.BlockPlacementAction;
import app.screens.Rectangle;

public class BlockSelectionScreen_10
extends AbstractBlockSelectionScreen
{
   /**
    * Cell (row, column) takes index (row - 1) * 7 + column; for example BD_9x59 at index 14 ends
    * up at row 3, column 0, and BD_7x3 at index 12 at row 2, column 5.
    */
   public static Class blockDataClasses[] = { BD_5x8.class,
                                              BD_5x9.class,
                                              BD_5x10.class,
                                              BD_5x16.class,
                                              BD_5x25.class,
                                              BD_5x23.class,
                                              BD_5x21.class,
                                              BD_7x10.class,
                                              BD_7x8.class,
                                              BD_7x7.class,
                                              BD_7x6.class,
                                              BD_7x5.class,
                                              BD_7x3.class,
                                              BD_7x2.class,
                                              BD_9x59.class,
                                              BD_7x20.class,
                                              BD_7x19.class,
                                              BD_7x18.class,
                                              BD_7x17.class,
                                              BD_7x16.class,
                                              BD_7x15.class };
   
   public BlockSelectionScreen_10()
   {
      // Top row stays empty, as on BlockSelectionScreen_1 and BlockSelectionScreen_11, so touchUp
      // skips it.
      blockButtons[0][0] = null;
      blockButtons[0][1] = null;
      blockButtons[0][2] = null;
      blockButtons[0][3] = null;
      blockButtons[0][4] = null;
      blockButtons[0][5] = null;
      blockButtons[0][6] = null;

      // Row at y 112; indices 0 to 6 fill columns left to right at x 44 through 406. The constant
      // 9 here is 0 on BlockSelectionScreen_1 and 10 on BlockSelectionScreen_11.
      blockButtons[1][0] = new BlockPlacementAction(new Rectangle(44.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[0], 9);
      blockButtons[1][1] = new BlockPlacementAction(new Rectangle(101.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[1], 9);
      blockButtons[1][2] = new BlockPlacementAction(new Rectangle(159.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[2], 9);
      blockButtons[1][3] = new BlockPlacementAction(new Rectangle(216.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[3], 9);
      blockButtons[1][4] = new BlockPlacementAction(new Rectangle(274.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[4], 9);
      blockButtons[1][5] = new BlockPlacementAction(new Rectangle(331.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[5], 9);
      blockButtons[1][6] = new BlockPlacementAction(new Rectangle(406.0f, 112.0f, 50.0f, 50.0f), blockDataClasses[6], 9);

      // Row at y 164 with indices 7 to 13; the x positions repeat those of the row above.
      blockButtons[2][0] = new BlockPlacementAction(new Rectangle(44.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[7], 9);
      blockButtons[2][1] = new BlockPlacementAction(new Rectangle(101.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[8], 9);
      blockButtons[2][2] = new BlockPlacementAction(new Rectangle(159.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[9], 9);
      blockButtons[2][3] = new BlockPlacementAction(new Rectangle(216.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[10], 9);
      blockButtons[2][4] = new BlockPlacementAction(new Rectangle(274.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[11], 9);
      blockButtons[2][5] = new BlockPlacementAction(new Rectangle(331.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[12], 9);
      blockButtons[2][6] = new BlockPlacementAction(new Rectangle(406.0f, 164.0f, 50.0f, 50.0f), blockDataClasses[13], 9);

      // Last filled row at y 215, about 51 below the previous one, holding indices 14 to 20, which
      // ends the array.
      blockButtons[3][0] = new BlockPlacementAction(new Rectangle(44.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[14], 9);
      blockButtons[3][1] = new BlockPlacementAction(new Rectangle(101.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[15], 9);
      blockButtons[3][2] = new BlockPlacementAction(new Rectangle(159.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[16], 9);
      blockButtons[3][3] = new BlockPlacementAction(new Rectangle(216.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[17], 9);
      blockButtons[3][4] = new BlockPlacementAction(new Rectangle(274.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[18], 9);
      blockButtons[3][5] = new BlockPlacementAction(new Rectangle(331.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[19], 9);
      blockButtons[3][6] = new BlockPlacementAction(new Rectangle(406.0f, 215.0f, 50.0f, 50.0f), blockDataClasses[20], 9);
   }
   
   @Override
   protected String getScreenName()
   {
      // Distinct from RESOURCE_IDENTIFIER_KEY, which every page returns through the final
      // getName2.
      return "BlockSelectionScreen_10";
   }
}
