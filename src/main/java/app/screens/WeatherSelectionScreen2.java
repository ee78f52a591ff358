/*
 * Lets the player choose how often flooding happens and whether the flood surface is water or
 * lava, and writes each choice straight onto GameApp.instance.level. Touches arrive in touchUp,
 * which gives the base selection screen the first chance and otherwise presses the first of six
 * buttons whose scaled bounds contain the point. Each button names one callback; it plays a click
 * and a spoken clip, then sets floodEnabled, floodFrequency or surface. render reads those same
 * level fields on every frame to place two highlight indicators, so a choice shows on the next
 * frame. A level must be set before this screen renders.
 */
package app.screens;

/**
 * Interface screen to choose weather conditions.<br />
 */
public final class WeatherSelectionScreen2 extends WeatherSelectionScreen {

    // fields

    private float waterFloodOffset = 0;
    /**
     * floodYOffset and floodFrequencyY are fixed vertical offsets from originY for the two
     * indicators. The two x offsets are overwritten on every render, so their starting values are
     * never drawn.
     */
    private float floodYOffset = 165;
    private float floodFrequencyOffset = 0;
    private float floodFrequencyY = 76;

    /**
     * The four frequency buttons, none through many, form one row at y 180, each 95 by 95, with x
     * at 20, 134, 250 and 366. render's frequency indicator offsets, 46, 160, 276 and 392, are
     * these x values plus 26.
     */
    private DialogButton noneButton = new DialogButton(new Rectangle(20, 180, 95, 95), this, "noneButtonCallback");
    private DialogButton fewButton = new DialogButton(new Rectangle(134, 180, 95, 95), this, "fewButtonCallback");
    private DialogButton someButton = new DialogButton(new Rectangle(250, 180, 95, 95), this, "someButtonCallback");
    private DialogButton manyButton = new DialogButton(new Rectangle(366, 180, 95, 95), this, "manyButtonCallback");

    /**
     * The two surface buttons share y 90 and sit at x 135 and 250. render's surface indicator
     * offsets, 161 and 276, are again these x values plus 26.
     */
    private DialogButton waterButton = new DialogButton(new Rectangle(135, 90, 95, 95), this, "waterButtonCallback");
    private DialogButton lavaButton = new DialogButton(new Rectangle(250, 90, 95, 95), this, "lavaButtonCallback");

    // methods

    /** Standard constructor. */
    public WeatherSelectionScreen2() {
        super();
    }

    /** {@inheritDoc} */
    @Override
    protected String getScreenName() {
        return "WeatherSelectionScreen_4";
    }

    /** {@inheritDoc} */
    @Override
    public void onStart() {
        super.onStart();
    }

    /** {@inheritDoc} */
    @Override
    public void onStop() {
        super.onStop();
    }

    /** {@inheritDoc} */
    @Override
    public int getRobotCount() {
        return 2;
    }

    /** {@inheritDoc} */
    @Override
    public void render() throws Throwable {
        super.render();

        GameApp.instance.spriteBatch.begin();

        // draw flooding type indicator
        if (GameApp.instance.level == null) {
            // A null level is rejected with a RuntimeException, since both indicators below are
            // read from it.
            throw new RuntimeException("Attempt to render a WeatherSelectionScreen with a null Level on the QuariRoGame instance.");
        }
        // surface must be WATER or LAVA. Any other value, including null, fails both comparisons
        // and throws in the final else.
        if (GameApp.instance.level.surface == ChunkData.Surface.WATER) {
            waterFloodOffset = 161;
        }
        else if (GameApp.instance.level.surface == ChunkData.Surface.LAVA) {
            waterFloodOffset = 276;
        }
        else {
            throw new RuntimeException("Unknown value for flood type.");
        }
        // Both indicators are placed relative to originX and originY and scaled by ppuX and ppuY.
        // For WATER, this indicator's left edge is (originX + 161) * ppuX.
        GameApp.instance.spriteBatch.draw(GameApp.instance.assetCache.assets[optionSelectedIndicator2].region, (originX + waterFloodOffset) * ppuX, (originY + floodYOffset) * ppuY, optionWidth * ppuX, optionGap * ppuY);

        // draw flood frequency indicator
        if (!GameApp.instance.level.floodEnabled) {
            // floodEnabled is tested first, so a disabled flood always shows at offset 46,
            // whatever floodFrequency still holds.
            floodFrequencyOffset = 46;
        }
        else if (GameApp.instance.level.floodFrequency == ChunkData.Frequency.RARE) {
            floodFrequencyOffset = 160;
        }
        else if (GameApp.instance.level.floodFrequency == ChunkData.Frequency.NORMAL) {
            floodFrequencyOffset = 276;
        }
        else if (GameApp.instance.level.floodFrequency == ChunkData.Frequency.OFTEN) {
            floodFrequencyOffset = 392;
        }
        else {
            // A null or unlisted frequency with flooding on throws instead of drawing no
            // indicator.
            throw new RuntimeException("Unknown value for flood frequency");
        }
        GameApp.instance.spriteBatch.draw(GameApp.instance.assetCache.assets[optionSelectedIndicator1].region, (originX + floodFrequencyOffset) * ppuX, (originY + floodFrequencyY) * ppuY, optionWidth * ppuX, optionGap * ppuY);

        // The batch is ended before drawSlideButtons is called, so the slide buttons come after
        // both indicators and land on top of them.
        GameApp.instance.spriteBatch.end();

        // draw the slide buttons above everything
        super.drawSlideButtons();
    }

    /** {@inheritDoc} */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // While another screen is current, nothing is pressed and false is returned.
        if (GameApp.instance.currentScreen != this) {
            return false;
        }
        Rectangle touchArea = new Rectangle(screenX, screenY, 1, 1);
        // The base screen handles the touch first. When its touchUp returns true, none of the six
        // buttons here is tested, so its controls take priority wherever they overlap.
        if (super.touchUp(screenX, screenY, pointer, button)) {
            return true;
        }
        else {
            // Each hit presses one button and returns true at once, so at most one button fires
            // per touch. A miss returns false.
            if (Intersector.overlaps(touchArea, noneButton.getScaledBounds(ppuX, ppuY))) {
                noneButton.press();
                return true;
            }
            else if (Intersector.overlaps(touchArea, fewButton.getScaledBounds(ppuX, ppuY))) {
                fewButton.press();
                return true;
            }
            else if (Intersector.overlaps(touchArea, someButton.getScaledBounds(ppuX, ppuY))) {
                someButton.press();
                return true;
            }
            else if (Intersector.overlaps(touchArea, manyButton.getScaledBounds(ppuX, ppuY))) {
                manyButton.press();
                return true;
            }
            else if (Intersector.overlaps(touchArea, waterButton.getScaledBounds(ppuX, ppuY))) {
                waterButton.press();
                return true;
            }
            else if (Intersector.overlaps(touchArea, lavaButton.getScaledBounds(ppuX, ppuY))) {
                lavaButton.press();
                return true;
            }
            else {
                return false;
            }
        }
    }

    /**
     * Button callback to turn flooding off.
     * @return a dummy return value
     */
    public boolean noneButtonCallback() {
        // play button sound
        SoundAsset buttonSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.musicEnabled && buttonSound.handle != null) {
            Platform.ParcelHelper.play(buttonSound.handle, 1.0f);
        }
        // play speech
        SoundAsset weatherSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_none")].sound;
        if (GameApp.instance.gameConfig.musicEnabled && weatherSound.handle != null) {
            Platform.ParcelHelper.play(weatherSound.handle, 1.0f);
        }
        // perform action
        GameApp.instance.level.floodEnabled = false;
        // Only floodEnabled changes and floodFrequency keeps its last value. render therefore
        // shows the none indicator until a frequency button sets floodEnabled back to true.
        return true;
    }

    /**
     * Button callback to set flooding to rare.
     * @return a dummy return value
     */
    public boolean fewButtonCallback() {
        // play button sound
        SoundAsset buttonSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.musicEnabled && buttonSound.handle != null) {
            Platform.ParcelHelper.play(buttonSound.handle, 1.0f);
        }
        // play speech
        SoundAsset weatherSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_few")].sound;
        if (GameApp.instance.gameConfig.musicEnabled && weatherSound.handle != null) {
            Platform.ParcelHelper.play(weatherSound.handle, 1.0f);
        }
        // perform action
        GameApp.instance.level.floodEnabled = true;
        // The frequency buttons always set floodEnabled to true together with the frequency, so
        // choosing few after none turns flooding back on at RARE.
        GameApp.instance.level.floodFrequency = ChunkData.Frequency.RARE;
        return true;
    }

    /**
     * Button callback to set flooding to normal.
     * @return a dummy return value
     */
    public boolean someButtonCallback() {
        // play button sound
        SoundAsset buttonSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.musicEnabled && buttonSound.handle != null) {
            Platform.ParcelHelper.play(buttonSound.handle, 1.0f);
        }
        // play speech
        SoundAsset weatherSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_some")].sound;
        if (GameApp.instance.gameConfig.musicEnabled && weatherSound.handle != null) {
            Platform.ParcelHelper.play(weatherSound.handle, 1.0f);
        }
        // perform action
        GameApp.instance.level.floodEnabled = true;
        // NORMAL is highlighted by render at offset 276, which is someButton's x of 250 plus 26.
        GameApp.instance.level.floodFrequency = ChunkData.Frequency.NORMAL;
        return true;
    }

    /**
     * Button callback to set flooding to often.
     * @return a dummy return value
     */
    public boolean manyButtonCallback() {
        // play button sound
        SoundAsset buttonSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.musicEnabled && buttonSound.handle != null) {
            Platform.ParcelHelper.play(buttonSound.handle, 1.0f);
        }
        // play speech
        SoundAsset weatherSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_many")].sound;
        if (GameApp.instance.gameConfig.musicEnabled && weatherSound.handle != null) {
            Platform.ParcelHelper.play(weatherSound.handle, 1.0f);
        }
        // perform action
        GameApp.instance.level.floodEnabled = true;
        // OFTEN is highlighted by render at offset 392, which is manyButton's x of 366 plus 26.
        GameApp.instance.level.floodFrequency = ChunkData.Frequency.OFTEN;
        return true;
    }

    /**
     * Button callback to set flood type.
     * @return a dummy return value
     */
    public boolean waterButtonCallback() {
        // play button sound
        SoundAsset buttonSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.musicEnabled && buttonSound.handle != null) {
            Platform.ParcelHelper.play(buttonSound.handle, 1.0f);
        }
        // play speech
        SoundAsset weatherSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_water")].sound;
        if (GameApp.instance.gameConfig.musicEnabled && weatherSound.handle != null) {
            Platform.ParcelHelper.play(weatherSound.handle, 1.0f);
        }
        // perform action
        GameApp.instance.level.surface = ChunkData.Surface.WATER;
        // Only surface changes; floodEnabled and floodFrequency are untouched, so the frequency
        // choice survives a switch between water and lava.
        return true;
    }

    /**
     * Button callback to set flood type.
     * @return a dummy return value
     */
    public boolean lavaButtonCallback() {
        // play button sound
        SoundAsset buttonSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.musicEnabled && buttonSound.handle != null) {
            Platform.ParcelHelper.play(buttonSound.handle, 1.0f);
        }
        // play speech
        SoundAsset weatherSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_lava")].sound;
        if (GameApp.instance.gameConfig.musicEnabled && weatherSound.handle != null) {
            Platform.ParcelHelper.play(weatherSound.handle, 1.0f);
        }
        // perform action
        GameApp.instance.level.surface = ChunkData.Surface.LAVA;
        // Setting LAVA moves the surface indicator to offset 276 on the next render. The callback
        // saves nothing itself and only writes to the level object.
        return true;
    }

}
