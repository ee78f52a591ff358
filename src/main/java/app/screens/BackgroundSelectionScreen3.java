/*
 * Sets up a background selection screen whose ten original level slots point at a fixed set of
 * segments from the app's shared segment manager. Loading plays a named sound after the base load.
 * Rendering draws the slide buttons over the base render. An extra dialog button sends taps to
 * selectBackgroundButtonCallback by name.
 */
package app.screens;

public final class BackgroundSelectionScreen3 extends BackgroundSelectionScreen {
    public BackgroundSelectionScreen3() {
        super();

        // Slots 0 to 9 take segments 0, 24, 25, 6 to 10, 12 and 13, so after slot 0 the slot
        // position and the segment index differ.
        originalLevelSlots[0] = GameApp.instance.backgroundSegmentManager.segments[0];
        originalLevelSlots[1] = GameApp.instance.backgroundSegmentManager.segments[24];

        originalLevelSlots[2] = GameApp.instance.backgroundSegmentManager.segments[25];
        originalLevelSlots[3] = GameApp.instance.backgroundSegmentManager.segments[6];
        originalLevelSlots[4] = GameApp.instance.backgroundSegmentManager.segments[7];
        originalLevelSlots[5] = GameApp.instance.backgroundSegmentManager.segments[8];
        originalLevelSlots[6] = GameApp.instance.backgroundSegmentManager.segments[9];
        originalLevelSlots[7] = GameApp.instance.backgroundSegmentManager.segments[10];
        originalLevelSlots[8] = GameApp.instance.backgroundSegmentManager.segments[12];
        originalLevelSlots[9] = GameApp.instance.backgroundSegmentManager.segments[13];

    }

    @Override
    protected String getScreenName() {
        return "BackgroundSelectionScreen_3";
    }

    @Override
    public void load() throws Throwable {
        super.load();
        // The sound is found by name through the asset index, which gives the sprite slot holding
        // it; it plays only when sound is enabled and a loaded handle exists.
        SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_island").shortValue()].sound;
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
    public void render() throws Throwable {
        super.render();

        drawSlideButtons();

        GameApp.instance.spriteBatch.begin();
        GameApp.instance.spriteBatch.end();
    }

    @Override
    public DialogButton createExtraButton() {
        return new DialogButton(new Rectangle(145, 60, 280, 205), this, "selectBackgroundButtonCallback");
    }

}
