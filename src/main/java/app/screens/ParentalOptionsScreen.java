/*
 * Shows the parent settings screen, whose toggles flip the social, sound and gesture-hint flags in
 * the shared game configuration and play a matching spoken clip. handleTouch turns a touch into a
 * 1 by 1 rectangle and clicks the first button whose scaled bounds it overlaps; each button is
 * paired with the name of one of this screen's callbacks. render redraws the toggles from the
 * current configuration every frame, so a flipped flag shows at once. A small hidden button counts
 * taps during one showing of the screen and turns on testing mode at the seventh.
 */
package app.screens;

// ═══════════════════════════════════════════════════════════════
//  ParentalOptionsScreen — settings toggles (sound, social, gestures)
// ═══════════════════════════════════════════════════════════════

public final class ParentalOptionsScreen extends AbstractScreen {
    private long elapsedTime = 0;
    /**
     * Taps on the hidden button since this screen last started; onStart sets it back to 0.
     */
    private int hiddenUnlockTapCount = 0;

    private DialogButton backButton;
    private PauseMenuButton socialToggle;
    private PauseMenuButton soundToggle;
    private PauseMenuButton gesturesToggle;
    private DialogButton helpButton;
    private DialogButton hiddenUnlockAllButton;

    public ParentalOptionsScreen() {
        super(true, 0);
        // Each button gets its rectangle in screen units, paired with the name of one of this
        // screen's callback methods.
        backButton = new DialogButton(new Rectangle(5, 5, 50, 50), this, "backButtonCallback");
        socialToggle = new PauseMenuButton(new Rectangle(14, 88, 49, 45), this, "socialToggleCallback");
        soundToggle = new PauseMenuButton(new Rectangle(14, 141, 50, 45), this, "soundToggleCallback");
        gesturesToggle = new PauseMenuButton(new Rectangle(14, 192, 50, 45), this, "gesturesToggleCallback");
        helpButton = new DialogButton(new Rectangle(69, 4, 100, 44), this, "helpButtonCallback");
        // The hidden button is a 20 by 20 square at (440, 284); render here draws no toggle for
        // it.
        hiddenUnlockAllButton = new DialogButton(new Rectangle(440, 284, 20, 20), this, "hiddenUnlockAllButtonCallback");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarting the screen discards a partial count, e.g. after five taps, leaving and coming
        // back needs seven fresh taps.
        hiddenUnlockTapCount = 0;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public int getRobotCount() { return 3; }

    @Override
    protected String getScreenName() {
        return "ParentalOptionsScreen";
    }

    @Override
    public boolean handleTouch(int screenX, int screenY, int pointer, int button) {
        // Touches are ignored, and reported as unhandled, while another screen is current.
        if (GameApp.instance.currentScreen != this) return false;
        TouchPoint touch = new TouchPoint(screenX, screenY, 0f);
        Rectangle bounds = new Rectangle();
        bounds.x = touch.x;
        bounds.y = touch.y;
        bounds.height = 1;
        bounds.width = 1;
        // Buttons are tested in a fixed order and only the first overlap is clicked; true is
        // returned even when nothing was hit, so every touch on this screen counts as handled.
        if (Intersector.overlaps(bounds, backButton.getBounds(ppuX, ppuY))) {
            backButton.click();
        } else if (Intersector.overlaps(bounds, socialToggle.getBounds(ppuX, ppuY))) {
            socialToggle.click();
        } else if (Intersector.overlaps(bounds, soundToggle.getBounds(ppuX, ppuY))) {
            soundToggle.click();
        } else if (Intersector.overlaps(bounds, helpButton.getBounds(ppuX, ppuY))) {
            helpButton.click();
        } else if (Intersector.overlaps(bounds, gesturesToggle.getBounds(ppuX, ppuY))) {
            gesturesToggle.click();
        } else if (Intersector.overlaps(bounds, hiddenUnlockAllButton.getBounds(ppuX, ppuY))) {
            hiddenUnlockAllButton.click();
        }
        return true;
    }

    @Override
    public void render() throws Throwable {
        super.render();
        GameApp.instance.spriteBatch.begin();
        // Toggles are synced from the configuration before each draw, and all draws stay between
        // begin and end of the shared sprite batch.
        socialToggle.enabled = GameApp.instance.gameConfig.socialEnabled;
        socialToggle.draw();
        soundToggle.enabled = GameApp.instance.gameConfig.soundEnabled;
        soundToggle.draw();
        gesturesToggle.enabled = GameApp.instance.gameConfig.gestureHintsEnabled;
        gesturesToggle.draw();
        GameApp.instance.spriteBatch.end();
    }

    @Override
    public final boolean backButtonCallback() {
        // assetIndex must hold the key. A missing key gives a null Short, and shortValue then
        // throws NullPointerException. Clips play only while soundEnabled is set and the handle is
        // non-null.
        SoundAsset sound = GameApp.instance.assetCache.standardSoundsArray[((Short) GameApp.instance.assetCache.assetIndex
            .get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null)
            Audio.device.play(sound.handle, 1);
        sound = GameApp.instance.assetCache.standardSoundsArray[((Short) GameApp.instance.assetCache.assetIndex
            .get("s_menu_previous")).shortValue()].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null)
            Audio.device.play(sound.handle, 1);
        // showOtherScreen receives this screen as its argument once both clips have been started.
        GameApp.instance.showOtherScreen(this);
        return true;
    }

    public final boolean socialToggleCallback() {
        SoundAsset sound = GameApp.instance.assetCache.standardSoundsArray[((Short) GameApp.instance.assetCache.assetIndex
            .get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null)
            Audio.device.play(sound.handle, 1);
        // The clip follows the current value: the off clip plays when socialEnabled is set.
        if (GameApp.instance.gameConfig.socialEnabled) {
            sound = GameApp.instance.assetCache.standardSoundsArray[((Short) GameApp.instance.assetCache.assetIndex
                .get("xrb1_socialOff")).shortValue()].sound;
            if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null)
                Audio.device.play(sound.handle, 1);
        } else {
            sound = GameApp.instance.assetCache.standardSoundsArray[((Short) GameApp.instance.assetCache.assetIndex
                .get("xrb1_socialOn")).shortValue()].sound;
            if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null)
                Audio.device.play(sound.handle, 1);
        }
        // The flag flips only after the clips, so the clip was chosen from the value in force when
        // the button was pressed.
        GameApp.instance.gameConfig.socialEnabled = !GameApp.instance.gameConfig.socialEnabled;
        return true;
    }

    public final boolean gesturesToggleCallback() {
        SoundAsset sound = GameApp.instance.assetCache.standardSoundsArray[((Short) GameApp.instance.assetCache.assetIndex
            .get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null)
            Audio.device.play(sound.handle, 1);
        // As with the social toggle, the clip reflects the value being left: with hints on,
        // helpGesturesOff plays and the flag then becomes false.
        if (GameApp.instance.gameConfig.gestureHintsEnabled) {
            sound = GameApp.instance.assetCache.standardSoundsArray[((Short) GameApp.instance.assetCache.assetIndex
                .get("xrb1_helpGesturesOff")).shortValue()].sound;
            if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null)
                Audio.device.play(sound.handle, 1);
        } else {
            sound = GameApp.instance.assetCache.standardSoundsArray[((Short) GameApp.instance.assetCache.assetIndex
                .get("xrb1_helpGesturesOn")).shortValue()].sound;
            if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null)
                Audio.device.play(sound.handle, 1);
        }
        GameApp.instance.gameConfig.gestureHintsEnabled = !GameApp.instance.gameConfig.gestureHintsEnabled;
        return true;
    }

    public final boolean soundToggleCallback() {
        // The old value is read before soundEnabled is forced on, so the click and the feedback
        // clip below play either way; the flipped value is set after them.
        boolean wasEnabled = GameApp.instance.gameConfig.soundEnabled;
        GameApp.instance.gameConfig.soundEnabled = true;
        SoundAsset sound = GameApp.instance.assetCache.standardSoundsArray[((Short) GameApp.instance.assetCache.assetIndex
            .get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null)
            Audio.device.play(sound.handle, 1);
        if (wasEnabled) {
            sound = GameApp.instance.assetCache.standardSoundsArray[((Short) GameApp.instance.assetCache.assetIndex
                .get("xrb1_soundsOff")).shortValue()].sound;
            if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null)
                Audio.device.play(sound.handle, 1);
            // Turning sound off holds the calling thread for 1100 ms after the off clip, so it
            // gets that long to play before soundEnabled is cleared and pauseAll runs.
            try { Thread.sleep(1100); } catch (Throwable ignored) {}
        } else {
            sound = GameApp.instance.assetCache.standardSoundsArray[((Short) GameApp.instance.assetCache.assetIndex
                .get("xrb1_soundsOn")).shortValue()].sound;
            if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null)
                Audio.device.play(sound.handle, 1);
        }
        GameApp.instance.gameConfig.soundEnabled = !wasEnabled;
        // Music is tied to the same switch: both flags take the flipped value together.
        GameApp.instance.gameConfig.musicEnabled = !wasEnabled;
        if (!GameApp.instance.gameConfig.soundEnabled) {
            if (GameApp.instance.assetCache != null)
                GameApp.instance.assetCache.pauseAll();
        } else {
            // Turning sound back on calls load on the main menu music slot; the key must be in
            // assetIndex or the Short unboxing fails.
            GameApp.instance.assetCache.musicSlots[((Short) GameApp.instance.assetCache.assetIndex
                .get("mainMenuMusic")).shortValue()].sound.load();
        }
        return true;
    }

    public final boolean hiddenUnlockAllButtonCallback() {
        // Once testing mode is on, further taps neither count nor play the win clip.
        if (GameApp.instance.testingMode) return true;
        hiddenUnlockTapCount++;
        // Taps one to six only raise the counter; the seventh sets testingMode and plays the
        // levelWin clip, after which the check above returns early.
        if (hiddenUnlockTapCount >= 7) {
            GameApp.instance.testingMode = true;
            SoundAsset sound = GameApp.instance.assetCache.standardSoundsArray[((Short) GameApp.instance.assetCache.assetIndex
                .get("levelWin")).shortValue()].sound;
            if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null)
                Audio.device.play(sound.handle, 1);
        }
        return true;
    }
}
