/*
 * Lets the player switch each of six missile types on or off for the current content pack. Each of
 * the six buttons flips its own visibility flag on the `ContentPack` held in
 * `GameApp.instance.currentInfo`, and `render` then draws that type's full-screen overlay on top
 * of the background. The six overlay textures are loaded lazily in `onStart` and released in
 * `onStop`, so they exist only while the screen is active. Pressing a missile area on touch-down
 * toggles its flag, and releasing over it opens that missile's info screen. The back button
 * refuses to leave while all six flags are off.
 */
package app.screens;

import app.screens.Intersector;

/**
 * Show missile types
 */
public final class MissileTypesEntryScreen extends AbstractScreen
{
  /**
   * Built once when the class is initialised, from `screensDir`, a fixed file name and
   * `modelExtension`, so `GameConfig.instance` must already be set by then. Otherwise class
   * initialisation fails with an `ExceptionInInitializerError`.
   */
  private static String missile1OverlayPath = GameConfig.instance.screensDir + "MissileSelectionScreen_missile1Overlay.png" + GameConfig.modelExtension;
  private static String missile2OverlayPath = GameConfig.instance.screensDir + "MissileSelectionScreen_missile2Overlay.png" + GameConfig.modelExtension;
  private static String missile3OverlayPath = GameConfig.instance.screensDir + "MissileSelectionScreen_missile3Overlay.png" + GameConfig.modelExtension;
  private static String missile4OverlayPath = GameConfig.instance.screensDir + "MissileSelectionScreen_missile4Overlay.png" + GameConfig.modelExtension;
  private static String missile5OverlayPath = GameConfig.instance.screensDir + "MissileSelectionScreen_missile5Overlay.png" + GameConfig.modelExtension;
  private static String missile6OverlayPath = GameConfig.instance.screensDir + "MissileSelectionScreen_missile6Overlay.png" + GameConfig.modelExtension;

  /**
   * The six sprite fields stay null until `onStart` fills them and are nulled again by `onStop`.
   * `render` relies on the matching sprite being loaded whenever a visibility flag is set.
   */
  private Texture missile1Sprite = null;

  private Texture missile2Sprite = null;

  private Texture missile3Sprite = null;

  private Texture missile4Sprite = null;

  private Texture missile5Sprite = null;

  private Texture missile6Sprite = null;

  private DialogButton backButton;

  /**
   * The missile hit areas sit left to right across the screen in design units, before
   * `getScaledBounds` applies `ppuX` and `ppuY`.
   */
  private DialogButton missile1Button;

  private DialogButton missile2Button;

  private DialogButton missile3Button;

  private DialogButton missile4Button;

  private DialogButton missile5Button;

  private DialogButton missile6Button;

  private DialogButton helpButton;

  public MissileTypesEntryScreen() {
    super(true, 0);
    // Reuses the background texture named after `MissileSelectionScreen`, so this screen shares
    // that screen's artwork and only adds the overlays.
    textureName = MissileSelectionScreen.SCREEN_NAME + GameConfig.pngSuffix;
    // The string passed to each button has to match its callback method name, so renaming a
    // callback means changing the string here too.
    backButton = new DialogButton(new Rectangle(5.0f, 5.0f, 50.0f, 50.0f), this, "backButtonCallback");
    // Rectangles are x, y, width, height. For example, missile3 spans x 140–183 and y 84–264, and
    // missile4 starts at x 215, so a touch at x 200 hits neither.
    missile1Button = new DialogButton(new Rectangle(26.0f, 204.0f, 25.0f, 60.0f), this, "missile1ButtonCallback");
    missile2Button = new DialogButton(new Rectangle(78.0f, 143.0f, 25.0f, 122.0f), this, "missile2ButtonCallback");
    missile3Button = new DialogButton(new Rectangle(140.0f, 84.0f, 43.0f, 180.0f), this, "missile3ButtonCallback");
    missile4Button = new DialogButton(new Rectangle(215.0f, 84.0f, 60.0f, 180.0f), this, "missile4ButtonCallback");
    missile5Button = new DialogButton(new Rectangle(310.0f, 146.0f, 39.0f, 121.0f), this, "missile5ButtonCallback");
    missile6Button = new DialogButton(new Rectangle(377.0f, 62.0f, 79.0f, 201.0f), this, "missile6ButtonCallback");
    helpButton = new DialogButton(new Rectangle(69.0f, 4.0f, 100.0f, 44.0f), this, "helpButtonCallback");
  }

  @Override
  public int getRobotCount() {
    return 2;
  }

  @Override
  public boolean backButtonCallback() {
    // Acts as the guard that stops the player leaving with an empty selection.
    ContentPack currentInfo = (ContentPack) GameApp.instance.currentInfo;
    // If all six flags are false, only the error clip plays and the screen stays put. With, say,
    // only `visible4` true, the else branch runs and the editor options screen opens. Both paths
    // return true.
    if (!currentInfo.visible && !currentInfo.visible2 && !currentInfo.visible3 && !currentInfo.visible4 && !currentInfo.visible5 && !currentInfo.visible6) {
      // Each clip is found by name through `assetIndex`, which gives a slot in `sprites`. A clip
      // plays only when sound is enabled and its handle is non-null.
      final com.badlogic.gdx.audio.Sound soundClip = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")].sound.handle;
      if (GameApp.instance.gameConfig.soundEnabled && soundClip != null) {
        SoundPlayer.play(soundClip, 1);
      }
      return true;
    } else {
      // Plays the generic button click first, then the "previous" voice clip, before changing
      // screen.
      final com.badlogic.gdx.audio.Sound soundClip1 = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound.handle;
      if (GameApp.instance.gameConfig.soundEnabled && soundClip1 != null) {
        SoundPlayer.play(soundClip1, 1);
      }
      final com.badlogic.gdx.audio.Sound soundClip2 = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_previous")].sound.handle;
      if (GameApp.instance.gameConfig.soundEnabled && soundClip2 != null) {
        SoundPlayer.play(soundClip2, 1);
      }
      GameApp.instance.showEditorOptions();
      return true;
    }
  }

  @Override
  public void onStart() {
    try {
      super.onStart();
      // The null check skips reloading when `onStart` runs again without an `onStop` in between.
      // After `onStop` nulls the field, the next start loads the texture again.
      if (missile1Sprite == null) {
        FileHandle overlayFile = SoundPlayer.files.resolve(missile1OverlayPath);
        FileHandle fileHandle;
        // the overlay file is wrapped reflectively before the texture is loaded
        try {
          fileHandle = (FileHandle) ClassLookup.forName("x.AW").getDeclaredConstructor(
                  FileHandle.class).newInstance(
                  overlayFile);
        } catch (Throwable e1) {
          // Reflective construction reports failures wrapped in `InvocationTargetException`.
          // Rethrowing the cause surfaces the real error, and a throwable with no cause is
          // rethrown as is.
          throw e1.getCause() != null ? e1.getCause() : e1;
        }
        // The second constructor argument asks for mipmaps. The `MipMapLinearNearest` minifying
        // filter needs them to sample from.
        missile1Sprite = new Texture(fileHandle, true);
        missile1Sprite.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
      }
      if (missile2Sprite == null) {
        FileHandle overlayFile = SoundPlayer.files.resolve(missile2OverlayPath);
        FileHandle fileHandle;
        try {
          fileHandle = (FileHandle) ClassLookup.forName("x.AW").getDeclaredConstructor(
                  FileHandle.class).newInstance(
                  overlayFile);
        } catch (Throwable e1) {
          throw e1.getCause() != null ? e1.getCause() : e1;
        }
        missile2Sprite = new Texture(fileHandle, true);
        missile2Sprite.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
      }
      if (missile3Sprite == null) {
        FileHandle overlayFile = SoundPlayer.files.resolve(missile3OverlayPath);
        FileHandle fileHandle;
        try {
          fileHandle = (FileHandle) ClassLookup.forName("x.AW").getDeclaredConstructor(
                  FileHandle.class).newInstance(
                  overlayFile);
        } catch (Throwable e1) {
          throw e1.getCause() != null ? e1.getCause() : e1;
        }
        missile3Sprite = new Texture(fileHandle, true);
        missile3Sprite.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
      }
      if (missile4Sprite == null) {
        FileHandle overlayFile = SoundPlayer.files.resolve(missile4OverlayPath);
        FileHandle fileHandle;
        try {
          fileHandle = (FileHandle) ClassLookup.forName("x.AW").getDeclaredConstructor(
                  FileHandle.class).newInstance(
                  overlayFile);
        } catch (Throwable e1) {
          throw e1.getCause() != null ? e1.getCause() : e1;
        }
        missile4Sprite = new Texture(fileHandle, true);
        missile4Sprite.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
      }
      if (missile5Sprite == null) {
        FileHandle overlayFile = SoundPlayer.files.resolve(missile5OverlayPath);
        FileHandle fileHandle;
        try {
          fileHandle = (FileHandle) ClassLookup.forName("x.AW").getDeclaredConstructor(
                  FileHandle.class).newInstance(
                  overlayFile);
        } catch (Throwable e1) {
          throw e1.getCause() != null ? e1.getCause() : e1;
        }
        missile5Sprite = new Texture(fileHandle, true);
        missile5Sprite.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
      }
      if (missile6Sprite == null) {
        FileHandle overlayFile = SoundPlayer.files.resolve(missile6OverlayPath);
        FileHandle fileHandle;
        try {
          fileHandle = (FileHandle) ClassLookup.forName("x.AW").getDeclaredConstructor(
                  FileHandle.class).newInstance(
                  overlayFile);
        } catch (Throwable e1) {
          throw e1.getCause() != null ? e1.getCause() : e1;
        }
        missile6Sprite = new Texture(fileHandle, true);
        missile6Sprite.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
      }
    } catch (Throwable undeclared) {
      // `onStart` declares no checked exceptions, so any throwable from loading is passed through
      // unchanged via the unchecked rethrow helper rather than being wrapped.
      throw rethrowUnchecked(undeclared);
    }
  }

  @Override
  public void onStop() {
    // Disposes each loaded texture and nulls the field, which lets the next `onStart` reload it
    // and keeps a second `onStop` from disposing the same texture twice.
    super.onStop();
    if (missile1Sprite != null) {
      missile1Sprite.dispose();
      missile1Sprite = null;
    }
    if (missile2Sprite != null) {
      missile2Sprite.dispose();
      missile2Sprite = null;
    }
    if (missile3Sprite != null) {
      missile3Sprite.dispose();
      missile3Sprite = null;
    }
    if (missile4Sprite != null) {
      missile4Sprite.dispose();
      missile4Sprite = null;
    }
    if (missile5Sprite != null) {
      missile5Sprite.dispose();
      missile5Sprite = null;
    }
    if (missile6Sprite != null) {
      missile6Sprite.dispose();
      missile6Sprite = null;
    }
  }

  @Override
  public void render() throws Throwable {
    // The base screen draws first, so the overlays drawn below land on top of it.
    super.render();
    GameApp.instance.spriteBatch.begin();
    final ContentPack currentInfo = (ContentPack) GameApp.instance.currentInfo;
    // The flags are independent, so several overlays can stack, all in the same rectangle. For
    // example, with `visible` and `visible3` set, missile1's overlay is drawn first and missile3's
    // over it.
    if (currentInfo.visible) {
      GameApp.instance.spriteBatch.draw(missile1Sprite, originX, originY, sizeX, sizeY);
    }
    if (currentInfo.visible2) {
      GameApp.instance.spriteBatch.draw(missile2Sprite, originX, originY, sizeX, sizeY);
    }
    if (currentInfo.visible3) {
      GameApp.instance.spriteBatch.draw(missile3Sprite, originX, originY, sizeX, sizeY);
    }
    if (currentInfo.visible4) {
      GameApp.instance.spriteBatch.draw(missile4Sprite, originX, originY, sizeX, sizeY);
    }
    if (currentInfo.visible5) {
      GameApp.instance.spriteBatch.draw(missile5Sprite, originX, originY, sizeX, sizeY);
    }
    if (currentInfo.visible6) {
      GameApp.instance.spriteBatch.draw(missile6Sprite, originX, originY, sizeX, sizeY);
    }
    GameApp.instance.spriteBatch.end();
  }

  @Override
  public void onRelease() {
    // Hands a screen change for this screen, with a transition built from it, to the screen
    // changer.
    SoundPlayer.screenChanger.change(new ScreenChange(this, new ScreenTransition(this)));
  }

  @Override
  public void initGame() {
    SoundPlayer.input.catchBackKey(true);
  }

  @Override
  public boolean touchDown(float screenX, float screenY, int pointer, int button) {
    // Input arriving while another screen is current is left unhandled by returning false.
    if (GameApp.instance.currentScreen != this) {
      return false;
    } else {
      // The touch becomes a 1×1 rectangle so the same overlap test used for button bounds can
      // hit-test it.
      final TouchPoint touch = new TouchPoint(screenX, screenY, 0);
      final Rectangle touchRect = new Rectangle();
      touchRect.x = touch.x;
      touchRect.y = touch.y;
      touchRect.height = 1.0f;
      touchRect.width = 1.0f;
      // Buttons are tested in a fixed order and only the first hit is pressed, so one touch
      // presses at most one button. The back and help buttons react here on touch-down only.
      if (Intersector.overlaps(touchRect, backButton.getScaledBounds(ppuX, ppuY))) {
        backButton.press();
      } else if (Intersector.overlaps(touchRect, missile1Button.getScaledBounds(ppuX, ppuY))) {
        // Marks the start of a gesture on a missile area, and `touchUp` marks its end when the
        // release lands on a missile area.
        GameApp.instance.gestureManager.touchStarted =true ;
        missile1Button.press();
      } else if (Intersector.overlaps(touchRect, missile2Button.getScaledBounds(ppuX, ppuY))) {
        GameApp.instance.gestureManager.touchStarted =true ;
        missile2Button.press();
      } else if (Intersector.overlaps(touchRect, missile3Button.getScaledBounds(ppuX, ppuY))) {
        GameApp.instance.gestureManager.touchStarted =true ;
        missile3Button.press();
      } else if (Intersector.overlaps(touchRect, missile4Button.getScaledBounds(ppuX, ppuY))) {
        GameApp.instance.gestureManager.touchStarted =true ;
        missile4Button.press();
      } else if (Intersector.overlaps(touchRect, missile5Button.getScaledBounds(ppuX, ppuY))) {
        GameApp.instance.gestureManager.touchStarted =true ;
        missile5Button.press();
      } else if (Intersector.overlaps(touchRect, missile6Button.getScaledBounds(ppuX, ppuY))) {
        GameApp.instance.gestureManager.touchStarted =true ;
        missile6Button.press();
      } else if (Intersector.overlaps(touchRect, helpButton.getScaledBounds(ppuX, ppuY))) {
        helpButton.press();
      }
      // The touch counts as consumed even when it misses every button.
      return true;
    }
  }

  @Override
  public boolean touchUp(float screenX, float screenY) {
    // Unlike `touchDown`, release is only checked against the six missile areas. A release over
    // one opens that missile's info screen with this screen passed along.
    if (GameApp.instance.currentScreen != this) {
      return false;
    } else {
      final TouchPoint touch = new TouchPoint(screenX, screenY, 0);
      final Rectangle touchRect = new Rectangle();
      touchRect.x = touch.x;
      touchRect.y = touch.y;
      touchRect.height = 1.0f;
      touchRect.width = 1.0f;
      if (Intersector.overlaps(touchRect, missile1Button.getScaledBounds(ppuX, ppuY))) {
        GameApp.instance.gestureManager.touchEnded =true ;
        GameApp.instance.showMissileInfoScreen1(this);
      } else if (Intersector.overlaps(touchRect, missile2Button.getScaledBounds(ppuX, ppuY))) {
        GameApp.instance.gestureManager.touchEnded =true ;
        GameApp.instance.showMissileInfoScreen2(this);
      } else if (Intersector.overlaps(touchRect, missile3Button.getScaledBounds(ppuX, ppuY))) {
        GameApp.instance.gestureManager.touchEnded =true ;
        GameApp.instance.showMissileInfoScreen3(this);
      } else if (Intersector.overlaps(touchRect, missile4Button.getScaledBounds(ppuX, ppuY))) {
        GameApp.instance.gestureManager.touchEnded =true ;
        GameApp.instance.showMissileInfoScreen4(this);
      } else if (Intersector.overlaps(touchRect, missile5Button.getScaledBounds(ppuX, ppuY))) {
        GameApp.instance.gestureManager.touchEnded =true ;
        GameApp.instance.showMissileInfoScreen5(this);
      } else if (Intersector.overlaps(touchRect, missile6Button.getScaledBounds(ppuX, ppuY))) {
        GameApp.instance.gestureManager.touchEnded =true ;
        GameApp.instance.showMissileInfoScreen6(this);
      }
      // Returns false even when a missile area was hit.
      return false;
    }
  }

  public boolean missile1ButtonCallback() throws Throwable {
    // Plays this missile's voice clip, then flips `visible` before the reflective call, so that
    // call sees the new value. If the call throws, the flip stays in place.
    final com.badlogic.gdx.audio.Sound soundClip = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_smakMarkOne")].sound.handle;
    if (GameApp.instance.gameConfig.soundEnabled && soundClip != null) {
      SoundPlayer.play(soundClip, 1);
    }
    ((ContentPack) GameApp.instance.currentInfo).visible = !((ContentPack) GameApp.instance.currentInfo).visible;
    final ContentPack currentInfo = (ContentPack) GameApp.instance.currentInfo;
    final Level level = GameApp.instance.level;
    try {
      // Passes the updated pack and the current level to static method `b`, looked up by name at
      // each press. True is returned only when that call completes.
      ClassLookup.forName("x.AO").getMethod(
              "b", ContentPack.class, Level.class).invoke(null, currentInfo, level);
      return true;
    } catch (Throwable e) {
      // Unwraps the reflective wrapper so the caller sees the underlying failure.
      throw e.getCause() != null ? e.getCause() : e;
    }
  }

  public boolean missile2ButtonCallback() throws Throwable {
    // Same steps as `missile1ButtonCallback`, with its own clip and the `visible2` flag.
    final com.badlogic.gdx.audio.Sound soundClip = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_smakMarkTwo")].sound.handle;
    if (GameApp.instance.gameConfig.soundEnabled && soundClip != null) {
      SoundPlayer.play(soundClip, 1);
    }
    ((ContentPack) GameApp.instance.currentInfo).visible2 = !((ContentPack) GameApp.instance.currentInfo).visible2;
    final ContentPack currentInfo = (ContentPack) GameApp.instance.currentInfo;
    final Level level = GameApp.instance.level;
    try {
      ClassLookup.forName("x.AO").getMethod(
              "b", ContentPack.class, Level.class).invoke(null, currentInfo, level);
      return true;
    } catch (Throwable e) {
      throw e.getCause() != null ? e.getCause() : e;
    }
  }

  public boolean missile3ButtonCallback() throws Throwable {
    // Same steps as `missile1ButtonCallback`, with its own clip and the `visible3` flag.
    final com.badlogic.gdx.audio.Sound soundClip = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_kinetattack")].sound.handle;
    if (GameApp.instance.gameConfig.soundEnabled && soundClip != null) {
      SoundPlayer.play(soundClip, 1);
    }
    ((ContentPack) GameApp.instance.currentInfo).visible3 = !((ContentPack) GameApp.instance.currentInfo).visible3;
    final ContentPack currentInfo = (ContentPack) GameApp.instance.currentInfo;
    final Level level = GameApp.instance.level;
    try {
      ClassLookup.forName("x.AO").getMethod(
              "b", ContentPack.class, Level.class).invoke(null, currentInfo, level);
      return true;
    } catch (Throwable e) {
      throw e.getCause() != null ? e.getCause() : e;
    }
  }

  public boolean missile4ButtonCallback() throws Throwable {
    // Same steps as `missile1ButtonCallback`, with its own clip and the `visible4` flag.
    final com.badlogic.gdx.audio.Sound soundClip = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_theSolidifier")].sound.handle;
    if (GameApp.instance.gameConfig.soundEnabled && soundClip != null) {
      SoundPlayer.play(soundClip, 1);
    }
    ((ContentPack) GameApp.instance.currentInfo).visible4 = !((ContentPack) GameApp.instance.currentInfo).visible4;
    final ContentPack currentInfo = (ContentPack) GameApp.instance.currentInfo;
    final Level level = GameApp.instance.level;
    try {
      ClassLookup.forName("x.AO").getMethod(
              "b", ContentPack.class, Level.class).invoke(null, currentInfo, level);
      return true;
    } catch (Throwable e) {
      throw e.getCause() != null ? e.getCause() : e;
    }
  }

  public boolean missile5ButtonCallback() throws Throwable {
    // Same steps as `missile1ButtonCallback`, with its own clip and the `visible5` flag.
    final com.badlogic.gdx.audio.Sound soundClip = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_stealthEMP")].sound.handle;
    if (GameApp.instance.gameConfig.soundEnabled && soundClip != null) {
      SoundPlayer.play(soundClip, 1);
    }
    ((ContentPack) GameApp.instance.currentInfo).visible5 = !((ContentPack) GameApp.instance.currentInfo).visible5;
    final ContentPack currentInfo = (ContentPack) GameApp.instance.currentInfo;
    final Level level = GameApp.instance.level;
    try {
      ClassLookup.forName("x.AO").getMethod(
              "b", ContentPack.class, Level.class).invoke(null, currentInfo, level);
      return true;
    } catch (Throwable e) {
      throw e.getCause() != null ? e.getCause() : e;
    }
  }

  public boolean missile6ButtonCallback() throws Throwable {
    // Same steps as `missile1ButtonCallback`, with its own clip and the `visible6` flag.
    final com.badlogic.gdx.audio.Sound soundClip = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_smakbuster")].sound.handle;
    if (GameApp.instance.gameConfig.soundEnabled && soundClip != null) {
      SoundPlayer.play(soundClip, 1);
    }
    ((ContentPack) GameApp.instance.currentInfo).visible6 = !((ContentPack) GameApp.instance.currentInfo).visible6;
    final ContentPack currentInfo = (ContentPack) GameApp.instance.currentInfo;
    final Level level = GameApp.instance.level;
    try {
      ClassLookup.forName("x.AO").getMethod(
              "b", ContentPack.class, Level.class).invoke(null, currentInfo, level);
      return true;
    } catch (Throwable e) {
      throw e.getCause() != null ? e.getCause() : e;
    }
  }

  @Override
  protected String getScreenName() {
    return "MissileTypesEntryScreen";
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // At the call site `T` is inferred as `RuntimeException`, and the cast is erased, so the
    // original throwable propagates unchanged. The return type lets callers write `throw`, so the
    // compiler sees that path ends.
    throw (T) thrown;
  }
}
