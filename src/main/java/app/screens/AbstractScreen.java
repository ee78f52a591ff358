/*
 * Base class for game screens that scales a base-resolution layout to the window, draws layered
 * full-screen images and a slide indicator, and polls the global asset cache once per frame.
 * Lifecycle calls are ordered: load runs initGame, onStart (which builds the screen's own
 * background sprite), onRelease and initNative; resize builds the camera and scale that render
 * uses; release runs onStop, which drops and disposes what onStart made. Each update advances the
 * arrow pulse that drawLeftPulse and drawRightPulse show. It then renders, finishes a
 * LoadingScreen, or, after a configured busy time, hands control to the shared LoadingScreen with
 * a captured frame split into two panels. Input handlers only filter on the current screen and
 * inputBlocked, and the back key is the only key acted on here.
 */
package app.screens;

import java.io.File;
import java.lang.reflect.Constructor;

public abstract class AbstractScreen extends ScreenMetrics implements BaseScreen, eS, gQ.a, TransitionTarget {
    /**
     * Read by WarningScreen, which loads this path from imagesDir when the shared cached
     * background has no frame.
     */
    public static String TEXTURE_PATH = "screens" + File.separatorChar + "AbstractScreen.png";
    public static String SLIDE_INDICATOR_TEXTURE_PATH = "screens" + File.separatorChar + "SlideIndicator.png";
    public static String SLIDE_INDICATOR_TEXTURE_KEY = "_slideIndicator";
    public static String SLIDE_INDICATOR_TEXTURE_REGION_KEY = "_slideIndicatorTextureRegionKey";
    /**
     * Created in onStart and wrapped by backgroundSprite.
     */
    private Texture texture;
    /**
     * Rebuilt on every resize; render reads its position.y whenever indicatorIndex is set, so
     * resize has to run before such a render.
     */
    public Camera viewport;
    /**
     * Shared frame from the asset cache, drawn first and therefore under everything else.
     */
    protected Sprite backgroundRegion;
    /**
     * Image loaded from textureName in onStart, drawn last over the background region and any
     * overlay.
     */
    protected Sprite backgroundSprite;
    /**
     * Base layout size times the current scale, set by resize and 0 until the first resize.
     */
    protected float sizeX;
    protected float sizeY;
    /**
     * Per-thread start time and started flag for the busy wait in update; the flag being TRUE
     * means timeLocal holds the time of the first busy frame.
     */
    private ScreenTimeLocal timeLocal = new ScreenTimeLocal(this);
    private ScreenFlagLocal flagLocal = new ScreenFlagLocal(this);
    public boolean enabled = true;
    /**
     * Set from the first constructor argument; it gates onStart, the full-screen draws in render
     * and the texture disposal in onStop.
     */
    private boolean hasTexture = false;
    private int layer = 0;
    private boolean active = false;
    /**
     * Start at the base resolution and become the real window size on resize; the first camera is
     * centred on them.
     */
    int width = GameConfig.instance.baseWidth;
    int height = GameConfig.instance.baseHeight;
    private short primaryIndex = -1;
    private short secondaryIndex = -1;
    /**
     * Index into assetCache.assets of the slide indicator frame; -1 means render draws no
     * indicator.
     */
    protected int indicatorIndex = -1;
    /**
     * Offset at which render places the full-screen layers, set through setX and setY.
     */
    protected int originX = 0;
    protected int originY = 0;
    /**
     * Frame time in seconds from the latest update, which the pulse timers add up.
     */
    protected volatile float delta = 0;
    public long nowMillis = 0l;
    protected long nowSeconds = 0;
    /**
     * Set through setVisible; while true every input handler returns false before any other check.
     */
    protected boolean inputBlocked = false;
    
    /**
     * pulseStep counts the 0 to 3 arrows drawn by the pulse methods; pulseTimer times each 0.15 s
     * step and pulseAccum times the 0.7 s hold at 3.
     */
    private float pulseTimer = 0;
    private int pulseStep = 0;
    private float pulseAccum = 0;
    
    protected boolean loadingScreenShown = false;
    private boolean paused = false;
    /**
     * Results of the four asset-cache calls made in the latest update.
     */
    private boolean assetsLoading = false;
    private boolean assetsReady = false;
    private boolean assetsBusy = false;
    private boolean assetsPending = false;
    /**
     * Scale before the latest resize, used to turn the old camera position back into base units.
     */
    protected float prevPpuX = 1.0f;
    protected float prevPpuY = 1.0f;
    protected String textureName;

    /**
     * Called from the constructor, before any subclass field initialisers have run, so an override
     * must not depend on instance fields.
     */
    protected String getScreenName() {
        return "AbstractScreen";
    }

    /**
     * The first argument is stored as hasTexture and the second as layer; any throwable, including
     * one from getScreenName, goes to GameApp.handleError and is not propagated.
     */
    public AbstractScreen(boolean loopSound, int soundResourceIndex) {
        try {
            this.hasTexture = loopSound;
            this.layer = soundResourceIndex;
            Platform.parcelHelper.sceneState.a(true);
            Platform.parcelHelper.sceneState.b(true);
            if (loopSound) {
                try {
                    // For a screen named Menu, textureName becomes Menu followed by pngSuffix;
                    // onStart puts screensDir before it and modelExtension after it.
                    textureName = getScreenName() + GameConfig.pngSuffix;
                } catch (Throwable e) {
                    throw new RuntimeException(
                        "Unable to get TEXTURE_PATH static field from Class: " + getClass().getName()
                    );
                }
            }
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
    }

    @Override
    public final void setVisible(boolean blocked) {
        this.inputBlocked = blocked;
    }

    @Override
    public void onRelease() {
        Platform.parcelHelper.sceneState.a(this);
    }

    protected void initNative() {
        GameApp.nativeMethods.setNativeEnabled(true);
    }

    @Override
    public final Camera takeSnapshot() {
        return viewport;
    }

    @Override
    public final void setSnapshot(final Camera camera) {
        // The next resize reads this camera's position and zoom, then builds a new camera from
        // them.
        this.viewport = camera;
    }

    @Override
    public final void setX(final int x) {
        this.originX = x;
    }

    @Override
    public final void setY(final int y) {
        this.originY = y;
    }

    @Override
    public void load() throws Throwable {
        // onStart has to come before any render with hasTexture, because it builds
        // backgroundSprite. A throwable from any step, including onStart's RuntimeException, goes
        // to handleError and skips the later steps.
        try {
            this.initGame();
            this.onStart();
            this.onRelease();
            this.initNative();
            Platform.parcelHelper.graphics.f();
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
    }

    public void initGame() {
        Platform.parcelHelper.graphics.a(true);
    }

    @Override
    public void onStart() {
        // Screens built without a texture draw no background, so there is nothing to load.
        if (!hasTexture) {
            return;
        }
        if (backgroundSprite == null) {
            final AssetManager cache = GameApp.instance.assetCache;
            // Every subclass reads the same cache entry, keyed by AbstractScreen's class name, so
            // backgroundRegion is shared while backgroundSprite comes from the subclass's own
            // textureName. Both are filled only while null, so repeated calls reuse them until
            // onStop clears them.
            final String assetID = AbstractScreen.class.getName().toString();
            if (backgroundRegion == null) {
                backgroundRegion = cache.assets[cache.assetIndex.get(assetID)].frame;
            }
            if (backgroundSprite == null) {
                Pixmap pixmap = null;
                try {
                    fJ fileHandle = Platform.parcelHelper.files.b(
                        GameConfig.instance.screensDir + textureName + GameConfig.modelExtension
                    );
                    try {
                        Object[] constructorArgs = new Object[] {
                            fileHandle
                        };
                        // The file handle is replaced by an instance built from it through a
                        // constructor found by name. Reflection wraps exceptions thrown inside
                        // that constructor, so the cause is rethrown to surface the underlying
                        // error.
                        Constructor<?> constructor =
                            ClassLookup.forName("x.AW")
                                .getDeclaredConstructor(fJ.class);
                        fileHandle = (fJ) constructor.newInstance(constructorArgs);
                    } catch (Throwable error) {
                        throw error.getCause() != null ? error.getCause() : error;
                    }
                    // The pixmap is needed only to build the texture, and the finally block
                    // disposes it on both success and failure. A dispose error is swallowed so
                    // that it cannot replace the load error in flight.
                    pixmap = new Pixmap(fileHandle);
                    texture = new Texture(pixmap, true);
                    texture.setFilter(
                        Texture.TextureFilter.MipMapLinearNearest,
                        Texture.TextureFilter.Linear
                    );
                    backgroundSprite = new ImageRegion(
                        texture,
                        GameConfig.instance.screenWidth,
                        GameConfig.instance.screenHeight
                    );
                } catch (Throwable e) {
                    // The class name in the message identifies which screen's file failed; load
                    // catches this and passes it to handleError.
                    throw new RuntimeException("Unable to load Texture for: " + getClass().getName(), e);
                } finally {
                    if (pixmap != null) {
                        try {
                            pixmap.dispose();
                        } catch (Throwable e) {}
                    }
                }
            }
        }
    }

    @Override
    public void release() {
        try {
            // onStop drops the references and disposes textures before System.gc() requests a
            // collection; errors go to handleError.
            this.onStop();
            System.gc();
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
    }

    /**
     * backgroundRegion comes from the asset cache, so only the reference is dropped.
     * backgroundSprite.texture is disposed only when hasTexture, the case where onStart created it.
     */
    @Override
    public void onStop() {
        backgroundRegion = null;
        if (hasTexture && backgroundSprite != null) {
            backgroundSprite.texture.dispose();
            backgroundSprite = null;
        }
    }

    @Override
    public void pause() {
        if (paused) {
            return;
        }
        paused = true;
    }

    @Override
    public void resume() {
        if (!paused) {
            return;
        }
        paused = false;
    }

    public void dispose() {
        release();
    }

    public void reload() throws Throwable {
        load();
    }

    public void onUpdateFrame() {}

    // onUpdateFrame under the names other classes call.
    public final void o() { onUpdateFrame(); }
    public final void destroy() { onUpdateFrame(); }

    @Override
    public void update(float delta) {
        try {
            // Stored first because the pulse timers below, and subclasses rendering this frame,
            // read this.delta.
            this.delta = delta;
            nowMillis = System.currentTimeMillis();
            // Whole seconds by integer division, so 12345 ms gives 12.
            nowSeconds = nowMillis / 1000l;
            boolean updatePulse = false;
            // The frame that finds pulseTimer above 0.15 s steps pulseStep and restarts the timer
            // without adding its own delta. At 3 the arrows hold while pulseAccum grows, and the
            // frame that finds it at 0.7 s or more resets both to 0. At 0.25 s per frame a step
            // takes two frames and the hold takes four (0.25, 0.5, 0.75, reset), so a full cycle
            // from 0 to 3 and back spans ten frames.
            if (pulseStep < 3) {
                if (pulseTimer > 0.15f) {
                    pulseStep += 1;
                    pulseTimer = 0.0f;
                } else {
                    pulseTimer += this.delta;
                }
            } else {
                if (pulseAccum < 0.7f) {
                    pulseAccum += this.delta;
                    updatePulse = true;
                } else {
                    pulseAccum = 0.0f;
                }
                if (!updatePulse) {
                    pulseStep = 0;
                }
            }
            // update global assets
            assetsReady = GameApp.instance.assetCache.updateLoading();
            assetsLoading = GameApp.instance.assetCache.updateSprites();
            assetsBusy = GameApp.instance.assetCache.processNextTask();
            assetsPending = GameApp.instance.assetCache.updateMusic();
            // The idle branch runs only when updateLoading, processNextTask and updateMusic all
            // return false and two static booleans read by reflection are false. It clears
            // flagLocal so the next busy period starts a fresh timer.
            if (!assetsReady && !assetsBusy && !assetsPending && !ClassLookup.forName("x.AO").getField("e").getBoolean(null) && !ClassLookup.forName("x.AO").getField("g").getBoolean(null)) {
                flagLocal.set(Boolean.FALSE);
                // A finished LoadingScreen ends itself. With an import launch or resume it
                // completes the import only when a third reflected boolean is false, a reflected
                // int is not -1 and the native side reported no failure, and otherwise cancels it.
                // Without an import it switches to the screen saved in overlay.
                if (this instanceof LoadingScreen && ((LoadingScreen) this).finished) {
                    GameApp.instance.paused = false;
                    if (GameApp.instance.isImportLaunchOrResume) {
                        loadingScreenShown = true;
                        if (!ClassLookup.forName("x.AO").getField("h").getBoolean(null)
                                && ClassLookup.forName("x.AO").getField("i").getInt(null) != -1
                                && !GameApp.instance.importFailedAsReportedByNativeMethods) {
                            GameApp.instance.completeImport();
                            return;
                        }
                        GameApp.instance.cancelImport(null);
                        return;
                    }
                    loadingScreenShown = false;
                    GameApp.instance.setScreen(((LoadingScreen) this).overlay);
                    return;
                }
                // Any other screen runs onEnter and then renders on every idle frame, so onEnter
                // is called repeatedly rather than once.
                loadingScreenShown = true;
                this.onEnter();
                this.render();
                return;
            }
            // In these busy cases the screen keeps rendering and no wait timer starts; a
            // LoadingScreen calls graphics.f() before rendering.
            if (GameApp.instance.assetCache.active) {
                loadingScreenShown = false;
                this.render();
                return;
            }
            if (this instanceof LoadingScreen) {
                loadingScreenShown = false;
                Platform.parcelHelper.graphics.f();
                this.render();
                return;
            }
            if (this instanceof ExitConfirmationScreen) {
                loadingScreenShown = true;
                this.render();
                return;
            }
            // Any other screen stops rendering while the cache is busy. The first such frame
            // records nowMillis for this thread and returns, and later frames compare the elapsed
            // time against the limit.
            loadingScreenShown = false;
            if (!flagLocal.get()) {
                flagLocal.set(Boolean.TRUE);
                timeLocal.set(nowMillis);
                return;
            }
            // Elapsed seconds are checked against GameConfig.recoil: with the timer started at
            // 10000 ms and now at 12500 ms the value is 2.5, which triggers the switch only if
            // recoil is below 2.5.
            if ((nowMillis - timeLocal.get()) / 1000.0f > GameConfig.instance.recoil) {
                final GameApp gameApp = GameApp.instance;
                try {
                    final LoadingScreen baseScreenObj = gameApp.loadingScreen;
                    // The loading screen is reset and then pointed back at this screen through
                    // overlay, which its idle branch switches to once it is finished.
                    baseScreenObj.reset();
                    baseScreenObj.overlay = this;
                    if (!GameApp.instance.paused) {
                        final LoadingScreen loadingScreenObj = gameApp.loadingScreen;
                        // Only when not paused is the current frame captured and split by halving
                        // sprite.regionWidth. With 1280, the panels start at 0 and 640 and each spans
                        // 640, keeping regionHeight.
                        final Sprite sprite = Platform.parcelHelper.captureSprite();
                        if (sprite != null) {
                            loadingScreenObj.transitionTexture = sprite.texture;
                            loadingScreenObj.leftPanel = new ImageRegion(
                                loadingScreenObj.transitionTexture,
                                0,
                                0,
                                sprite.regionWidth / 2,
                                sprite.regionHeight
                            );
                            loadingScreenObj.leftPanel.a(false, true);
                            loadingScreenObj.rightPanel = new ImageRegion(
                                loadingScreenObj.transitionTexture,
                                sprite.regionWidth / 2,
                                0,
                                sprite.regionWidth / 2,
                                sprite.regionHeight
                            );
                            loadingScreenObj.rightPanel.a(false, true);
                        }
                    }
                    gameApp.setScreen(gameApp.loadingScreen);
                    // The split sound plays at full volume only when soundEnabled is on and its
                    // handle is loaded.
                    final SoundAsset sound =
                        gameApp.assetCache.sprites[
                            gameApp.assetCache.assetIndex.get(
                                "loadingScreenSplit"
                            )
                        ].sound;
                    if (
                        GameApp.instance.gameConfig.soundEnabled &&
                        sound.handle != null
                    ) {
                        Platform.parcelHelper.playSound(
                            sound.handle,
                            1.0f
                        );
                    }
                } catch (Throwable e) {
                    GameApp.handleError(e);
                }
                // The inner catch keeps a failed transition from skipping this reset, so the next
                // busy frame restarts the timer.
                flagLocal.set(Boolean.FALSE);
            }
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
    }

    /**
     * Hook for a texture drawn between backgroundRegion and backgroundSprite; the null returned
     * here means nothing is drawn there.
     */
    protected Texture getOverlayTexture() {
        return null;
    }

    @Override
    public void render() throws Throwable {
        // The two batch calls bracket every draw of the frame. With hasTexture the layers go
        // background region, overlay, then backgroundSprite, each at the origin with size sizeX by
        // sizeY, so later layers cover earlier ones.
        GameApp.instance.spriteBatch.a();
        if (hasTexture) {
            GameApp.instance.spriteBatch.a(
                backgroundRegion,
                originX, originY,
                sizeX, sizeY
            );
            Texture overlayTexture = getOverlayTexture();
            if (overlayTexture != null) {
                GameApp.instance.spriteBatch.a(
                    overlayTexture,
                    originX, originY,
                    sizeX,
                    sizeY
                );
            }
            GameApp.instance.spriteBatch.a(backgroundSprite, originX, originY, sizeX, sizeY);
        }
        if (indicatorIndex != -1) {
            final SpriteAsset indicatorSprite = GameApp.instance.assetCache.assets[indicatorIndex];
            // Placed in base units scaled by ppu: with a base width of 1280 it starts at x 860 and
            // measures 354 by 50. y is offset from the camera's position.y, so the indicator
            // follows vertical camera movement.
            GameApp.instance.spriteBatch.a(
                indicatorSprite.frame,
                (GameConfig.instance.baseWidth - 420) * ppuX,
                (viewport.position.y + (GameConfig.instance.halfBaseHeight - 125) * ppuY),
                354 * ppuX,
                50 * ppuY
            );
        }
        GameApp.instance.spriteBatch.b();
    }


    /**
     * The parameters are the new window width and height, not the origin fields they shadow.
     */
    @Override
    public void resize(int originX, int originY) {
        try {
            this.width = originX;
            this.height = originY;
            prevPpuX = ppuX;
            prevPpuY = ppuY;
            // The scale is real size over base size: a 1920 by 1080 window on a 1280 by 720 base
            // gives 1.5 for both axes.
            ppuX = (float) originX / GameConfig.instance.baseWidth;
            ppuY = (float) originY / GameConfig.instance.baseHeight;
            float panX, panY, zoom;
            if (viewport != null) {
                // An existing camera keeps its spot in base units: x 640 at old scale 1.0 becomes
                // 640 / 1.0 * 1.5 = 960, and the zoom carries over. With no camera yet, it is
                // centred at half the new size by integer division (1281 gives 640) with zoom 1.
                panX = viewport.position.x / prevPpuX;
                panY = viewport.position.y / prevPpuY;
                zoom = viewport.zoom;
                panX *= ppuX;
                panY *= ppuY;
            } else {
                panX = width / 2;
                panY = height / 2;
                zoom = 1.0f;
            }

            viewport = new Camera(width, height);
            viewport.position.x = panX;
            viewport.position.y = panY;
            viewport.position.z = 0.0f;
            viewport.viewportWidth = width;
            viewport.viewportHeight = height;
            viewport.zoom = zoom;
            viewport.update(true);
            // The batch must get the new camera's matrix, or drawing keeps using the old one.
            GameApp.instance.spriteBatch.a(viewport.combined);

            // This equals the real window size, so the full-screen layers in render fill it.
            sizeX = GameConfig.instance.baseWidth * ppuX;
            sizeY = GameConfig.instance.baseHeight * ppuY;
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
    }

    /**
     * Returning 0 makes helpButtonCallback play the invalid-placement sound instead of opening
     * help, unless a subclass overrides this.
     */
    public int getRobotCount() {
        return 0;
    }

    public String getName2() {
        return getScreenName();
    }

    /**
     * This and the pointer and gesture handlers below return false whether or not the guard
     * passes, so by default the event is left to other processors.
     */
    @Override
    public boolean a(final int screenX, final int screenY, final int pointer, final int button) {
        try {
            if (GameApp.instance.currentScreen != this || inputBlocked) {
                return false;
            }
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        try {
            if (GameApp.instance.currentScreen != this || inputBlocked) {
                return false;
            }
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
        return false;
    }

    @Override
    public boolean c(int amount) {
        try {
            if (GameApp.instance.currentScreen != this || inputBlocked) {
                return false;
            }
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
        return false;
    }

    /**
     * Keycode 4 is the back key. For the current, unblocked screen it is always consumed: a
     * BackLockedScreen takes no further action, exit-confirmation and splash screens call
     * navigation.d(), and any other screen opens the exit confirmation, passing itself. Every
     * other key returns false.
     */
    @Override
    public boolean a(int keycode) {
        try {
            if (GameApp.instance.currentScreen != this || this.inputBlocked) {
                return false;
            } else if (4 == keycode) {
                // back key
                if (!(GameApp.instance.getScreen() instanceof BackLockedScreen)) {
                    if (GameApp.instance.getScreen() instanceof ExitConfirmationScreen) {
                        Platform.parcelHelper.navigation.d();
                    } else if (
                        GameApp.instance.getScreen() instanceof SplashScreen
                    ) {
                        Platform.parcelHelper.navigation.d();
                    } else {
                        GameApp.instance.showExitConfirmationScreen(this);
                    }
                    return true;
                }
                return true;
            }
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
        return false;
    }

    @Override
    public boolean b(int keycode) {
        try {
            if (GameApp.instance.currentScreen != this || inputBlocked) {
                return false;
            }
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
        return false;
    }

    protected final void drawLeftPulse(float panX, float panY, boolean screenFlag) {
        String animation = null;
        if (screenFlag || pulseStep == 0) {
            animation = "   ";
        } else if (pulseStep == 1) {
            animation = "<  ";
        } else if (pulseStep == 2) {
            animation = "<< ";
        } else {
            animation = "<<<";
        }
        for (int i = 0; i < animation.length(); i++) {
            GameApp.instance.spriteBatch.a(
                GameApp.instance.greenLedTextData.getGlyph(
                    animation.charAt(i)
                ),
                (i * 38 + 2 + (i + 1) * 4) * ppuX + panX, 5 * ppuY + panY, 38 * ppuX, 40 * ppuY
            );
        }
    }

    protected final void drawRightPulse(float originX, float originY, boolean screenFlag) {
        String animation = null;
        if (screenFlag || pulseStep == 0) {
            animation = "   ";
        } else if (pulseStep == 1) {
            animation = "  >";
        } else if (pulseStep == 2) {
            animation = " >>";
        } else {
            animation = ">>>";
        }
        for (int i = 0; i < animation.length(); i++) {
            GameApp.instance.spriteBatch.a(
                GameApp.instance.greenLedTextData.getGlyph(
                    animation.charAt(i)
                ),
                (i * 38 + 345 + (i + 1) * 4) * ppuX + originX, 5 * ppuY + originY, 38 * ppuX, 40 * ppuY
            );
        }
    }

    @Override
    public boolean a(char character) {
        try {
            if (GameApp.instance.currentScreen != this || inputBlocked) {
                return false;
            }
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY) {
        try {
            if (GameApp.instance.currentScreen != this || inputBlocked) {
                return false;
            }
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
        return false;
    }

    @Override
    public boolean a(final float originX, final float originY, final int pointer, final int button) {
        try {
            if (GameApp.instance.currentScreen != this || inputBlocked) {
                return false;
            }
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
        return false;
    }

    @Override
    public boolean b(float originX, float originY, int width, int button) {
        try {
            if (GameApp.instance.currentScreen != this || inputBlocked) {
                return false;
            }
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
        return false;
    }

    @Override
    public boolean a(float originX, float originY) {
        try {
            if (GameApp.instance.currentScreen != this || inputBlocked) {
                return false;
            }
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
        return false;
    }

    @Override
    public boolean a(float originX, float originY, int pointer) {
        try {
            if (GameApp.instance.currentScreen != this || inputBlocked) {
                return false;
            }
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
        return false;
    }

    /**
     * Unlike its siblings, this handler returns true when the guard passes, so the current,
     * unblocked screen consumes this event by default.
     */
    @Override
    public boolean a(float originX, float originY, float width, float height) {
        try {
            if (GameApp.instance.currentScreen != this || inputBlocked) {
                return false;
            }
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
        return true;
    }

    /**
     * Final and returning false on every path, so no subclass can handle this event.
     */
    @Override
    public final boolean e() {
        try {
            if (GameApp.instance.currentScreen != this || inputBlocked) {
                return false;
            }
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
        return false;
    }

    @Override
    public boolean b(final float initialDistance, final float distance) {
        try {
            if (GameApp.instance.currentScreen != this || inputBlocked) {
                return false;
            }
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
        return false;
    }

    /**
     * Final and returning false on every path, like e().
     */
    @Override
    public final boolean f() {
        try {
            if (GameApp.instance.currentScreen != this || inputBlocked) {
                return false;
            }
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
        return false;
    }

    @Override
    public boolean b(final int screenX, final int screenY, final int pointer, final int button) {
        try {
            if (GameApp.instance.currentScreen != this || inputBlocked) {
                return false;
            }
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
        return false;
    }

    /**
     * Empty hook that update calls on each idle frame just before render.
     */
    public void onEnter() {}

    /**
     * Plays the button click, whose key is AbstractButton's class name plus keyboardKeyPrefix, and
     * then s_menu_previous, each only when soundEnabled is on and its handle is loaded. It then
     * returns to the previous screen and always reports the event as handled.
     */
    public boolean backButtonCallback() {
        SoundAsset sound =
            GameApp.instance.assetCache.sprites[
                GameApp.instance.assetCache.assetIndex.get(
                    AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix
                )
            ].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null) {
            Platform.parcelHelper.playSound(sound.handle, 1.0f);
        }
        sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_previous")].sound;
        if (
            GameApp.instance.gameConfig.soundEnabled && sound.handle != null
        ) {
            Platform.parcelHelper.playSound(sound.handle, 1.0f);
        }
        GameApp.instance.returnToPreviousScreen(this);
        return true;
    }

    /**
     * With getRobotCount at 0 or below, only the invalidRobotPlacement sound plays and help stays
     * closed. Otherwise the click and s_menu_help sounds play and the help screen opens with this
     * screen passed. Returns true either way.
     */
    public boolean helpButtonCallback() {
        if (this.getRobotCount() <= 0) {
            final SoundAsset sound = GameApp.instance.assetCache.sprites[
                    GameApp.instance.assetCache.assetIndex.get(
                        "invalidRobotPlacement"
                    )
                ].sound;
            if (
                GameApp.instance.gameConfig.soundEnabled && sound.handle !=
                null
            ) {
                Platform.parcelHelper.playSound(
                    sound.handle,
                    1.0f
                );
            }
            return true;
        }
        SoundResource[] sprites = GameApp.instance.assetCache.sprites;
        AssetManager assetCache = GameApp.instance.assetCache;
        String name = AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix;
        SoundAsset sound0 = sprites[assetCache.assetIndex.get(name)].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sound0.handle != null) {
            Platform.parcelHelper.playSound(sound0.handle, 1.0f);
        }
        SoundResource[] sprites1 = GameApp.instance.assetCache.sprites;
        AssetManager assetCache1 = GameApp.instance.assetCache;
        SoundAsset sound = sprites1[assetCache1.assetIndex.get("s_menu_help")].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null) {
            Platform.parcelHelper.playSound(sound.handle, 1.0f);
        }
        GameApp.instance.showHelpScreen(this);
        return true;
    }

    /** Plays a registered sound by its key, when the sounds are on. */
    protected static void playSound(String key, float volume) {
        SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(key)].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null) {
            Platform.parcelHelper.playSound(sound.handle, volume);
        }
    }

    /** The screen-change sound, which goes with the music switch. */
    protected static void playTransitionSound() {
        // Gated on musicEnabled rather than soundEnabled, and played at a quarter of full volume.
        SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("screenTransition")].sound;
        if (GameApp.instance.gameConfig.musicEnabled && sound.handle != null) {
            Platform.parcelHelper.playSound(sound.handle, 0.25f);
        }
    }
}
