/*
 * Sets the inherited special flag to true; nothing else is overridden.
 */
package com.quariro.kernel.blocks;

public class BD_9x60
extends AbstractBlockData
{
   public BD_9x60()
   {
      special = true;
   }
}
