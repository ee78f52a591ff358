/*
 * Warning screen with one OK button that plays the click sound and opens the editor options. Taps
 * count only while this is the current screen.
 */
package app.screens;

import java.io.File;

import app.screens.Rectangle;
import app.screens.Vector3;

public final class RobotRequiredScreen extends WarningScreen {

    static {
        new StringBuilder("screens").append(File.separatorChar).append("robotRequiredScreen.png");
    }

    private long lastOpenTime;
    private DialogButton okButton;

    public RobotRequiredScreen() {
        super(true, 0);
        this.lastOpenTime = 0L;
        // Button 47 by 47 at 217,198 in base units, scaled by ppuX and ppuY when it is hit-tested.
        this.okButton = new DialogButton(new Rectangle(217.0f, 198.0f, 47.0f, 47.0f), this, "okButtonCallback");
    }

    @Override
    public final boolean touchDown(final int x, final int y, final int pointer, final int button) {
        // When another screen is current the tap is refused. Otherwise it is claimed even if it
        // misses the button.
        if (GameApp.instance.currentScreen != this) {
            return false;
        }
        final Vector3 touchPoint = new Vector3(x, y, 0.0f);
        final Rectangle rectangle = new Rectangle();
        rectangle.x = touchPoint.x;
        rectangle.y = touchPoint.y;
        rectangle.height = 1.0f;
        rectangle.width = 1.0f;
        if (Intersector.overlaps(rectangle, this.okButton.getBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
            this.okButton.click();
        }
        return true;
    }

    public final boolean okButtonCallback() {
        // The shared click sound plays only when music is enabled and its handle is loaded.
        final SoundAsset handle = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.musicEnabled && handle.handle != null) {
            SoundPlayer.instance.playAtVolume(handle.handle, 1.0f);
        }
        GameApp.instance.showEditorOptions();
        return true;
    }

    @Override
    protected final String getScreenName() {
        return "RobotRequiredScreen";
    }
}
