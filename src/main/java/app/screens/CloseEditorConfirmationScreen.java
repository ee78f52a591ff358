/*
 * Asks for confirmation before leaving the level editor. On yes, it tears the editor state down in
 * a fixed order and then shows the main menu. Taps are sent to a yes or a no dialog button, and no
 * plays its sounds and returns to the previous screen. Native features are switched off when the
 * screen initialises, and loading plays a spoken prompt after the base warning screen has loaded.
 */
package app.screens;

import java.io.File;

public final class CloseEditorConfirmationScreen extends WarningScreen {

    /* --------- variables ---------- */

    private long lastInputTime = 0;

    private DialogButton yesButton = new DialogButton(new Rectangle(165, 198, 47, 47), this, "yesButtonCallback");
    private DialogButton noButton = new DialogButton(new Rectangle(253, 198, 47, 47), this, "noButtonCallback");

    // builds the background texture path; the result is not used
    static {
        new StringBuilder("screens").append(File.separatorChar).append("closeEditorConfirmationScreen.png");
    }

    /* --------- public functions -------- */

    public CloseEditorConfirmationScreen() {
        super(true, 0);
    }

    @Override
    protected String getScreenName() {
        return "CloseEditorConfirmationScreen";
    }

    @Override
    protected void initNative() {
        GameApp.nativeMethods.setNativeEnabled(false);
    }

    @Override
    public void load() throws Throwable {
        super.load();
        SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_pleaseConfirm").shortValue()].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null) {
            ParcelHelper.platform.playSound(sound.handle, 1.0f);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

	@Override
	public boolean handleTouch(int screenX, int screenY, int pointer, int button) {
        // Ignores input unless this is the current screen; any tap on it is consumed, whether or
        // not it hits a button.
        if (GameApp.instance.currentScreen != this) {
            return false;
        }

        TouchPoint touchPoint = new TouchPoint(screenX, screenY, 0);

        Rectangle touchPointBounds = new Rectangle();
        touchPointBounds.x = touchPoint.x;
        touchPointBounds.y = touchPoint.y;
        touchPointBounds.width = 1;
        touchPointBounds.height = 1;

        // Yes is tested before no, so a tap reaches at most one of them.
        if (Intersector.overlaps(touchPointBounds, this.yesButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
            this.yesButton.isPressed();
        } else if (Intersector.overlaps(touchPointBounds, this.noButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
            this.noButton.isPressed();
        }
		return true;
	}

    /* -------- button callbacks -------- */

    public boolean yesButtonCallback() throws Throwable {
        SoundAsset keySound = (SoundAsset) GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix).shortValue()].sound;
        if (GameApp.instance.gameConfig.soundEnabled && keySound.handle != null) {
            ParcelHelper.platform.playSound(keySound.handle, 1.0f);
        }

        SoundAsset sound = (SoundAsset) GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_yes").shortValue()].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null) {
            ParcelHelper.platform.playSound(sound.handle, 1.0f);
        }

        try {
            // This first reflective call sits outside the try below, so an exception from it
            // leaves the callback instead of reaching handleError.
            ReflectLoader.loadClass("x.AO").getMethod("d").invoke(null);
        } catch (Throwable ef) {
            throw ef.getCause() != null ? ef.getCause() : ef;
        }

        try {
            // The level is passed to the routine loaded by name before its reference is cleared,
            // so the routine still sees it; a null level skips both steps.
            if (GameApp.instance.level != null) {
                try {
                    ReflectLoader.loadClass("x.AO").getMethod("a", Level.class).invoke(null, GameApp.instance.level);
                } catch (Throwable ef) {
                    throw ef.getCause() != null ? ef.getCause() : ef;
                }
                GameApp.instance.level = null;
            }
            // currentInfo is cleared whether or not a level existed.
            GameApp.instance.currentInfo = null;

            if (GameApp.instance.editorScreen != null) {
                try {
                    // Method o is invoked on the editor screen instance itself, and the reference
                    // is dropped afterwards.
                    ReflectLoader.loadClass("x.ED").getMethod("o").invoke(GameApp.instance.editorScreen);
                } catch (Throwable ef) {
                    throw ef.getCause() != null ? ef.getCause() : ef;
                }
                GameApp.instance.editorScreen = null;
            }

            GameApp.instance.showMainMenu();
        } catch (Throwable e) {
            // Failures in the teardown go to the app's error handler and the callback still
            // returns true. Steps after the failing one, including showing the main menu, are
            // skipped.
            GameApp.handleError(e);
        }

        return true;
    }

    public boolean noButtonCallback() {
        SoundAsset keySound = (SoundAsset) GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix).shortValue()].sound;
        if (GameApp.instance.gameConfig.soundEnabled && keySound.handle != null) {
            ParcelHelper.platform.playSound(keySound.handle, 1.0f);
        }

        SoundAsset sound = (SoundAsset) GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_no").shortValue()].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null) {
            ParcelHelper.platform.playSound(sound.handle, 1.0f);
        }
        // No leaves the level, the info and the editor untouched and returns to whichever screen
        // came before this one.
        GameApp.instance.returnToPreviousScreen(this);
        return true;
    }

}
