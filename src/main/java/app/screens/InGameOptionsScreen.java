package app.screens;

import java.text.DecimalFormat;

/**
 * In-game options screen.
 */
public final class InGameOptionsScreen extends AbstractScreen {

    // fields
    private long elapsedTime = 0;

    private GameScreen parentScreen = null;

    private DialogButton backButton;
    private PauseMenuButton multiColorLightningToggle;
    private DialogButton helpButton;
    private EditLabelButton increaseSensitivityButton;
    private EditIconButton decreaseSensitivityButton;

    private String sensitivityText;
    private DecimalFormat sensitivityFormat;

    // methods

    /**
     * Standard constructor.
     * @param parentScreen
     */
    public InGameOptionsScreen(GameScreen parentScreen) {
        super(true, 0);

        this.parentScreen = parentScreen;

        backButton = new DialogButton(new Rectangle(5,5,50,50), this, "backButtonCallback");
        multiColorLightningToggle = new PauseMenuButton(new Rectangle(82,90,50,45), this, "multiColorLightningOnToggleButtonCallback");
        // The toggle's visual state mirrors gameConfig.multiColorLightning. The toggle callback sets it again
        // after every flip.
        multiColorLightningToggle.enabled = GameApp.instance.gameConfig.multiColorLightning;
        helpButton = new DialogButton(new Rectangle(69,4,100,44), this, "helpButtonCallback");
        increaseSensitivityButton = new EditLabelButton(new Rectangle(320,215,40,40), this, "increaseInputSensitivityButtonCallback");
        decreaseSensitivityButton = new EditIconButton(new Rectangle(125,215,40,40), this, "decreaseInputSensitivityButtonCallback");

        sensitivityFormat = new DecimalFormat();
        sensitivityFormat.setMaximumFractionDigits(1);
        // The pattern "0.0" gives exactly one fraction digit and at least one integer digit. For
        // example, 1.25 becomes "1.2" under half-even rounding, and 2 becomes "2.0". The separator
        // follows the default locale.
        sensitivityFormat.applyPattern("0.0");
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
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Only the current screen reacts. Below, every touch returns true whether or not a button
        // was hit, so none falls through.
        if (GameApp.instance.currentScreen != this) {
            return false;
        }

        TouchPoint touch = new TouchPoint(screenX, screenY, 0);
        Rectangle touchArea = new Rectangle();
        touchArea.x = touch.x;
        touchArea.y = touch.y;
        touchArea.width = 1;
        touchArea.height = 1;
        // The order decides which button gets a touch where bounds overlap. At most one button is
        // pressed per touch.
        if (Intersector.overlaps(touchArea, backButton.getScaledBounds(ppuX, ppuY))) {
            backButton.press();
        }
        else if (Intersector.overlaps(touchArea, helpButton.getScaledBounds(ppuX, ppuY))) {
            helpButton.press();
        }
        else if (Intersector.overlaps(touchArea, increaseSensitivityButton.getScaledBounds(ppuX, ppuY))) {
            increaseSensitivityButton.press();
        }
        else if (Intersector.overlaps(touchArea, decreaseSensitivityButton.getScaledBounds(ppuX, ppuY))) {
            decreaseSensitivityButton.press();
        }
        else if (Intersector.overlaps(touchArea, multiColorLightningToggle.getScaledBounds(ppuX, ppuY))) {
            multiColorLightningToggle.press();
        }
        // else ignore and return
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public void render() throws Throwable {
        super.render();

        // draw text-likes
        GameApp.instance.spriteBatch.begin();
        multiColorLightningToggle.draw();
        increaseSensitivityButton.draw(originX, originY);
        decreaseSensitivityButton.draw(originX, originY);

        // draw sensitivity text
        sensitivityText = String.valueOf(sensitivityFormat.format(GameApp.instance.deviceInputMultiplier));
        for (short i=0; i<sensitivityText.length(); i++) {
            // Glyphs are 39 wide with a 4-unit gap, so x = 178 + 43*i. For example, "1.5" draws at
            // 178, 221 and 264.
            GameApp.instance.spriteBatch.draw(GameApp.instance.blueLedTextData.getGlyph(sensitivityText.charAt(i)), (i * 39 + (i + 1) * 4 + 174) * ppuX, 65 * ppuY, 39 * ppuX, 41 * ppuY);
        }

        GameApp.instance.spriteBatch.end();
    }

    /** Button callback to return to the game screen. */
    @Override
    public boolean backButtonCallback() {
        SoundAsset buttonSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.musicEnabled && buttonSound.handle != null) {
            Platform.ParcelHelper.play(buttonSound.handle, 1.0f);
        }
        // play speech
        SoundAsset backSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_previous")].sound;
        if (GameApp.instance.gameConfig.musicEnabled && backSound.handle != null) {
            Platform.ParcelHelper.play(backSound.handle, 1.0f);
        }
        // perform action
        try {
            GameApp app = GameApp.instance;
            // play screen transition
            SoundAsset transitionSound = GameApp.instance.assetCache.sprites[app.assetCache.assetIndex.get("screenTransition")].sound;
            if (GameApp.instance.gameConfig.musicEnabled && transitionSound.handle != null) {
                // The transition plays at a quarter of full volume, before the screen switch.
                Platform.ParcelHelper.play(transitionSound.handle, 0.25f);
            }
            // then do change
            GameApp.instance.showGameScreen();
        }
        catch (Throwable t1) {
            // Failures from the transition sound or the screen switch go to GameApp.handleError,
            // and the callback still returns true.
            GameApp.handleError(t1);
        }
        return true;
    }

    /**
     * Button callback to toggle multicolor lightning.
     * @return a dummy return value (always true)
     */
    public boolean multiColorLightningOnToggleButtonCallback() {
        // play button sound
        SoundAsset buttonSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.musicEnabled && buttonSound.handle != null) {
            Platform.ParcelHelper.play(buttonSound.handle, 1.0f);
        }
        // play speech
        if (GameApp.instance.gameConfig.multiColorLightning) {
            // The clip is chosen from multiColorLightning before it is flipped. If multiColorLightning is true now, the
            // Off clip plays and multiColorLightning then becomes false.
            SoundAsset toggleOnSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_multicolorLightningOff")].sound;
            if (GameApp.instance.gameConfig.musicEnabled && toggleOnSound.handle != null) {
                Platform.ParcelHelper.play(toggleOnSound.handle, 1.0f);
            }
        }
        else {
            SoundAsset toggleOnSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_multicolorLightningOn")].sound;
            if (GameApp.instance.gameConfig.musicEnabled && toggleOnSound.handle != null) {
                Platform.ParcelHelper.play(toggleOnSound.handle, 1.0f);
            }
        }
        // perform action
        GameApp.instance.gameConfig.multiColorLightning = !GameApp.instance.gameConfig.multiColorLightning;
        // The value is saved right after the flip, and the toggle is then set from that same value
        // so the two cannot drift.
        GameConfig2.save(GameApp.instance.gameConfig);
        multiColorLightningToggle.enabled = GameApp.instance.gameConfig.multiColorLightning;
        return true;
    }

    /**
     * Button callback for decrement input sensitivity.
     * @return true if input multiplier was decremented, false otherwise.
     */
    public boolean decreaseInputSensitivityButtonCallback() {
        // play button sound
        SoundAsset buttonSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.musicEnabled && buttonSound.handle != null) {
            Platform.ParcelHelper.play(buttonSound.handle, 1.0f);
        }
        // At or below minSensitivity nothing changes: the invalid sound plays, no speech follows,
        // and false is returned.
        if (GameApp.instance.deviceInputMultiplier <= GameConfig.P.minSensitivity) {
            SoundAsset invalidSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")].sound;
            if (GameApp.instance.gameConfig.musicEnabled && invalidSound.handle != null) {
                Platform.ParcelHelper.play(invalidSound.handle, 1.0f);
            }
            return false;
        }
        // play speech
        SoundAsset toggleOnSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_less")].sound;
        if (GameApp.instance.gameConfig.musicEnabled && toggleOnSound.handle != null) {
            Platform.ParcelHelper.play(toggleOnSound.handle, 1.0f);
        }
        // perform action
        GameApp.instance.deviceInputMultiplier -= GameConfig.P.sensitivityStep;
        // One step of sensitivityStep can undershoot. For example, at minSensitivity plus half a
        // step the result is clamped to minSensitivity, and the next press is rejected.
        if (GameApp.instance.deviceInputMultiplier < GameConfig.P.minSensitivity) {
            GameApp.instance.deviceInputMultiplier = GameConfig.P.minSensitivity;
        }
        // The clamped value is what gets passed to gameConfig.setSensitivity.
        GameApp.instance.gameConfig.setSensitivity(GameApp.instance.deviceInputMultiplier);
        return true;
    }

    /**
     * Button callback for increment input sensitivity.
     * @return true if input multiplier was incremented, false otherwise.
     */
    public boolean increaseInputSensitivityButtonCallback() {
        // play button sound
        SoundAsset buttonSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.musicEnabled && buttonSound.handle != null) {
            Platform.ParcelHelper.play(buttonSound.handle, 1.0f);
        }
        // At or above maxSensitivity the value is left unchanged and false is returned. The
        // multiplier therefore stays between minSensitivity and maxSensitivity.
        if (GameApp.instance.deviceInputMultiplier >= GameConfig.P.maxSensitivity) {
            SoundAsset invalidSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")].sound;
            if (GameApp.instance.gameConfig.musicEnabled && invalidSound.handle != null) {
                Platform.ParcelHelper.play(invalidSound.handle, 1.0f);
            }
            return false;
        }
        // play speech
        SoundAsset toggleOnSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_more")].sound;
        if (GameApp.instance.gameConfig.musicEnabled && toggleOnSound.handle != null) {
            Platform.ParcelHelper.play(toggleOnSound.handle, 1.0f);
        }
        // perform action
        GameApp.instance.deviceInputMultiplier += GameConfig.P.sensitivityStep;
        // This is the same clamp on the upper side: a step past maxSensitivity is cut back to it.
        if (GameApp.instance.deviceInputMultiplier > GameConfig.P.maxSensitivity) {
            GameApp.instance.deviceInputMultiplier = GameConfig.P.maxSensitivity;
        }
        GameApp.instance.gameConfig.setSensitivity(GameApp.instance.deviceInputMultiplier);
        return true;
    }

    /** {@inheritDoc} */
    @Override
    protected String getScreenName() {
        return "InGameOptionsScreen";
    }
}
