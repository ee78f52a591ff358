/*
 * Plays a three-image cut scene, driven one frame at a time from render: the startup sound plays
 * first, then each shot is loaded lazily, shown for at least one second and disposed once the next
 * one is shown, and finally onCutSceneEnd is called. All timing lives in long fields where zero
 * means "not reached yet". A touch only sets a flag; render then stops the projector, plays the
 * shutdown sound and opens the packaged level selection menu a second later. onStart must load the
 * three sounds before render runs, and onStop releases sounds and images and resets the shot
 * times.
 */
package app.screens;

import com.quariro.kernel.CutSceneInfo;

import java.io.File;

/**
 * This screen plays a cut scene of three shots with startup, projector and
 * shutdown sounds.
 * 
 * @see AbstractScreen
 * 
 */
public abstract class CutSceneScreen extends AbstractScreen
{

    /**
     * Constructor.
     * 
     * @throws Throwable
     */
    public CutSceneScreen(CutSceneInfo info) throws Throwable
    {
        super(false, 0);
        this.info = info;

        // If this is the first time the cut scene is completed, record it.
        Object packagedLevelInfo = null;
        // Calls the static method a(AssetEntry) of x.AO with the cut scene info through
        // reflection; it returns the object whose flag is checked next.
        try {
            Object[] args = {this.info};
            packagedLevelInfo =
                    ReflectLoader.loadClass("x.AO").getMethod("a", AssetEntry.class).invoke(null, args);
        } catch (Throwable e) {
            // Reflection wraps exceptions thrown by the invoked method, so the cause is rethrown
            // when there is one, letting the method's own exception reach the caller.
            throw e.getCause() != null ? e.getCause() : e;
        }

        // Reads boolean field b of the returned object; only when it is false is the name stored
        // on GameApp, the field set to true and the object handed back to x.AO.a(x.AY).
        if (!ReflectLoader.loadClass("x.AY").getField("b").getBoolean(packagedLevelInfo))
        {
            GameApp.instance.nameOfPackagedLevelOrCutSceneThatWasCompletedForTheFirstTime =
                this.info.name;
            ReflectLoader.loadClass("x.AY").getField("b").setBoolean(packagedLevelInfo, true);
            try {
                Object[] args = {packagedLevelInfo};
                ReflectLoader.loadClass("x.AO").getMethod("a", ReflectLoader.loadClass("x.AY")).invoke(null, args);
            } catch (Throwable e) {
                throw e.getCause() != null ? e.getCause() : e;
            }
        }
    }

    @Override
    protected final void initNative()
    {
        // Final, so subclasses keep GameApp.nativeMethods inactive while this screen initializes.
        GameApp.nativeMethods.setActive(false);
    }

    @Override
    public void initGame()
    {
        Platform.audio.input.setEnabled(true);
    }

    @Override
    public boolean onTouchDown(int x, int y, int pointer, int button)
    {
        // Touches are ignored unless this screen is the current one.
        if (GameApp.instance.currentScreen != this)
            return false;

        TouchPoint point = new TouchPoint(x, y, 0);
        Rectangle touchPoint = new Rectangle();
        touchPoint.x = point.x;
        touchPoint.y = point.y;
        touchPoint.height = 1;
        touchPoint.width = 1;

        // Only the flag is set here; render reacts to it on the following frames. Returning true
        // consumes the event.
        touched = true;

        return true;
    }

    @Override
    public void render() throws Throwable
    {
        // If this is the first time we're running, snapshot the time.
        if (startTime == 0)
        {
            // startTime doubles as the "not started" marker, so the first frame records nowSeconds
            // and every later frame measures against it.
            startTime = nowSeconds;
        }

        // Clear the color and depth buffers.
        Platform.audio.gl.glClear(16640);

        GameApp.instance.spriteBatch.begin();

        // During the first moments, play the startup sound.
        if (nowSeconds - startTime < 0.6f)
        {
            // Checking isPlaying keeps the startup sound from being restarted on every frame of
            // this phase.
            if (!startupSound.isPlaying())
            {
                Platform.audio.play(startupSound);
            }
        }
        else
        // Each shot is shown for at least one second.
        if (shot1Time != 0 && nowSeconds - shot1Time >= 1)
        {
            // The shot times chain: each branch is entered only once the previous shot has been
            // visible for a full second. Example: shot1Time 10 shows shot 1 at 10, shot 2 from 11,
            // shot 3 from 12, and the end is reached at 13.
            if (shot2Time != 0 && nowSeconds - shot2Time >= 1)
            {
                if (shot3Time != 0 && nowSeconds - shot3Time >= 1)
                {
                    // This branch runs again on every later frame until the screen changes, so the
                    // null check prevents a second dispose; onCutSceneEnd is called on each such
                    // frame.
                    if (shot3Image != null)
                    {
                        shot3Image.dispose();
                        shot3Image = null;
                    }
                    onCutSceneEnd();
                }
                else
                {
                    // Show shot 3.
                    if (shot2Image != null)
                    {
                        // The previous shot is released as soon as the next one takes over, so at
                        // most one shot texture stays loaded at a time.
                        shot2Image.dispose();
                        shot2Image = null;
                    }

                    // Loads the texture only on the first frame of this shot; recording shot3Time
                    // right after starts its one-second count and stops reloading.
                    if (shot3Time == 0)
                    {
                        FileHandle fileHandle = Platform.audio.files.resolve(GameConfig.instance.cutscenesDir +
                            "AbstractCutSceneScreen_shot3"
                            + GameConfig.pngSuffixB
                            + GameConfig.modelExtension);
                        try {
                            Object[] args = {fileHandle};
                            // The resolved handle is replaced by an instance of x.AW built from it
                            // through its FileHandle constructor.
                            fileHandle = (FileHandle) ReflectLoader.loadClass("x.AW").getDeclaredConstructor(FileHandle.class).newInstance(args);
                        } catch (Throwable e) {
                            throw e.getCause() != null ? e.getCause() : e;
                        }
                        // True requests mipmaps, which the MipMapLinearNearest minification filter
                        // set next depends on.
                        shot3Image = new Texture(fileHandle, true);
                        shot3Image.setFilter(Texture.TextureFilter.MipMapLinearNearest,
                            Texture.TextureFilter.Linear);

                        shot3Time = nowSeconds;
                    }

                    // Each shot is stretched over the full screen area given by originX, originY,
                    // sizeX and sizeY.
                    GameApp.instance.spriteBatch.draw(shot3Image, originX, originY, sizeX, sizeY);
                }
            }
            else
            {
                // Show shot 2.
                if (shot1Image != null)
                {
                    shot1Image.dispose();
                    shot1Image = null;
                }

                if (shot2Time == 0)
                {
                    FileHandle fileHandle = Platform.audio.files.resolve(GameConfig.instance.cutscenesDir +
                        "AbstractCutSceneScreen_shot2"
                        + GameConfig.pngSuffixB
                        + GameConfig.modelExtension);
                    try {
                        Object[] args = {fileHandle};
                        fileHandle = (FileHandle) ReflectLoader.loadClass("x.AW").getDeclaredConstructor(FileHandle.class).newInstance(args);
                    } catch (Throwable e) {
                        throw e.getCause() != null ? e.getCause() : e;
                    }
                    shot2Image = new Texture(fileHandle, true);
                    shot2Image.setFilter(Texture.TextureFilter.MipMapLinearNearest,
                        Texture.TextureFilter.Linear);

                    shot2Time = nowSeconds;
                }

                GameApp.instance.spriteBatch.draw(shot2Image, originX, originY, sizeX, sizeY);
            }
        }
        else
        {
            // Show shot 1 and start the projector sound.
            if (shot1Time == 0)
            {
                FileHandle fileHandle = Platform.audio.files.resolve(GameConfig.instance.cutscenesDir +
                    "AbstractCutSceneScreen_shot1"
                    + GameConfig.pngSuffixB
                    + GameConfig.modelExtension);
                try {
                    Object[] args = {fileHandle};
                    fileHandle = (FileHandle) ReflectLoader.loadClass("x.AW").getDeclaredConstructor(FileHandle.class).newInstance(args);
                } catch (Throwable e) {
                    throw e.getCause() != null ? e.getCause() : e;
                }
                shot1Image = new Texture(fileHandle, true);
                shot1Image.setFilter(Texture.TextureFilter.MipMapLinearNearest,
                    Texture.TextureFilter.Linear);

                // The projector sound starts together with shot 1 and loops from then on, because
                // onStart set it to loop.
                if (!projectorSound.isPlaying())
                {
                    Platform.audio.play(projectorSound);
                }

                // Setting shot1Time also ends the startup-sound phase check, since the outer
                // condition now depends on this time.
                shot1Time = nowSeconds;
            }

            GameApp.instance.spriteBatch.draw(shot1Image, originX, originY, sizeX, sizeY);
        }

        GameApp.instance.spriteBatch.end();

        // A touch stops the projector, plays the shutdown sound and leaves after one second.
        if (touched)
        {
            // finishTime marks the frame on which the touch was handled; one whole second after
            // it, the menu is shown, and this repeats each frame until the screen changes.
            if (finishTime != 0 && nowSeconds - finishTime >= 1)
            {
                GameApp.instance.showPackagedLevelSelectionMenu();
            }
            else if (finishTime == 0)
            {
                // The first frame after a touch stops the looping projector sound before the
                // shutdown sound starts.
                projectorSound.stop();
                if (!shutdownSound.isPlaying())
                {
                    Platform.audio.play(shutdownSound);
                    try
                    {
                        // Blocks the rendering thread for 750 milliseconds after the shutdown
                        // sound starts; an interruption is swallowed.
                        Thread.sleep(750);
                    }
                    catch (Throwable t)
                    {
                    }
                }
                finishTime = nowSeconds;
                // Returning here leaves the next frame to start the one-second wait that
                // finishTime now measures.
                return;
            }
        }
    }

    /**
     * Called when all shots of the cut scene have been shown.
     * 
     * @throws Throwable
     */
    protected abstract void onCutSceneEnd() throws Throwable;

    /**
     * Returning true reports the back press as handled while doing nothing, so leaving happens
     * only through a touch, the end of the shots or exit().
     */
    @Override
    public boolean backButtonCallback()
    {
        // The back button is ignored.
        return true;
    }

    @Override
    public void onStart()
    {
        // The three sounds are loaded on every start and released in onStop; render calls
        // isPlaying on them, so they must exist before the first frame.
        startupSound =
            Platform.audio.sounds.load(Platform.audio.files.resolve("sounds" +
                File.separatorChar +
                "CutSceneScreen_startup.ogg"));
        shutdownSound =
            Platform.audio.sounds.load(Platform.audio.files.resolve("sounds" +
                File.separatorChar +
                "CutSceneScreen_shutdown.ogg"));
        projectorSound =
            Platform.audio.sounds.load(Platform.audio.files.resolve("sounds" +
                File.separatorChar +
                "CutSceneScreen_projector.ogg"));
        // Looping keeps the projector running until a touch stops it or onStop disposes it.
        projectorSound.setLooping(true);

    }

    @Override
    public void onStop()
    {
        // Each sound is null-checked, so onStop also works when onStart did not load it, and
        // setting it to null keeps a second onStop from disposing it again.
        if (startupSound != null)
        {
            startupSound.dispose();
            startupSound = null;
        }

        if (shutdownSound != null)
        {
            shutdownSound.dispose();
            shutdownSound = null;
        }

        if (projectorSound != null)
        {
            projectorSound.dispose();
            projectorSound = null;
        }

        try
        {
            if (shot1Image != null)
            {
                // Resetting a shot time only when its texture is present means a restarted screen
                // reloads that shot; an already released shot keeps its time.
                shot1Time = 0;
                shot1Image.dispose();
            }
            shot1Image = null;
        }
        catch (Throwable t)
        {
        }

        try
        {
            if (shot2Image != null)
            {
                shot2Time = 0;
                shot2Image.dispose();
            }
            shot2Image = null;
        }
        catch (Throwable t)
        {
        }

        try
        {
            if (shot3Image != null)
            {
                shot3Time = 0;
                shot3Image.dispose();
            }
            shot3Image = null;
        }
        catch (Throwable t)
        {
        }
    }

    /**
     * Delegates to GameApp.closeCutScene; nothing in this class calls it.
     */
    public final void exit()
    {
        GameApp.instance.closeCutScene();
    }

    /**
     * Information about the cut scene.
     */
    private CutSceneInfo info;

    /**
     * The time at which we started running this cut scene.
     */
    private long startTime = 0;

    /**
     * The time at which we finished running this cut scene.
     */
    private long finishTime = 0;

    /**
     * A sound, not used by this class.
     */
    private Sound sound = null;

    /**
     * Startup sound.
     */
    private Sound startupSound = null;

    /**
     * Shutdown sound.
     */
    private Sound shutdownSound = null;

    /**
     * The projector sound.
     */
    private Sound projectorSound = null;

    /**
     * Whether the screen has been touched.
     */
    boolean touched = false;

    /**
     * The time when shot 1 was shown.
     */
    private long shot1Time = 0;

    /**
     * The time when shot 2 was shown.
     */
    private long shot2Time = 0;

    /**
     * The time when shot 3 was shown.
     */
    private long shot3Time = 0;

    /**
     * The image of shot 1.
     */
    private Texture shot1Image = null;

    /**
     * The image of shot 2.
     */
    private Texture shot2Image = null;

    /**
     * The image of shot 3.
     */
    private Texture shot3Image = null;

}
