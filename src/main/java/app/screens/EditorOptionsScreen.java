/*
 * Shows the level editor's options menu as a grid of dialog buttons and sends each touch to at
 * most one button, whose callback, when music is enabled, plays a click and a spoken menu cue and
 * then switches GameApp to another screen. The selection callbacks copy GameApp's current index
 * for their screen into a gameConfig field, save the config with GameConfig2.save and build the
 * target screen from that same index. The entry, save and test callbacks first require external
 * storage on all but one device type. Before showing a fresh screen, they also replace the screen
 * instance cached on GameApp. Test level also checks that the level holds an object and an HQ
 * before handing it on through a reflective call and opening a working screen.
 */
package app.screens;

import java.io.File;

/**
 * The selection indexes, the config and the cached screens that the callbacks read and replace all
 * live on GameApp.instance rather than in this class, so each callback depends on what the rest of
 * the app left there.
 */
public final class EditorOptionsScreen extends AbstractScreen {
    /**
     * Each button gets this screen and a method name string that matches one of the callbacks
     * below, so renaming a callback means renaming its string here as well; handleTouch scales
     * these Bounds with ppuX and ppuY before testing them.
     */
    private DialogButton backButton = new DialogButton(new Bounds(5, 5, 50, 50), this, "backButtonCallback");
    private DialogButton helpButton = new DialogButton(new Bounds(69, 4, 100, 44), this, "helpButtonCallback");
    private DialogButton hqSelectionButton = new DialogButton(new Bounds(14, 64, 83, 75), this, "hqSelectionScreenButtonCallback");
    private DialogButton blockSelectionButton = new DialogButton(new Bounds(106, 64, 83, 75), this, "blockSelectionScreenButtonCallback");
    private DialogButton robotSelectionButton = new DialogButton(new Bounds(198, 64, 83, 75), this, "robotSelectionScreenButtonCallback");
    private DialogButton backgroundSelectionButton = new DialogButton(new Bounds(291, 64, 75, 100), this, "backgroundSelectionScreenButtonCallback");
    private DialogButton weatherSelectionButton = new DialogButton(new Bounds(384, 64, 83, 75), this, "weatherSelectionScreenButtonCallback");
    private DialogButton playModeEntryButton = new DialogButton(new Bounds(14, 148, 83, 52), this, "playModeEntryScreenButtonCallback");
    private DialogButton timerEntryButton = new DialogButton(new Bounds(14, 204, 83, 52), this, "timerEntryScreenButtonCallback");
    private DialogButton blocksToWinEntryButton = new DialogButton(new Bounds(106, 148, 83, 52), this, "blocksToWinEntryScreenButtonCallback");
    private DialogButton musicEntryButton = new DialogButton(new Bounds(106, 204, 83, 52), this, "musicEntryScreenButtonCallback");
    private DialogButton maximumMissilesEntryButton = new DialogButton(new Bounds(198, 148, 83, 52), this, "maximumMissilesEntryScreenButtonCallback");
    private DialogButton missilesTypesEntryButton = new DialogButton(new Bounds(198, 204, 83, 52), this, "missilesTypesEntryScreenButtonCallback");
    private DialogButton saveLevelButton = new DialogButton(new Bounds(291, 166, 83, 75), this, "saveLevelScreenButtonCallback");
    private DialogButton testLevelButton = new DialogButton(new Bounds(384, 166, 83, 75), this, "testLevelButtonCallback");
    private long lastClickTime = 0L;

    static {
        new StringBuilder("screens").append(File.separatorChar).append("editorOptionsScreen.png");
    }

    @Override
    protected final String getScreenName() {
        return "EditorOptionsScreen";
    }

    /**
     * The button fields are built by their initializers right after this super call returns, so
     * they exist before any callback or touch can use them.
     */
    public EditorOptionsScreen() {
        super(true, 0);
    }

    @Override
    public final int getRobotCount() {
        return 13;
    }

    @Override
    public final boolean handleTouch(int screenX, int screenY, int pointer, int button) {
        // currentScreen is compared by identity, so a touch that arrives after another screen has
        // become current is ignored here.
        if( GameApp.instance.currentScreen != this) {
            return false;
        }

        // The touch is wrapped with z fixed at 0, and its x and y become the corner of the hit
        // rectangle below.
        TouchPoint stageTouchPoint = new TouchPoint(screenX, screenY, 0.0f);

        Bounds touchRect = new Bounds();
        touchRect.x = stageTouchPoint.x;
        touchRect.y = stageTouchPoint.y;
        // A 1 by 1 rectangle lets the touch point be tested with the same rectangle overlap check
        // that BoundsUtil provides.
        touchRect.width = 1;
        touchRect.height =  1;
        // Bounds are scaled with the current ppuX and ppuY on every touch, so a change to those
        // statics applies at the next touch without rebuilding any button.
        if( BoundsUtil.overlaps( touchRect, backButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY) ) ) {
            backButton.activate();
        }
        else if( BoundsUtil.overlaps( touchRect, blockSelectionButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY) ) ) {
            blockSelectionButton.activate();
        }
          else if( BoundsUtil.overlaps( touchRect, testLevelButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY) ) ) {
            testLevelButton.activate();
        }
        else if( BoundsUtil.overlaps( touchRect, saveLevelButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY) ) ) {
            saveLevelButton.activate();
        }
        else if( BoundsUtil.overlaps( touchRect, robotSelectionButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY) ) ) {
            robotSelectionButton.activate();
        }
        else if( BoundsUtil.overlaps( touchRect, hqSelectionButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY) ) ) {
            hqSelectionButton.activate();
        }
        else if( BoundsUtil.overlaps( touchRect, backgroundSelectionButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY) ) ) {
            backgroundSelectionButton.activate();
        }
        else if( BoundsUtil.overlaps( touchRect, blocksToWinEntryButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY) ) ) {
            blocksToWinEntryButton.activate();
        }
        else if( BoundsUtil.overlaps( touchRect, helpButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY) ) ) {
            helpButton.activate();
        }
        else if( BoundsUtil.overlaps( touchRect, weatherSelectionButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY) ) ) {
            weatherSelectionButton.activate();
        }
        else if( BoundsUtil.overlaps( touchRect, maximumMissilesEntryButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY) ) ) {
            maximumMissilesEntryButton.activate();
        }
         else if( BoundsUtil.overlaps( touchRect, missilesTypesEntryButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY) ) ) {
            missilesTypesEntryButton.activate();
        }
        else if( BoundsUtil.overlaps( touchRect, playModeEntryButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY) ) ) {
            playModeEntryButton.activate();
        }
        else if( BoundsUtil.overlaps( touchRect, timerEntryButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY) ) ) {
            timerEntryButton.activate();
        }
        else if( BoundsUtil.overlaps( touchRect, musicEntryButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY) ) ) {
            musicEntryButton.activate();
        }


        return true;
    }


    /**
     * Plays the click and headquarters cues and then holds the calling thread for 900 ms, but only
     * when music is enabled, so with music off the screen switches at once. It then records this
     * screen as previous, copies currentHqSelectionScreenIndex into gameConfig.healthLimit, saves
     * the config and opens the HQ selection screen built from that index. Sound lookups before the
     * try throw straight to the caller. Failures inside the try go to GameApp.handleError, and the
     * method then still returns true.
     */
    public final boolean hqSelectionScreenButtonCallback() {

        // This block gates the pause as well as the two cues, so the wait happens only when music
        // is enabled.
        if( GameApp.instance.gameConfig.musicEnabled ) {
            // The sound is found in two steps: indexByName maps the key, built here from
            // AbstractButton's class name plus keyboardKeyPrefix, to a boxed Short, and
            // shortValue() turns that into an index into assetCache.resources.
            SoundAsset clickSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                    .get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
            // A cue whose handle is null is skipped, so a sound without a handle never reaches
            // Audio.player.
            if (GameApp.instance.gameConfig.musicEnabled && clickSound.handle != null) {
                Audio.player.playSound(clickSound.handle, 1.0f);
            }
            SoundAsset menuSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                    .get("s_menu_headquarters")).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && menuSound.handle != null) {
                Audio.player.playSound(menuSound.handle, 1.0f);
            }
            try{
                // The sleep holds whatever thread called this callback for 900 ms, giving the
                // spoken cue time to play before the screen changes.
                Thread.sleep(900L);
            } catch (Throwable exception) {
                // an interrupted pause only ends the announcement early
            }
        }


        GameApp instance = GameApp.instance;
        try {
            // Recorded before setScreen, so the previous screen is already set when the new screen
            // becomes current.
            instance.setPreviousScreen(this);
            // The index is written and saved before the target screen is built; if save throws,
            // the catch below reports it and the screen does not change.
            instance.gameConfig.healthLimit = instance.currentHqSelectionScreenIndex;
            GameConfig2.save(instance.gameConfig);
            BaseScreen targetScreen;
            // The same index feeds both the saved config value and the new screen, so the two
            // start out matching.
            targetScreen = (BaseScreen) instance.createHqSelectionScreen(instance.currentHqSelectionScreenIndex);
            instance.setScreen(targetScreen);
            // The transition sound plays at a quarter of full volume, after setScreen, and unlike
            // the cue lookups before the try, a failure in its lookup lands in handleError.
            SoundAsset transitionSound = instance.assetCache.resources[((Short) instance.assetCache.indexByName
                    .get("screenTransition")).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && transitionSound.handle != null) {
                Audio.player.playSound(transitionSound.handle, 0.25f);
            }
        } catch (Throwable error) {
            // Any Throwable, Errors included, is caught here and passed on, and the method still
            // returns true.
            GameApp.handleError(error);
        }



        return true;
    }



    /**
     * Follows the HQ callback's steps with the robots cue and an 800 ms pause;
     * currentRobotSelectionScreenIndex is saved into gameConfig.retryCount before the robot
     * selection screen is built from it.
     */
    public final boolean robotSelectionScreenButtonCallback() {

        if( GameApp.instance.gameConfig.musicEnabled ) {
            SoundAsset clickSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                    .get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && clickSound.handle != null) {
                Audio.player.playSound(clickSound.handle, 1.0f);
            }
            SoundAsset menuSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                    .get("s_menu_robots")).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && menuSound.handle != null) {
                Audio.player.playSound(menuSound.handle, 1.0f);
            }
            try{
                // The wait here is 800 ms against 900 ms in the HQ and background callbacks; the
                // length is local to each callback.
                Thread.sleep(800L);
            } catch (Throwable exception) {
                // an interrupted pause only ends the announcement early
            }
        }


        GameApp instance = GameApp.instance;
        try {
            instance.setPreviousScreen(this);
            // The value saved into retryCount and the index passed to createRobotSelectionScreen
            // are the same number.
            instance.gameConfig.retryCount = instance.currentRobotSelectionScreenIndex;
            GameConfig2.save(instance.gameConfig);
            BaseScreen targetScreen;
            targetScreen = (BaseScreen) instance.createRobotSelectionScreen(instance.currentRobotSelectionScreenIndex);
            instance.setScreen(targetScreen);
            SoundAsset transitionSound = instance.assetCache.resources[((Short) instance.assetCache.indexByName
                    .get("screenTransition")).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && transitionSound.handle != null) {
                Audio.player.playSound(transitionSound.handle, 0.25f);
            }
        } catch (Throwable error) {
            GameApp.handleError(error);
        }



        return true;
    }



    /**
     * Unlike the selection callbacks, the click and menu cues here are looked up and played with
     * no outer musicEnabled block and no pause. After the cues it checks external storage. It then
     * replaces GameApp's cached maximum missiles entry screen with a new instance and shows it. No
     * config value is written.
     */
    public final boolean maximumMissilesEntryScreenButtonCallback() {

        SoundAsset clickSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                .get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if (GameApp.instance.gameConfig.musicEnabled && clickSound.handle != null) {
            Audio.player.playSound(clickSound.handle, 1.0f);
        }
        SoundAsset menuSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                .get("s_menu_maximumMissiles")).shortValue()].sound;
        if (GameApp.instance.gameConfig.musicEnabled && menuSound.handle != null) {
            Audio.player.playSound(menuSound.handle, 1.0f);
        }


        // Storage is required on every device type except the one named here; on that type, &&
        // short-circuits, so isExternalStorageAvailable is never called.
        if( GameApp.instance.deviceType !=  GameApp.DeviceType.KINDLE_FIRE_G1 &&
        !Audio.player.storage.isExternalStorageAvailable() ) {
            // On rejection the invalidRobotPlacement sound is reused, the storage-required screen
            // is shown with this screen passed in, and the method returns before setPreviousScreen
            // or any entry screen is built.
            SoundAsset errorSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                    .get("invalidRobotPlacement")).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && errorSound.handle != null) {
                Audio.player.playSound(errorSound.handle, 1.0f);
            }
            GameApp.instance.showExternalStorageRequiredScreen(this);

            return true;

        }

        GameApp instance = GameApp.instance;
        try {
            instance.setPreviousScreen(this);

            // An earlier instance left on GameApp has o() called on it before the field is
            // overwritten; on the first visit the field is null and this step is skipped.
            if( instance.maximumMissilesEntryScreen != null ) {
                instance.maximumMissilesEntryScreen.o();
            }
            // A new screen is built on every visit, so nothing from an earlier visit is carried
            // over through this field.
            instance.maximumMissilesEntryScreen = new MaximumMissilesEntryScreen();
            BaseScreen targetScreen = (BaseScreen) instance.maximumMissilesEntryScreen;
            instance.setScreen(targetScreen);
            SoundAsset transitionSound = instance.assetCache.resources[((Short) instance.assetCache.indexByName
                    .get("screenTransition")).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && transitionSound.handle != null) {
                Audio.player.playSound(transitionSound.handle, 0.25f);
            }
        } catch (Throwable error) {
            GameApp.handleError(error);
        }



        return true;
    }



    /**
     * Same steps as the maximum missiles callback, with the missile types cue and
     * GameApp.missileTypesEntryScreen as the cached slot.
     */
    public final boolean missilesTypesEntryScreenButtonCallback() {

        SoundAsset clickSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                .get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if (GameApp.instance.gameConfig.musicEnabled && clickSound.handle != null) {
            Audio.player.playSound(clickSound.handle, 1.0f);
        }
        SoundAsset menuSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                .get("s_menu_missileTypes")).shortValue()].sound;
        if (GameApp.instance.gameConfig.musicEnabled && menuSound.handle != null) {
            Audio.player.playSound(menuSound.handle, 1.0f);
        }

        // For example, on any other device type with no external storage, the error sound plays,
        // the storage-required screen opens and true is returned before anything else in this
        // method runs.
        if( GameApp.instance.deviceType !=  GameApp.DeviceType.KINDLE_FIRE_G1 &&
        !Audio.player.storage.isExternalStorageAvailable() ) {
            SoundAsset errorSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                    .get("invalidRobotPlacement")).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && errorSound.handle != null) {
                Audio.player.playSound(errorSound.handle, 1.0f);
            }
            GameApp.instance.showExternalStorageRequiredScreen(this);

            return true;

        }

        GameApp instance = GameApp.instance;
        try {
            instance.setPreviousScreen(this);

            // Only this one slot is replaced; the other cached entry screens on GameApp are left
            // as they are.
            if( instance.missileTypesEntryScreen != null ) {
                instance.missileTypesEntryScreen.o();
            }
            instance.missileTypesEntryScreen = new MissileTypesEntryScreen();
            BaseScreen targetScreen = (BaseScreen) instance.missileTypesEntryScreen;
            instance.setScreen(targetScreen);
            SoundAsset transitionSound = instance.assetCache.resources[((Short) instance.assetCache.indexByName
                    .get("screenTransition")).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && transitionSound.handle != null) {
                Audio.player.playSound(transitionSound.handle, 0.25f);
            }
        } catch (Throwable error) {
            GameApp.handleError(error);
        }



        return true;
    }



    /**
     * A storage-gated entry like the missile callbacks, opening a new PlayModeEntryScreen kept in
     * GameApp.playModeEntryScreen.
     */
    public final boolean playModeEntryScreenButtonCallback() {


        SoundAsset clickSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                .get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if (GameApp.instance.gameConfig.musicEnabled && clickSound.handle != null) {
            Audio.player.playSound(clickSound.handle, 1.0f);
        }
        SoundAsset menuSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                .get("s_menu_playMode")).shortValue()].sound;
        if (GameApp.instance.gameConfig.musicEnabled && menuSound.handle != null) {
            Audio.player.playSound(menuSound.handle, 1.0f);
        }


        // Same storage gate as the other entry callbacks, with the same early return on rejection.
        if( GameApp.instance.deviceType !=  GameApp.DeviceType.KINDLE_FIRE_G1 &&
        !Audio.player.storage.isExternalStorageAvailable() ) {
            SoundAsset errorSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                    .get("invalidRobotPlacement")).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && errorSound.handle != null) {
                Audio.player.playSound(errorSound.handle, 1.0f);
            }
            GameApp.instance.showExternalStorageRequiredScreen(this);

            return true;

        }

        GameApp instance = GameApp.instance;
        try {
            instance.setPreviousScreen(this);

            // The old instance has o() called on it, and then the slot is overwritten with the new
            // screen.
            if( instance.playModeEntryScreen != null ) {
                instance.playModeEntryScreen.o();
            }
            instance.playModeEntryScreen = new PlayModeEntryScreen();
            BaseScreen targetScreen = (BaseScreen) instance.playModeEntryScreen;
            instance.setScreen(targetScreen);
            SoundAsset transitionSound = instance.assetCache.resources[((Short) instance.assetCache.indexByName
                    .get("screenTransition")).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && transitionSound.handle != null) {
                Audio.player.playSound(transitionSound.handle, 0.25f);
            }
        } catch (Throwable error) {
            GameApp.handleError(error);
        }



        return true;
    }



    /**
     * A storage-gated entry screen for the timer, following the play mode callback's steps with
     * its own cue and cached slot.
     */
    public final boolean timerEntryScreenButtonCallback() {


        SoundAsset clickSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                .get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if (GameApp.instance.gameConfig.musicEnabled && clickSound.handle != null) {
            Audio.player.playSound(clickSound.handle, 1.0f);
        }
        SoundAsset menuSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                .get("s_menu_timer")).shortValue()].sound;
        if (GameApp.instance.gameConfig.musicEnabled && menuSound.handle != null) {
            Audio.player.playSound(menuSound.handle, 1.0f);
        }

        if( GameApp.instance.deviceType !=  GameApp.DeviceType.KINDLE_FIRE_G1 &&
        !Audio.player.storage.isExternalStorageAvailable() ) {
            SoundAsset errorSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                    .get("invalidRobotPlacement")).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && errorSound.handle != null) {
                Audio.player.playSound(errorSound.handle, 1.0f);
            }
            GameApp.instance.showExternalStorageRequiredScreen(this);

            return true;

        }

        GameApp instance = GameApp.instance;
        try {
            instance.setPreviousScreen(this);

            // Skipped on the first visit, when GameApp has no timer entry screen cached yet.
            if( instance.timerEntryScreen != null ) {
                instance.timerEntryScreen.o();
            }
            instance.timerEntryScreen = new TimerEntryScreen();
            BaseScreen targetScreen = (BaseScreen) instance.timerEntryScreen;
            instance.setScreen(targetScreen);
            SoundAsset transitionSound = instance.assetCache.resources[((Short) instance.assetCache.indexByName
                    .get("screenTransition")).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && transitionSound.handle != null) {
                Audio.player.playSound(transitionSound.handle, 0.25f);
            }
        } catch (Throwable error) {
            GameApp.handleError(error);
        }



        return true;
    }



    /**
     * A storage-gated entry screen for blocks to win, built fresh on each visit and kept in
     * GameApp.blocksToWinEntryScreen.
     */
    public final boolean blocksToWinEntryScreenButtonCallback() {


        SoundAsset clickSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                .get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if (GameApp.instance.gameConfig.musicEnabled && clickSound.handle != null) {
            Audio.player.playSound(clickSound.handle, 1.0f);
        }
        SoundAsset menuSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                .get("s_menu_blocksToWin")).shortValue()].sound;
        if (GameApp.instance.gameConfig.musicEnabled && menuSound.handle != null) {
            Audio.player.playSound(menuSound.handle, 1.0f);
        }

        if( GameApp.instance.deviceType !=  GameApp.DeviceType.KINDLE_FIRE_G1 &&
        !Audio.player.storage.isExternalStorageAvailable() ) {
            SoundAsset errorSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                    .get("invalidRobotPlacement")).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && errorSound.handle != null) {
                Audio.player.playSound(errorSound.handle, 1.0f);
            }
            GameApp.instance.showExternalStorageRequiredScreen(this);

            return true;

        }

        GameApp instance = GameApp.instance;
        try {
            instance.setPreviousScreen(this);

            // The previous instance, if any, has o() called on it before being replaced.
            if( instance.blocksToWinEntryScreen != null ) {
                instance.blocksToWinEntryScreen.o();
            }
            instance.blocksToWinEntryScreen = new BlocksToWinEntryScreen();
            BaseScreen targetScreen = (BaseScreen) instance.blocksToWinEntryScreen;
            instance.setScreen(targetScreen);
            SoundAsset transitionSound = instance.assetCache.resources[((Short) instance.assetCache.indexByName
                    .get("screenTransition")).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && transitionSound.handle != null) {
                Audio.player.playSound(transitionSound.handle, 0.25f);
            }
        } catch (Throwable error) {
            GameApp.handleError(error);
        }



        return true;
    }



    /**
     * A selection callback with no storage gate, no outer musicEnabled block and no pause: the
     * cues play at once, currentWeatherSelectionScreenIndex is saved into gameConfig.waveCount,
     * and the weather selection screen is built from that index.
     */
    public final boolean weatherSelectionScreenButtonCallback() {

        SoundAsset clickSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                .get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if (GameApp.instance.gameConfig.musicEnabled && clickSound.handle != null) {
            Audio.player.playSound(clickSound.handle, 1.0f);
        }
        SoundAsset menuSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                .get("s_menu_weather")).shortValue()].sound;
        if (GameApp.instance.gameConfig.musicEnabled && menuSound.handle != null) {
            Audio.player.playSound(menuSound.handle, 1.0f);
        }

        GameApp instance = GameApp.instance;
        try {
            instance.setPreviousScreen(this);
            // The saved value and the screen's starting index are the same number, as in the other
            // selection callbacks.
            instance.gameConfig.waveCount = instance.currentWeatherSelectionScreenIndex;
            GameConfig2.save(instance.gameConfig);
            BaseScreen targetScreen;
            targetScreen = (BaseScreen) instance.createWeatherSelectionScreen(instance.currentWeatherSelectionScreenIndex);
            instance.setScreen(targetScreen);
            SoundAsset transitionSound = instance.assetCache.resources[((Short) instance.assetCache.indexByName
                    .get("screenTransition")).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && transitionSound.handle != null) {
                Audio.player.playSound(transitionSound.handle, 0.25f);
            }
        } catch (Throwable error) {
            GameApp.handleError(error);
        }



        return true;
    }



    /**
     * Storage-gated like the entry callbacks, but it reads the current content pack's
     * backgroundMusicIndex and opens a background music screen from it. The transition sound plays
     * before the switch here, while the other callbacks play it after setScreen.
     */
    public final boolean musicEntryScreenButtonCallback() {

        SoundAsset clickSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                .get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if (GameApp.instance.gameConfig.musicEnabled && clickSound.handle != null) {
            Audio.player.playSound(clickSound.handle, 1.0f);
        }
        SoundAsset menuSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                .get("s_menu_music")).shortValue()].sound;
        if (GameApp.instance.gameConfig.musicEnabled && menuSound.handle != null) {
            Audio.player.playSound(menuSound.handle, 1.0f);
        }

        if( GameApp.instance.deviceType !=  GameApp.DeviceType.KINDLE_FIRE_G1 &&
        !Audio.player.storage.isExternalStorageAvailable() ) {
            SoundAsset errorSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                    .get("invalidRobotPlacement")).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && errorSound.handle != null) {
                Audio.player.playSound(errorSound.handle, 1.0f);
            }
            GameApp.instance.showExternalStorageRequiredScreen(this);

            return true;

        }

        GameApp instance = GameApp.instance;
        // The cast and field read sit outside the try: a currentInfo of another type throws
        // ClassCastException, and a null one throws NullPointerException, and either reaches the
        // caller rather than handleError.
        int coinCount = ((ContentPack)GameApp.instance.currentInfo).backgroundMusicIndex;

        try {
            // Played before setScreen, so the sound starts even if saving or building the screen
            // fails afterwards.
            SoundAsset transitionSound = instance.assetCache.resources[((Short) instance.assetCache.indexByName
                    .get("screenTransition")).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && transitionSound.handle != null) {
                Audio.player.playSound(transitionSound.handle, 0.25f);
            }


            instance.setPreviousScreen(this);
            // The same value is saved into gameConfig.coinCount and copied into
            // currentBackgroundMusicSelectionScreenIndex before that field builds the screen; for
            // example, a pack index of 2 leaves both fields at 2 and opens the music screen for 2.
            instance.gameConfig.coinCount = coinCount;
            GameConfig2.save(instance.gameConfig);
            BaseScreen targetScreen;
            instance.currentBackgroundMusicSelectionScreenIndex = coinCount;
            // createBackgroundMusic is static on GameApp, unlike the instance factories used for
            // the HQ, robot and block screens.
            targetScreen = (BaseScreen) GameApp.createBackgroundMusic(instance.currentBackgroundMusicSelectionScreenIndex);
            instance.setScreen(targetScreen);
        } catch (Throwable error) {
            GameApp.handleError(error);
        }




        return true;
    }



    /**
     * Matches the HQ callback, including the 900 ms pause when music is enabled, but with the
     * backgrounds cue; currentBackgroundSelectionScreenIndex is saved into gameConfig.killCount
     * and passed to the static GameApp.createBackground.
     */
    public final boolean backgroundSelectionScreenButtonCallback() {

        if( GameApp.instance.gameConfig.musicEnabled ) {
            SoundAsset clickSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                    .get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && clickSound.handle != null) {
                Audio.player.playSound(clickSound.handle, 1.0f);
            }
            SoundAsset menuSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                    .get("s_menu_backgrounds")).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && menuSound.handle != null) {
                Audio.player.playSound(menuSound.handle, 1.0f);
            }
            try{
                Thread.sleep(900L);
            } catch (Throwable exception) {
                // an interrupted pause only ends the announcement early
            }
        }

        GameApp instance = GameApp.instance;
        try {
            instance.setPreviousScreen(this);
            // Saved before the screen is built, so a failing createBackground still leaves the new
            // value in the saved config.
            instance.gameConfig.killCount = instance.currentBackgroundSelectionScreenIndex;
            GameConfig2.save(instance.gameConfig);
            BaseScreen targetScreen;
            targetScreen = (BaseScreen) GameApp.createBackground(instance.currentBackgroundSelectionScreenIndex);
            instance.setScreen(targetScreen);
            SoundAsset transitionSound = instance.assetCache.resources[((Short) instance.assetCache.indexByName
                    .get("screenTransition")).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && transitionSound.handle != null) {
                Audio.player.playSound(transitionSound.handle, 0.25f);
            }
        } catch (Throwable error) {
            GameApp.handleError(error);
        }



        return true;
    }



    /**
     * A selection callback with no pause and no storage gate: currentBlockSelectionScreenIndex
     * goes into gameConfig.bestScore, is saved, and builds the block selection screen.
     */
    public final boolean blockSelectionScreenButtonCallback() {


        SoundAsset clickSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                .get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if (GameApp.instance.gameConfig.musicEnabled && clickSound.handle != null) {
            Audio.player.playSound(clickSound.handle, 1.0f);
        }
        SoundAsset menuSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                .get("s_menu_blocks")).shortValue()].sound;
        if (GameApp.instance.gameConfig.musicEnabled && menuSound.handle != null) {
            Audio.player.playSound(menuSound.handle, 1.0f);
        }

        GameApp instance = GameApp.instance;
        try {
            instance.setPreviousScreen(this);
            // The config write and save come before createBlockSelectionScreen, so the saved index
            // is set even if building the screen fails.
            instance.gameConfig.bestScore = instance.currentBlockSelectionScreenIndex;
            GameConfig2.save(instance.gameConfig);
            BaseScreen targetScreen;
            targetScreen = (BaseScreen) instance.createBlockSelectionScreen(instance.currentBlockSelectionScreenIndex);
            instance.setScreen(targetScreen);
            SoundAsset transitionSound = instance.assetCache.resources[((Short) instance.assetCache.indexByName
                    .get("screenTransition")).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && transitionSound.handle != null) {
                Audio.player.playSound(transitionSound.handle, 0.25f);
            }
        } catch (Throwable error) {
            GameApp.handleError(error);
        }



        return true;
    }


    /**
     * Storage-gated, then it works in three guarded stages: call o on any existing save level
     * screen, build a new one by reflection, and install and show it. A failure in either of the
     * first two stages is reported through GameApp.handleError and ends the method, so no new
     * screen replaces the old one. By then this screen has already been recorded as previous.
     */
    public final boolean saveLevelScreenButtonCallback() {


        SoundAsset clickSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                .get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if (GameApp.instance.gameConfig.musicEnabled && clickSound.handle != null) {
            Audio.player.playSound(clickSound.handle, 1.0f);
        }
        SoundAsset menuSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                .get("s_menu_save")).shortValue()].sound;
        if (GameApp.instance.gameConfig.musicEnabled && menuSound.handle != null) {
            Audio.player.playSound(menuSound.handle, 1.0f);
        }

        if( GameApp.instance.deviceType !=  GameApp.DeviceType.KINDLE_FIRE_G1 &&
        !Audio.player.storage.isExternalStorageAvailable() ) {
            SoundAsset errorSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                    .get("invalidRobotPlacement")).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && errorSound.handle != null) {
                Audio.player.playSound(errorSound.handle, 1.0f);
            }
            GameApp.instance.showExternalStorageRequiredScreen(this);

            return true;

        }

        GameApp instance = GameApp.instance;
        try {
            instance.setPreviousScreen(this);

            // Skipped on the first visit, when no save level screen is cached.
            if( instance.saveLevelScreen != null ) {
                AbstractScreen previousSaveLevelScreen = instance.saveLevelScreen;
                // the save level screen class is reached only through reflection
                try {
                    // Null parameter types and null arguments make this look up and call the
                    // no-argument method named o on the class resolved from the string.
                    ClassResolver.forName("x.FL").getMethod("o", (Class<?>[]) null)
                            .invoke(previousSaveLevelScreen, (Object[]) null);
                } catch (Throwable error) {
                    // Method.invoke wraps an exception thrown by the called method in an
                    // InvocationTargetException, so rethrowing getCause() hands the real failure
                    // to the outer catch; a lookup failure with no cause is rethrown unchanged.
                    throw error.getCause() != null ? error.getCause() : error;
                }
            }
        } catch (Throwable error) {
            GameApp.handleError(error);
            // Returning here keeps a failed cleanup of the old screen from leading on to building
            // a new one.
            return true;
        }

        AbstractScreen saveLevelScreen;
        try {
            // getDeclaredConstructor with null parameter types selects the no-argument
            // constructor, so the resolved class must declare one; newInstance with null arguments
            // then calls it.
            saveLevelScreen = (AbstractScreen) ClassResolver.forName("x.FL")
                    .getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
        }catch( Throwable error )
        {
            try {
                // Throwing and catching at once unwraps the failure: an InvocationTargetException
                // from the constructor is replaced by the exception the constructor threw before
                // it reaches handleError.
                throw error.getCause() != null ? error.getCause() : error;
            } catch (Throwable cause) {
                GameApp.handleError(cause);
                return true;
            }
        }


        try {
            // The field is assigned before setScreen, so the cached slot already points at the new
            // screen even if setScreen fails.
            instance.saveLevelScreen = saveLevelScreen;
            BaseScreen targetScreen = (BaseScreen) instance.saveLevelScreen;
            instance.setScreen(targetScreen);
            SoundAsset transitionSound = instance.assetCache.resources[((Short) instance.assetCache.indexByName
                    .get("screenTransition")).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && transitionSound.handle != null) {
                Audio.player.playSound(transitionSound.handle, 0.25f);
            }
        } catch (Throwable error) {
            GameApp.handleError(error);
        }



        return true;
    }



    /**
     * Checks the level before handing it on. After the cues and the storage gate, it needs at
     * least one non-null entry in level.objects and a non-null level.hq; if either is missing, it
     * opens a robot-required or HQ-required screen and returns true. Only then does it pass the
     * current content pack and level to a static method by reflection and open a
     * SaveLevelWorkingScreen. A failure of that reflective hand-over escapes to the caller, so the
     * working screen is not shown.
     */
    public final boolean testLevelButtonCallback() throws Throwable {


        SoundAsset clickSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                .get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if (GameApp.instance.gameConfig.musicEnabled && clickSound.handle != null) {
            Audio.player.playSound(clickSound.handle, 1.0f);
        }
        SoundAsset menuSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                .get("s_menu_test")).shortValue()].sound;
        if (GameApp.instance.gameConfig.musicEnabled && menuSound.handle != null) {
            Audio.player.playSound(menuSound.handle, 1.0f);
        }

        if( GameApp.instance.deviceType !=  GameApp.DeviceType.KINDLE_FIRE_G1 &&
        !Audio.player.storage.isExternalStorageAvailable() ) {
            SoundAsset errorSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                    .get("invalidRobotPlacement")).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && errorSound.handle != null) {
                Audio.player.playSound(errorSound.handle, 1.0f);
            }
            GameApp.instance.showExternalStorageRequiredScreen(this);

            return true;

        }

        boolean hasRobot = false;
        // Stops at the first non-null slot; for example, objects of [null, null, obj] sets
        // hasRobot at index 2 after three checks, while an empty array or one holding only nulls
        // leaves it false.
        for( int index  = 0 ; index < GameApp.instance.level.objects.length ; index++ ) {
            if( GameApp.instance.level.objects[index] != null ) {


                hasRobot = true;
                break;
            }
        }

        // The object check runs before the HQ check, so a level missing both shows only the
        // robot-required screen.
        if( hasRobot == false ) {

            GameApp instance = GameApp.instance;
            try {
                // Same replace-then-show handling as the entry screens, using
                // GameApp.robotRequiredScreen.
                if (instance.robotRequiredScreen != null) {
                    instance.robotRequiredScreen.o();
                }
                instance.robotRequiredScreen = new RobotRequiredScreen();
                instance.setScreen((BaseScreen) instance.robotRequiredScreen);
                SoundAsset transitionSound = instance.assetCache.resources[((Short) instance.assetCache.indexByName
                        .get("screenTransition")).shortValue()].sound;
                if (GameApp.instance.gameConfig.musicEnabled && transitionSound.handle != null) {
                    Audio.player.playSound(transitionSound.handle, 0.25f);
                }
            } catch (Throwable error) {
                GameApp.handleError(error);
            }
            return true;
        }

        // A null level.hq sends the user to the HQ-required screen, and the level is not
        // handed over.
        if( GameApp.instance.level.hq == null ) {


            GameApp instance = GameApp.instance;
            try {
                instance.setPreviousScreen(this);
                // The HQ-required screen is rebuilt on each visit, with any cached one first
                // having o() called on it.
                if (instance.hqRequiredScreen != null) {
                    instance.hqRequiredScreen.o();
                }
                instance.hqRequiredScreen = new HqRequiredScreen();
                instance.setScreen((BaseScreen) instance.hqRequiredScreen);
                SoundAsset transitionSound = instance.assetCache.resources[((Short) instance.assetCache.indexByName
                        .get("screenTransition")).shortValue()].sound;
                if (GameApp.instance.gameConfig.musicEnabled && transitionSound.handle != null) {
                    Audio.player.playSound(transitionSound.handle, 0.25f);
                }
            } catch (Throwable error) {
                GameApp.handleError(error);
            }
            return true;
        }



        // Both values are read only after both checks have passed; the cast to ContentPack throws
        // ClassCastException if currentInfo holds another type, and that escapes the method.
        ChunkData chunkData = GameApp.instance.level;
        ContentPack dummyContent = (ContentPack)GameApp.instance.currentInfo;
        // the level is handed over through reflection; its failure is passed on to the caller
        try{  ClassResolver.forName("x.AO").getMethod("a", ContentPack.class, ChunkData.class ).invoke(null, dummyContent, chunkData );}  catch( Throwable error ) {throw error.getCause() != null ? error.getCause() : error;}


        // Reached only when the reflective call returned normally; the working screen is built
        // with true and replaces any cached one.
        GameApp instance = GameApp.instance;
        try {
            instance.setPreviousScreen(this);

            if( instance.saveLevelWorkingScreen != null ) {
                instance.saveLevelWorkingScreen.o();
            }
            instance.saveLevelWorkingScreen = new SaveLevelWorkingScreen(true);
            BaseScreen targetScreen = (BaseScreen) instance.saveLevelWorkingScreen;
            instance.setScreen(targetScreen);
            SoundAsset transitionSound = instance.assetCache.resources[((Short) instance.assetCache.indexByName
                    .get("screenTransition")).shortValue()].sound;
            if (GameApp.instance.gameConfig.musicEnabled && transitionSound.handle != null) {
                Audio.player.playSound(transitionSound.handle, 0.25f);
            }
        } catch (Throwable error) {
            GameApp.handleError(error);
        }


        return true;
    }

    @Override
    public final boolean backButtonCallback() {


        SoundAsset clickSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                .get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if (GameApp.instance.gameConfig.musicEnabled && clickSound.handle != null) {
            Audio.player.playSound(clickSound.handle, 1.0f);
        }
        SoundAsset menuSound = GameApp.instance.assetCache.resources[((Short) GameApp.instance.assetCache.indexByName
                .get("s_menu_previous")).shortValue()].sound;
        if (GameApp.instance.gameConfig.musicEnabled && menuSound.handle != null) {
            Audio.player.playSound(menuSound.handle, 1.0f);
        }

        // Leaving goes straight to the editor screen and does not use the screen recorded by
        // setPreviousScreen.
        GameApp.instance.showEditorScreen();

        return true;
    }




}
