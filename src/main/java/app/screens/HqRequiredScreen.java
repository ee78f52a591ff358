/*
 * Warning screen with a single OK button that leads to the editor options. touchDown tests a 1 x 1
 * rectangle at the touch point against the button's bounds scaled by ppuX and ppuY. On a hit the
 * button invokes okButtonCallback, which plays the button click sound and then calls
 * showEditorOptions.
 */
package app.screens;

import java.io.File;

public final class HqRequiredScreen extends WarningScreen
{
    private long timestamp;
    private DialogButton okButton;
    static {
        new StringBuilder("screens").append(File.separatorChar).append("hqRequiredScreen.png");
    }
    
    public HqRequiredScreen() {
        super(true, 0);
        this.timestamp = 0L;
        // The OK button is 47 x 47 at (217, 196) in base units and names okButtonCallback as its
        // callback.
        this.okButton = new DialogButton(new Rectangle(217.0f, 196.0f, 47.0f, 47.0f), this, "okButtonCallback");
    }
    
    @Override
    protected final void initNative() {
        GameApp.nativeMethods.setNativeEnabled(false);
    }
    
    @Override
    public final boolean touchDown(int n, int n2, final int n3, final int n4) {
        if (GameApp.instance.currentScreen != this) {
            return false;
        }
        final Vector3 touchPoint = new Vector3(n, n2, 0.0f);
        final Rectangle rect = new Rectangle();
        rect.x = touchPoint.x;
        rect.y = touchPoint.y;
        rect.width = 1.0f;
        rect.height = 1.0f;
        if (Intersector.overlaps(rect, this.okButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
            this.okButton.invokeCallback();
        }
        // Every touch while this screen is current is reported as handled, even outside the
        // button.
        return true;
    }
    
    public final boolean okButtonCallback() {
        GameApp instance = GameApp.instance;
        AssetManager assetCache = instance.assetCache;
        // The sound key is the AbstractButton class name plus its keyboard key prefix.
        final String key = AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix;
        final SoundAsset sound = assetCache.soundResources[(short)instance.assetCache.soundIdMap.get(key)].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null) {
            Audio.SoundPlayer.play(sound.handle, 1.0f);
        }
        GameApp.instance.showEditorOptions();
        return true;
    }
    
    @Override
    protected final String getScreenName() {
        return "HqRequiredScreen";
    }
}
