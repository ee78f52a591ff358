/*
 * Background selection screen variant that fills ten inherited slots with segment 0 followed by
 * segments 15 through 23. After the base load it plays "xrb1_cityAtNight" when sound is enabled
 * and the handle is loaded. Its render draws the base screen, then the slide buttons, then an
 * empty sprite batch begin/end pair.
 */
package app.screens;

public final class BackgroundSelectionScreen2 extends BackgroundSelectionScreen
{
    public BackgroundSelectionScreen2() {
        // Writes into the inherited array in place, so that array must already exist and hold at
        // least ten entries, or an assignment throws. Slot 0 keeps segment 0, while slots 1 to 9
        // take segments 15 to 23, an offset of 14 (slot 9 gives 9 + 14 = 23).
        this.originalLevelSlots[0] = GameApp.instance.backgroundSegmentManager.segments[0];
        this.originalLevelSlots[1] = GameApp.instance.backgroundSegmentManager.segments[15];
        this.originalLevelSlots[2] = GameApp.instance.backgroundSegmentManager.segments[16];
        this.originalLevelSlots[3] = GameApp.instance.backgroundSegmentManager.segments[17];
        this.originalLevelSlots[4] = GameApp.instance.backgroundSegmentManager.segments[18];
        this.originalLevelSlots[5] = GameApp.instance.backgroundSegmentManager.segments[19];
        this.originalLevelSlots[6] = GameApp.instance.backgroundSegmentManager.segments[20];
        this.originalLevelSlots[7] = GameApp.instance.backgroundSegmentManager.segments[21];
        this.originalLevelSlots[8] = GameApp.instance.backgroundSegmentManager.segments[22];
        this.originalLevelSlots[9] = GameApp.instance.backgroundSegmentManager.segments[23];
    }
    
    @Override
    public final DialogButton createExtraButton() {
        // The extra button uses the same 280 x 205 bounds at (145, 60) as the first background
        // selection variant.
        return new DialogButton(new Rectangle(145.0f, 60.0f, 280.0f, 205.0f), this, "selectBackgroundButtonCallback");
    }
    
    @Override
    public final void load() throws Throwable {
        super.load();
        GameApp instance = GameApp.instance;
        AssetManager assetCache = instance.assetCache;
        // The id is narrowed to short before it indexes soundResources; playback is skipped when
        // sound is off or the handle is null.
        final SoundAsset sound = assetCache.soundResources[(short)instance.assetCache.soundIdMap.get("xrb1_cityAtNight")].sound;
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
    public final void render() throws Throwable {
        super.render();
        this.drawSlideButtons();
        GameApp.instance.spriteBatch.begin();
        GameApp.instance.spriteBatch.end();
    }
    
    @Override
    protected final String getScreenName() {
        return "BackgroundSelectionScreen_2";
    }
}
