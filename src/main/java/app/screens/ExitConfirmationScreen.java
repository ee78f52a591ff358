/*
 * Shows a warning screen that asks the player to confirm leaving, plays a prompt sound when
 * loaded, and routes touches to a yes and a no dialog button. Each button is built with the name
 * of one of the two public callbacks below. handleTouch tests a one-pixel touch rectangle against
 * each button's scaled bounds and presses at most one of them. The no callback plays feedback
 * sounds and returns to the previous screen. The yes callback plays its sounds and waits half a
 * second when sound is on, then stops the asset loaders and the sound player.
 */
package app.screens;

import java.io.File;

public final class ExitConfirmationScreen extends WarningScreen
{
    // =========================================================
    // Constants
    // =========================================================

    protected static final String BACKGROUND_IMAGE = "screens" + File.separatorChar + "exitConfirmationScreen.png";

    // =========================================================
    // Fields
    // =========================================================

    private long                    elapsedTime = 0l;

    /**
     * Unscaled, the yes button spans x 168 to 215 and y 194 to 241; the string is the name of
     * yesButtonCallback below.
     */
    private DialogButton            yesButton = new DialogButton(new Rectangle(168, 194, 47, 47), this, "yesButtonCallback");

    /**
     * Unscaled, the no button spans x 252 to 299 on the same row, so it never overlaps the yes
     * button; the string names noButtonCallback below.
     */
    private DialogButton            noButton = new DialogButton(new Rectangle(252, 194, 47, 47), this, "noButtonCallback");


    // =========================================================
    // Constructors
    // =========================================================

    public ExitConfirmationScreen()
    {
        super(true, 0);
    }


    // =========================================================
    // Public Methods
    // =========================================================

    @Override
    public void load() throws Throwable
    {
        // The base load runs first; the prompt sound then plays only when sound is enabled in the
        // config and its handle is loaded.
        super.load();

        short index = GameApp.instance.assetCache.assetIndex.get("xrb1_pleaseConfirm");
        SoundAsset sndSample = GameApp.instance.assetCache.sprites[index].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sndSample.handle != null)
        {
            ParcelHelper.instance.play(sndSample.handle, 1.0f);
        }
    }


    @Override
    public void onStart()
    {
        super.onStart();
    }


    @Override
    public void onStop()
    {
        super.onStop();
    }


    // =========================================================
    // Protected Methods
    // =========================================================

    @Override
    protected void initNative()
    {
        // The native setup for this screen only switches the native methods off.
        GameApp.nativeMethods.setEnabled(false);
    }


    @Override
    public boolean handleTouch(int screenX, int screenY, int pointer, int button)
    {
        // Returning false reports the touch as not handled when another screen is current.
        if (GameApp.instance.currentScreen != this)
        {
            return false;
        }

        TouchPoint touchPoint = new TouchPoint(screenX, screenY, 0.0f);

        // A 1x1 rectangle at the touch point turns the hit test into a rectangle overlap against
        // each button's bounds, scaled by the pixel-per-unit factors.
        Rectangle touchArea = new Rectangle();
        touchArea.x = touchPoint.x;
        touchArea.y = touchPoint.y;
        touchArea.width = 1;
        touchArea.height = 1;

        //
        // Does the touch intersect either of the buttons?
        //
        if (Intersector.overlaps(touchArea, yesButton.getScaledBounds(Constants.ppuX, Constants.ppuY)))
        {
            // The no test is an else-if, so a touch presses at most one button, and yes is checked
            // first.
            yesButton.press();
        }
        else if (Intersector.overlaps(touchArea, noButton.getScaledBounds(Constants.ppuX, Constants.ppuY)))
        {
            noButton.press();
        }

        // Returns true even when no button is hit, so every touch on the current screen counts as
        // consumed.
        return true;
    }


    @Override
    protected String getScreenName()
    {
        return "ExitConfirmationScreen";
    }

    public boolean noButtonCallback()
    {
        // The sound lookups are wrapped so that any failure there still lets the screen return to
        // the previous one.
        try
        {
            SoundResource[] sprites = GameApp.instance.assetCache.sprites;
            // The click sound's key joins AbstractButton's class name with its keyboardKeyPrefix;
            // each button callback in these screens uses the same key.
            short index = GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix);

            SoundAsset sndSample = sprites[index].sound;
            if (GameApp.instance.gameConfig.soundEnabled && sndSample.handle != null)
            {
                ParcelHelper.instance.play(sndSample.handle, 1.0f);
            }

            // The s_menu_no sample plays right after the click, under the same sound-enabled and
            // loaded-handle checks.
            sndSample = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_no")].sound;
            if (GameApp.instance.gameConfig.soundEnabled && sndSample.handle != null)
            {
                ParcelHelper.instance.play(sndSample.handle, 1.0f);
            }
        }
        catch (Throwable releaseFailed)
        {
        }

        GameApp.instance.returnToPreviousScreen(this);
        return true;
    }


    public boolean yesButtonCallback()
    {
        // Unlike the no path, the whole sound sequence and the half-second wait are skipped when
        // sound is disabled.
        if (GameApp.instance.gameConfig.soundEnabled)
        {
            SoundResource[] sprites = GameApp.instance.assetCache.sprites;
            short index = GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix);

            SoundAsset sndSample = sprites[index].sound;
            if (GameApp.instance.gameConfig.soundEnabled && sndSample.handle != null)
            {
                ParcelHelper.instance.play(sndSample.handle, 1.0f);
            }

            sndSample = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_yes")].sound;
            if (GameApp.instance.gameConfig.soundEnabled && sndSample.handle != null)
            {
                ParcelHelper.instance.play(sndSample.handle, 1.0f);
            }

            try
            {
                // Blocks the calling thread for 500 ms before the loaders and player are stopped
                // below; an interrupt ends the wait early and is ignored.
                Thread.sleep(500);
            }
            catch (Throwable flushFailed)
            {
            }
        }

        // This path does not return to a previous screen: it stops asset loading, then the sound
        // player, and reports the press as handled.
        GameApp.instance.assetCache.stopLoaders();
        ParcelHelper.instance.player.stop();

        return true;
    }
}
