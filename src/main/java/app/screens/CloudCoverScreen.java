package app.screens;

/** An implementation of {@code WeatherSelectionScreen} that allows users to select the amount of cloud cover in their {@code ChunkData} instance.
 * @param cloudX the x-coordinate of the selection indicator sprite.
 * @param cloudY the y-coordinate of the selection indicator sprite.
 * @param noneButton the {@code DialogButton} corresponding to the {@code noneButtonCallback} method.
 * @param fewButton the {@code DialogButton} corresponding to the {@code fewButtonCallback} method.
 * @param someButton the {@code DialogButton} corresponding to the {@code someButtonCallback} method.
 * @param manyButton the {@code DialogButton} corresponding to the {@code manyButtonCallback} method. */
public final class CloudCoverScreen extends WeatherSelectionScreen {
    /** The x-coordinate of the selection indicator sprite. */
    private float cloudX;
    /** The y-coordinate of the selection indicator sprite. */
    private float cloudY;

    /** The {@code DialogButton} corresponding to the {@code noneButtonCallback} method. */
    private DialogButton noneButton;
    /** The {@code DialogButton} corresponding to the {@code fewButtonCallback} method. */
    private DialogButton fewButton;
    /** The {@code DialogButton} corresponding to the {@code someButtonCallback} method. */
    private DialogButton someButton;
    /** The {@code DialogButton} corresponding to the {@code manyButtonCallback} method. */
    private DialogButton manyButton;

    /** Initializes the {@code WeatherSelectionScreen_1} screen. */
    public CloudCoverScreen() {
        /* initialize members */
        this.cloudX = 0.0f;
        // cloudX is reassigned on every render before the indicator is drawn, so this starting 0
        // is never shown. Only cloudY fixes the indicator row, at 140, which is 25 more than the
        // buttons' 115.
        this.cloudY = 140.0f;

        /* create the buttons, they are all 95x95 */
        this.noneButton = new DialogButton(new Rectangle(20.0f, 115.0f, 95.0f, 95.0f), this, "noneButtonCallback");
        // Left edges are 20, 135, 246 and 360, and each button is 95 wide, so the spans 20-115,
        // 135-230, 246-341 and 360-455 never overlap and at most one button matches a touch.
        this.fewButton = new DialogButton(new Rectangle(135.0f, 115.0f, 95.0f, 95.0f), this, "fewButtonCallback");
        this.someButton = new DialogButton(new Rectangle(246.0f, 115.0f, 95.0f, 95.0f), this, "someButtonCallback");
        this.manyButton = new DialogButton(new Rectangle(360.0f, 115.0f, 95.0f, 95.0f), this, "manyButtonCallback");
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

    /** @return 1. */
    @Override
    public final int getRobotCount() {
        return 1;
    }

    /** Method used to render this screen and the indicator of the selected cloud cover. */
    @Override
    public final void render() throws Throwable {
        /* call the super method */
        super.render();
        GameApp.instance.spriteBatch.a();

        /* the position of the indicator depends on the cover value of the Level instance */
        if (GameApp.instance.level == null)
            throw new RuntimeException("Attempt to render a WeatherSelectionScreen with a null Level on the QuariRoGame instance.");
        // Disabled clouds take precedence, because cloudIntensity is read only while cloudsEnabled
        // is true, so a leftover intensity is never shown after None. Each x sits about 25 right
        // of its button's left edge (20 -> 44, 135 -> 160, 246 -> 271, 360 -> 385), so moving a
        // button means moving its value here too. The draw below scales origin plus offset by the
        // ppu factor: with originX 10 and ppuX 2, an offset of 44 lands at 108. While clouds are
        // enabled, an intensity other than LOW, MEDIUM or HIGH makes every render throw.
        if (!GameApp.instance.level.cloudsEnabled)
            this.cloudX = 44.0f;
        else if (GameApp.instance.level.cloudIntensity == ChunkData.Intensity.LOW)
            this.cloudX = 160.0f;
        else if (GameApp.instance.level.cloudIntensity == ChunkData.Intensity.MEDIUM)
            this.cloudX = 271.0f;
        else if (GameApp.instance.level.cloudIntensity == ChunkData.Intensity.HIGH)
            this.cloudX = 385.0f;
        else
            throw new RuntimeException("Unknown value for cloud cover intensity");

        /* draw the selection indicator sprite */
        GameApp.instance.spriteBatch.a(GameApp.instance.assetCache.assets[optionSelectedIndicator1].texture, (originX + cloudX) * AbstractScreen.ppuX, (originY + cloudY) * AbstractScreen.ppuY, optionWidth * AbstractScreen.ppuX, optionGap * AbstractScreen.ppuY);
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
        // super.touchUp has already had the touch, so its buttons win over these. Bounds are
        // scaled by ppuX and ppuY to compare with raw screen coordinates, and the first match
        // triggers and consumes the touch.
        if (Intersector.overlaps(touchRect, this.noneButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
            this.noneButton.trigger();
            return true;
        }
        if (Intersector.overlaps(touchRect, this.fewButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
            this.fewButton.trigger();
            return true;
        }
        if (Intersector.overlaps(touchRect, this.someButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
            this.someButton.trigger();
            return true;
        }
        if (Intersector.overlaps(touchRect, this.manyButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
            this.manyButton.trigger();
            return true;
        }
        // A touch outside every button is reported as not processed.
        return false;
    }

    /* =============================
     * IMPLEMENTATION SPECIFIC BELOW
     * ============================= */

    /** The default action for the {@code noneButton} that sets the cover in {@code GameApp.instance.level} to false and passes the current info and level to {@code app.screens.AO.b}.
     * @return true. */
    public final boolean noneButtonCallback() throws Throwable {
        /* play a button sound  */
        SoundAsset keyboardKeySound  = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        // Each sound needs the sound setting on and a non-null handle. Without either the tap is
        // silent, but the cover below is still changed. The key sound is looked up by the
        // AbstractButton class name followed by keyboardKeyPrefix.
        if (GameApp.instance.gameConfig.soundEnabled && keyboardKeySound.handle != null)
            Platform.ParcelHelper.setVolume(keyboardKeySound.handle, 1.0f);
        // Only this asset name differs between the four callbacks.
        SoundAsset optionSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_none")].sound;
        if (GameApp.instance.gameConfig.soundEnabled && optionSound.handle != null)
            Platform.ParcelHelper.setVolume(optionSound.handle, 1.0f);

        /* update the cover, then reflectively call app.screens.AO.b with the current info and level */
        GameApp.instance.level.cloudsEnabled = false;
        // The level is changed before the cast and the call, so b always receives the new cover,
        // and a failure in either leaves the change in place. currentInfo must be a ContentPack,
        // or the cast throws ClassCastException.
        ContentPack contentPack = (ContentPack) GameApp.instance.currentInfo;
        // b is looked up by name with parameter types ContentPack and ChunkData and invoked with a
        // null target, so it has to be public and static. Rethrowing getCause unwraps the
        // InvocationTargetException, so the caller sees the exception b itself threw.
        try {ClassResolver.forName("x.AO").getMethod("b", ContentPack.class, ChunkData.class).invoke(null, contentPack, GameApp.instance.level);}
        catch (Throwable x) {throw x.getCause() != null ? x.getCause() : x;}

        return true;
    }

    /** The default action for the {@code fewButton} that sets the cover in {@code GameApp.instance.level} to true with low intensity and passes the current info and level to {@code app.screens.AO.b}.
     * @return true. */
    public final boolean fewButtonCallback() throws Throwable {
        /* play a button sound  */
        SoundAsset keyboardKeySound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.soundEnabled && keyboardKeySound.handle != null)
            Platform.ParcelHelper.setVolume(keyboardKeySound.handle, 1.0f);
        SoundAsset optionSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_few")].sound;
        if (GameApp.instance.gameConfig.soundEnabled && optionSound.handle != null)
            Platform.ParcelHelper.setVolume(optionSound.handle, 1.0f);

        /* update the cover, then reflectively call app.screens.AO.b with the current info and level */
        GameApp.instance.level.cloudsEnabled = true;
        // Setting cloudsEnabled together with the intensity turns clouds back on after None.
        // noneButtonCallback leaves cloudIntensity as it was, so that value is kept but not shown
        // until an option here is chosen.
        GameApp.instance.level.cloudIntensity = ChunkData.Intensity.LOW;
        ContentPack contentPack = (ContentPack) GameApp.instance.currentInfo;
        try {ClassResolver.forName("x.AO").getMethod("b", ContentPack.class, ChunkData.class).invoke(null, contentPack, GameApp.instance.level);}
        catch (Throwable x) {throw x.getCause() != null ? x.getCause() : x;}

        return true;
    }

    /** The default action for the {@code someButton} that sets the cover in {@code GameApp.instance.level} to true with medium intensity and passes the current info and level to {@code app.screens.AO.b}.
     * @return true. */
    public final boolean someButtonCallback() throws Throwable {
        /* play a button sound  */
        SoundAsset keyboardKeySound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.soundEnabled && keyboardKeySound.handle != null)
            Platform.ParcelHelper.setVolume(keyboardKeySound.handle, 1.0f);
        SoundAsset optionSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_some")].sound;
        if (GameApp.instance.gameConfig.soundEnabled && optionSound.handle != null)
            Platform.ParcelHelper.setVolume(optionSound.handle, 1.0f);

        /* update the cover, then reflectively call app.screens.AO.b with the current info and level */
        GameApp.instance.level.cloudsEnabled = true;
        GameApp.instance.level.cloudIntensity = ChunkData.Intensity.MEDIUM;
        ContentPack contentPack = (ContentPack) GameApp.instance.currentInfo;
        try {ClassResolver.forName("x.AO").getMethod("b", ContentPack.class, ChunkData.class).invoke(null, contentPack, GameApp.instance.level);}
        catch (Throwable x) {throw x.getCause() != null ? x.getCause() : x;}

        return true;
    }

    /** The default action for the {@code manyButton} that sets the cover in {@code GameApp.instance.level} to true with high intensity and passes the current info and level to {@code app.screens.AO.b}.
     * @return true. */
    public final boolean manyButtonCallback() throws Throwable {
        /* play a button sound  */
        SoundAsset keyboardKeySound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.soundEnabled && keyboardKeySound.handle != null)
            Platform.ParcelHelper.setVolume(keyboardKeySound.handle, 1.0f);
        SoundAsset optionSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_many")].sound;
        if (GameApp.instance.gameConfig.soundEnabled && optionSound.handle != null)
            Platform.ParcelHelper.setVolume(optionSound.handle, 1.0f);

        /* update the cover, then reflectively call app.screens.AO.b with the current info and level */
        GameApp.instance.level.cloudsEnabled = true;
        GameApp.instance.level.cloudIntensity = ChunkData.Intensity.HIGH;
        ContentPack contentPack = (ContentPack) GameApp.instance.currentInfo;
        try {ClassResolver.forName("x.AO").getMethod("b", ContentPack.class, ChunkData.class).invoke(null, contentPack, GameApp.instance.level);}
        catch (Throwable x) {throw x.getCause() != null ? x.getCause() : x;}

        return true;
    }

    /** Method used to return the screen name.
     * @return "WeatherSelectionScreen_1". */
    @Override
    protected final String getScreenName() {
        // The suffix 1 matches getRobotCount and follows the _2 and _3 names of the other weather
        // screens.
        return "WeatherSelectionScreen_1";
    }
}
