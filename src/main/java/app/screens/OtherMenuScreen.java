/*
 * Shows a secondary menu whose buttons lead to credits, options, snapshots and licenses, plus back
 * and help. `touchUp` hit-tests the release point and presses at most one button. Each callback
 * plays a click and a voice clip, then asks `GameApp` to switch screens, passing this screen along
 * where a return target is needed. `load` sets the menu music looping when sound is on and it is
 * not already playing.
 */
package app.screens;

import app.screens.Intersector;

/**
 * Menu screen with credits, options, snapshots and licenses
 */
public final class OtherMenuScreen extends AbstractScreen
{
  private long lastTickTime = 0;

  private boolean musicStarted = false;

  private DialogButton backButton;

  private DialogButton helpButton;

  private DialogButton creditsButton;

  private DialogButton optionsButton;

  private DialogButton picturesButton;

  private DialogButton licensesButton;

  public OtherMenuScreen() {
    super(true, 0);
    backButton = new DialogButton(new Rectangle(5, 5, 50, 50), this, "backButtonCallback");
    helpButton = new DialogButton(new Rectangle(69, 4, 100, 44), this, "helpButtonCallback");
    // The four menu buttons stack in a column at x 14. For example, credits covers y 88–133 and
    // options y 141–186 before scaling, so a touch at y 137 hits neither.
    creditsButton = new DialogButton(new Rectangle(14, 88, 45, 45), this, "creditsButtonCallback");
    optionsButton = new DialogButton(new Rectangle(14, 141, 45, 45), this, "optionsButtonCallback");
    picturesButton = new DialogButton(new Rectangle(14, 192, 45, 45), this, "picturesButtonCallback");
    licensesButton = new DialogButton(new Rectangle(14, 271, 100, 45), this, "licensesButtonCallback");
  }

  @Override
  public void load() throws Throwable {
    super.load();
    // The `mainMenuMusic` slot is looked up by name. When sound is disabled or the music is
    // already playing, nothing is touched, which avoids restarting a track carried over from the
    // main menu.
    if (GameApp.instance.gameConfig.soundEnabled && !GameApp.instance.assetCache.musicSlots[GameApp.instance.assetCache.assetIndex.get("mainMenuMusic")].sound.isPlaying()) {
      GameApp.instance.assetCache.musicSlots[GameApp.instance.assetCache.assetIndex.get("mainMenuMusic")].sound.setLooping(true);
      GameApp.instance.assetCache.musicSlots[GameApp.instance.assetCache.assetIndex.get("mainMenuMusic")].sound.load();
    }
  }

  @Override
  public int getRobotCount() {
    return 3;
  }

  @Override
  public boolean touchUp(int screenX, int screenY, int pointer, int button) {
    if (GameApp.instance.currentScreen != this) {
      return false;
    }
    final TouchPoint touch = new TouchPoint(screenX, screenY, 0);
    final Rectangle touchRect = new Rectangle();
    touchRect.x = touch.x;
    touchRect.y = touch.y;
    touchRect.height = 1.0f;
    touchRect.width = 1.0f;
    // Buttons are tested in a fixed order and only the first overlapping one is pressed. True is
    // returned even when the release misses every button.
    if (Intersector.overlaps(touchRect, backButton.getScaledBounds(ppuX, ppuY))) {
      backButton.press();
    } else if (Intersector.overlaps(touchRect, helpButton.getScaledBounds(ppuX, ppuY))) {
      helpButton.press();
    } else if (Intersector.overlaps(touchRect, creditsButton.getScaledBounds(ppuX, ppuY))) {
      creditsButton.press();
    } else if (Intersector.overlaps(touchRect, picturesButton.getScaledBounds(ppuX, ppuY))) {
      picturesButton.press();
    } else if (Intersector.overlaps(touchRect, optionsButton.getScaledBounds(ppuX, ppuY))) {
      optionsButton.press();
    } else if (Intersector.overlaps(touchRect, licensesButton.getScaledBounds(ppuX, ppuY))) {
      licensesButton.press();
    }
    return true;
  }

  @Override
  public boolean backButtonCallback() {
    // Plays the click, then the "previous" voice clip, then returns to the main menu. The clips
    // only play when sound is on and their handles are non-null.
    final com.badlogic.gdx.audio.Sound soundClip = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound.handle;
    if (GameApp.instance.gameConfig.soundEnabled && soundClip != null) {
      SoundPlayer.play(soundClip, 1);
    }
    final com.badlogic.gdx.audio.Sound soundClip1 = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_previous")].sound.handle;
    if (GameApp.instance.gameConfig.soundEnabled && soundClip1 != null) {
      SoundPlayer.play(soundClip1, 1);
    }
    GameApp.instance.showMainMenu();
    return true;
  }

  public boolean creditsButtonCallback() {
    final com.badlogic.gdx.audio.Sound soundClip = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound.handle;
    if (GameApp.instance.gameConfig.soundEnabled && soundClip != null) {
      SoundPlayer.play(soundClip, 1);
    }
    final com.badlogic.gdx.audio.Sound soundClip1 = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_credits")].sound.handle;
    if (GameApp.instance.gameConfig.soundEnabled && soundClip1 != null) {
      SoundPlayer.play(soundClip1, 1);
    }
    GameApp.instance.showCreditsScreen(this);
    return true;
  }

  public boolean picturesButtonCallback() {
    final com.badlogic.gdx.audio.Sound soundClip = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound.handle;
    if (GameApp.instance.gameConfig.soundEnabled && soundClip != null) {
      SoundPlayer.play(soundClip, 1);
    }
    final com.badlogic.gdx.audio.Sound soundClip1 = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_snapshots")].sound.handle;
    if (GameApp.instance.gameConfig.soundEnabled && soundClip1 != null) {
      SoundPlayer.play(soundClip1, 1);
    }
    // Snapshots open when the device type matches the constant named here or external storage is
    // present. Otherwise the error clip plays and the storage-required screen opens instead.
    if (GameApp.instance.deviceType != GameApp.DeviceType.KINDLE_FIRE_G1 && !SoundPlayer.files.hasExternalStorage()) {
      final com.badlogic.gdx.audio.Sound soundClip2 = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")].sound.handle;
      if (GameApp.instance.gameConfig.soundEnabled && soundClip2 != null) {
        SoundPlayer.play(soundClip2, 1);
      }
      GameApp.instance.showExternalStorageRequiredScreen(this);
      return true;
    } else {
      GameApp.instance.showSnapshotScreen(this);
      return true;
    }
  }

  public boolean optionsButtonCallback() {
    final com.badlogic.gdx.audio.Sound soundClip = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound.handle;
    if (GameApp.instance.gameConfig.soundEnabled && soundClip != null) {
      SoundPlayer.play(soundClip, 1);
    }
    final com.badlogic.gdx.audio.Sound soundClip1 = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_options")].sound.handle;
    if (GameApp.instance.gameConfig.soundEnabled && soundClip1 != null) {
      SoundPlayer.play(soundClip1, 1);
    }
    try {
      // Records this screen as the one to go back to, and lets any existing options screen run
      // `onUpdateFrame` before it is replaced by a new instance.
      GameApp.instance.setPreviousScreen(this);
      if (GameApp.instance.parentalOptionsScreen != null) {
        GameApp.instance.parentalOptionsScreen.onUpdateFrame();
      }
      GameApp.instance.parentalOptionsScreen = new ParentalOptionsScreen();
      GameApp.instance.setScreen(GameApp.instance.parentalOptionsScreen);
      final com.badlogic.gdx.audio.Sound soundClip2 = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("screenTransition")].sound.handle;
      if (GameApp.instance.gameConfig.soundEnabled && soundClip2 != null) {
        // The transition clip plays at a quarter volume, after the new screen has been set.
        SoundPlayer.play(soundClip2, 0.25f);
      }
    } catch (Throwable e) {
      // Any failure while switching is handed to `GameApp.handleError`, and the callback still
      // returns true.
      GameApp.handleError(e);
    }
    return true;
  }

  public boolean licensesButtonCallback() {
    final com.badlogic.gdx.audio.Sound soundClip = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound.handle;
    if (GameApp.instance.gameConfig.soundEnabled && soundClip != null) {
      SoundPlayer.play(soundClip, 1);
    }
    final com.badlogic.gdx.audio.Sound soundClip1 = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_licenses")].sound.handle;
    if (GameApp.instance.gameConfig.soundEnabled && soundClip1 != null) {
      SoundPlayer.play(soundClip1, 1);
    }
    // The licenses button opens the secondary screen, with this screen passed as its caller.
    GameApp.instance.showSecondaryScreen(this);
    return true;
  }

  @Override
  protected String getScreenName() {
    return "OtherMenuScreen";
  }
}
