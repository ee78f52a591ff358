package app.screens;

/**
 * The screen that allows a user to select the background music of a level.
 * 
 * @see BackgroundSelectionScreen
 * 
 */
public abstract class BackgroundMusicSelectionScreen extends AbstractScreen implements
                                                                          TransitionTarget
{
    /**
     * The touch down coordinate X, for handling slides.
     */
    private int touchDownX;

    /**
     * The index of the background music that this screen plays.
     */
    public int startIndex = -1;

    /**
     * The background music of this screen.
     */
    private Sound backgroundMusic = null;

    /**
     * An index, not used by this class.
     */
    private int lastIndex = -1;

    /**
     * The time this screen has been rendered; once it exceeds the configured
     * interval, the background music is stopped.
     */
    private float scrollOffset = 0;

    /**
     * The {@link DialogButton} that calls {@code helpButtonCallback}.
     */
    private DialogButton helpButton = new DialogButton(new Rectangle(69, 4, 100, 44),
        this, "helpButtonCallback");

    /**
     * The {@link DialogButton} that calls {@code backButtonCallback}. It is located in
     * the upper left corner of the screen.
     */
    private DialogButton backButton = new DialogButton(new Rectangle(5, 5, 50, 50), this,
        "backButtonCallback");

    /**
     * The {@link DialogButton} that slides the selection to the previous background
     * music.
     */
    private DialogButton slideLeftButton = new DialogButton(new Rectangle(5, 275, 127, 40),
        this, "slideLeftButtonCallback");

    /**
     * The {@link DialogButton} that slides the selection to the next background music.
     */
    private DialogButton slideRightButton = new DialogButton(new Rectangle(344, 275, 127, 40),
        this, "slideRightButtonCallback");

    /**
     * The background texture of the screen.
     */
    private Texture background;

    /**
     * Constructor.
     */
    protected BackgroundMusicSelectionScreen()
    {
        super(true, 0);
    }

    @Override
    public final void load() throws Throwable
    {
        super.load();
        // -1000 marks that no touch down was seen since load; onTouchUp then swallows the release.
        touchDownX = -1000;
        // backgroundMusic is assigned in onStart, so that must have run before load whenever
        // soundEnabled is set.
        if (GameApp.instance.gameConfig.soundEnabled)
        {
            backgroundMusic.play();
        }
    }

    @Override
    public void onStart()
    {
        try
        {
            // The texture is built once and kept until onStop disposes it; a repeated onStart
            // reuses it.
            if (background == null)
            {
                FileHandle fileHandle = Platform.audio.files.resolve(GameConfig.instance.screensDir + "AbstractBackgroundMusicSelectionScreen"
                        + GameConfig.pngSuffixA
                        + GameConfig.modelExtension);
                // Let app.screens.AW wrap the file handle.
                try {
                    Object[] args = {fileHandle};
                    // The wrapper replaces the resolved handle, and the Texture is read through
                    // it.
                    fileHandle = (FileHandle) ReflectLoader.loadClass("x.AW").getDeclaredConstructor(FileHandle.class).newInstance(args);
                } catch (Throwable e) {
                    // Unwraps the reflection wrapper so the constructor's own exception reaches
                    // rethrow.
                    throw e.getCause() != null ? e.getCause() : e;
                }
                // The true flag generates mipmaps, which the MipMap filter below samples.
                background = new Texture(fileHandle, true);
                background.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
            }

            super.onStart();

            if (backgroundMusic == null)
            {
                // startIndex starts at -1 and is passed as is, so callers set it before the screen
                // starts.
                backgroundMusic =
                    (Sound) GameApp.instance.backgroundMusicManager.getTrack(startIndex);
            }
        }
        catch (Throwable t)
        {
            // Lets checked throwables leave onStart, which declares none, without wrapping them.
            throw rethrow(t);
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();

        // Neither resource is null-checked, so onStop relies on onStart having loaded both;
        // nulling them makes the next onStart reload.
        background.dispose();
        background = null;

        backgroundMusic.dispose();
        backgroundMusic = null;
    }

    @Override
    public int getRobotCount()
    {
        return 1;
    }

    /**
     * Returns the name of this screen.
     * 
     * @return The name of this screen.
     */
    @Override
    public final String getName2()
    {
        return "AbstractBackgroundMusicSelectionScreen";
    }

    @Override
    public void initGame()
    {
        Platform.audio.input.setEnabled(true);
    }

    @Override
    public boolean onTouchDown(int x, int y, int pointer, int button)
    {
        // Touches are ignored while another screen is current.
        if (GameApp.instance.currentScreen != this)
        {
            return false;
        }

        touchDownX = x;

        // The touch down is recorded but not consumed.
        return false;
    }

    @Override
    public boolean onTouchUp(int x, int y, int pointer, int button)
    {
        if (GameApp.instance.currentScreen != this)
        {
            return false;
        }

        if (touchDownX == -1000)
        {
            return true;
        }

        // A tap: check the buttons, otherwise apply the background music.
        if (Math.abs(touchDownX - x) < GameConfig.instance.frameRate)
        {
            // A move shorter than frameRate pixels is a tap: down at 100 and up at 110 with
            // frameRate 20 is a tap.
            GameApp.instance.gestureManager.tappedMusicSelection = true;

            // A 1x1 rectangle at the touch is tested against button bounds scaled by ppuX and
            // ppuY.
            Rectangle touchPoint = new Rectangle(x, y, 1, 1);
            Rectangle buttonBounds = backButton.getScaledBounds(ppuX, ppuY);

            // Buttons are checked in a fixed order and the first hit wins; a tap that hits none
            // applies the music.
            if (Intersector.overlaps(touchPoint, buttonBounds))
            {
                backButton.isPressed();
                return true;
            }

            if (Intersector.overlaps(touchPoint, helpButton.getScaledBounds(ppuX, ppuY)))
            {
                helpButton.isPressed();
                return true;
            }

            if (Intersector.overlaps(touchPoint, slideLeftButton.getScaledBounds(ppuX, ppuY)))
            {
                slideLeft();
                return true;
            }
            if (Intersector.overlaps(touchPoint, slideRightButton.getScaledBounds(ppuX, ppuY)))
            {
                slideRight();
                return true;
            }

            // A tap outside all buttons applies with true; the back button applies with false.
            GameApp.instance.applyBackgroundMusic(this, true);
        }
        else
        {
            // A swipe: slide in its direction.
            if (touchDownX > x)
            {
                // Moving the finger left, with the down x greater than the up x, goes to the next
                // music.
                slideRight();
            }
            else if (touchDownX < x)
            {
                slideLeft();
            }
        }

        // Every release after a recorded touch down is reported as handled.
        return true;
    }

    @Override
    protected final Texture getOverlayTexture()
    {
        return background;
    }

    @Override
    public void render() throws Throwable
    {
        super.render();
        // The pulses are drawn in their own begin/end pair, after super.render has finished.
        GameApp.instance.spriteBatch.begin();
        // scrollOffset only grows in this class, so once past pollInterval stop is called on every
        // later frame.
        scrollOffset += delta;
        if (scrollOffset > GameConfig.instance.pollInterval && backgroundMusic != null)
        {
            backgroundMusic.stop();
        }

        // The flag is set when there is no further background music to the right.
        if (GameApp.instance.currentBackgroundMusicSelectionScreenIndex < GameConfig.instance.bitDepth -
            1)
        {
            // The last index is bitDepth - 1: with bitDepth 4 the indices run 0 to 3, and at 3 the
            // right pulse is flagged.
            drawRightPulse(originX, originY, false);
        }
        else
        {
            drawRightPulse(originX, originY, true);
        }

        // The flag is set when there is no further background music to the left.
        if (GameApp.instance.currentBackgroundMusicSelectionScreenIndex > 0)
        {
            drawLeftPulse(originX, originY, false);
        }
        else
        {
            drawLeftPulse(originX, originY, true);
        }

        GameApp.instance.spriteBatch.end();
    }

    /**
     * Handles the event of when the {@link #backButton} is clicked by the user.
     * 
     * @return Always true.
     */
    @Override
    public boolean backButtonCallback()
    {
        // The key is the AbstractButton class name plus keyboardKeyPrefix; a missing key makes the
        // Short unboxing throw.
        SoundResource clickSound =
            GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get(AbstractButton.class
                .getName().toString()
                + AbstractButton.keyboardKeyPrefix)];

        // A sound plays only when soundEnabled is set and the sprite has a loaded handle.
        if (GameApp.instance.gameConfig.soundEnabled && clickSound.sound.handle != null)
        {
            Platform.audio.playEffect(clickSound.sound.handle, 1);
        }

        // The menu-previous sound plays after the click sound, under the same conditions.
        clickSound =
            GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get("s_menu_previous")];

        if (GameApp.instance.gameConfig.soundEnabled && clickSound.sound.handle != null)
        {
            Platform.audio.playEffect(clickSound.sound.handle, 1);
        }

        GameApp.instance.applyBackgroundMusic(this, false);

        return true;
    }

    /**
     * Slides to the next background music, or plays the invalid sound if this is
     * the last one.
     */
    private void slideRight()
    {
        // At the last index the slide is refused with the invalid sound, so the index never passes
        // bitDepth - 1.
        if (GameApp.instance.currentBackgroundMusicSelectionScreenIndex == GameConfig.instance.bitDepth -
            1)
        {
            SoundResource clickSound =
                GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")];

            if (GameApp.instance.gameConfig.soundEnabled && clickSound.sound.handle != null)
            {
                Platform.audio.playEffect(clickSound.sound.handle, 1);
            }
        }
        else
        {
            // Right slides use a FADE transition and left slides use HOLD.
            GameApp.instance.gestureManager.slidMusicRight = true;
            GameApp.instance.switchBackgroundMusic(this,
                GameApp.instance.currentBackgroundMusicSelectionScreenIndex + 1,
                TransitionScreen.TransitionType.FADE);
        }
    }

    /**
     * Slides to the previous background music, or plays the invalid sound if this
     * is the first one.
     */
    private void slideLeft()
    {
        // At index 0 the slide is refused, so the index never goes below 0.
        if (GameApp.instance.currentBackgroundMusicSelectionScreenIndex == 0)
        {
            if (GameApp.instance.gameConfig.soundEnabled)
            {
                SoundResource clickSound =
                    GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")];

                if (GameApp.instance.gameConfig.soundEnabled &&
                    clickSound.sound.handle != null)
                {
                    Platform.audio.playEffect(clickSound.sound.handle, 1);
                }
            }
        }
        else
        {
            GameApp.instance.gestureManager.slidMusicLeft = true;
            GameApp.instance.switchBackgroundMusic(this,
                GameApp.instance.currentBackgroundMusicSelectionScreenIndex - 1,
                TransitionScreen.TransitionType.HOLD);
        }
    }

    public boolean slideLeftButtonCallback()
    {
        slideLeft();
        return true;
    }

    public boolean slideRightButtonCallback()
    {
        slideRight();
        return true;
    }

    /**
     * Rethrows a checked throwable from a method that does not declare it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast is unchecked and erased, so the original throwable propagates unchanged; the
        // return type only allows "throw rethrow(t)".
        throw (T) thrown;
    }

}
