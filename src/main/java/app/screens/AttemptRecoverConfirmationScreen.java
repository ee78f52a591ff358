/*
 * Asks the player to confirm a yes/no choice and routes each answer. load plays a prompt sound,
 * and touchDown hit-tests the touch point against the two DialogButtons and triggers one of them.
 * The triggered button runs yesButtonCallback or noButtonCallback, whose names it receives as
 * strings. The no path calls AO.d() and shows the editor from the main menu. The yes path stores
 * AO.f() in GameApp.instance.currentInfo, checks that it is a ContentPack and that no level is
 * open, clears any existing editor screen, passes the pack through AO.a and AO.b, and shows the
 * editor screen.
 */
package app.screens;

import java.io.File;

public final class AttemptRecoverConfirmationScreen extends WarningScreen {
    private long lastUpdateTime = 0;

    /*
     * ==========================
     * |      Button Fields     |
     * ==========================
     */
    private DialogButton yesButton = new DialogButton(new Rectangle(165, 198, 47, 47), this, "yesButtonCallback");
    /**
     * The strings given to both buttons match the names of the public callback methods below, so
     * renaming a method means changing its string too.
     */
    private DialogButton noButton = new DialogButton(new Rectangle(253, 198, 47, 47), this, "noButtonCallback");


    static {
        new StringBuilder("screens").append(File.separatorChar)
                .append("attemptToRecoverPreviouslyEditedLevelConfirmationScreen.png");
    }


    public AttemptRecoverConfirmationScreen() {
        super(true, 0);
    }


    @Override
    protected final void initNative() {
        GameApp.nativeMethods.setEnabled(false);
    }

    @Override
    public final void load() throws Throwable {
        super.load();

        // The prompt sound plays on load only when soundEnabled is set and the handle exists.
        final SoundAsset xrb1PleaseConfirm = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache
                .assetIndex.get("xrb1_pleaseConfirm")).shortValue()].sound;
        if (GameApp.instance.gameConfig.soundEnabled && xrb1PleaseConfirm.handle != null) {
            SoundPlayer.play(xrb1PleaseConfirm.handle, 1.0f);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final boolean touchDown(final int x,final int y,final int pointer,final int button) {
        // While another screen is current the touch is ignored, and false reports the event as not
        // handled.
        if (GameApp.instance.currentScreen != this) {
            return false;
        }

        final TouchPoint touch = new TouchPoint(x, y, 0);

        // A 1×1 rectangle at the touch point lets Intersector.overlaps test it against each
        // button's bounds scaled by the current ppuX and ppuY. Yes is tested first, so a point
        // inside both buttons triggers only yes.
        final Rectangle touchRect = new Rectangle();
        touchRect.x = touch.x;
        touchRect.y = touch.y;
        touchRect.width = 1;
        touchRect.height = 1;
        if (Intersector.overlaps(touchRect, this.yesButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
            this.yesButton.trigger();
        } else if (Intersector.overlaps(touchRect, this.noButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
            this.noButton.trigger();
        }

        // Returns true even when neither button is hit, so every touch on the current screen
        // counts as handled.
        return true;
    }


    public final boolean noButtonCallback() throws Throwable {
        // Each answer plays the shared keyboard keypress sound and then its own menu sound, and
        // each sound needs soundEnabled and a loaded handle. If a key lookup returns null,
        // shortValue() throws NullPointerException before anything plays.
        final SoundAsset keypressSound = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get(
                AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if (GameApp.instance.gameConfig.soundEnabled && keypressSound.handle != null)
        {
            SoundPlayer.play(keypressSound.handle, 1.0f);
        }
        final SoundAsset sMenuNo = GameApp.instance.assetCache.sprites[
                ((Short) GameApp.instance.assetCache.assetIndex.get("s_menu_no")).shortValue()].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sMenuNo.handle != null) {
            SoundPlayer.play(sMenuNo.handle, 1.0f);
        }
        AO.d();

        GameApp.instance.showEditorFromMainMenu();

        return true;
    }

    public final boolean yesButtonCallback() throws Throwable {
        // Same sound sequence as noButtonCallback, ending with s_menu_yes instead of s_menu_no.
        final SoundAsset keypressSound = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get(
                AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if (GameApp.instance.gameConfig.soundEnabled && keypressSound.handle != null)
        {
            SoundPlayer.play(keypressSound.handle, 1.0f);
        }
        final SoundAsset sMenuYes = GameApp.instance.assetCache.sprites[
                ((Short) GameApp.instance.assetCache.assetIndex.get("s_menu_yes")).shortValue()].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sMenuYes.handle != null) {
            SoundPlayer.play(sMenuYes.handle, 1.0f);
        }

        // currentInfo is set before the checks run, so after a failed check it still holds
        // AO.f()'s result.
        GameApp.instance.currentInfo = AO.f();

        // The checks run in order: a null result, then a value that is not a ContentPack, then a
        // level that is still open. Any of them, or a throw from the calls below, goes to
        // GameApp.handleError, and showEditorScreen is skipped.
        try {
            if (GameApp.instance.currentInfo == null) {
                throw new RuntimeException(
                    "Attempt to switch to the EditorScreen from a LevelSelectionScreen with a null LevelInfo.");
            }
            else if(!(GameApp.instance.currentInfo instanceof ContentPack)) {
                throw new RuntimeException("Attempt to edit a non-LevelInfo instance.");
            }
            else if(GameApp.instance.level != null) {
                throw new RuntimeException(
                        "Attempt to switch to the EditorScreen from the a LevelSelectionScreen with "
                                + "a Level instance."
                );
            }
            else if(GameApp.instance.editorScreen != null) {
                ((ED) GameApp.instance.editorScreen).o();
                // An existing editor screen has o() called on it and the field is cleared before
                // the pack is processed.
                GameApp.instance.editorScreen = null;
            }

            // AO.a receives the current pack with true, and its result, cast to ContentPack, goes
            // to AO.b with true. A result that is not a ContentPack throws ClassCastException,
            // which the catch handles.
            final ContentPack levelInfo = (ContentPack)GameApp.instance.currentInfo;
            final ContentPack recoveredInfo = (ContentPack) AO.a(levelInfo,true);
            AO.b(recoveredInfo, true);

            GameApp.instance.showEditorScreen();
        } catch(final Throwable e) {
            GameApp.handleError(e);

            // The error path and the normal path both return true.
            return true;
        }

        return true;
    }

    @Override
    protected final String getScreenName() {
        return "AttemptToRecoverPreviouslyEditedLevelConfirmationScreen";
    }
}
