package app.screens;

/** An implementation of {@code WeatherSelectionScreen} that allows users to select the precipitation type and intensity for their {@code ChunkData} instance.
 * @param precipitationX the x-coordinate of the rain/hail indicator sprite.
 * @param precipitationY the y-coordinate of the rain/hail indicator sprite.
 * @param intensityY the y-coordinate of the intensity indicator sprite.
 * @param intensityX the x-coordinate of the intensity indicator sprite.
 * @param noneButton the {@code DialogButton} corresponding to the {@code noneButtonCallback} method.
 * @param lightButton the {@code DialogButton} corresponding to the {@code lightButtonCallback} method.
 * @param mediumButton the {@code DialogButton} corresponding to the {@code mediumButtonCallback} method.
 * @param hardButton the {@code DialogButton} corresponding to the {@code hardButtonCallback} method.
 * @param rainButton the {@code DialogButton} corresponding to the {@code rainButtonCallback} method.
 * @param hailButton the {@code DialogButton} corresponding to the {@code hailButtonCallback} method. */
public final class PrecipitationScreen  extends WeatherSelectionScreen {
    /** The x-coordinate of the rain/hail indicator sprite. */
    private float precipitationX;
    /** The y-coordinate of the rain/hail indicator sprite. */
    private float precipitationY;
    /** The x-coordinate of the intensity indicator sprite. */
    private float intensityX;
    /** The y-coordinate of the intensity indicator sprite. */
    private float intensityY;

    /** The {@code DialogButton} corresponding to the {@code noneButtonCallback} method. */
    private DialogButton noneButton;
    /** The {@code DialogButton} corresponding to the {@code lightButtonCallback} method. */
    private DialogButton lightButton;
    /** The {@code DialogButton} corresponding to the {@code mediumButtonCallback} method. */
    private DialogButton mediumButton;
    /** The {@code DialogButton} corresponding to the {@code hardButtonCallback} method. */
    private DialogButton hardButton;
    /** The {@code DialogButton} corresponding to the {@code rainButtonCallback} method. */
    private DialogButton rainButton;
    /** The {@code DialogButton} corresponding to the {@code hailButtonCallback} method. */
    private DialogButton hailButton;

    /** Initializes the {@code WeatherSelectionScreen_2} screen. */
    public PrecipitationScreen() {
        /* initialize members */
        this.precipitationX = 0.0f;
        // precipitationX and intensityX are reassigned on every render before drawing, so these
        // starting zeros are never shown. Only the two Y values fix where the indicators sit.
        this.precipitationY = 165.0f;
        this.intensityX = 0.0f;
        this.intensityY = 76.0f;

        /* create the buttons, they are all 95x95 */
        this.noneButton = new DialogButton(new Rectangle(20.0f, 180.0f, 95.0f, 95.0f), this, "noneButtonCallback");
        this.lightButton = new DialogButton(new Rectangle(134.0f, 180.0f, 95.0f, 95.0f), this, "lightButtonCallback");
        this.mediumButton = new DialogButton(new Rectangle(250.0f, 180.0f, 95.0f, 95.0f), this, "mediumButtonCallback");
        this.hardButton = new DialogButton(new Rectangle(366.0f, 180.0f, 95.0f, 95.0f), this, "hardButtonCallback");
        // Rain and hail have their own row at y 90, lined up with light (134) and medium (250).
        // The row reaches 90 + 95 = 185, so it overlaps the intensity row at y 180 from 180 to
        // 185.
        this.rainButton = new DialogButton(new Rectangle(135.0f, 90.0f, 95.0f, 95.0f), this, "rainButtonCallback");
        this.hailButton = new DialogButton(new Rectangle(250.0f, 90.0f, 95.0f, 95.0f), this, "hailButtonCallback");
    }

    // ==================================================================================
    // VIRTUAL METHOD IMPLEMENTATION, SEE WEATHERSELECTIONSCREEN FOR FURTHER INFORMATION
    // ==================================================================================

    /** Method used to perform any actions when this screen is activated. */
    @Override
    public final void onStart() {
        /* call the super method */
        super.onStart();
    }

    /** Method used to perform any actions when this screen is deactivated. */
    @Override
    public final void onStop() {
        /* call the super method */
        super.onStop();
    }

    /** @return 2. */
    @Override
    public final int getRobotCount() {
        return 2;
    }

    /** Method used to render this screen and the indicators of the selected precipitation type and intensity. */
    @Override
    public final void render() throws Throwable {
        /* call the super method */
        super.render();
        // Two indicators are drawn each frame. The first comes from precipitation. The second
        // reads precipitationIntensity only while precipitationEnabled is true, at 46, 160, 276 or
        // 392, each 26 right of its button (20, 134, 250, 366). An intensity outside LOW, MEDIUM
        // or HIGH while enabled throws.
        GameApp.instance.spriteBatch.a();

        /* determine the precipitation type then determine the intensity */
        if (GameApp.instance.level == null)
            throw new RuntimeException("Attempt to render a WeatherSelectionScreen with a null Level on the QuariRoGame instance.");
        // The type is checked even when precipitation is disabled, so precipitation must
        // always be RAIN or HAIL or every render throws. Each x is 26 right of its button (135 ->
        // 161, 250 -> 276).
        if (GameApp.instance.level.precipitation == ChunkData.Precipitation.RAIN)
            this.precipitationX = 161.0f;
        else if (GameApp.instance.level.precipitation == ChunkData.Precipitation.HAIL)
            this.precipitationX = 276.0f;
        else
            throw new RuntimeException("Unknown value for precipitation type.");

        /* draw the rain/hail indicator sprite */
        GameApp.instance.spriteBatch.a(GameApp.instance.assetCache.assets[optionSelectedIndicator2].texture, (originX + precipitationX) * AbstractScreen.ppuX, (originY + precipitationY) * AbstractScreen.ppuY, optionWidth * AbstractScreen.ppuX, optionGap * AbstractScreen.ppuY);

        /* determine the intensity value */
        if (!GameApp.instance.level.precipitationEnabled)
            this.intensityX = 46.0f;
        else if (GameApp.instance.level.precipitationIntensity == ChunkData.Intensity.LOW)
            this.intensityX = 160.0f;
        else if (GameApp.instance.level.precipitationIntensity == ChunkData.Intensity.MEDIUM)
            this.intensityX = 276.0f;
        else if (GameApp.instance.level.precipitationIntensity == ChunkData.Intensity.HIGH)
            this.intensityX = 392.0f;
        else
            throw new RuntimeException("Unknown value for precipitation intensity");

        /* draw the intensity indicator sprite */
        GameApp.instance.spriteBatch.a(GameApp.instance.assetCache.assets[optionSelectedIndicator1].texture, (originX + intensityX) * AbstractScreen.ppuX, (originY + intensityY) * AbstractScreen.ppuY, optionWidth * AbstractScreen.ppuX, optionGap * AbstractScreen.ppuY);
        GameApp.instance.spriteBatch.b();

        /* draw the slide buttons */
        super.drawSlideButtons();
    }

    /** Method used to handle triggering of buttons when the screen is touched.
     * @param screenX The x coordinate.
     * @param screenY The y coordinate.
     * @param pointer The pointer for the event.
     * @param button The button
     * @return whether the input was processed */
    @Override
    public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
        /* first check whether this screen is currently active */
        if (GameApp.instance.currentScreen != this) return false;

        /* create a rectangle representing the x, y coordinates of the touch event */
        Rectangle touchRect = new Rectangle(screenX, screenY, 1.0f, 1.0f);

        /* let the super class handle the touch first, then check the dialog buttons */
        if (super.touchUp(screenX, screenY, pointer, button))
            return true;
        // Order matters where the rows overlap. In the 180-185 band a touch over light or medium
        // also lies inside rain or hail, and the intensity button wins because these four are
        // checked first. super.touchUp gets the touch before all of them.
        if (Intersector.overlaps(touchRect, this.noneButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
            this.noneButton.trigger();
            return true;
        }
        if (Intersector.overlaps(touchRect, this.lightButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
            this.lightButton.trigger();
            return true;
        }
        if (Intersector.overlaps(touchRect, this.mediumButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
            this.mediumButton.trigger();
            return true;
        }
        if (Intersector.overlaps(touchRect, this.hardButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
            this.hardButton.trigger();
            return true;
        }
        // Rain and hail are reached only when no intensity button matched.
        if (Intersector.overlaps(touchRect, this.rainButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
            this.rainButton.trigger();
            return true;
        }
        if (Intersector.overlaps(touchRect, this.hailButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
            this.hailButton.trigger();
            return true;
        }
        // A touch outside every button is reported as not processed.
        return false;
    }

    /* =============================
     * IMPLEMENTATION SPECIFIC BELOW
     * ============================= */

    /** The default action for the {@code noneButton} that sets precipitation in {@code GameApp.instance.level} to false.
     * @return true. */
    public final boolean noneButtonCallback() {
        /* play a button sound  */
        SoundAsset keyboardKeySound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        // Each sound needs the sound setting on and a non-null handle. Without either the tap is
        // silent, but the level is still changed below. The key sound is looked up by the
        // AbstractButton class name followed by keyboardKeyPrefix.
        if (GameApp.instance.gameConfig.soundEnabled && keyboardKeySound.handle != null)
            Platform.ParcelHelper.setVolume(keyboardKeySound.handle, 1.0f);
        // Only this asset name differs between the six callbacks.
        SoundAsset optionSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_none")].sound;
        if (GameApp.instance.gameConfig.soundEnabled && optionSound.handle != null)
            Platform.ParcelHelper.setVolume(optionSound.handle, 1.0f);

        /* set precipitation to false */
        GameApp.instance.level.precipitationEnabled = false;
        // precipitationIntensity and precipitation are left untouched. Render therefore still
        // needs a RAIN or HAIL type while precipitation is off, and the old intensity is hidden
        // rather than cleared.
        return true;
    }

    /** The default action for the {@code lightButton} that sets the precipitation in {@code GameApp.instance.level} to true with low intensity.
     * @return true. */
    public final boolean lightButtonCallback() {
        /* play a button sound  */
        SoundAsset keyboardKeySound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.soundEnabled && keyboardKeySound.handle != null)
            Platform.ParcelHelper.setVolume(keyboardKeySound.handle, 1.0f);
        SoundAsset optionSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_light")].sound;
        if (GameApp.instance.gameConfig.soundEnabled && optionSound.handle != null)
            Platform.ParcelHelper.setVolume(optionSound.handle, 1.0f);

        /* set precipitation to true with low intensity */
        GameApp.instance.level.precipitationEnabled = true;
        // Each intensity option sets precipitationEnabled as well, so it turns precipitation back
        // on after None. The rain or hail type is kept.
        GameApp.instance.level.precipitationIntensity = ChunkData.Intensity.LOW;
        return true;
    }

    /** The default action for the {@code mediumButton} that sets the precipitation in {@code GameApp.instance.level} to true with medium intensity.
     * @return true. */
    public final boolean mediumButtonCallback() {
        /* play a button sound  */
        SoundAsset keyboardKeySound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.soundEnabled && keyboardKeySound.handle != null)
            Platform.ParcelHelper.setVolume(keyboardKeySound.handle, 1.0f);
        SoundAsset optionSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_medium")].sound;
        if (GameApp.instance.gameConfig.soundEnabled && optionSound.handle != null)
            Platform.ParcelHelper.setVolume(optionSound.handle, 1.0f);

        /* set precipitation to true with medium intensity */
        GameApp.instance.level.precipitationEnabled = true;
        GameApp.instance.level.precipitationIntensity = ChunkData.Intensity.MEDIUM;
        return true;
    }

    /** The default action for the {@code hardButton} that sets the precipitation in {@code GameApp.instance.level} to true with high intensity.
     * @return true. */
    public final boolean hardButtonCallback() {
        /* play a button sound  */
        SoundAsset keyboardKeySound  = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.soundEnabled && keyboardKeySound.handle != null)
            Platform.ParcelHelper.setVolume(keyboardKeySound.handle, 1.0f);
        SoundAsset optionSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_hard")].sound;
        if (GameApp.instance.gameConfig.soundEnabled && optionSound.handle != null)
            Platform.ParcelHelper.setVolume(optionSound.handle, 1.0f);

        /* set precipitation to true with high intensity */
        GameApp.instance.level.precipitationEnabled = true;
        GameApp.instance.level.precipitationIntensity = ChunkData.Intensity.HIGH;
        return true;
    }

    /** The default action for the {@code rainButton} that sets the precipitation in {@code GameApp.instance.level} to rain.
     * @return true. */
    public final boolean rainButtonCallback() {
        /* play a button sound  */
        SoundAsset keyboardKeySound  = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.soundEnabled && keyboardKeySound.handle != null)
            Platform.ParcelHelper.setVolume(keyboardKeySound.handle, 1.0f);
        SoundAsset optionSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_rain")].sound;
        if (GameApp.instance.gameConfig.soundEnabled && optionSound.handle != null)
            Platform.ParcelHelper.setVolume(optionSound.handle, 1.0f);

        /* set precipitation to rain */
        GameApp.instance.level.precipitation = ChunkData.Precipitation.RAIN;
        // precipitationEnabled is not touched, so choosing rain or hail while None is selected
        // records the type but keeps precipitation off.
        return true;
    }

    /** The default action for the {@code hailButton} that sets the precipitation in {@code GameApp.instance.level} to hail.
     * @return true. */
    public final boolean hailButtonCallback() {
        /* play a button sound  */
        SoundAsset keyboardKeySound  = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.soundEnabled && keyboardKeySound.handle != null)
            Platform.ParcelHelper.setVolume(keyboardKeySound.handle, 1.0f);
        SoundAsset optionSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_hail")].sound;
        if (GameApp.instance.gameConfig.soundEnabled && optionSound.handle != null)
            Platform.ParcelHelper.setVolume(optionSound.handle, 1.0f);

        /* set precipitation to hail */
        GameApp.instance.level.precipitation = ChunkData.Precipitation.HAIL;
        return true;
    }

    /** Method used to return the screen name.
     * @return "WeatherSelectionScreen_2". */
    @Override
    protected final String getScreenName() {
        // The suffix 2 matches getRobotCount and sits between the _1 and _3 weather screens.
        return "WeatherSelectionScreen_2";
    }
}
