/*
 * HQ selection screen variant placed at grid position (0, 0). After the base load it plays
 * "xrb1_theSmakSilo" at full volume when sound is enabled and the handle is loaded; onStart and
 * onStop only call the base class.
 */
package app.screens;

import java.io.File;

public final class HqSelectionScreen1 extends HqSelectionScreen
{
    static {
        new StringBuilder("screens").append(File.separatorChar).append("hqSelectionScreen_1.png");
    }
    
    public HqSelectionScreen1() {
        // Both coordinates are equal here, as in the (1, 1) and (2, 2) variants.
        this.gridX = 0;
        this.gridY = 0;
    }
    
    @Override
    public final void load() throws Throwable {
        super.load();
        GameApp instance = GameApp.instance;
        AssetManager assetCache = instance.assetCache;
        final SoundAsset sound = assetCache.soundResources[(short)instance.assetCache.soundIdMap.get("xrb1_theSmakSilo")].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null) {
            Audio.SoundPlayer.play(sound.handle, 1.0f);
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
    protected final String getScreenName() {
        return "HqSelectionScreen_1";
    }
}
