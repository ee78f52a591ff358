package app.screens;

/* ********************************************************************************************** */
final public
class WeatherSelectionScreen3 extends WeatherSelectionScreen {
    /* ******************************************************************************************** */
    // FIELDS
    private float intensityOffsetX = 0.0f;
    /**
     * Indicator positions are computed in render; the x offsets there must track the button
     * rectangles below.
     */
    private float intensityY = 165.0f;
    private float frequencyOffsetX = 0.0f;
    private float frequencyY = 76.0f;
    /**
     * Each button gets its callback as a method-name string, so renaming a callback means changing
     * the matching string here. Every indicator x offset is its button's x plus 22, e.g. None at
     * 20 gives 42 and Weak at 78 gives 100; move the two together.
     */
    private DialogButton noneButton = new DialogButton(new Rectangle(20.0f, 180.0f, 95.0f, 95.0f), this, "noneButtonCallback");
    private DialogButton fewButton = new DialogButton(new Rectangle(134.0f, 180.0f, 95.0f, 95.0f), this, "fewButtonCallback");
    private DialogButton someButton = new DialogButton(new Rectangle(250.0f, 180.0f, 95.0f, 95.0f), this, "someButtonCallback");
    private DialogButton manyButton = new DialogButton(new Rectangle(366.0f, 180.0f, 95.0f, 95.0f), this, "manyButtonCallback");
    /**
     * Intensity row: these change only earthquakeIntensity, never earthquakeEnabled.
     */
    private DialogButton weakButton = new DialogButton(new Rectangle(78.0f, 90.0f, 95.0f, 95.0f), this, "weakButtonCallback");
    private DialogButton strongButton = new DialogButton(new Rectangle(192.0f, 90.0f, 95.0f, 95.0f), this, "strongButtonCallback");
    private DialogButton maximumButton = new DialogButton(new Rectangle(309.0f, 90.0f, 95.0f, 95.0f), this, "maximumButtonCallback");

    /* ******************************************************************************************** */
    // LIFECYCLE OVERRIDES
    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onStop() {
        super.onStop();
    }

    @Override public int getRobotCount() {
        return 3;
    }


    /* ******************************************************************************************** */
    // RENDER OVERRIDES
    @Override public void render() throws Throwable {
        // The base screen draws first, so the indicators land on top of it.
        super.render();

        // Every sprite draw below must stay between this begin and the end call.
        GameApp.instance.spriteBatch.begin();

        // A Level must be set on GameApp.instance before this screen renders; nothing here creates
        // one.
        if (GameApp.instance.level == null) {
            throw new RuntimeException("Attempt to render a WeatherSelectionScreen with a null Level on the QuariRoGame instance.");
        }

        // Render the indicator for the earthquake intensity level
        if (GameApp.instance.level.earthquakeIntensity == ChunkData.Intensity.LOW) {
            // The offset is recomputed every frame from the Level, so the field's initial 0 is
            // never drawn. A new EarthquakeIntensity value needs its own branch here, or rendering
            // throws.
            this.intensityOffsetX = 100.0f;
        } else if (GameApp.instance.level.earthquakeIntensity == ChunkData.Intensity.MEDIUM) {
            this.intensityOffsetX = 214.0f;
        } else if (GameApp.instance.level.earthquakeIntensity == ChunkData.Intensity.HIGH) {
            this.intensityOffsetX = 330.0f;
        } else {
            throw new RuntimeException("Unknown value for earthquake intensity.");
        }
        // Positions are virtual units scaled to pixels. With originX 0 and ppuX 2, MEDIUM draws at
        // x 428.
        GameApp.instance.spriteBatch.draw(
            GameApp.instance.assetCache.assets[optionSelectedIndicator2].frame,
            (originX + intensityOffsetX) * ppuX,
            (originY + intensityY) * ppuY,
            optionWidth * ppuX,
            optionGap * ppuY
        );

        // Render the indicator for the earthquake frequency level
        if (!GameApp.instance.level.earthquakeEnabled) {
            // The disabled flag wins over the stored frequency, so the None indicator shows even
            // though earthquakeFrequency keeps its last value.
            frequencyOffsetX = 42.0f;
        } else if (GameApp.instance.level.earthquakeFrequency == ChunkData.Frequency.RARE) {
            frequencyOffsetX = 156.0f;
        } else if (GameApp.instance.level.earthquakeFrequency == ChunkData.Frequency.NORMAL) {
            frequencyOffsetX = 272.0f;
        } else if (GameApp.instance.level.earthquakeFrequency == ChunkData.Frequency.OFTEN) {
            frequencyOffsetX = 388.0f;
        } else {
            throw new RuntimeException("Unknown value for earthquake frequency");
        }
        GameApp.instance.spriteBatch.draw(
            GameApp.instance.assetCache.assets[optionSelectedIndicator1].frame,
            (originX + frequencyOffsetX) * ppuX,
            (originY + frequencyY) * ppuY,
            optionWidth * ppuX,
            optionGap * ppuY
        );

        // The batch is closed before drawSlideButtons, which runs outside it.
        GameApp.instance.spriteBatch.end();

        super.drawSlideButtons();
    }

    /**
     * Handle the user touchUp event
     *
     * @param touchX The x coordinate in virtual screen pixels where the touch occurred
     * @param touchY The y coordinate in virtual screen pixels where the touch occurred
     * @param pointer The pointer index
     * @param button The button/mode currently activated
     * @return true if the event was handled
     */
    @Override public boolean touchUp(int touchX, int touchY, int pointer, int button) {
        // Do not handle event if screen is not active
        if (GameApp.instance.currentScreen != this) {
            // Touches are ignored while another screen is current.
            return false;
        }

        // Since touch area is only 1 pixel by 1 pixel, create a bounding box for the touch area
        Rectangle touchRect = new Rectangle(touchX, touchY, 1.0f, 1.0f);

        // Let the base screen handle the event first
        if (super.touchUp(touchX, touchY, pointer, button)) {
            // Base controls get the first claim, so they win over any overlapping option button.
            return true;
        }

        // Check if the "None" button was clicked
        if (Intersector.overlaps(touchRect, noneButton.getScaledBounds(ppuX, ppuY))) {
            // Buttons are tested in declaration order and the first hit wins, so only one callback
            // runs per touch.
            noneButton.click();
            return true;
        }

        // Check if the "Few" button was clicked
        if (Intersector.overlaps(touchRect, fewButton.getScaledBounds(ppuX, ppuY))) {
            fewButton.click();
            return true;
        }

        // Check if the "Some" button was clicked
        if (Intersector.overlaps(touchRect, someButton.getScaledBounds(ppuX, ppuY))) {
            someButton.click();
            return true;
        }

        // Check if the "Many" button was clicked
        if (Intersector.overlaps(touchRect, manyButton.getScaledBounds(ppuX, ppuY))) {
            manyButton.click();
            return true;
        }

        // Check if the "Weak" button was clicked
        if (Intersector.overlaps(touchRect, weakButton.getScaledBounds(ppuX, ppuY))) {
            weakButton.click();
            return true;
        }

        // Check if the "Strong" button was clicked
        if (Intersector.overlaps(touchRect, strongButton.getScaledBounds(ppuX, ppuY))) {
            strongButton.click();
            return true;
        }

        // Check if the "Maximum" button was clicked
        if (Intersector.overlaps(touchRect, maximumButton.getScaledBounds(ppuX, ppuY))) {
            maximumButton.click();
            return true;
        }

        return false;
    }

    /* ******************************************************************************************** */
    // BUTTON CALLBACKS
    //

    /**
     * Handle the event when the "No Earthquakes" button is clicked
     */
    public boolean noneButtonCallback() {
        // Play the standard key clicked sound
        SoundAsset clickAsset = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        // The index lookup must find this key and hold a Short. The sound plays only when sound is
        // enabled and the asset has a loaded handle; otherwise it is skipped silently.
        if ((GameApp.instance.gameConfig.soundEnabled) && (clickAsset.handle != null)) {
            SoundPlayer.instance.play(clickAsset.handle, 1.0f);
        }

        // Play the voice selection sound
        SoundAsset asset = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get("xrb1_none")).shortValue()].sound;
        // Same rule as the click sound; the voice key is fixed per button.
        if ((GameApp.instance.gameConfig.soundEnabled) && (asset.handle != null)) {
            SoundPlayer.instance.play(asset.handle, 1.0f);
        }

        // Only the flag is cleared. earthquakeFrequency keeps its previous value, and render shows
        // None from the flag alone.
        GameApp.instance.level.earthquakeEnabled = false;

        return true;
    }

    /**
     * Handle the event when the "One/Few Earthquakes" button is clicked
     */
    public boolean fewButtonCallback() {
        // Play the standard key clicked sound
        SoundAsset clickAsset = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if ((GameApp.instance.gameConfig.soundEnabled) && (clickAsset.handle != null)) {
            SoundPlayer.instance.play(clickAsset.handle, 1.0f);
        }

        // Play the voice selection sound
        SoundAsset asset = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get("xrb1_few")).shortValue()].sound;
        if ((GameApp.instance.gameConfig.soundEnabled) && (asset.handle != null)) {
            SoundPlayer.instance.play(asset.handle, 1.0f);
        }

        // Enabling and setting the frequency always happen together, so render never pairs an
        // enabled state with a leftover frequency.
        GameApp.instance.level.earthquakeEnabled = true;
        GameApp.instance.level.earthquakeFrequency = ChunkData.Frequency.RARE;

        return true;
    }

    /**
     * Handle the event when the "Some Earthquakes" button is clicked
     */
    public boolean someButtonCallback() {
        // Play the standard key clicked sound
        SoundAsset clickAsset = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if ((GameApp.instance.gameConfig.soundEnabled) && (clickAsset.handle != null)) {
            SoundPlayer.instance.play(clickAsset.handle, 1.0f);
        }

        // Play the voice selection sound
        SoundAsset asset = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get("xrb1_some")).shortValue()].sound;
        if ((GameApp.instance.gameConfig.soundEnabled) && (asset.handle != null)) {
            SoundPlayer.instance.play(asset.handle, 1.0f);
        }

        GameApp.instance.level.earthquakeEnabled = true;
        GameApp.instance.level.earthquakeFrequency = ChunkData.Frequency.NORMAL;

        return true;
    }

    /**
     * Handle the event when the "Many Earthquakes" button is clicked
     */
    public boolean manyButtonCallback() {
        // Play the standard key clicked sound
        SoundAsset clickAsset = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if ((GameApp.instance.gameConfig.soundEnabled) && (clickAsset.handle != null)) {
            SoundPlayer.instance.play(clickAsset.handle, 1.0f);
        }

        // Play the voice selection sound
        SoundAsset asset = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get("xrb1_many")).shortValue()].sound;
        if ((GameApp.instance.gameConfig.soundEnabled) && (asset.handle != null)) {
            SoundPlayer.instance.play(asset.handle, 1.0f);
        }

        GameApp.instance.level.earthquakeEnabled = true;
        GameApp.instance.level.earthquakeFrequency = ChunkData.Frequency.OFTEN;

        return true;
    }

    /**
     * Handle the event when the "Weak Earthquake Intensity" button is clicked
     */
    public boolean weakButtonCallback() {
        // Play the standard key clicked sound
        SoundAsset clickAsset = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if ((GameApp.instance.gameConfig.soundEnabled) && (clickAsset.handle != null)) {
            SoundPlayer.instance.play(clickAsset.handle, 1.0f);
        }

        // Play the voice selection sound
        SoundAsset asset = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get("xrb1_weak")).shortValue()].sound;
        if ((GameApp.instance.gameConfig.soundEnabled) && (asset.handle != null)) {
            SoundPlayer.instance.play(asset.handle, 1.0f);
        }

        // Intensity does not depend on earthquakeEnabled, so it can be chosen while earthquakes
        // are off.
        GameApp.instance.level.earthquakeIntensity = ChunkData.Intensity.LOW;

        return true;
    }

    /**
     * Handle the event when the "Strong Earthquake Intensity" button is clicked
     */
    public boolean strongButtonCallback() {
        // Play the standard key clicked sound
        SoundAsset clickAsset = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if ((GameApp.instance.gameConfig.soundEnabled) && (clickAsset.handle != null)) {
            SoundPlayer.instance.play(clickAsset.handle, 1.0f);
        }

        // Play the voice selection sound
        SoundAsset asset = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get("xrb1_strong")).shortValue()].sound;
        if ((GameApp.instance.gameConfig.soundEnabled) && (asset.handle != null)) {
            SoundPlayer.instance.play(asset.handle, 1.0f);
        }

        GameApp.instance.level.earthquakeIntensity = ChunkData.Intensity.MEDIUM;

        return true;
    }

    /**
     * Handle the event when the "Maximum Earthquake Intensity" button is clicked
     */
    public boolean maximumButtonCallback() {
        // Play the standard key clicked sound
        SoundAsset clickAsset = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if ((GameApp.instance.gameConfig.soundEnabled) && (clickAsset.handle != null)) {
            SoundPlayer.instance.play(clickAsset.handle, 1.0f);
        }

        // Play the voice selection sound
        SoundAsset asset = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get("xrb1_maximum")).shortValue()].sound;
        if ((GameApp.instance.gameConfig.soundEnabled) && (asset.handle != null)) {
            SoundPlayer.instance.play(asset.handle, 1.0f);
        }

        GameApp.instance.level.earthquakeIntensity = ChunkData.Intensity.HIGH;

        return true;
    }

    /* ******************************************************************************************** */
    // PROTECTED METHODS
    //
    @Override protected String getScreenName()  {
        return "WeatherSelectionScreen_5";
    }

}
