/*
 * Shows a screen of buttons and draws the version string at the top right. Each button plays a
 * click sound and then does one thing: opens an external page through nativeMethods, switches to
 * the EULA screen, returns to the main menu, or counts taps toward switching on testing mode.
 * touchDown hit-tests a one-unit rectangle against each button's scaled bounds and presses the
 * first match. Each button is built with this screen and the name of one callback method below.
 * Every clip plays only when musicEnabled is set and its asset has a non-null handle.
 */
package app.screens;

/**
 * Screen to show license information for 3rd party components and frameworks.
 */
public final class LicensesScreen extends AbstractScreen {

    // fields
    private long elapsedTime = 0;
    private boolean initialized = false;

    /**
     * Counts taps on the hidden button. It is never reset, so taps add up for as long as this
     * screen object lives, and the seventh switches testingMode on.
     */
    private int unlockTapCount = 0;
    /**
     * Buttons are built when the fields are initialized, in layout units that getScaledBounds
     * scales with ppuX and ppuY during hit-testing. Each one carries the name of the callback
     * method on this screen that it stands for.
     */
    private DialogButton backButton = new DialogButton(new Rectangle(5,5,50,50), this, "backButtonCallback");
    private DialogButton eulaButton = new DialogButton(new Rectangle(8,179,100,45), this, "eulaButtonCallback");
    /**
     * The three external-page buttons and the EULA button form one row at y 179, each 100 by 45,
     * with x at 8, 130, 251 and 370.
     */
    private DialogButton amazonMobileAdsButton = new DialogButton(new Rectangle(130,179,100,45), this, "amazonMobileAdsButtonCallback");
    private DialogButton googlePlayServicesButton = new DialogButton(new Rectangle(251,179,100,45), this, "googlePlayServicesButtonCallback");
    private DialogButton libgdxButton = new DialogButton(new Rectangle(370,179,100,45), this, "libgdxButtonCallback");
    /**
     * The 20 by 20 hidden button at (440,284) overlaps none of the other button rectangles, so the
     * order of the touchDown checks has no effect on whether it is hit.
     */
    private DialogButton hiddenUnlockAllButton = new DialogButton(new Rectangle(440,284,20,20), this, "hiddenUnlockAllButtonCallback");

    // methods

    /** Standard constructor. */
    public LicensesScreen() {
        super(true, 0);
    }

    /** {@inheritDoc} */
    @Override
    public int getRobotCount() {
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public void load() throws Throwable {
        super.load();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // While another screen is current, touches here press nothing and false is returned.
        if (GameApp.instance.currentScreen != this) {
            return false;
        }

        TouchPoint touch = new TouchPoint(screenX, screenY, 0);
        // The touch becomes a 1 by 1 rectangle so that the same rectangle-overlap test works
        // against every button's scaled bounds.
        Rectangle touchArea = new Rectangle();
        touchArea.x = touch.x;
        touchArea.y = touch.y;
        touchArea.width = 1;
        touchArea.height = 1;
        // Only the first overlapping button in this chain is pressed. A touch that hits nothing
        // still returns true, so every touch counts as handled while this screen is current.
        if (Intersector.overlaps(touchArea, backButton.getScaledBounds(ppuX, ppuY))) {
            backButton.press();
        }
        else if (Intersector.overlaps(touchArea, amazonMobileAdsButton.getScaledBounds(ppuX, ppuY))) {
            amazonMobileAdsButton.press();
        }
        else if (Intersector.overlaps(touchArea, googlePlayServicesButton.getScaledBounds(ppuX, ppuY))) {
            googlePlayServicesButton.press();
        }
        else if (Intersector.overlaps(touchArea, libgdxButton.getScaledBounds(ppuX, ppuY))) {
            libgdxButton.press();
        }
        else if (Intersector.overlaps(touchArea, eulaButton.getScaledBounds(ppuX, ppuY))) {
            eulaButton.press();
        }
        else if (Intersector.overlaps(touchArea, hiddenUnlockAllButton.getScaledBounds(ppuX, ppuY))) {
            hiddenUnlockAllButton.press();
        }
        // else ignore and return
        return true;
    }

    /**
     * Button callback for eula button.
     * @return true (always)
     */
    public boolean eulaButtonCallback() {
        // play button sound
        SoundAsset buttonSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        // Every sound in this class uses the same gate: it plays only when musicEnabled is set and
        // the asset's handle is not null, so a missing clip is skipped instead of played.
        if (GameApp.instance.gameConfig.musicEnabled && buttonSound.handle != null) {
            Platform.ParcelHelper.play(buttonSound.handle, 1.0f);
        }
        // play speech
        SoundAsset eulaSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_endUserLicenseAgreement")].sound;
        if (GameApp.instance.gameConfig.musicEnabled && eulaSound.handle != null) {
            Platform.ParcelHelper.play(eulaSound.handle, 1.0f);
        }
        // perform action
        try {
            GameApp app = GameApp.instance;
            // store last screen
            app.setPreviousScreen(this);
            // create EULA screen, if not exist
            if (app.eulaShowScreen == null) {
                // The EULA screen is created on first use and kept on the app, so later presses
                // reuse the same instance.
                app.eulaShowScreen = new EulaShowScreen();
            }
            // then do change
            app.setScreen((BaseScreen) app.eulaShowScreen);
            // The transition clip plays after setScreen, at 0.25 volume against the 1.0 used for
            // clicks and speech.
            SoundAsset transitionSound = GameApp.instance.assetCache.sprites[app.assetCache.assetIndex.get("screenTransition")].sound;
            if (GameApp.instance.gameConfig.musicEnabled && transitionSound.handle != null) {
                Platform.ParcelHelper.play(transitionSound.handle, 0.25f);
            }
        }
        catch (Throwable t1) {
            // Any failure while switching, including one from the EulaShowScreen constructor, goes
            // to handleError, and the callback still returns true.
            GameApp.handleError(t1);
        }
        return true;
    }

    /**
     * Button callback for Google Play Services button.
     * @return true (always)
     */
    public boolean googlePlayServicesButtonCallback() {
        // play button sound
        SoundAsset buttonSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.musicEnabled && buttonSound.handle != null) {
            Platform.ParcelHelper.play(buttonSound.handle, 1.0f);
        }
        // Only the click sound plays here. The external call is left entirely to nativeMethods,
        // with no screen change and no try/catch around it.
        GameApp.nativeMethods.openGooglePlayServices();
        return true;
    }

    /**
     * Button callback for Amazon Mobile Ads button.
     * @return true (always)
     */
    public boolean amazonMobileAdsButtonCallback() {
        // play button sound
        SoundAsset buttonSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.musicEnabled && buttonSound.handle != null) {
            Platform.ParcelHelper.play(buttonSound.handle, 1.0f);
        }
        GameApp.nativeMethods.openAmazonMobileAds();
        return true;
    }

    /**
     * Button callback for LibGDX button.
     * @return true (always)
     */
    public boolean libgdxButtonCallback() {
        // play button sound
        SoundAsset buttonSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.musicEnabled && buttonSound.handle != null) {
            Platform.ParcelHelper.play(buttonSound.handle, 1.0f);
        }
        GameApp.nativeMethods.openLibgdxLicense();
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public void render() throws Throwable {
        super.render();

        // draw version information
        GameApp.instance.spriteBatch.begin();
        for (int i=0; i<GameApp.instance.versionInformationString.length(); i++) {
            // Glyphs are right-aligned: character i starts at baseWidth - 25*(len - i) - 10, so
            // the last glyph ends 10 units short of baseWidth. For a 5-character string, the first
            // glyph starts at baseWidth - 135. No originX offset is added.
            GameApp.instance.spriteBatch.draw(GameApp.instance.blueLedTextData.getGlyph(GameApp.instance.versionInformationString.charAt(i)), (GameConfig.P.baseWidth - (25 * (GameApp.instance.versionInformationString.length() - i)) - 10) * ppuX, 280 * ppuY, 25 * ppuX, 25 * ppuY);
        }
        GameApp.instance.spriteBatch.end();
    }

    /**
     * Button callback method.
     * @return true (always)
     */
    @Override
    public boolean backButtonCallback() {
        // play button sound
        SoundAsset buttonSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.musicEnabled && buttonSound.handle != null) {
            Platform.ParcelHelper.play(buttonSound.handle, 1.0f);
        }
        // play speech
        SoundAsset previousSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_previous")].sound;
        if (GameApp.instance.gameConfig.musicEnabled && previousSound.handle != null) {
            Platform.ParcelHelper.play(previousSound.handle, 1.0f);
        }
        // perform action
        GameApp.instance.showMainMenu();
        // By this point showMainMenu has done the switch. Unlike the EULA path, no previous screen
        // is recorded and no transition clip plays.
        return true;
    }

    /**
     * Button callback that enables testing mode after seven taps.
     * @return true (always)
     */
    public boolean hiddenUnlockAllButtonCallback() {
        // Once testingMode is on, further taps do nothing and unlockTapCount stops growing.
        if (GameApp.instance.testingMode) {
            return true;
        }
        unlockTapCount++;
        // With the >= 7 test, the seventh tap switches testingMode on and plays the levelWin clip
        // once. Later taps stop at the check above.
        if (unlockTapCount >= 7) {
            GameApp.instance.testingMode = true;
            SoundAsset testingModeSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("levelWin")].sound;
            if (GameApp.instance.gameConfig.musicEnabled && testingModeSound.handle != null) {
                Platform.ParcelHelper.play(testingModeSound.handle, 1.0f);
            }
        }
        return true;
    }

    /** {@inheritDoc} */
    @Override
    protected String getScreenName() {
        return "LicensesScreen";
    }

    /** {@inheritDoc} */
    @Override
    protected void initNative() {
        // This screen passes false to nativeMethods.setEnabled, whereas the other two screens
        // shown leave initNative to the base class.
        GameApp.nativeMethods.setEnabled(false);
    }
}
