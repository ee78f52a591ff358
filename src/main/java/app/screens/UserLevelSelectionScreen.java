/*
 * Level browser built on RobotPlacementScreen that shows the asset cache's groups and adds delete
 * and share buttons for ContentPack entries. The constructor takes the group list and the starting
 * index, sets currentLevel through AO.a and makes that entry GameApp.currentInfo; if the pack's
 * seen list is empty, it also builds a cut-scene object. render enables and draws the two buttons,
 * and touchUp tests delete first, then the base screen's handling, then share. deleteLevelCallback
 * opens a DeleteLevelConfirmationScreen for the indexed pack. socialButtonCallback passes the
 * current pack to the native shareLevel call, but only when its seen list is empty.
 */
package app.screens;

import com.quariro.kernel.CutSceneInfo;

import java.io.File;

public class UserLevelSelectionScreen extends RobotPlacementScreen
{   
   /**
    * Both buttons are 45x40 in one column at x 295 (y 209 and 166); render draws them shifted by
    * originX/originY, and each one's callback is named by a string.
    */
   private EditToolButton socialButton = new EditToolButton(new Rectangle(295, 209, 45, 40), this, "socialButtonCallback");
   private EditMenuButton deleteButton = new EditMenuButton(new Rectangle(295, 166, 45, 40), this, "deleteLevelCallback");

   /**
    * Built with File.separatorChar, so the separator matches the platform the app runs on.
    */
   public static final String SPRITE_PATH = "screens" + File.separatorChar + "animatedLaunchButtonSpriteSheetBlue.png";
   public static final String IMAGE_PATH = "screens" + File.separatorChar + "userLevelSelectionScreen.png";

   public UserLevelSelectionScreen(int currentLevelIndex) throws Throwable
   {
      super(true);

      // levelInfos is replaced with the cache's groups; with an empty list the constructor returns
      // before setting the index, and render and the delete hit-test also guard on the length.
      this.levelInfos = GameApp.instance.assetCache.groups;

      if (levelInfos.length <= 0)
      {
         return;
      }

      // currentLevelIndex must lie in 0 to length - 1; anything else throws
      // ArrayIndexOutOfBoundsException on the next line.
      this.currentLevelIndex = currentLevelIndex;

      if(levelInfos[currentLevelIndex] instanceof ContentPack)
      {
         // The raw pack becomes GameApp.currentInfo, which TimerEntryScreen reads in its
         // constructor and socialButtonCallback passes to shareLevel.
         this.currentLevel = app.screens.AO.a(((ContentPack) (levelInfos[currentLevelIndex])), false);
         GameApp.instance.currentInfo = levelInfos[currentLevelIndex];
      
         // An empty seen list also gets a cut-scene object, built from the same entry cast to
         // LevelInfo.
         if (((ContentPack) (levelInfos[currentLevelIndex])).seen.size() == 0)
         {
            this.cutSceneObject = app.screens.AO.a(((LevelInfo) (levelInfos[currentLevelIndex])));
         }
      }
      else
      {
         // Entries that are not ContentPack are reported through handleError, and currentLevel is
         // left unassigned by this constructor.
         GameApp.handleError(new RuntimeException("UserLevelSelectionScreen reached by a CutScene instance"));
      }
   }

   protected String getScreenName()
   {
      return "UserLevelSelectionScreen";
   }

   public int getRobotCount()
   {
      return 11;
   }

   public void render() throws Throwable
   {
      // The base screen draws first; the two extra buttons are drawn only when entries exist and
      // currentLevel is a ContentPack.
      super.render();

      if (levelInfos.length <= 0)
      {
         return;
      }
      else
      {
         if (currentLevel instanceof ContentPack)
         {
            // While the inherited inputBlocked flag is set, both buttons are disabled together.
            if (inputBlocked)
            {
               this.deleteButton.enabled = false;
               this.socialButton.enabled = false;
            }
            else
            {
               this.deleteButton.enabled = true;

               if (GameApp.instance.gameConfig.socialEnabled)
               {
                  // Share is enabled only when socialEnabled is set and the pack is not unlocked.
                  this.socialButton.enabled = (!((ContentPack) currentLevel).unlocked);
               }
               else
               {
                  this.socialButton.enabled = false;
               }
            }
   
            GameApp.instance.spriteBatch.begin();
   
            this.deleteButton.draw(this.originX, this.originY);
            this.socialButton.draw(this.originX, this.originY);
   
            GameApp.instance.spriteBatch.end();
         }
      }
   }

   public boolean touchUp(int x, int y, int pointer, int button)
   {
      if (GameApp.instance.currentScreen != this)
      {
         return false;
      }

      // A lastTouchX of -1000 makes this release consumed with no button tested.
      if (lastTouchX == -1000)
      {
         return true;
      }

      // For a CutSceneInfo level, every release is consumed before any button is tested, including
      // the base class's buttons.
      if (currentLevel instanceof CutSceneInfo)
      {
         return true;
      }
      
      Rectangle boundingBoxRectangle = new Rectangle(x, y, 1, 1);

      // Delete is tested before super.touchUp, so it takes the touch even where base-class
      // controls overlap it.
      if (Intersector.overlaps(boundingBoxRectangle, this.deleteButton.getScaledBounds(ppuX, ppuY)))
      {
         // With no entries, a touch on delete plays the error sound instead of pressing the
         // button.
         if (levelInfos.length <= 0)
         {
            SoundResource asset = GameApp.instance.assetCache.sprites[(GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")).shortValue()];
            SoundAsset auSound = asset.sound;

            if (GameApp.instance.gameConfig.soundEnabled)
            {
               if (auSound.handle != null)
               {
                  Audio.SoundPlayer.playSound(auSound.handle, 1.0f);
               }
            }
            
            return true;
         }

         return this.deleteButton.isPressed();
      }

      if (super.touchUp(x, y, pointer, button))
      {
         return true;
      }

      // Share is hit-tested only when socialEnabled is set, and even a hit falls through to return
      // false, so the touch is reported as unhandled.
      if (GameApp.instance.gameConfig.socialEnabled)
      {
         if (Intersector.overlaps(boundingBoxRectangle, this.socialButton.getScaledBounds(ppuX, ppuY)))
         {
            this.socialButton.isPressed();
         }
      }

      return false;
   }

   public boolean deleteLevelCallback()
   {
      // The click sound uses the same key as the other callbacks: AbstractButton's class name plus
      // keyboardKeyPrefix.
      SoundResource asset1 = GameApp.instance.assetCache.sprites[(GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()];
      SoundAsset auSound1 = asset1.sound;

      if (GameApp.instance.gameConfig.soundEnabled)
      {
         if (auSound1.handle != null)
         {
            Audio.SoundPlayer.playSound(auSound1.handle, 1.0f);
         }
      }

      if (currentLevel instanceof ContentPack)
      {
         // Unlike the share and accept paths, this storage check applies on every device type,
         // KINDLE_FIRE_G1 included.
         if (!Audio.SoundPlayer.files.isExternalStorageAvailable())
         {
            SoundResource asset = GameApp.instance.assetCache.sprites[(GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")).shortValue()];
            SoundAsset auSound = asset.sound;
            
            if (GameApp.instance.gameConfig.soundEnabled)
            {
               if (auSound.handle != null)
               {
                  Audio.SoundPlayer.playSound(auSound.handle, 1.0f);
               }
            }
            
            GameApp.instance.showExternalStorageRequiredScreen(this);
            return true;
         }

         SoundResource asset = GameApp.instance.assetCache.sprites[(GameApp.instance.assetCache.assetIndex.get("s_menu_delete")).shortValue()];
         SoundAsset auSound = asset.sound;

         if (GameApp.instance.gameConfig.soundEnabled)
         {
            if (auSound.handle != null)
            {
               Audio.SoundPlayer.playSound(auSound.handle, 1.0f);
            }
         }

         GameApp instance = GameApp.instance;
         // The pack to delete is read from groups at currentLevelIndex, not taken from
         // currentLevel.
         ContentPack levelToDelete = GameApp.instance.assetCache.groups[currentLevelIndex];

         try
         {
            // This screen is recorded as the previous one before the confirmation screen becomes
            // current.
            instance.setPreviousScreen(this);

            // A previous confirmation screen was already released when it was hidden; it only gets
            // its frame update before it is replaced.
            if (instance.deleteLevelConfirmationScreen != null)
            {
               instance.deleteLevelConfirmationScreen.onUpdateFrame();
            }

            instance.deleteLevelConfirmationScreen = new DeleteLevelConfirmationScreen(levelToDelete);
            instance.setScreen((BaseScreen) instance.deleteLevelConfirmationScreen);

            // The transition sound plays at volume 0.25 after the switch. Any Throwable thrown
            // between setPreviousScreen and here goes to handleError, and the callback still
            // returns true.
            SoundResource transitionAsset = instance.assetCache.sprites[(instance.assetCache.assetIndex.get("screenTransition")).shortValue()];
            SoundAsset transitionSound = transitionAsset.sound;

            if (GameApp.instance.gameConfig.soundEnabled)
            {
               if (transitionSound.handle != null)
               {
                  Audio.SoundPlayer.playSound(transitionSound.handle, 0.25f);
               }
            }
         }
         catch (Throwable e)
         {
            GameApp.handleError(e);
         }

         return true;
      }

      GameApp.handleError(new RuntimeException("Attempt to call \"delete\" on a CutScene instance"));
      return true;
   }

   public boolean socialButtonCallback()
   {
      SoundResource asset1 = GameApp.instance.assetCache.sprites[(GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()];
      SoundAsset auSound1 = asset1.sound;

      if (GameApp.instance.gameConfig.soundEnabled)
      {
         if (auSound1.handle != null)
         {
            Audio.SoundPlayer.playSound(auSound1.handle, 1.0f);
         }
      }

      if (currentLevel instanceof ContentPack)
      {
         try
         {
            // External storage is required on every device except KINDLE_FIRE_G1; if it is
            // missing, the storage-required screen is shown with this screen passed to it.
            if (GameApp.instance.deviceType != GameApp.DeviceType.KINDLE_FIRE_G1)
            {
               if (!Audio.SoundPlayer.files.isExternalStorageAvailable())
               {
                  SoundResource asset = GameApp.instance.assetCache.sprites[(GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")).shortValue()];
                  SoundAsset auSound = asset.sound;
                  
                  if (GameApp.instance.gameConfig.soundEnabled)
                  {
                     if (auSound.handle != null)
                     {
                        Audio.SoundPlayer.playSound(auSound.handle, 1.0f);
                     }
                  }
                  
                  GameApp.instance.showExternalStorageRequiredScreen(this);
                  return true;
               }
            }

            // Sharing proceeds only for a pack whose seen list is empty; otherwise the error sound
            // plays. With an empty list but socialEnabled off, nothing further happens.
            if (((ContentPack) currentLevel).seen.size() == 0)
            {
               if (GameApp.instance.gameConfig.socialEnabled)
               {
                  SoundResource asset = GameApp.instance.assetCache.sprites[(GameApp.instance.assetCache.assetIndex.get("s_menu_share")).shortValue()];
                  SoundAsset auSound = asset.sound;

                  if (GameApp.instance.gameConfig.soundEnabled)
                  {
                     if (auSound.handle != null)
                     {
                        Audio.SoundPlayer.playSound(auSound.handle, 1.0f);
                     }
                  }

                  // shareLevel receives GameApp.currentInfo, which the constructor set to the pack
                  // at the starting index.
                  GameApp.nativeMethods.shareLevel((ContentPack) GameApp.instance.currentInfo);
               }
            }
            else
            {
               SoundResource asset = GameApp.instance.assetCache.sprites[(GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")).shortValue()];
               SoundAsset auSound = asset.sound;
               
               if (GameApp.instance.gameConfig.soundEnabled)
               {
                  if (auSound.handle != null)
                  {
                     Audio.SoundPlayer.playSound(auSound.handle, 1.0f);
                  }
               }
            }
         }
         catch (Throwable e)
         {
            // Any Throwable in the share path is dropped and reported as false, whereas
            // deleteLevelCallback passes its errors to handleError.
            return false;
         }

         return true;
      }

      GameApp.handleError(new RuntimeException("Attempt to perform a \"social\" call on a CutScene"));
      return true;
   }
}
