/*
 * Background selection screen variant whose slots come straight from the segment manager's front
 * segments. After the base load it plays "xrb1_default" at full volume when sound is enabled and
 * the handle is loaded. Its render draws the base screen, then the slide buttons, then an empty
 * sprite batch begin/end pair.
 */
package app.screens;

public final class BackgroundSelectionScreen1 extends BackgroundSelectionScreen
{
    public BackgroundSelectionScreen1() {
        // Replaces the inherited array reference instead of filling the existing array slot by
        // slot.
        this.originalLevelSlots = GameApp.instance.backgroundSegmentManager.getFrontSegments();
    }
    
    @Override
    public final DialogButton createExtraButton() {
        // The extra button is 280 x 205 at (145, 60) in base units.
        return new DialogButton(new Rectangle(145.0f, 60.0f, 280.0f, 205.0f), this, "selectBackgroundButtonCallback");
    }
    
    @Override
    public final void load() throws Throwable {
        super.load();
        GameApp instance = GameApp.instance;
        AssetManager assetCache = instance.assetCache;
        final SoundAsset sound = assetCache.soundResources[(short)instance.assetCache.soundIdMap.get("xrb1_default")].sound;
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
        return "BackgroundSelectionScreen_1";
    }
}
