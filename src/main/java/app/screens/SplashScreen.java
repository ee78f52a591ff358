/*
 * Drives the animated splash shown while game assets load, then hands control to the next screen
 * when the power button is touched. The constructor reads three Pixmap sources and four sounds.
 * load() turns the Pixmaps into mipmapped textures and cuts banner regions and a 30-frame
 * animation from them. render() runs each frame as a chain of timed phases keyed by nanoTime
 * stamps. The button is reachable only once updateLoading() is false and phase 8 has begun; its
 * callback picks the EULA, import or main menu screen, clears assetCache.active and calls
 * onUpdateFrame() to dispose every texture, Pixmap and sound. Construction must come before
 * load(), and load() before render(), since render dereferences the regions load() creates.
 */
package app.screens;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;

/**
 * Renders an introduction screen
 *
 */
public class SplashScreen extends AbstractScreen {

            /**
             * Sprite-sheet name; the constructor joins screensDir, this name and
             * GameConfig.modelExtension into the third Pixmap's path, and the texture made from it
             * supplies all 30 robotFrames.
             */
            static private String powerButtonSheet = "animatedPowerButtonSpriteSheet.png";

            // sprites
            private ImageRegion statusLine;
            private ImageRegion rightBar;
            private ImageRegion bootyBar;
            private ImageRegion klaxonBar;
            private ImageRegion takeoverBar;
            private ImageRegion counterBar;
            private ImageRegion inactiveBar;
            private ImageRegion importBanner;
            /**
             * Thirty cells cut from spinnerTex in load(), five per row; the array is rebuilt on
             * every load() and wrapped in spriteAnimation.
             */
            private ImageRegion[] robotFrames;
            /**
             * Turned in render() before phase 5 starts; spinnerFrameAlt takes over once phase 5
             * has a stamp. Both are 150-unit squares cut from bannerTex.
             */
            private ImageRegion spinnerFrame;

            private ImageRegion spinnerFrameAlt;

            private Texture splashTex;
            private Texture bannerTex;
            private Texture spinnerTex;
            /**
             * nanoTime stamp taken once at the top of render(); drawFlash and every phase check
             * read this same value, so all timings within one frame agree.
             */
            private long frameTime;
            /**
             * Built in load() from robotFrames and sampled in render() only after loading has
             * ended and phase 8 has begun.
             */
            private Animation spriteAnimation;

            private ImageRegion redBanner;
            private ImageRegion greenBanner;
            private ImageRegion blueBanner;
            private ImageRegion yellowBanner;
            private ImageRegion orangeBanner;

            /**
             * Each phaseNStart is 0 until render() first enters that phase, then holds that
             * frame's frameTime. A phase lasts while its stamp is 0 or fewer than its 1.5 or 3.0
             * seconds have passed since the stamp. Nothing sets them back to 0, so each phase runs
             * once per SplashScreen instance.
             */
            private long phase1Start;
            private long phase2Start;
            private long phase3Start;
            private long phase4Start;
            private long phase5Start;
            private long phase6Start;
            private long phase7Start;
            private long phase8Start;
            private long phase9Start;
            private long phase10Start;
            private long phase11Start;
            /**
             * bannerStart and idleTime are drawFlash's two timers; 0 means the visible or the
             * blank half of the blink has not started yet.
             */
            private long bannerStart;

            /**
             * Button and robot placement in base units; render multiplies them by ppuX and ppuY,
             * and the constructor sizes both hit boxes and the power button's rectangle from
             * spinnerSize.
             */
            private float spinnerX = 321;
            private float spinnerY = 153;
            private float spinnerSize = 55;

            /**
             * Rectangle shared by the blinking orangeBanner and, shifted 10 units left, the
             * yellowBanner shown after loading; textY and textHeight place every status-line
             * banner.
             */
            private float barX = 220;
            private float barY = 130;
            private float barWidth = 238;
            private float barHeight = 20;
            private float textY = 20;
            private float textHeight = 20;
            private long loopStart;

            private boolean loaded = false;

            /**
             * State time for spriteAnimation; only render() adds to it. drawFlash declares a local
             * of the same name, which leaves this field untouched.
             */
            private float elapsedTime = 0.0f;
            /**
             * Makes phase 8 play interruptionSound at most once, even though that branch runs on
             * every frame for three seconds.
             */
            private boolean warningPlayed=false;

            /**
             * Set true only as the constructor's last step, so it stays false when any asset load
             * before it throws.
             */
            boolean initialized = false;

            private String errorMessage;

            private Pixmap splashTexture;
            private Pixmap splashTextureHd;
            private Pixmap spriteSheetTexture;

            private DialogButton powerButton;

            private EntryExtra bootySound, klaxonSound, interruptionSound, takeoverSound;
            /**
             * Only the bounds and alpha of the two hit boxes are read here: bounds sizes the
             * turned button sprite, and alpha is the value added to its rotation on each frame.
             */
            private HitBoxSpawnB bootyRobot;
            private HitBoxSpawn takeoverRobot;
            /**
             * Characters of the version string still waiting for glyphs; the version text is drawn
             * only once this set is empty, and repeated characters collapse into one entry.
             */
            private HashSet pendingChars;
            /**
             * Seeded from System.nanoTime() in the constructor; render() draws from it for the
             * occasional robots sound.
             */
            private RandomSource random;
            private long idleTime;
            private boolean pending = false;

            /**
             * Constructor
             */
            public SplashScreen() throws Throwable {
                        super(true, 0);

                        phase1Start = 0;
                        phase2Start = 0;
                        phase3Start = 0;
                        phase4Start = 0;
                        phase5Start = 0;
                        phase6Start = 0;
                        phase7Start = 0;
                        phase8Start = 0;
                        phase9Start = 0;
                        phase10Start = 0;
                        phase11Start = 0;
                        bannerStart = 0;
                        loopStart = 0;
                        idleTime = 0;
                        errorMessage = "error";
                        pendingChars = new HashSet();
                        long currentTime = System.nanoTime();
                        random = new RandomSource(currentTime);

                        // Setup sound
                        if (bootySound == null) {
                                    // Sound paths are joined with File.separatorChar, so the
                                    // separator matches the running platform.
                                    bootySound = d.a.l.b(d.a.n.b("sounds"+File.separatorChar+"bootyShorts.ogg"));
                        }
                        if (klaxonSound == null) {
                                    klaxonSound = d.a.l.b(d.a.n.b("sounds"+File.separatorChar+"klaxon.ogg"));
                                    // Looping keeps the klaxon sounding from the moment phase 5
                                    // starts it until phase 8, release() or the button callback
                                    // stops it.
                                    klaxonSound.setLooping(true);
                        }
                        if (interruptionSound == null) {
                                    interruptionSound = d.a.l.b(d.a.n.b("sounds"+File.separatorChar+"robotInterruption.ogg"));
                        }
                        if (takeoverSound == null) {
                                    takeoverSound = d.a.l.b(d.a.n.b("sounds"+File.separatorChar+"robotTakeover.ogg"));
                        }
                        // takeoverSound loops as well; render() restarts it whenever it is not
                        // playing after phase 8, and the button callback pauses it rather than
                        // stopping it.
                        if (takeoverSound != null) {
                                    takeoverSound.setLooping(true);
                        }

                        if (splashTexture == null) {
                                    // The path is screensDir, then getScreenName(), then pngSuffix
                                    // and modelExtension; the HD variant below inserts
                                    // componentsDir right after the screen name.
                                    fJ handle = d.a.n.b(GameConfig.instance.screensDir + this.getScreenName() + GameConfig.pngSuffix + GameConfig.modelExtension);
                                    // use reflection to create assetfilehandle
                                    fJ assetFile = null;
                                    try {
                                                // The class named x.AW is loaded by name, and its
                                                // constructor taking an fJ is invoked reflectively
                                                // with the handle; the result is cast back to fJ and
                                                // passed to the Pixmap.
                                                Class clazz = ReflectLoader.loadClass("x.AW");
                                                Constructor cx = clazz.getDeclaredConstructor(fJ.class);
                                                Object args[] = new Object[1];
                                                args[0] = handle;
                                                assetFile = (fJ)cx.newInstance(args);
                                    } catch (Throwable t) {
                                                // Reflection wraps an exception thrown inside the
                                                // target constructor in InvocationTargetException,
                                                // so rethrowing getCause() surfaces the original
                                                // failure. Anything thrown without a cause is
                                                // rethrown as is. The constructor's throws Throwable
                                                // lets both escape, which leaves initialized false.
                                                throw t.getCause() != null ? t.getCause() : t;
                                    }
                                    splashTexture = new Pixmap(assetFile);
                        }
                        if (splashTextureHd == null) {
                                    fJ handle = d.a.n.b(GameConfig.instance.screensDir + this.getScreenName() + GameConfig.instance.componentsDir + GameConfig.pngSuffix + GameConfig.modelExtension);
                                    // use reflection to create assetfilehandle
                                    fJ assetFile = null;
                                    try {
                                                Class clazz = ReflectLoader.loadClass("x.AW");
                                                Constructor cx = clazz.getDeclaredConstructor(fJ.class);
                                                Object args[] = new Object[1];
                                                args[0] = handle;
                                                assetFile = (fJ)cx.newInstance(args);
                                    } catch (Throwable t) {
                                                throw t.getCause() != null ? t.getCause() : t;
                                    }
                                    splashTextureHd = new Pixmap(assetFile);
                        }
                        if (spriteSheetTexture == null) {
                                    // The sheet's path skips the screen name and suffix: it is
                                    // just screensDir, powerButtonSheet and modelExtension.
                                    fJ handle = d.a.n.b(GameConfig.instance.screensDir + powerButtonSheet + GameConfig.modelExtension);
                                    // use reflection to create assetfilehandle
                                    fJ assetFile = null;
                                    try {
                                                Class clazz = ReflectLoader.loadClass("x.AW");
                                                Constructor cx = clazz.getDeclaredConstructor(fJ.class);
                                                Object args[] = new Object[1];
                                                args[0] = handle;
                                                assetFile = (fJ)cx.newInstance(args);
                                    } catch (Throwable t) {
                                                throw t.getCause() != null ? t.getCause() : t;
                                    }
                                    spriteSheetTexture = new Pixmap(assetFile);
                        }
                        // The rectangle's y is measured from the opposite edge to the draw
                        // position: baseHeight - 153 - 55 = baseHeight - 208. This puts the hit
                        // area over the same 55-unit square that render() draws at spinnerY when y
                        // runs the other way.
                        Rectangle bounds = new Rectangle(spinnerX, GameConfig.instance.baseHeight - spinnerY - spinnerSize, spinnerSize, spinnerSize);
                        powerButton = new DialogButton(bounds, this, "animatedPowerButtonCallback");

                        // Initialize Robot
                        bootyRobot = new HitBoxSpawnB(GameApp.instance, new Vector2(0.0F, 0.0F), spinnerSize, spinnerSize);
                        takeoverRobot = new HitBoxSpawn(GameApp.instance, new Vector2(0.0F, 0.0F), spinnerSize, spinnerSize);

                        // characters of the version text whose glyphs are not loaded yet
                        char[] chars = GameApp.instance.versionInformationString.toCharArray();
                        // Each char is autoboxed to Character, so render()'s remove of charAt(i)
                        // matches these entries; for a version string "1.10" the set holds '1',
                        // '.' and '0'.
                        for (int i=0,n=chars.length; i<n; i++) {
                                    pendingChars.add(chars[i]);
                        }
                        initialized = true;
            }

            /**
             * Builds the textures and regions from the Pixmap sources loaded by the constructor.
             * Each one is null-guarded and reused on a later load, but robotFrames and
             * spriteAnimation are rebuilt every time.
             */
            @Override
            public final void load() {

                        // Sounds start only when soundEnabled is set. The same gate guards every
                        // sound start in render and in the callback.
                        if (GameApp.instance.gameConfig.soundEnabled)
                                    bootySound.play();

                        // The base class's onRelease(), then initGame(), then disabling
                        // nativeMethods all run before any texture is made; initNative() makes the
                        // same setEnabled(false) call.
                        super.onRelease();
                        this.initGame();
                        GameApp.nativeMethods.setEnabled(false);

                        if( splashTex == null)
                        {
                                    // The true argument asks libGDX for mipmaps, which the
                                    // MipMapLinearNearest minification filter needs; magnification
                                    // uses Linear. The null guard keeps a texture from an earlier
                                    // load() instead of making a second one.
                                    splashTex  = new Texture( splashTexture, true );
                                    splashTex.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                        }

                        if( bannerTex == null)
                        {
                                    bannerTex  = new Texture( splashTextureHd, true );
                                    bannerTex.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                        }

                        if( spinnerTex == null)
                        {
                                    spinnerTex  = new Texture( spriteSheetTexture, true );
                                    spinnerTex.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                        }

                        // backgroundSprite, inherited from AbstractScreen, covers the full
                        // screenWidth by screenHeight area of splashTex.
                        if (backgroundSprite == null)
                                    backgroundSprite = new ImageRegion(splashTex, 0,0, GameConfig.instance.screenWidth, GameConfig.instance.screenHeight);
                        if( statusLine == null)
                        {
                                    // Regions use the banner sheet's base pixels scaled by scaleX
                                    // and scaleY, and the (int) cast truncates: at scale 1.5 the
                                    // 288-wide statusLine becomes 432 and a 45-high row becomes 67
                                    // (67.5 truncated). Most rows start 45 or 46 units apart, at y
                                    // 0, 45, 91, 136, 182, 227, 273, 318, 363 and 408, with
                                    // greenBanner further down at 500.
                                    statusLine = new ImageRegion( bannerTex, 0, 0, (int)(288f*GameConfig.instance.scaleX), (int)(45f*GameConfig.instance.scaleY));
                        }
                        if( rightBar == null)
                        {
                                    rightBar = new ImageRegion( bannerTex, 0, (int)(45f*GameConfig.instance.scaleY), (int)(868f*GameConfig.instance.scaleX), (int)(45f*GameConfig.instance.scaleY));
                        }
                        if( bootyBar == null)
                        {
                                    // bootyBar shares statusLine's row and starts where
                                    // statusLine's 288-unit width ends.
                                    bootyBar = new ImageRegion( bannerTex, (int)(288f*GameConfig.instance.scaleX), 0, (int)(604f*GameConfig.instance.scaleX), (int)(45f*GameConfig.instance.scaleY));
                        }
                        if( klaxonBar == null)
                        {
                                    klaxonBar = new ImageRegion( bannerTex, 0, (int)(91f*GameConfig.instance.scaleY), (int)(725f*GameConfig.instance.scaleX), (int)(45f*GameConfig.instance.scaleY));
                        }
                        if( takeoverBar == null)
                        {
                                    takeoverBar = new ImageRegion( bannerTex, 0, (int)(273f*GameConfig.instance.scaleY), (int)(570f*GameConfig.instance.scaleX), (int)(45f*GameConfig.instance.scaleY));
                        }
                        if( counterBar == null)
                        {
                                    counterBar = new ImageRegion( bannerTex, 0, (int)(182f*GameConfig.instance.scaleY), (int)(901f*GameConfig.instance.scaleX), (int)(45f*GameConfig.instance.scaleY));
                        }
                        if( inactiveBar == null)
                        {
                                    // inactiveBar starts at x 725, where klaxonBar's 725-unit
                                    // width ends, but one unit higher at y 90.
                                    inactiveBar = new ImageRegion( bannerTex, (int)(725f*GameConfig.instance.scaleX), (int)(90f*GameConfig.instance.scaleY), (int)(205f*GameConfig.instance.scaleX), (int)(45f*GameConfig.instance.scaleY));
                        }
                        if( importBanner == null)
                        {
                                    importBanner = new ImageRegion( bannerTex, 0, (int)(227f*GameConfig.instance.scaleY), (int)(925f*GameConfig.instance.scaleX), (int)(45f*GameConfig.instance.scaleY));
                        }
                        if( redBanner == null)
                        {
                                    redBanner = new ImageRegion( bannerTex, 0, (int)(408f*GameConfig.instance.scaleY), (int)(610f*GameConfig.instance.scaleX), (int)(45f*GameConfig.instance.scaleY));
                        }
                        if( blueBanner == null)
                        {
                                    blueBanner = new ImageRegion( bannerTex, 0, (int)(318f*GameConfig.instance.scaleY), (int)(545f*GameConfig.instance.scaleX), (int)(45f*GameConfig.instance.scaleY));
                        }

                        if( orangeBanner == null)
                        {
                                    orangeBanner = new ImageRegion( bannerTex, 0, (int)(363f*GameConfig.instance.scaleY), (int)(475f*GameConfig.instance.scaleX), (int)(45f*GameConfig.instance.scaleY));
                        }

                        if( yellowBanner == null)
                        {
                                    yellowBanner = new ImageRegion( bannerTex, 0, (int)(136f*GameConfig.instance.scaleY), (int)(475f*GameConfig.instance.scaleX), (int)(45f*GameConfig.instance.scaleY));
                        }

                        if( greenBanner == null)
                        {
                                    greenBanner = new ImageRegion( bannerTex, 0, (int)(500f*GameConfig.instance.scaleY), (int)(625f*GameConfig.instance.scaleX), (int)(45f*GameConfig.instance.scaleY));
                        }

                        // set up power button sprite
                        if( spinnerFrame == null)
                        {
                                    // Both button frames are 150 by 150 squares on the takeoverBar
                                    // row; the alternate one starts at x 758, one unit before the
                                    // first frame's 609 + 150 = 759 right edge.
                                    spinnerFrame = new ImageRegion( bannerTex, (int)(609f*GameConfig.instance.scaleX), (int)(273f*GameConfig.instance.scaleY), (int)(150*GameConfig.instance.scaleX), (int)(150f*GameConfig.instance.scaleY));
                        }
                        if( spinnerFrameAlt == null)
                        {
                                    spinnerFrameAlt = new ImageRegion( bannerTex, (int)(758f*GameConfig.instance.scaleX), (int)(273f*GameConfig.instance.scaleY), (int)(150*GameConfig.instance.scaleX), (int)(150f*GameConfig.instance.scaleY));
                        }
                        // Grid of five cells per row, each GameConfig.barX by GameConfig.barY,
                        // which are separate from this class's barX and barY. Frame i sits at
                        // column i % 5 and row i / 5, so frame 7 is at (2 * barX, barY) and frame
                        // 29 at (4 * barX, 5 * barY).
                        robotFrames = new ImageRegion[30];
                        for (int i = 0; i < 30; i++) {
                                    if (robotFrames[i] == null) {
                                                robotFrames[i] = new ImageRegion( spinnerTex, GameConfig.instance.barX*(i%5), GameConfig.instance.barY*(i/5), GameConfig.instance.barX, GameConfig.instance.barY);
                                    }
                        }
                        // Each frame lasts 0.060 s, and getKeyFrame with looping true wraps after
                        // 30 * 0.060 = 1.8 s.
                        spriteAnimation = new Animation<>(0.060f, robotFrames);
            }

            @Override
            public void initGame() {
                        // Passes true to d.a.k.a; load() calls this before any texture is built.
                        d.a.k.a( true );
            }

            @Override
            protected final void initNative() {
                        GameApp.nativeMethods.setEnabled(false);
            }

            /**
             * Stops all four sounds but keeps them loaded, unlike onUpdateFrame(), which also
             * disposes them; the null checks cover sounds that onUpdateFrame() has already
             * disposed.
             */
            @Override
            public final void release() {
                        // Stop sound
                        if (bootySound != null)
                                    bootySound.stop();
                        if (klaxonSound != null)
                                    klaxonSound.stop();
                        if (interruptionSound != null)
                                    interruptionSound.stop();
                        if (takeoverSound != null)
                                    takeoverSound.stop();
            }

            /**
             * Frees every resource the screen owns and nulls each field. The Pixmap blocks catch
             * any Throwable, so a field that is already null only raises a NullPointerException
             * that is swallowed. Together with the null checks on textures and sounds, a repeat
             * call does nothing but request a collection. Each sound is stopped before it is
             * disposed.
             */
            @Override
            public void onUpdateFrame()
            {
                        try {
                                    splashTexture.dispose();
                                    splashTexture=null;
                        } catch (Throwable t) {}
                        try {
                                    splashTextureHd.dispose();
                                    splashTextureHd=null;
                        } catch (Throwable t) {}
                        try {
                                    bannerTex.dispose();
                                    bannerTex=null;
                        } catch (Throwable t) {}
                        try {
                                    spriteSheetTexture.dispose();
                                    spriteSheetTexture=null;
                        } catch (Throwable t) {}

                        if( splashTex != null) {
                                    splashTex.dispose();
                                    splashTex = null;
                        }
                        if( bannerTex != null) {
                                    bannerTex.dispose();
                                    bannerTex = null;
                        }
                        if( spinnerTex != null) {
                                    spinnerTex.dispose();
                                    spinnerTex = null;
                        }
                        if (bootySound != null) {
                                    bootySound.stop();
                                    bootySound.dispose();
                                    bootySound=null;
                        }
                        if (klaxonSound != null) {
                                    klaxonSound.stop();
                                    klaxonSound.dispose();
                                    klaxonSound=null;
                        }
                        if (interruptionSound != null) {
                                    interruptionSound.stop();
                                    interruptionSound.dispose();
                                    interruptionSound=null;
                        }
                        if (takeoverSound != null) {
                                    takeoverSound.stop();
                                    takeoverSound.dispose();
                                    takeoverSound=null;
                        }
                        // System.gc() only requests a collection once the large Pixmaps and
                        // textures have been released.
                        System.gc();
                        return;
            }

            // shows the flashing banner for 0.75s, then stays blank for 0.75s
            private void drawFlash() {
                        // A zero stamp means a new cycle begins, so the first call of the cycle
                        // stamps the current frameTime.
                        if ( bannerStart == 0 )
                                    bannerStart=frameTime;
                        // Nanoseconds become seconds: 600000000 ns gives 0.6 s, which is still
                        // inside the visible 0.75 s half.
                        float elapsedTime = (frameTime - bannerStart)/1000000000.0f;
                        if (elapsedTime < .75f) {
                                    GameApp.instance.spriteBatch.a(orangeBanner,barX*AbstractScreen.ppuX,barY*AbstractScreen.ppuY, barWidth*AbstractScreen.ppuX, barHeight*AbstractScreen.ppuY);
                                    return;
                        } else {
                                    // then wait
                                    if ( idleTime == 0 )
                                                idleTime=frameTime;
                                    elapsedTime = (frameTime - idleTime)/1000000000.0f;
                                    if (elapsedTime < .75f) {
                                                return;
                                    } else {
                                                // Both stamps return to 0 on a frame that passes
                                                // nothing to the batch, so the next call starts a
                                                // fresh visible half; one full cycle therefore spans
                                                // slightly more than 1.5 s.
                                                bannerStart=0;
                                                idleTime=0;
                                    }
                        }
            }

            @Override
            public void render() throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException  {

                        frameTime = System.nanoTime();

                        // No branch below returns early, so every frame reaches the matching b()
                        // call at the end unless a reflective lookup throws.
                        GameApp.instance.spriteBatch.a();

                        // Draw background
                        GameApp.instance.spriteBatch.a(backgroundSprite, 0, 0, GameConfig.instance.baseWidth * AbstractScreen.ppuX, GameConfig.instance.baseHeight * AbstractScreen.ppuY);

                        // Drop the characters whose glyphs have loaded
                        for (int i=0; i<GameApp.instance.versionInformationString.length(); i++) {
                                    if (!GameApp.instance.blueLedTextData.isGlyphLoaded(GameApp.instance.versionInformationString.charAt(i)))
                                                break;
                                    pendingChars.remove(GameApp.instance.versionInformationString.charAt(i));
                        }

                        // Draw version text
                        if (pendingChars.size() == 0) {
                                    // Character i's left edge is baseWidth - (length - i) * 15 -
                                    // 5. For a 4-character string, i = 0 starts at baseWidth - 65
                                    // and i = 3 at baseWidth - 20, ending at baseWidth - 5; every
                                    // glyph sits on the row at 289.
                                    for (int i = 0; i < GameApp.instance.versionInformationString.length(); i++) {
                                                int charWidth = 15;  // letters form a square
                                                GameApp.instance.spriteBatch.a(GameApp.instance.blueLedTextData.getGlyph(Character.valueOf(GameApp.instance.versionInformationString.charAt(i))),
                                                            (GameConfig.instance.baseWidth - (GameApp.instance.versionInformationString.length()-i)*charWidth-5)*AbstractScreen.ppuX,
                                                            289*AbstractScreen.ppuY, charWidth*AbstractScreen.ppuX, charWidth*AbstractScreen.ppuY); // 5 pixels from the right, screen space
                                    }
                        }
                        // While assetCache.active, the scripted sequence runs. Otherwise only a
                        // loading banner and the turning button appear while updateLoading()
                        // returns true, and once it returns false the screen returns to the
                        // previous one.
                        if (GameApp.instance.assetCache.active) {
                                    // The opening phases last while static field g of x.AO reads
                                    // true, while updateLoading() returns true, or until 1.5 s
                                    // after phase4Start is stamped. Without an import, phase 1
                                    // runs 3 s and phases 2 and 3 run 1.5 s each, so phase 4 is
                                    // stamped about 6 s in. If loading has already finished, phase
                                    // 5 then begins near 7.5 s.
                                    if (ReflectLoader.loadClass("x.AO").getField("g").getBoolean(null) || GameApp.instance.assetCache.updateLoading() || phase4Start == 0 || ((frameTime - phase4Start)/1000000000.0f) < 1.5) {
                                                drawFlash();
                                                // An import launch skips phases 1 to 3: phase4Start
                                                // is stamped on the first frame, so greenBanner
                                                // stays 1.5 s from then, or longer while loading
                                                // continues.
                                                if (GameApp.instance.isImportLaunchOrResume) {
                                                            if ( phase4Start == 0 )
                                                                        phase4Start=frameTime;
                                                            GameApp.instance.spriteBatch.a(greenBanner,85*AbstractScreen.ppuX,textY*AbstractScreen.ppuY, 313*AbstractScreen.ppuX, textHeight*AbstractScreen.ppuY);
                                                } else if (phase1Start == 0 || ((frameTime - phase1Start)/1000000000.0f) < 3.0f) {
                                                            if ( phase1Start == 0 )
                                                                        phase1Start=frameTime;
                                                            GameApp.instance.spriteBatch.a(statusLine,172*AbstractScreen.ppuX,textY*AbstractScreen.ppuY, 144*AbstractScreen.ppuX, textHeight*AbstractScreen.ppuY);
                                                } else if (phase2Start == 0 || ((frameTime - phase2Start)/1000000000.0f) < 1.5f) {
                                                            if ( phase2Start == 0 )
                                                                        phase2Start=frameTime;
                                                            GameApp.instance.spriteBatch.a(rightBar,25*AbstractScreen.ppuX,textY*AbstractScreen.ppuY, 435*AbstractScreen.ppuX, textHeight*AbstractScreen.ppuY);
                                                } else if (phase3Start == 0 || ((frameTime - phase3Start)/1000000000.0f) < 1.5f) {
                                                            if ( phase3Start == 0 )
                                                                        phase3Start=frameTime;
                                                            GameApp.instance.spriteBatch.a(bootyBar,90*AbstractScreen.ppuX,textY*AbstractScreen.ppuY, 303*AbstractScreen.ppuX, textHeight*AbstractScreen.ppuY);
                                                } else {
                                                            if ( phase4Start == 0 )
                                                                        phase4Start=frameTime;
                                                            GameApp.instance.spriteBatch.a(klaxonBar,65f*AbstractScreen.ppuX,textY*AbstractScreen.ppuY, 363f*AbstractScreen.ppuX, textHeight*AbstractScreen.ppuY);
                                                }
                                    } else if (phase5Start == 0 || ((frameTime - phase5Start)/1000000000.0f) < 1.5f) {
                                                drawFlash();
                                                if ( phase5Start == 0 )
                                                            phase5Start=frameTime;
                                                GameApp.instance.spriteBatch.a(takeoverBar,97*AbstractScreen.ppuX,textY*AbstractScreen.ppuY, 285*AbstractScreen.ppuX, textHeight*AbstractScreen.ppuY);
                                                if (bootySound.isPlaying())
                                                            bootySound.stop();
                                                if (!klaxonSound.isPlaying() && GameApp.instance.gameConfig.soundEnabled)
                                                            klaxonSound.play();
                                    } else if (phase6Start == 0 || ((frameTime - phase6Start)/1000000000.0f) < 1.5f) {
                                                drawFlash();
                                                if ( phase6Start == 0 )
                                                            phase6Start=frameTime;
                                                GameApp.instance.spriteBatch.a( counterBar,15*AbstractScreen.ppuX,textY*AbstractScreen.ppuY, 450*AbstractScreen.ppuX, textHeight*AbstractScreen.ppuY);
                                    } else if (phase7Start == 0 || ((frameTime - phase7Start)/1000000000.0f) < 1.5f) {
                                                drawFlash();
                                                if ( phase7Start == 0 )
                                                            phase7Start=frameTime;
                                                GameApp.instance.spriteBatch.a( inactiveBar,195f*AbstractScreen.ppuX,textY*AbstractScreen.ppuY, 91f*AbstractScreen.ppuX, textHeight*AbstractScreen.ppuY);
                                    } else if (phase8Start == 0 || ((frameTime - phase8Start)/1000000000.0f) < 3.0f) {
                                                if ( phase8Start == 0 )
                                                            phase8Start=frameTime;
                                                if (!warningPlayed) {
                                                            warningPlayed=true;
                                                            if (GameApp.instance.gameConfig.soundEnabled ) {
                                                                        interruptionSound.play();
                                                            }
                                                }
                                                GameApp.instance.spriteBatch.a( importBanner,10f*AbstractScreen.ppuX,textY*AbstractScreen.ppuY, 463f*AbstractScreen.ppuX, textHeight*AbstractScreen.ppuY);
                                                if (klaxonSound.isPlaying())
                                                            klaxonSound.stop();
                                    } else if (phase9Start == 0 || ((frameTime - phase9Start)/1000000000.0f) < 3.0f) {
                                                if ( phase9Start == 0 )
                                                            phase9Start=frameTime;
                                                GameApp.instance.spriteBatch.a( redBanner,75*AbstractScreen.ppuX,textY*AbstractScreen.ppuY, 340*AbstractScreen.ppuX, textHeight*AbstractScreen.ppuY);
                                    } else if (phase10Start == 0 || ((frameTime - phase10Start)/1000000000.0f) < 3.0f) {
                                                if ( phase10Start == 0 )
                                                            phase10Start=frameTime;
                                                GameApp.instance.spriteBatch.a( blueBanner,110*AbstractScreen.ppuX,textY*AbstractScreen.ppuY, 272*AbstractScreen.ppuX, textHeight*AbstractScreen.ppuY);
                                    }

                                    // This condition is the one touchDown waits for:
                                    // updateLoading() is false and phase 8 has begun. The looping
                                    // takeover sound is restarted whenever it stops, yellowBanner
                                    // replaces the blink, and the robot animation plays.
                                    if (!GameApp.instance.assetCache.updateLoading() && phase8Start != 0) {
                                                // Restart sound
                                                if (!takeoverSound.isPlaying() && GameApp.instance.gameConfig.soundEnabled)
                                                            takeoverSound.play();

                                                GameApp.instance.spriteBatch.a(yellowBanner, (barX - 10) * AbstractScreen.ppuX, barY * AbstractScreen.ppuY, barWidth * AbstractScreen.ppuX, barHeight * AbstractScreen.ppuY);

                                                // Adds the value from d.a.k.d() on each frame; the
                                                // running total is the state time passed to
                                                // getKeyFrame.
                                                elapsedTime += d.a.k.d();

                                                // Render robot
                                                GameApp.instance.spriteBatch.a((ImageRegion) spriteAnimation.getKeyFrame(elapsedTime, true),
                                                            spinnerX * AbstractScreen.ppuX, spinnerY * AbstractScreen.ppuY,
                                                            spinnerSize * AbstractScreen.ppuX, spinnerSize * AbstractScreen.ppuX);
                                    } else if (phase5Start == 0) {
                                                // Rotate power button
                                                AnimatedSprite robot = new AnimatedSprite(spinnerFrame);
                                                robot.setPosition(spinnerX * AbstractScreen.ppuX, spinnerY * AbstractScreen.ppuY);
                                                // Width and height both use ppuX, keeping the sprite
                                                // square; originX and originY are set to half of those values.
                                                robot.setSize(bootyRobot.bounds.width * AbstractScreen.ppuX, bootyRobot.bounds.height * AbstractScreen.ppuX);
                                                robot.originX = bootyRobot.bounds.width / 2.0F * AbstractScreen.ppuX;
                                                robot.originY = bootyRobot.bounds.height / 2.0F * AbstractScreen.ppuX;
                                                robot.dirty = true;
                                                if (bootyRobot.alpha != 0) {
                                                            robot.rotation += bootyRobot.alpha;
                                                            robot.dirty = true;
                                                }
                                                GameApp.instance.spriteBatch.a(robot.texture, robot.getVertices(), 0, 20);
                                                // alpha drops by 2.5 each frame (-5 * 0.5), so after
                                                // 10 frames it is -25. A new AnimatedSprite is made every frame,
                                                // so rotation takes only the current alpha, and nothing
                                                // while alpha is 0.
                                                bootyRobot.alpha = (float) (bootyRobot.alpha + (-5 * 0.5f));
                                                takeoverRobot.alpha = bootyRobot.alpha;
                                    } else {
                                                // Rotate alternate power button
                                                AnimatedSprite robot = new AnimatedSprite(spinnerFrameAlt);
                                                robot.setPosition(spinnerX * AbstractScreen.ppuX, spinnerY * AbstractScreen.ppuY);
                                                robot.setSize(takeoverRobot.bounds.width * AbstractScreen.ppuX, takeoverRobot.bounds.height * AbstractScreen.ppuX);
                                                robot.originX = takeoverRobot.bounds.width / 2.0F * AbstractScreen.ppuX;
                                                robot.originY = takeoverRobot.bounds.height / 2.0F * AbstractScreen.ppuX;
                                                robot.dirty = true;
                                                if (takeoverRobot.alpha != 0) {
                                                            robot.rotation += takeoverRobot.alpha;
                                                            robot.dirty = true;
                                                }
                                                GameApp.instance.spriteBatch.a(robot.texture, robot.getVertices(), 0, 20);
                                                takeoverRobot.alpha = (float) (takeoverRobot.alpha + (-5 * 0.5f));
                                    }
                                    // occasionally play the robots sound
                                    if (phase7Start > 0 && (this.random.nextInt()%225)==0) {
                                                SoundAsset sound = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get("robots")).shortValue()].sound;
                                                if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null) {
                                                            d.a(sound.handle, 1.0f);
                                                }
                                    }
                        }
                        else if (GameApp.instance.assetCache.updateLoading()) {
                                    SpriteBatch spriteBatch = GameApp.instance.spriteBatch;
                                    SpriteAsset[] sprite = GameApp.instance.assetCache.assets;
                                    // the asset index stores this banner under the packaged class name
                                    String assetEntry = "x.FO" + ":reEnergizingRobots";
                                    // assetIndex maps a name to a Short index into assets; if the
                                    // key were absent, spriteId would be null and unboxing it for
                                    // sprite[spriteId] would throw a NullPointerException.
                                    Short spriteId = (Short) GameApp.instance.assetCache.assetIndex.get(assetEntry);
                                    spriteBatch.a(sprite[spriteId].frame, 40*AbstractScreen.ppuX, textY*AbstractScreen.ppuY, 405*AbstractScreen.ppuX, textHeight*AbstractScreen.ppuY);
                                    AnimatedSprite robot = new AnimatedSprite(spinnerFrame);
                                    robot.setPosition(spinnerX*AbstractScreen.ppuX, spinnerY*AbstractScreen.ppuY);
                                    robot.setSize(bootyRobot.bounds.width*AbstractScreen.ppuX, bootyRobot.bounds.height*AbstractScreen.ppuX);
                                    robot.originX = bootyRobot.bounds.width/2.0F*AbstractScreen.ppuX;
                                    robot.originY = bootyRobot.bounds.height/2.0F*AbstractScreen.ppuX;
                                    robot.dirty = true;
                                    if (bootyRobot.alpha != 0) {
                                                robot.rotation += bootyRobot.alpha;
                                                robot.dirty = true;
                                    }
                                    // Render robot
                                    spriteBatch.a(robot.texture, robot.getVertices(), 0, 20);
                                    // Same per-frame 2.5 decrement as the active branch,
                                    // continuing from whatever value bootyRobot.alpha has reached.
                                    bootyRobot.alpha = (float) (bootyRobot.alpha + (-5 * 0.5f));
                        }
                        else {
                                    // Loading is finished and the cache is inactive:
                                    // playPausedMusic() is called and control returns to the
                                    // previous screen, while the frame is still closed by the b()
                                    // call below.
                                    elapsedTime += d.a.k.d();
                                    GameApp.instance.assetCache.playPausedMusic();

                                    GameApp.instance.returnToPreviousScreen(this);
                        }

                        GameApp.instance.spriteBatch.b();

                        return;

            }


            /**
             * Triggers the power button when it is touched after loading has finished
             *
             * @param x		screen-space x value
             * @param y		screen-space y value
             * @param pointer
             * @param button
             *
             * @return false if this screen is not the current one, true otherwise
             */
            @Override
            public boolean touchDown(int x, int y, int pointer, int button) {

                        // Don't touch again if this screen is toast
                        if (GameApp.instance.currentScreen != this) {
                                    return false;
                        }

                        // While updateLoading() returns true, or before phase 8 is stamped, the
                        // touch is consumed by returning true but does nothing.
                        if (GameApp.instance.assetCache.updateLoading()) {
                                    return true;
                        }

                        if (phase8Start == 0)      // If not done loading, don't trigger button yet.
                                    return true;

                        // The touch becomes a 1 by 1 rectangle at (x, y) that is tested for
                        // overlap with the button's rectangle scaled by ppuX and ppuY. The trigger
                        // also requires assetCache.active, which the callback clears, so a later
                        // touch cannot fire the button again.
                        Vector3 touchPoint = new Vector3(x, y, 0.0F);
                        Rectangle bounds = new Rectangle();
                        bounds.x = touchPoint.x;
                        bounds.y = touchPoint.y;
                        bounds.height = 1.0F;
                        bounds.width = 1.0F;

                        // Touch the power button
                        if (Intersector.overlaps(bounds, powerButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY)) && GameApp.instance.assetCache.active) {
                                    powerButton.trigger();
                        }
                        return true;
            }

            // invoked by name through the power button
            public boolean animatedPowerButtonCallback() throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {

                        // Stop sound
                        if (bootySound != null)
                                    bootySound.stop();
                        if (klaxonSound != null)
                                    klaxonSound.stop();
                        if (interruptionSound != null)
                                    interruptionSound.stop();
                        // takeoverSound is paused rather than stopped, unlike the other three;
                        // onUpdateFrame() at the end stops and disposes all four anyway.
                        if (takeoverSound != null)
                                    takeoverSound.pause();

                        // There are three destinations: the EULA screen while the EULA is
                        // unaccepted, the import path on an import launch or resume, and the main
                        // menu otherwise.
                        if (!GameApp.instance.gameConfig.eulaAccepted) {
                                    GameApp instance = GameApp.instance;
                                    try {
                                                // The EULA screen is built once and kept on GameApp,
                                                // so a later splash reuses it. Errors from building
                                                // or showing it go to reportError and do not skip
                                                // the cleanup at the end of this method. The
                                                // transition sound is passed 0.25F, where render's
                                                // robots sound is passed 1.0f.
                                                if (instance.eulaDecisionScreen == null) {
                                                            instance.eulaDecisionScreen = new EulaDecisionScreen();
                                                }
                                                instance.setScreen((BaseScreen) instance.eulaDecisionScreen);
                                                SoundAsset sound = instance.assetCache.sprites[((Short) instance.assetCache.assetIndex.get("screenTransition")).shortValue()].sound;
                                                if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null) {
                                                            d.a(sound.handle, 0.25F);
                                                }
                                    } catch (Throwable e) {
                                                GameApp.reportError(e);
                                    }
                        }
                        else if (GameApp.instance.isImportLaunchOrResume) {
                                    // The import goes ahead when static field h of x.AO is false,
                                    // field i is not -1 and no import failure was reported.
                                    // Otherwise all four import markers are reset (both GameApp
                                    // flags false, h false, i back to -1) before the failure
                                    // screen, so a later check sees no pending import. Exceptions
                                    // from these reflective lookups propagate through the method's
                                    // throws clause.
                                    if (!ReflectLoader.loadClass("x.AO").getField("h").getBoolean(null) && ReflectLoader.loadClass("x.AO").getField("i").getInt(null) != -1 && !GameApp.instance.importFailedAsReportedByNativeMethods)
                                                GameApp.instance.showUserLevelSelectionFromFile();
                                    else {
                                                GameApp.instance.isImportLaunchOrResume = false;
                                                GameApp.instance.importFailedAsReportedByNativeMethods = false;
                                                ReflectLoader.loadClass("x.AO").getField("h").setBoolean(null, false);
                                                ReflectLoader.loadClass("x.AO").getField("i").setInt(null, -1);
                                                GameApp.instance.showImportFailedScreen(null);
                                    }
                        }
                        else {
                                    GameApp instance = GameApp.instance;
                                    try {
                                                // As in the EULA branch, a failure is handed to
                                                // reportError so the cleanup below still runs.
                                                instance.showMainMenu();
                                    } catch (Throwable e) {
                                                GameApp.reportError(e);
                                    }
                        }

                        // Clearing active stops touchDown from triggering the button again and
                        // moves render() off its scripted branch; onUpdateFrame() then disposes
                        // every texture, Pixmap and sound.
                        GameApp.instance.assetCache.active = false;
                        onUpdateFrame();
                        return true;
            }

            @Override
            protected String getScreenName() {
                        // This name forms part of both splash Pixmap paths built in the
                        // constructor, so changing it changes which files are loaded.
                        return "SplashScreen";
            }

}
