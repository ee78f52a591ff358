/*
 * Mutable holder for a SaveState grid, a RobotState array, an HqUnit and a ContentPack, all
 * starting null.
 */
package app.screens;

public final class LevelData
{
   public SaveState[][] levels;
   public RobotState[] entities;
   public HqUnit player;
   public ContentPack info;

   public LevelData()
   {
      this.levels = null;
      this.entities = null;
      this.player = null;
      this.info = null;
   }
}
