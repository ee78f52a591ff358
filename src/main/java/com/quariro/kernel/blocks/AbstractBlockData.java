package com.quariro.kernel.blocks;

import app.screens.AssetLoader;

/**
 * The data every block type shares. BlockRegistry holds one instance of each BD_AxB subclass,
 * binds its assets and sprite ids in bindAssets, and copies the health, energy and flags into a
 * fresh SaveState in getBlockState.
 */
public abstract class AbstractBlockData
{
   public AssetLoader assets = null;

   public short spriteId = -1;

   public short hdSpriteId = -1;

   public int maxHealth = 300;

   public int maxEnergy = 25;

   public boolean flag1 = false;
   public boolean flag2 = false;
   public boolean flag3 = false;
   public boolean flag4 = false;
   public boolean flag5 = false;
   public boolean flag6 = false;
   public boolean flag7 = false;
   public boolean flag8 = false;
   public boolean flag9 = false;
   public boolean flag10 = false;
   public boolean flag11 = false;
   public boolean flag12 = false;
   public boolean flag13 = false;
   public boolean flag14 = false;
   public boolean flag15 = false;
   public boolean flag16 = false;
   public boolean flag17 = false;
   public boolean flag18 = false;
   public boolean flag20 = false;

   public boolean special = false;
}
