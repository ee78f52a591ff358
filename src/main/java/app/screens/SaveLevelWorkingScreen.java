/*
 * Shows a working screen, and on each render call checks two static boolean fields, a and b, of
 * the class x.AO found by reflection. While a is true it draws the current level name in green LED
 * glyphs. When b is true it releases itself and switches to a new SaveLevelFailedScreen. When both
 * are false it invokes x.AO.d and then either returns to editor options or, if built with
 * returnToGame, invokes o on the editor screen, reloads the user levels and the edited level,
 * stores that level's index and enters the game screen.
 */
package app.screens;

import static app.screens.GameApp.instance;

import java.io.File;

public final class SaveLevelWorkingScreen extends AbstractScreen {
  private static final String screenImagePath =
    "screens" + File.separatorChar + "saveLevelWorkingScreen.png";
  
  /**
   * This is set once in the constructor: true sends a finished save on to the game screen, false
   * sends it back to editor options.
   */
  private boolean returnToGame = false;
  
  public SaveLevelWorkingScreen(boolean returnToGame) {
    super(true, 0);
    
    this.returnToGame = returnToGame;
  }
  
  public void initGame() {
    Platform.ParcelHelper.display.a(true);
  }
  
  public void render() throws Throwable {
    super.render();
    
    // Field a is read first, so while it is true field b is not looked at, even if it is also set.
    if (Reflection.Classes.forName("x.AO").getField("a").getBoolean(null)) {
      // still saving: draw the level name on the LED display
      instance.spriteBatch.a();
      // The start point (22, 229) in base units is scaled by ppu and then passed through
      // viewport.project; the glyphs are placed relative to the projected point.
      Vector3 position = new Vector3(ppuX * 22.0f, ppuY * 229.0f, 0.0f);
      this.viewport.project(position);
      // Each glyph is 39 units wide with a 4-unit gap before it: index 0 starts at 4, index 1 at
      // 39+8=47, and index 2 at 78+12=90, all times ppuX.
      for (short index = 0; index < instance.currentInfo.name.length(); index++) {
        instance.spriteBatch.a(instance.greenLedTextData.getGlyph(instance.currentInfo.name.charAt(index)),
            position.x + (index * 39 + (index + 1) * 4) * ppuX, position.y, ppuX * 39.0f, ppuY * 41.0f);
      }
      instance.spriteBatch.b();
    }
    else if (Reflection.Classes.forName("x.AO").getField("b").getBoolean(null)) {
      // saving failed
      try {
        instance.releaseScreen(this);
        // Any earlier failed screen has o() called on it before it is replaced, so only the new
        // instance stays in instance.saveLevelFailedScreen.
        if (instance.saveLevelFailedScreen != null) {
          instance.saveLevelFailedScreen.o();
        }
        instance.saveLevelFailedScreen = new SaveLevelFailedScreen();
        instance.setScreen(instance.saveLevelFailedScreen);
        
        short transitionKey = instance.assetCache.soundIndices.get("screenTransition");
        SoundAsset transitionSound = instance.assetCache.sounds[transitionKey].asset;
        if ((instance.gameConfig.musicEnabled) && (transitionSound.handle != null)) {
          // The transition sound plays at quarter volume, and only when music is enabled and its
          // handle is loaded.
          Platform.ParcelHelper.playSound(transitionSound.handle, 0.25f);
        }
      } catch (Throwable e) {
        GameApp.reportError(e);
        return;
      }
    }
    else {
      try {
        // This runs only when both flags are false; a reflective failure is unwrapped to its cause
        // and rethrown out of render.
        Reflection.Classes.forName("x.AO").getMethod("d").invoke(null);
      } catch (Throwable e) {
        throw e.getCause() != null ? e.getCause() : e;
      }
      
      if (returnToGame) {
        // return to game
        AbstractScreen editorScreen;
        try {
          // A missing editor is reported and the frame ends without changing screens.
          if (instance.editorScreen == null) {
            throw new RuntimeException("Attempt to switch from the EditorScreen to the GameScreen with a null EditorScreen instance");
          }
          editorScreen = instance.editorScreen;
        } catch (Throwable e) {
          GameApp.reportError(e);
          return;
        }
        
        try {
          Reflection.Classes.forName("x.ED").getMethod("o").invoke(editorScreen);
        } catch (Throwable e) {
          // The inner try unwraps the reflective exception, so the report carries the underlying
          // cause rather than the wrapper.
          try {
            throw e.getCause() != null ? e.getCause() : e;
          } catch (Throwable cause) {
            GameApp.reportError(cause);
            return;
          }
        }
        
        try {
          // The editor reference is cleared before the checks below, so it stays null even if a
          // later step fails and is reported.
          instance.editorScreen = null;
          if (!(instance.currentInfo instanceof LevelInfo)) {
            throw new RuntimeException("Attempt to switch to the gameScreen with a non-LevelInfo instance.");
          }
          if (instance.currentInfo == null) {
            throw new RuntimeException("Attempt to switch from the EditorScreen to the GameScreen with a null LevelInfo instance.");
          }
          if (instance.gameScreen != null) {
            instance.gameScreen.o();
          }
          
          // reload the user levels
          AssetLoader assetCache = instance.assetCache;
          GameApp.DeviceType deviceType = instance.deviceType;
          LevelInfo[] userLevels;
          try {
            userLevels = (LevelInfo[]) Reflection.Classes.forName("x.AO").getMethod("a", GameApp.DeviceType.class).invoke(null, deviceType);
          } catch (Throwable e) {
            throw e.getCause() != null ? e.getCause() : e;
          }
          // The returned array becomes the asset cache groups, which the index search below scans
          // by name.
          assetCache.groups = (ContentPack[]) userLevels;
          
          // load the edited level
          LevelInfo editedInfo = (LevelInfo) instance.currentInfo;
          LoadedLevel loadedLevel;
          try {
            loadedLevel = (LoadedLevel) Reflection.Classes.forName("x.AO").getMethod("a", LevelInfo.class, boolean.class).invoke(null, editedInfo, false);
          } catch (Throwable e) {
            throw e.getCause() != null ? e.getCause() : e;
          }
          // currentInfo is replaced by the loaded level, whose name is matched next.
          instance.currentInfo = loadedLevel;
          
          // The match ignores case and does not stop at the first hit, so with duplicate names the
          // last matching index wins; if none matches, the previous index is kept.
          for (int i = 0; i < instance.assetCache.groups.length; i++) {
            if (instance.assetCache.groups[i] != null
                && instance.currentInfo.name.equalsIgnoreCase(instance.assetCache.groups[i].name)) {
              instance.currentUserLevelSelectionScreenIndex = i;
            }
          }
          
          GameConfig2 gameConfig = instance.gameConfig;
          // The found index is written to unlockLevel and saved at once, before the game screen is
          // entered.
          gameConfig.unlockLevel = instance.currentUserLevelSelectionScreenIndex;
          GameConfig2.save(gameConfig);
          
          LevelInfo loadedInfo = (LevelInfo) instance.currentInfo;
          try {
            Reflection.Classes.forName("x.AO").getMethod("b", LevelInfo.class, boolean.class).invoke(null, loadedInfo, false);
          } catch (Throwable e) {
            throw e.getCause() != null ? e.getCause() : e;
          }
          
          System.gc();
          instance.enterGameScreen();
          return;
        } catch (Throwable e) {
          GameApp.reportError(e);
          return;
        }
      } else {
        // back to editor options screen
        instance.showEditorOptions();
      }
    }
  }
  
  protected void initNative() {
    GameApp.nativeMethods.setKeepScreenOn(false);
  }
  
  public boolean touchDown(int x, int y, int pointer, int button) {
    // Touches are consumed while this screen is current but set off no action.
    if (instance.currentScreen != this) return false;
    
    Vector3 touched = new Vector3 (x, y, 0);
    Rectangle touchRectangle = new Rectangle();
    touchRectangle.x = touched.x;
    touchRectangle.y = touched.y;
    touchRectangle.width = 1;
    touchRectangle.height = 1;
    
    return true;
  }
  
  protected String getScreenName() {
    return "SaveLevelWorkingScreen";
  }
  
}
