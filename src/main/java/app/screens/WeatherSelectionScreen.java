/*
 * Base for paged weather selection screens, where touchDown records the x of a press and touchUp
 * decides what the release means. A small horizontal move is a tap, hit-tested against the back,
 * help and two slide buttons; a larger one is a swipe to the next or previous page. Navigation
 * finds this screen by reference in GameApp.instance.weatherSelectionScreens and plays an
 * invalid-placement sound at either end. Otherwise it sets a gestureManager flag and asks GameApp
 * to switch pages. drawSlideButtons draws the two direction pulses with a flag that changes at the
 * first and last index.
 */
package app.screens;

public abstract class WeatherSelectionScreen extends AbstractScreen {
    /**
     * Screen x of the last press, or -1000 after load until a press arrives.
     */
    private int touchDownX;

    protected int optionSelectedIndicator1 = -1;
    protected int optionSelectedIndicator2 = -1;

    protected float optionWidth = 44;
    protected float optionGap = 9;


    private DialogButton backButton = new DialogButton(new Rectangle(5, 5, 50, 50), this, "backButtonCallback");
    private DialogButton helpButton = new DialogButton(new Rectangle(69, 4, 100, 44), this, "helpButtonCallback");

    private DialogButton slideLeftButton = new DialogButton(new Rectangle(5, 275, 127, 40), this,
            "slideLeftButtonCallback");
    private DialogButton slideRightButton = new DialogButton(new Rectangle(344, 275, 127, 40), this,
            "slideRightButtonCallback");


    protected WeatherSelectionScreen() {
        super(true, 0);

        // The key is built from RobotOptionsScreen's class name, so every subclass reads the same
        // two indicator entries. A missing key unboxes null and throws NullPointerException.
        this.optionSelectedIndicator1 = ((Short) GameApp.instance.assetCache.assetIndex.get(RobotOptionsScreen.class.getName().toString()
                + "_optionSelectedIndicator1")).shortValue();

        this.optionSelectedIndicator2 = ((Short) GameApp.instance.assetCache.assetIndex.get(RobotOptionsScreen.class.getName().toString()
                + "_optionSelectedIndicator2")).shortValue();
    }


    @Override
    public final void load() throws Throwable {
        super.load();

        // Resetting to -1000 on every load makes touchUp ignore a release whose press came before
        // this screen loaded.
        touchDownX = -1000;
    }


    @Override
    public void initGame() {
        SoundPlayer.input.setEnabled(true);
    }

    @Override
    public boolean touchDown(final int x, final int y, final int pointer, final int button) {
        if (GameApp.instance.currentScreen != this) {
            return false;
        }

        // Only x is recorded, and returning false leaves the press unconsumed.
        touchDownX = x;

        return false;
    }

    @Override
    public boolean touchUp(final int x, final int y, final int pointer, final int button) {
        if (GameApp.instance.currentScreen != this) {
            return false;
        }

        // no touch down since the screen was loaded
        if (touchDownX == -1000) {
            return true;
        }

        // Horizontal movement below frameRate counts as a tap. With a frameRate of 30, a press at
        // 100 and release at 110 differ by 10, so the buttons are hit-tested; a release at 40
        // differs by 60 and is a swipe.
        if (Math.abs(touchDownX - x) < GameConfig.instance.frameRate) {
            // Taps are tested against back, help, slide left and slide right in that order. The
            // slide buttons navigate directly rather than through their callbacks, and a tap that
            // hits no button returns false.
            final Rectangle touchRect = new Rectangle(x, y, 1, 1);

            if (Intersector.overlaps(touchRect, this.backButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
                this.backButton.trigger();
                return true;
            } else if (Intersector.overlaps(touchRect, this.helpButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
                this.helpButton.trigger();
                return true;
            } else if (Intersector.overlaps(touchRect, this.slideLeftButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
                this.navigatePrevious();
                return true;
            } else if (Intersector.overlaps(touchRect, this.slideRightButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
                this.navigateNext();
                return true;
            } else {
                return false;
            }
        } else {
            // Dragging left, with x decreasing, goes to the next page and dragging right goes to
            // the previous one; an equal x moves nowhere. touchDownX is not reset afterwards.
            if (this.touchDownX > x) {
                this.navigateNext();
            } else if (this.touchDownX < x) {
                this.navigatePrevious();
            }
        }


        return true;
    }

    /**
     * The right pulse's flag is false while currentWeatherSelectionScreenIndex is below thumbInset
     * - 1, and the left pulse's flag is false while the index is above 0. With a thumbInset of 4,
     * index 3 passes true on the right and index 0 passes true on the left. Both flags read that
     * index field and thumbInset, not this screen's position in weatherSelectionScreens.
     */
    protected final void drawSlideButtons() {
        GameApp.instance.spriteBatch.begin();

        if (GameApp.instance.currentWeatherSelectionScreenIndex < (GameConfig.instance.thumbInset - 1)) {
            drawRightPulse(originX, originY, false);
        } else {
            drawRightPulse(originX, originY, true);
        }
        if (GameApp.instance.currentWeatherSelectionScreenIndex > 0) {
            drawLeftPulse(originX, originY, false);
        } else {
            drawLeftPulse(originX, originY, true);
        }

        GameApp.instance.spriteBatch.end();
    }

    private void navigateNext() {
        // Finds this screen by reference. If it is absent, the loop stops at the array length, the
        // last-page test fails and length + 1 is passed on.
        int screenIndex = 0;
        while (screenIndex < GameApp.instance.weatherSelectionScreens.length
                && GameApp.instance.weatherSelectionScreens[screenIndex] != this) {
            screenIndex++;
        }

        // On the last page the invalid-placement sound plays instead of a move. It plays only when
        // soundEnabled is set and the handle is loaded.
        if (screenIndex == GameApp.instance.weatherSelectionScreens.length - 1) {
            final SoundAsset invalidRobotPlacement
                                    = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex
                                        .get("invalidRobotPlacement")).shortValue()].sound;
            if (GameApp.instance.gameConfig.soundEnabled && invalidRobotPlacement.handle != null) {
                SoundPlayer.play(invalidRobotPlacement.handle, 1.0f);
            }

            return;
        }

        // The flag is set before the switch, and moving forward uses the FADE transition.
        GameApp.instance.gestureManager.nextRequested = true;

        GameApp.instance.switchWeatherSelection(this, screenIndex + 1,
                TransitionScreen.TransitionType.FADE);
    }

    private void navigatePrevious() {
        int screenIndex = 0;
        while (screenIndex < GameApp.instance.weatherSelectionScreens.length
                && GameApp.instance.weatherSelectionScreens[screenIndex] != this) {
            screenIndex++;
        }

        // On the first page the invalid-placement sound plays, under the same conditions as in
        // navigateNext, instead of a move back.
        if (screenIndex == 0) {
            final SoundAsset invalidRobotPlacement
                                    = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex
                                            .get("invalidRobotPlacement")).shortValue()].sound;
            if (GameApp.instance.gameConfig.soundEnabled && invalidRobotPlacement.handle != null) {
                SoundPlayer.play(invalidRobotPlacement.handle, 1.0f);
            }

            return;
        }

        // Moving back uses the HOLD transition rather than FADE.
        GameApp.instance.gestureManager.previousRequested = true;

        GameApp.instance.switchWeatherSelection(this, screenIndex - 1,
                TransitionScreen.TransitionType.HOLD);
    }

    /**
     * The button callbacks go through the same boundary checks and sounds as swipes.
     */
    public boolean slideLeftButtonCallback() {
        this.navigatePrevious();

        return true;
    }

    public boolean slideRightButtonCallback() {
        this.navigateNext();

        return true;
    }
}
