package app.screens;

import static app.screens.GameApp.instance;

import java.io.File;

/**
 * Selection screen for the robot at grid cell (5, 5). Unless testing mode is on or robot6Unlocked is set,
 * the robot is drawn locked and cannot be chosen.
 */
public final class RobotSelectionScreen6 extends RobotSelectionScreen {
  
  private static final String lockedOverlayPath =
    "screens" + File.separatorChar + "robotSelectionScreen_robot6.png";
  
  public RobotSelectionScreen6() {
    super();
    
    this.gridX = 5;
    this.gridY = 5;
  }
  
  /**
   * The robot's teleport sound plays on every show, but only when musicEnabled is true and the
   * sound has a loaded handle.
   */
  public final void onShow() throws Throwable {
    super.onShow();

    short tempKey = instance.assetCache.soundIndices.get("transportalbot_teleport");
    SoundAsset tempSound = instance.assetCache.sounds[tempKey].asset;
    
    if ((instance.gameConfig.musicEnabled) && (tempSound.handle != null)) {
      Platform.ParcelHelper.playSound(tempSound.handle, 1.0f);
    }   
  }
  
  public final void onStart() {
    try {
      super.onStart();
      
      // if flag isn't set
      if (!((instance.testingMode) || (instance.gameConfig.robot6Unlocked))) {
        // load the 'locked robot' overlay
        if (lockedOverlay == null) {
          // The overlay is loaded only once. Later onStart calls reuse it until onStop disposes
          // it.
          FileHandle file = Platform.ParcelHelper.files.b(RobotSelectionScreen.lockedOverlayPath + GameConfig.modelExtension);
          FileHandle wrappedFile;
          try {
            // newInstance wraps constructor exceptions in an InvocationTargetException, so its
            // cause is rethrown.
            wrappedFile = (FileHandle) Reflection.Classes.forName("x.AW").getDeclaredConstructor(FileHandle.class).newInstance(file);
          } catch (Throwable e) {
            throw e.getCause() != null ? e.getCause() : e;
          }
          // Passing true builds mipmaps, which the MipMapLinearNearest filters need.
          lockedOverlay = new Texture(wrappedFile, true);
          lockedOverlay.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
        }
      }
    } catch (Throwable thrown) {
      // onStart declares no checked exceptions, so the throwable is rethrown unwrapped.
      throw sneakyThrow(thrown);
    }
  }
  
  public final void onStop() {
    super.onStop();
    
    // if flag isn't set the overlay is still in memory
    if (!((instance.testingMode) || (instance.gameConfig.robot6Unlocked))) {
      // release it
      if (lockedOverlay != null) {
        lockedOverlay.dispose();
        // Clearing the field lets the next onStart load the overlay again.
        lockedOverlay = null;
      }
    }
  }
  
  public final void render() throws Throwable {
    super.render();
    
    // if flag isn't set
    if (!((instance.testingMode) || (instance.gameConfig.robot6Unlocked))) {
      // draw the 'locked robot' overlay
      instance.spriteBatch.a();
      instance.spriteBatch.a(lockedOverlay, originX, originY, GameConfig.instance.baseWidth * ppuX, GameConfig.instance.baseHeight * ppuY);
      instance.spriteBatch.b();
    }
  }
  
  /**
   * This always returns true. A locked robot only plays the invalid sound and never reaches the
   * superclass selection.
   */
  public final boolean robotSelectionScreenButtonCallback() throws Throwable {
    // if flag isn't set
    if (!((instance.testingMode) || (instance.gameConfig.robot6Unlocked))) {
      // play the 'invalid' sound
      short tempSoundKey = instance.assetCache.soundIndices.get("invalidRobotPlacement");
      SoundAsset tempSound = instance.assetCache.sounds[tempSoundKey].asset;
      
      if ((instance.gameConfig.musicEnabled) && (tempSound.handle != null)) {
        Platform.ParcelHelper.playSound(tempSound.handle, 1.0f);
      }
      
      // short-circuit
      return true;
    }
    
    {    
      super.robotSelectionScreenButtonCallback();
      
      // short-circuit
      return true;
    }
  }
  
  protected final String getScreenName() {
    return "RobotSelectionScreen_6";
  }
  
  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased, so the original throwable propagates unchanged.
    throw (T) thrown;
  }
  
}
