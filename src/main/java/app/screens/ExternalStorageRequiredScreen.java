/*
 * Shows a warning screen with a single OK button whose callback plays the shared button-click
 * sound and returns to the previous screen. handleTouch ignores touches unless this screen is
 * current, and otherwise reports every touch as handled, whether or not it hits the button.
 */
package app.screens;

import java.io.File;

public final class ExternalStorageRequiredScreen extends WarningScreen
{
    // =========================================================
    // Constants
    // =========================================================

    protected static final String BACKGROUND_IMAGE = "screens" + File.separatorChar + "externalStorageRequiredScreen.png";

    // =========================================================
    // Fields
    // =========================================================

    private long                    elapsedTime = 0l;

    private DialogButton            okButton;


    // =========================================================
    // Constructors
    // =========================================================

    public ExternalStorageRequiredScreen()
    {
        super(true, 0);

        // Unlike in the exit dialog, the button is built in the constructor; unscaled it spans x
        // 215 to 262 and y 211 to 258, and its string names okCallback below.
        okButton = new DialogButton(new Rectangle(215, 211, 47, 47), this, "okCallback");
    }


    // =========================================================
    // Public Methods
    // =========================================================

    @Override
    public boolean handleTouch(int screenX, int screenY, int pointer, int button)
    {
        // Returning false leaves a touch unhandled here when another screen is current.
        if (GameApp.instance.currentScreen != this)
        {
            return false;
        }

        TouchPoint touchPoint = new TouchPoint(screenX, screenY, 0.0f);

        // A 1x1 rectangle at the touch point is tested against the OK button's bounds, scaled by
        // the pixel-per-unit factors.
        Rectangle touchArea = new Rectangle();
        touchArea.x = touchPoint.x;
        touchArea.y = touchPoint.y;
        touchArea.width = 1;
        touchArea.height = 1;

        //
        // Does the touch intersect the OK button?
        //
        if (Intersector.overlaps(touchArea, okButton.getScaledBounds(Constants.ppuX, Constants.ppuY)))
        {
            okButton.press();
        }

        return true;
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


    public boolean okCallback()
    {
        SoundResource[] sprites = GameApp.instance.assetCache.sprites;
        // Looks up the click sound by AbstractButton's class name plus keyboardKeyPrefix; it plays
        // only when sound is enabled and the handle is loaded, and then the screen returns to the
        // previous one.
        short index = GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix);

        SoundAsset sndSample = sprites[index].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sndSample.handle != null)
        {
            ParcelHelper.instance.play(sndSample.handle, 1.0f);
        }

        GameApp.instance.returnToPreviousScreen(this);

        return true;
    }


    @Override
    protected String getScreenName()
    {
        return "ExternalStorageRequiredScreen";
    }
}
