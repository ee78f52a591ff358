/*
 * AbstractBlockData subclass whose constructor turns the special flag on.
 */
package com.quariro.kernel.blocks;

public class BD_9x59
extends AbstractBlockData
{
   public BD_9x59()
   {
      special = true;
   }
}
