package app.screens;

/** An implementation of {@code WeatherSelectionScreen} that allows users to select the lightning frequency for their {@code ChunkData} instance.
 * @param lightningX the x-coordinate of the lightning indicator sprite.
 * @param lightningY the y-coordinate of the lightning indicator sprite.
 * @param noneButton the {@code DialogButton} corresponding to the {@code noneButtonCallback} method.
 * @param rareButton the {@code DialogButton} corresponding to the {@code rareButtonCallback} method.
 * @param someButton the {@code DialogButton} corresponding to the {@code someButtonCallback} method.
 * @param muchButton the {@code DialogButton} corresponding to the {@code muchButtonCallback} method. */
public final class LightningScreen  extends WeatherSelectionScreen {
    /** The x-coordinate of the lightning indicator sprite. */
    private float lightningX;
    /** The y-coordinate of the lightning indicator sprite. */
    private float lightningY;

    /** The {@code DialogButton} corresponding to the {@code noneButtonCallback} method. */
    private DialogButton noneButton;
    /** The {@code DialogButton} corresponding to the {@code rareButtonCallback} method. */
    private DialogButton rareButton;
    /** The {@code DialogButton} corresponding to the {@code someButtonCallback} method. */
    private DialogButton someButton;
    /** The {@code DialogButton} corresponding to the {@code muchButtonCallback} method. */
    private DialogButton muchButton;

    /** Initializes the {@code WeatherSelectionScreen_3} screen. */
    public LightningScreen() {
        /* initialize members */
        this.lightningX = 0.0f;
        // lightningX is reassigned on every render before drawing, so this starting 0 is never
        // shown. Only lightningY fixes the indicator row, at 140.
        this.lightningY = 140.0f;

        /* create the buttons, they are all 95x95 */
        this.noneButton = new DialogButton(new Rectangle(20.0f, 125.0f, 95f, 95.0f), this, "noneButtonCallback");
        // Left edges are 20, 135, 246 and 360, and each button is 95 wide, so the spans never
        // overlap and at most one button matches a touch.
        this.rareButton = new DialogButton(new Rectangle(135.0f, 125.0f, 95.0f, 95.0f), this, "rareButtonCallback");
        this.someButton = new DialogButton(new Rectangle(246.0f, 125.0f, 95.0f, 95.0f), this, "someButtonCallback");
        this.muchButton = new DialogButton(new Rectangle(360.0f, 125.0f, 95.0f, 95.0f), this, "muchButtonCallback");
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

    /** @return 3. */
    @Override
    public final int getRobotCount() {
        return 3;
    }

    /** Method used to render this screen and the indicator of the selected lightning frequency. */
    @Override
    public final void render() throws Throwable {
        /* call the super method */
        super.render();
        GameApp.instance.spriteBatch.a();

        /* determine the frequency value */
        if (GameApp.instance.level == null)
            throw new RuntimeException("Attempt to render a WeatherSelectionScreen with a null Level on the QuariRoGame instance.");
        // Disabled lightning takes precedence, because lightningFrequency is read only while
        // lightningEnabled is true. Each x sits 25 or 26 right of its button's left edge (20 ->
        // 45, 135 -> 161, 246 -> 272, 360 -> 386), so moving a button means moving its value here
        // too. While enabled, a frequency other than RARE, NORMAL or OFTEN makes every render
        // throw.
        if (!GameApp.instance.level.lightningEnabled)
            this.lightningX = 45.0f;
        else if (GameApp.instance.level.lightningFrequency == ChunkData.Frequency.RARE)
            this.lightningX = 161.0f;
        else if (GameApp.instance.level.lightningFrequency == ChunkData.Frequency.NORMAL)
            this.lightningX = 272.0f;
        else if (GameApp.instance.level.lightningFrequency == ChunkData.Frequency.OFTEN)
            this.lightningX = 386.0f;
        else
            throw new RuntimeException("Unknown value for lightning amount");

        /* draw the lightning indicator sprite */
        GameApp.instance.spriteBatch.a(GameApp.instance.assetCache.assets[optionSelectedIndicator1].texture, (originX + lightningX) * AbstractScreen.ppuX, (originY + lightningY) * AbstractScreen.ppuY, optionWidth * AbstractScreen.ppuX, optionGap * AbstractScreen.ppuY);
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
        if (Intersector.overlaps(touchRect, this.rareButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
            this.rareButton.trigger();
            return true;
        }
        if (Intersector.overlaps(touchRect, this.someButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
            this.someButton.trigger();
            return true;
        }
        if (Intersector.overlaps(touchRect, this.muchButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
            this.muchButton.trigger();
            return true;
        }
        return false;
    }

    /* =============================
     * IMPLEMENTATION SPECIFIC BELOW
     * ============================= */

    /** The default action for the {@code noneButton} that sets lightning in {@code GameApp.instance.level} to false.
     * @return true. */
    public final boolean noneButtonCallback() {
        /* play a button sound  */
        SoundAsset keyboardKeySound  = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        // Each sound needs the sound setting on and a non-null handle. Without either the tap is
        // silent, but lightning is still changed below.
        if (GameApp.instance.gameConfig.soundEnabled && keyboardKeySound.handle != null)
            Platform.ParcelHelper.setVolume(keyboardKeySound.handle, 1.0f);
        SoundAsset optionSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_none")].sound;
        if (GameApp.instance.gameConfig.soundEnabled && optionSound.handle != null)
            Platform.ParcelHelper.setVolume(optionSound.handle, 1.0f);

        /* set lightning to false */
        GameApp.instance.level.lightningEnabled = false;
        // lightningFrequency is kept, and render ignores it until a frequency option sets
        // lightningEnabled again.
        return true;
    }

    /** The default action for the {@code rareButton} that sets lightning in {@code GameApp.instance.level} to true with rare frequency.
     * @return true. */
    public final boolean rareButtonCallback() {
        /* play a button sound  */
        SoundAsset keyboardKeySound  = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.soundEnabled && keyboardKeySound.handle != null)
            Platform.ParcelHelper.setVolume(keyboardKeySound.handle, 1.0f);
        SoundAsset optionSound  = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_rare")].sound;
        if (GameApp.instance.gameConfig.soundEnabled && optionSound.handle != null)
            Platform.ParcelHelper.setVolume(optionSound.handle, 1.0f);

        /* set lightning to true with rare frequency */
        GameApp.instance.level.lightningEnabled = true;
        // Each frequency option sets lightningEnabled as well, so choosing one turns lightning
        // back on after None.
        GameApp.instance.level.lightningFrequency = ChunkData.Frequency.RARE;
        return true;
    }

    /** The default action for the {@code someButton} that sets lightning in {@code GameApp.instance.level} to true with normal frequency.
     * @return true. */
    public final boolean someButtonCallback() {
        /* play a button sound  */
        SoundAsset keyboardKeySound  = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.soundEnabled && keyboardKeySound.handle != null)
            Platform.ParcelHelper.setVolume(keyboardKeySound.handle, 1.0f);
        SoundAsset optionSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_some")].sound;
        if (GameApp.instance.gameConfig.soundEnabled && optionSound.handle != null)
            Platform.ParcelHelper.setVolume(optionSound.handle, 1.0f);

        /* set lightning to true with normal frequency */
        GameApp.instance.level.lightningEnabled = true;
        GameApp.instance.level.lightningFrequency = ChunkData.Frequency.NORMAL;
        return true;
    }

    /** The default action for the {@code muchButton} that sets lightning in {@code GameApp.instance.level} to true with high frequency.
     * @return true. */
    public final boolean muchButtonCallback() {
        /* play a button sound  */
        SoundAsset keyboardKeySound  = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.soundEnabled && keyboardKeySound.handle != null)
            Platform.ParcelHelper.setVolume(keyboardKeySound.handle, 1.0f);
        SoundAsset optionSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_much")].sound;
        if (GameApp.instance.gameConfig.soundEnabled && optionSound.handle != null)
            Platform.ParcelHelper.setVolume(optionSound.handle, 1.0f);

        /* set lightning to true with high frequency */
        GameApp.instance.level.lightningEnabled = true;
        // The much button maps to OFTEN, which render places at 386 over this button.
        GameApp.instance.level.lightningFrequency = ChunkData.Frequency.OFTEN;
        return true;
    }

    /** Method used to return the screen name.
     * @return "WeatherSelectionScreen_3". */
    @Override
    protected final String getScreenName() {
        // The suffix 3 matches getRobotCount, following the _1 and _2 weather screens.
        return "WeatherSelectionScreen_3";
    }
}
