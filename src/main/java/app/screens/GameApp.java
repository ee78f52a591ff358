/*
 * Acts as the game's application object: it builds shared managers, fonts and the asset cache in
 * create(), then switches between dozens of screens on request and persists each selection index
 * into the GameConfig2 record. Nearly every screen switch follows one pattern: call onUpdateFrame
 * on the old instance of that screen, construct a new one, hand it to super.setScreen, mirror it
 * into currentScreen, then play the "screenTransition" sound. Selection indexes are restored and
 * clamped from GameConfig2 fields in create(), saved back whenever a switch method changes them,
 * and saved again in dispose(). Failures are funnelled into handleError, which records the first
 * error in static fields; render() then shows a CrashScreen and, after a delay, tears the app down
 * and rethrows. Several steps go through reflective calls on classes loaded by name, whose wrapped
 * failures are unwrapped before being rethrown.
 */
package app.screens;

import com.quariro.kernel.screens.AbstractBlockSelectionScreen;
import com.quariro.kernel.screens.BlockSelectionScreen_1;
import com.quariro.kernel.screens.BlockSelectionScreen_10;
import com.quariro.kernel.screens.BlockSelectionScreen_11;
import com.quariro.kernel.screens.BlockSelectionScreen_12;
import com.quariro.kernel.screens.BlockSelectionScreen_13;
import com.quariro.kernel.screens.BlockSelectionScreen_14;
import com.quariro.kernel.screens.BlockSelectionScreen_15;
import com.quariro.kernel.screens.BlockSelectionScreen_16;
import com.quariro.kernel.screens.BlockSelectionScreen_17;
import com.quariro.kernel.screens.BlockSelectionScreen_18;
import com.quariro.kernel.screens.BlockSelectionScreen_19;
import com.quariro.kernel.screens.BlockSelectionScreen_2;
import com.quariro.kernel.screens.BlockSelectionScreen_20;
import com.quariro.kernel.screens.BlockSelectionScreen_21;
import com.quariro.kernel.screens.BlockSelectionScreen_22;
import com.quariro.kernel.screens.BlockSelectionScreen_23;
import com.quariro.kernel.screens.BlockSelectionScreen_24;
import com.quariro.kernel.screens.BlockSelectionScreen_25;
import com.quariro.kernel.screens.BlockSelectionScreen_26;
import com.quariro.kernel.screens.BlockSelectionScreen_27;
import com.quariro.kernel.screens.BlockSelectionScreen_28;
import com.quariro.kernel.screens.BlockSelectionScreen_29;
import com.quariro.kernel.screens.BlockSelectionScreen_3;
import com.quariro.kernel.screens.BlockSelectionScreen_30;
import com.quariro.kernel.screens.BlockSelectionScreen_31;
import com.quariro.kernel.screens.BlockSelectionScreen_32;
import com.quariro.kernel.screens.BlockSelectionScreen_33;
import com.quariro.kernel.screens.BlockSelectionScreen_34;
import com.quariro.kernel.screens.BlockSelectionScreen_4;
import com.quariro.kernel.screens.BlockSelectionScreen_5;
import com.quariro.kernel.screens.BlockSelectionScreen_6;
import com.quariro.kernel.screens.BlockSelectionScreen_7;
import com.quariro.kernel.screens.BlockSelectionScreen_8;
import com.quariro.kernel.screens.BlockSelectionScreen_9;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

/**
 * Each lifecycle override and switch method wraps its body in a try/catch that hands failures to
 * handleError, so most problems become a deferred crash rather than an immediate throw; getScreen,
 * render, switchBackgroundMusic, createBackgroundMusic and showPackagedLevelSelectionMenu are the
 * exceptions that let failures escape to the caller.
 */
public final class GameApp extends GameBase {
    /**
     * Read and written from several methods: the level selection methods compare its name against
     * loaded entries, showEditorFromMainMenu requires it to be null and then replaces it with a
     * new ContentPack, and applyBackgroundMusic casts it to ContentPack.
     */
    public volatile AssetEntry currentInfo;
    /**
     * showEditorFromMainMenu throws if this is non-null, so it must be cleared before the editor
     * is entered from the main menu.
     */
    public volatile ChunkData level;
    public volatile Object playerStats;
	// ---------------------------------------------
	//
	//  DECLARATIONS
	//
	// ---------------------------------------------

	public static ConfigSink	nativeMethods;
    /**
     * Static, so at most one CrashScreen exists per process; render() builds it on the first frame
     * after an error and, once it exists, starts the countdown to a hard teardown.
     */
    public static CrashScreen				crashScreen;

	/**
	 * Wall-clock milliseconds of the first recorded error, or -1 while none has been recorded;
	 * render() measures the crash delay from this value.
	 */
	private static long	crashTimestamp = -1;
	/**
	 * Holds only the first error reported through handleError; later errors are dropped while this
	 * is non-null, so the crash screen and the final rethrow always concern the earliest failure.
	 */
	private static Throwable pendingError = null;

	/**
	 * Built with a size argument of 2000 in create() and disposed in dispose(); nothing here
	 * rebuilds it after disposal.
	 */
	public SpriteBatcher spriteBatch;
	public GlyphFontSmall blueLedTextData;
	public GlyphFontLarge greenLedTextData;
	public GlyphFontBold redLedTextData;
	public GlyphFontItalic yellowLedTextData;

	/**
	 * These managers are constructed in create() before assetCache exists and are bound to it only
	 * after the cache is created, so none of them can be asked for textures in between.
	 */
	public RobotManager robotManager;
	public BlockRegistry blockManager;
	public HqLauncherRegistry hqManager;
	public BackgroundSegments backgroundSegmentManager;
	public HandState gestureManager;
	public CloudManager cloudManager;
	public LightningEffect lightningManager;
	public BackgroundMusic backgroundMusicManager;
    public AssetLoader assetCache;
	/**
	 * Set in create() when deviceType is either Kindle Fire value; it also triggers a raise of
	 * deviceInputMultiplier to 1.5.
	 */
	public boolean isKindle = false;
	public boolean debugGraphics = false;
	public boolean testingMode = false;
	public boolean isFirstLevelPlayed = true;

	/**
	 * Null until create() loads it; dispose() checks for null before saving, while the switch
	 * methods assume it is present.
	 */
	public GameConfig2 gameConfig = null;

	/**
	 * Cleared together with isImportLaunchOrResume by both showImportFailedScreen and
	 * showUserLevelSelectionFromFile, which end an import either way.
	 */
	public boolean importFailedAsReportedByNativeMethods = false;
	public DeviceType deviceType = DeviceType.ANDROID;
	/**
	 * Restored in create() from gameConfig.sensitivity and clamped to the profile's minSensitivity
	 * to maxSensitivity range, then written back by dispose().
	 */
	public float deviceInputMultiplier = 1.0f;
	public int screenWidth;
	public int screenHeight;
	public String nameOfPackagedLevelOrCutSceneThatWasCompletedForTheFirstTime = null;
	public boolean newRobotUnlocked = false;
	public int adWindowHeight = 50;
    public String versionInformationString = ":(";
	public boolean tutorialHelpCardsShownForEditorScreen = false;
    
    public boolean adsEnabled = false;

	/**
	 * Volatile guard shared by pause() and resume(): each runs its body only when the flag
	 * actually changes, so repeated pause or resume calls do nothing after the first.
	 */
	public volatile boolean paused = false;

	/**
	 * Holds the stream returned by nativeMethods.openStream() for one render pass; it is reset to
	 * null after the reflective import call returns normally.
	 */
	private InputStream pendingImportStream = null;

	// ---------------------------------------------
	//
	//  SCREENS
	//
	// ---------------------------------------------

	public BaseScreen currentScreen = null;

	/**
	 * Each screen field below holds at most one live instance: a show method calls onUpdateFrame
	 * on the existing instance before constructing its replacement, and dispose() calls
	 * onUpdateFrame on every field that is still non-null.
	 */
	public SplashScreen splashScreen = null;
	public LoadingScreen loadingScreen = null;
	public MainMenuScreen mainMenuScreen = null;
	public PlayMenuScreen playMenuScreen = null;
	public GameScreen gameScreen = null;
	/**
	 * Typed as AbstractScreen because it is built reflectively from the class named x.ED; its
	 * teardown in dispose() and showEditorFromMainMenu is the reflective method o on that class.
	 */
	public AbstractScreen editorScreen = null;
	public PackagedLevelSelectionScreen packagedLevelSelectionScreen = null;
	public UserLevelSelectionScreen userLevelSelectionScreen = null;
	public EditorOptionsScreen editorOptionsScreen = null;
	/**
	 * Torn down in dispose() through the reflective method o of the class named x.FL.
	 */
	public AbstractScreen saveLevelScreen = null;
	public BlocksToWinEntryScreen blocksToWinEntryScreen = null;
	public MaximumMissilesEntryScreen maximumMissilesEntryScreen = null;
	public MissileTypesEntryScreen missileTypesEntryScreen;
	public MissileSelectionScreen missileSelectionScreen;
	public TimerEntryScreen timerEntryScreen;
	public ExitConfirmationScreen exitConfirmationScreen = null;
	public DeleteLevelConfirmationScreen deleteLevelConfirmationScreen;
	public DeleteSnapshotConfirmationScreen deleteSnapshotConfirmationScreen;
	public CloseEditorConfirmationScreen closeEditorConfirmationScreen;
	public AttemptRecoverConfirmationScreen attemptToRecoverPreviouslyEditedLevelConfirmationScreen;
	public SaveLevelWorkingScreen saveLevelWorkingScreen;
	public SaveLevelFailedScreen saveLevelFailedScreen;
	public ImportFailedScreen importFailedScreen;
	/**
	 * Private, unlike the other screen fields; showSecondaryScreen is the method that builds and
	 * shows it.
	 */
	private LicensesScreen licensesScreen = null;
	public long areYouSureYouWantToQuitSoundIndex = -1;
	public long areYouSureYouWantToCloseTheEditorSoundIndex = -1;
	/**
	 * Each selection index pairs with one GameConfig2 field: block with bestScore, robot with
	 * retryCount, HQ with healthLimit, background with killCount, background music with coinCount,
	 * weather with waveCount, packaged level with pageCount and user level with unlockLevel.
	 * create() reads and clamps each one, and the switch methods write it back before saving.
	 */
	public int currentBlockSelectionScreenIndex = 0;
	public int currentRobotSelectionScreenIndex = 0;
	public int currentHqSelectionScreenIndex = 0;
	public int currentPackagedLevelSelectionScreenIndex = 0;
	public int currentUserLevelSelectionScreenIndex = 0;
	public int currentBackgroundSelectionScreenIndex = 0;
	public int currentWeatherSelectionScreenIndex = 0;
	public int currentBackgroundMusicSelectionScreenIndex = 0;
	public int m_currentPackagedLevelIndex = 0;
	public int m_currentUserLevelIndex = 0;
	public ExternalStorageRequiredScreen externalStorageRequiredScreen;
	public CreditsScreen creditsScreen;
	public OtherMenuScreen otherScreen;
	public SnapshotScreen snapshotScreen;
	public HelpScreen helpScreen;
	public RobotOptionsScreen robotOptionsScreen;
	/**
	 * A separate type from robotOptionsScreen; dispose() tears the two down independently.
	 */
	public RobotOptionsScreen6 robotOptionsScreen_Robot6;
	public ParentalOptionsScreen parentalOptionsScreen;
	public InGameOptionsScreen inGameOptionsScreen;
	public PlayModeEntryScreen playModeEntryScreen;
	/**
	 * The slot numbers and type names do not line up: slot 1 holds MissileInfoScreen2 and slot 2
	 * holds MissileInfoScreen22, while slots 3 to 6 hold MissileInfoScreen3 to MissileInfoScreen6.
	 */
	public MissileInfoScreen2 missileInfoScreen_1;
	public MissileInfoScreen22 missileInfoScreen_2;
	public MissileInfoScreen3 missileInfoScreen_3;
	public MissileInfoScreen4 missileInfoScreen_4;
	public MissileInfoScreen5 missileInfoScreen_5;
	public MissileInfoScreen6 missileInfoScreen_6;

	/**
	 * These arrays are allocated in create() and filled by the matching create methods, which
	 * store each new screen at its own index; dispose() walks every slot and skips nulls.
	 */
	public AbstractBlockSelectionScreen[] blockSelectionScreens;
	public RobotSelectionScreen[] robotSelectionScreens;
    public HqSelectionScreen[] hqSelectionScreens;
	public WeatherSelectionScreen[] weatherSelectionScreens;

	public EulaShowScreen eulaShowScreen;
	public EulaDecisionScreen eulaDecisionScreen;
    
    public HqRequiredScreen hqRequiredScreen;
    public RobotRequiredScreen robotRequiredScreen;

	public ContentPack passedInLevelInfo;	

	/**
	 * Set true by render() as soon as an import stream arrives and reset by showImportFailedScreen
	 * or showUserLevelSelectionFromFile, the two ways an import ends.
	 */
	public volatile boolean isImportLaunchOrResume = false;
	
	/**
	 * Written only through setPreviousScreen, which filters overlays; returnToPreviousScreen
	 * switches to it and applyBackgroundMusic chooses its destination from its runtime type.
	 */
	public BaseScreen previousScreen;
	/**
	 * Stored by the constructor and applied to GameConfig.profile at the start of create(), before
	 * any profile-derived array size is read.
	 */
	private GameConfig.Resolution screenConfig;


	// ---------------------------------------------
	//
	//  CONSTRUCTOR
	//
	// ---------------------------------------------

	public GameApp( DeviceType deviceType, int screenWidth, int screenHeight, GameConfig.Resolution screenConfig, boolean adsEnabled ) 
    {
        // super() runs outside the try, so a failure there propagates directly; the constructor
        // only stores its arguments, and gameConfig, assetCache and every manager stay null until
        // create() runs.
        super(  );
        try{ 
            this.deviceType = deviceType;
            this.screenWidth = screenWidth;
            this.screenHeight = screenHeight;
            this.screenConfig = screenConfig;
            this.adsEnabled = adsEnabled;
        } catch (java.lang.Throwable outer) {
            GameApp.handleError(outer);
        }
    }

	@Override
    public final void create() 
    {
        try{ 
            // The version string depends only on screenWidth and adsEnabled; the next line needs
            // nativeMethods to be set already, otherwise the failure lands in the outer catch and
            // the rest of create() is skipped.
            this.versionInformationString = GameConfig.getVersionString( this.screenWidth, this.adsEnabled );
            nativeMethods.setDescription("versionInformationString: " + versionInformationString );
            
            // Both fields are static and so outlive a previous instance; resetting them here stops
            // an error recorded before this create() from immediately bringing up the crash
            // screen.
            GameApp.crashTimestamp = -1;
            GameApp.pendingError = null;
            
            // Initialize my static fields, referencing instance
            // 
            GameApp.instance = this;
            
            // ----------------------------------------------------
            
            // Attach the resolution profile.
            //
            GameConfig.profile.setResolution( screenConfig );
            
            // The array lengths bound the matching selection indexes: blockSelectionScreenCount block screens, 6
            // robot screens, 3 HQ screens and thumbInset weather screens. The literals 6 and 3
            // recur in the index checks below, in dispose() and in the create methods, and all of
            // them must change together.
            this.blockSelectionScreens = new AbstractBlockSelectionScreen[ GameConfig.profile.blockSelectionScreenCount ];
            // A stored robot index outside 0 to 5 is reset to 0 further down, and
            // createRobotSelectionScreen uses the same bound.
            this.robotSelectionScreens = new RobotSelectionScreen[ 6 ];
            this.hqSelectionScreens = new HqSelectionScreen[ 3 ];
            this.weatherSelectionScreens = new WeatherSelectionScreen[ GameConfig.profile.thumbInset ];

        // Either Kindle Fire type marks the device as a Kindle; every other DeviceType leaves
        // isKindle false.
        if (  this.deviceType == DeviceType.KINDLE_FIRE_G1 
                   || this.deviceType == DeviceType.KINDLE_FIRE_NON_G1  )
        {
            this.isKindle = true;
        }
		
        // ----------------------------------------------------

        this.blockManager = new BlockRegistry();
        this.robotManager = new RobotManager();
        this.hqManager = new HqLauncherRegistry();
        this.backgroundSegmentManager = new BackgroundSegments();
        this.cloudManager = new CloudManager();
        this.lightningManager = new LightningEffect();
        this.gestureManager = new HandState();
        this.backgroundMusicManager = new BackgroundMusic();
        
		// Reflectively calls static method a(false) on the class resolved from x.Bg; the inner
		// catch rethrows the cause of a reflective wrapper, so the outer catch sees the target's
		// own exception rather than InvocationTargetException. The same unwrapping pattern recurs
		// at every reflective call below.
		try {
			ClassResolver.resolve("x.Bg").getMethod("a", new Class[]{ boolean.class }).invoke( null, new Object[]{ false } );
		} catch (java.lang.Throwable inner) {
			throw inner.getCause() != null ? inner.getCause() : inner;
		}
		// Every index restore that follows reads from this record, so it must be loaded before
		// them; a load failure aborts the rest of create() through the outer catch.
		this.gameConfig = GameConfig2.load();

		// ----------------------------------------------------

		if( this.isKindle  &&  this.deviceInputMultiplier < 1.5f)
        {
            this.deviceInputMultiplier = 1.5f;
        }

		// retryCount becomes the robot index; anything outside 0 to 5 falls back to 0, so a stored
		// 7 or -1 gives 0 and a stored 4 is kept.
		this.currentRobotSelectionScreenIndex = this.gameConfig.retryCount;
		if( this.currentRobotSelectionScreenIndex < 0
			     ||  this.currentRobotSelectionScreenIndex >= 6  )
        {
            this.currentRobotSelectionScreenIndex = 0;
        }
        
		// ----------------------------------------------------

		this.currentBlockSelectionScreenIndex = this.gameConfig.bestScore;
		// The block index is bounded by blockSelectionScreenCount, which is also the length of
		// blockSelectionScreens.
		if( this.currentBlockSelectionScreenIndex < 0
			     ||  this.currentBlockSelectionScreenIndex >= GameConfig.profile.blockSelectionScreenCount )
        {
            this.currentBlockSelectionScreenIndex = 0;
        }
		
        // ----------------------------------------------------

		this.currentBackgroundSelectionScreenIndex = this.gameConfig.killCount;
		// killCount becomes the background index and is bounded by the profile's capsuleCount, the
		// same bound createBackground checks.
		if( this.currentBackgroundSelectionScreenIndex < 0
			     ||  this.currentBackgroundSelectionScreenIndex >= GameConfig.profile.capsuleCount )
        {
            this.currentBackgroundSelectionScreenIndex = 0;
        }
		
        // ----------------------------------------------------

		this.currentBackgroundMusicSelectionScreenIndex = this.gameConfig.coinCount;
		// coinCount becomes the background music index and is bounded by the profile's bitDepth,
		// the same bound createBackgroundMusic checks.
		if( this.currentBackgroundMusicSelectionScreenIndex < 0
			     ||  this.currentBackgroundMusicSelectionScreenIndex >= GameConfig.profile.bitDepth )
        {
            this.currentBackgroundMusicSelectionScreenIndex = 0;
        }
		
        // ----------------------------------------------------

		this.currentHqSelectionScreenIndex = this.gameConfig.healthLimit;
		// healthLimit becomes the HQ index; the literal 3 matches the length of hqSelectionScreens
		// and the check in createHqSelectionScreen.
		if( this.currentHqSelectionScreenIndex < 0 
			      ||  this.currentHqSelectionScreenIndex >= 3 )
        {
            this.currentHqSelectionScreenIndex = 0;
        }
		
        // ----------------------------------------------------

		this.currentWeatherSelectionScreenIndex = this.gameConfig.waveCount;
		// waveCount becomes the weather index, bounded by thumbInset, which is also the length of
		// weatherSelectionScreens.
		if( this.currentWeatherSelectionScreenIndex < 0 
			      ||  this.currentWeatherSelectionScreenIndex >= GameConfig.profile.thumbInset )
        {
            this.currentWeatherSelectionScreenIndex = 0;
        }
		
        // ----------------------------------------------------

		this.currentPackagedLevelSelectionScreenIndex = this.gameConfig.pageCount;
		// Only the lower bound is applied here; the upper bound is applied in
		// showPackagedLevelSelection once the number of loaded entries is known.
		if( this.currentPackagedLevelSelectionScreenIndex < 0 )
        {
            this.currentPackagedLevelSelectionScreenIndex = 0;
        }
        
		// ----------------------------------------------------

		this.currentUserLevelSelectionScreenIndex = this.gameConfig.unlockLevel;
		// As with the packaged index, only negatives are corrected here; showUserLevelSelection
		// clamps the upper end against the loaded groups.
		if( currentUserLevelSelectionScreenIndex < 0 )
        {
            this.currentUserLevelSelectionScreenIndex = 0;
        }
        
		// ----------------------------------------------------

		this.deviceInputMultiplier = this.gameConfig.sensitivity;
		// A stored value outside the inclusive range minSensitivity to maxSensitivity resets to
		// minSensitivity.
		if( deviceInputMultiplier < GameConfig.profile.minSensitivity 
			     ||  deviceInputMultiplier > GameConfig.profile.maxSensitivity )
        {
            deviceInputMultiplier = GameConfig.profile.minSensitivity;
        }

        // ----------------------------------------------------
        
        // Set default clear color( black ).
        //
        Platform.current.graphics.getGL().glClearColor( 0, 0, 0, 1 );

        // Ask the OpenGL library for byte aligned pixel 
        // pack and unpack operations.
        //
        Platform.current.gl.glPixelStorei(  3333, 1 );
        Platform.current.gl.glPixelStorei(  3317, 1 );
        Platform.current.gl.glBlendFunc(  770, 771 );

        Platform.current.gl.glLineWidth( 1 );

		// ----------------------------------------------------

		this.spriteBatch = new SpriteBatcher( 2000 );
		// The batcher is checked right after construction; if it is already flagged dirty it is
		// flushed once and the flag cleared before any screen draws with it.
		SpriteBatcher batch = this.spriteBatch;
		if( batch.dirty )
		{
			batch.flush();
			batch.dirty = false;
		}

		// ----------------------------------------------------
		
        // Load the first screen.
        //
		StudioLogoScreen rg = new StudioLogoScreen();
		// A failure while showing the logo screen is recorded through handleError but does not
		// stop create(), so the asset cache and managers are still built.
		try {
            super.setScreen ( rg );
			this.currentScreen = rg;
		} catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }

        // The cache is created after the first screen is set, and the binding calls and HandState
        // lookups below all read from it, so none of them may move above this line.
        this.assetCache = new AssetLoader();

        // Bind the managers to the asset cache.
        //
        this.blockManager.bindAssets( this.assetCache );
        this.hqManager.attach( this.assetCache );
        this.robotManager.attachAssets( this.assetCache );
        this.backgroundSegmentManager.loadSegmentTextures( this.assetCache );
        this.cloudManager.loadSpriteIds();
        this.lightningManager.loadAssets();
		
        // ----------------------------------------------------

		// Set HandState indicies to the Texture from AssetLoader
		this.gestureManager.handTextureIndex1 = GameApp.instance.assetCache.assetIndex.get( HandState.class.getName().toString() + HandState.handTexture1Key ).shortValue();
		// Each key is the HandState class name followed by one of its texture key suffixes; get
		// returns a boxed Short, so a missing key yields null, shortValue throws, and create()
		// stops before the fonts and loadingScreen are built.
		this.gestureManager.handTextureIndex2 = GameApp.instance.assetCache.assetIndex.get( HandState.class.getName().toString() + HandState.handTexture2Key ).shortValue();
		this.gestureManager.handTextureIndex3 = GameApp.instance.assetCache.assetIndex.get( HandState.class.getName().toString() + HandState.handTexture3Key ).shortValue();
		this.gestureManager.handTextureIndex4 = GameApp.instance.assetCache.assetIndex.get( HandState.class.getName().toString() + HandState.handTexture4Key ).shortValue();
		this.gestureManager.handTextureIndex5 = GameApp.instance.assetCache.assetIndex.get( HandState.class.getName().toString() + HandState.handTexture5Key ).shortValue();
		this.gestureManager.handTextureIndex6 = GameApp.instance.assetCache.assetIndex.get( HandState.class.getName().toString() + HandState.handTexture6Key ).shortValue();
		this.gestureManager.handTextureIndex7 = GameApp.instance.assetCache.assetIndex.get( HandState.class.getName().toString() + HandState.handTexture7Key ).shortValue();
		this.gestureManager.handTextureIndex8 = GameApp.instance.assetCache.assetIndex.get( HandState.class.getName().toString() + HandState.handTexture8Key ).shortValue();
		// Chained assignment: leftArrowAssetIndex and swipeRightHintImage both take
		// handTextureIndex1, and the next line gives rightArrowAssetIndex and swipeLeftHintImage
		// handTextureIndex2.
		this.gestureManager.swipeRightHintImage = this.gestureManager.leftArrowAssetIndex = this.gestureManager.handTextureIndex1;
		this.gestureManager.swipeLeftHintImage = this.gestureManager.rightArrowAssetIndex = this.gestureManager.handTextureIndex2;

		// ----------------------------------------------------

		AbstractScreen.ppuX = (float)screenWidth/GameConfig.profile.baseWidth;
		// The static pixel-per-unit scales are actual size divided by the profile's base size,
		// computed in float; for example a 1280-pixel width over a base width of 800 gives ppuX
		// 1.6.
		AbstractScreen.ppuY = (float)screenHeight/GameConfig.profile.baseHeight;

		this.greenLedTextData = new GlyphFontLarge();
		this.redLedTextData = new GlyphFontBold();
		this.yellowLedTextData = new GlyphFontItalic();
		this.blueLedTextData = new GlyphFontSmall();

		// ----------------------------------------------------

		// Initialize loading screen.
		//
		this.loadingScreen = new LoadingScreen();
            
        } catch (java.lang.Throwable outer) {
            // Any failure in create() lands here, so later steps of create() are skipped and the
            // error surfaces as a crash screen on the next render.
            GameApp.handleError( outer);
        }
    }

	@Override
    public final void pause() 
    {
		// The graphics paused state is set before the guard, so it is applied even on a repeated
		// pause call.
		Platform.current.graphics.setPausedState( true );
		if( this.paused )
        {
            return;
        }
        
		this.paused = true;
        try{ 
            // On non-Android platforms only the paused flag changes; the asset cache and screen
            // are kept, and resume() skips its reload for the same platforms.
            if( !Platform.current.app.getPlatformType().equals(PlatformInfo.Type.Android) )
            {
                return;
            }

            // On Android the asset cache is released first, then the current screen if it is an
            // AbstractScreen; resume() relies on the loader's disposed flag to restart paused
            // music.
            this.assetCache.dispose();

            BaseScreen s = this.getScreen();
            if( s instanceof AbstractScreen )
            {
                ((AbstractScreen)s).dispose();
            }
        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

	@Override
    public final void resume() 
    {
		// Without a prior pause the flag is already false and resume does nothing, so a stray
		// resume never triggers a reload.
		if( !this.paused )
        {
            return;
        }

		this.paused = false;
        try{ 
            if( !Platform.current.app.getPlatformType().equals(PlatformInfo.Type.Android) )
            {
                return;
            }
            if( this.assetCache != null )
            {
                AssetLoader ac = this.assetCache;
                // Music restarts only when the loader's disposed flag is set, and the flag is
                // cleared first so a second resume does not restart it again.
                if( ac.disposed )
                {
                    ac.disposed = false;
                    ac.playPausedMusic();
                }
            }

            // Every current screen except the studio logo is reloaded; the cast assumes an
            // AbstractScreen, and a ClassCastException would reach handleError.
            if( !(this.getScreen() instanceof StudioLogoScreen) )
            {
              ((AbstractScreen)this.getScreen()).reload();
            }
        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

	@Override
    public final void dispose() 
    {
        try{ 
            // gameConfig is null when create() failed before loading it; saving is then skipped,
            // but asset and screen teardown still run.
            if( this.gameConfig != null )
            {
                // sensitivity holds deviceInputMultiplier; create() reads it back into the same field.
                this.gameConfig.setSensitivity( this.deviceInputMultiplier );

                // ---------------------------------------------------------------------

                GameConfig2 c2 = this.gameConfig;
                // Each index is written to its field and the record is saved immediately, giving
                // seven separate saves; the background music index is not written here, so
                // coinCount keeps the value last saved by switchBackgroundMusic.
                c2.killCount = this.currentBackgroundSelectionScreenIndex;
                GameConfig2.save( c2 );

                // ---------------------------------------------------------------------

                c2 = this.gameConfig;
                c2.bestScore = this.currentBlockSelectionScreenIndex;
                GameConfig2.save( c2 );

                // ---------------------------------------------------------------------

                c2 = this.gameConfig;
                c2.healthLimit = this.currentHqSelectionScreenIndex;
                GameConfig2.save( c2 );

                // ---------------------------------------------------------------------

                c2 = this.gameConfig;
                c2.pageCount = this.currentPackagedLevelSelectionScreenIndex;
                GameConfig2.save( c2 );

                // ---------------------------------------------------------------------

                c2 = this.gameConfig;
                c2.retryCount = this.currentRobotSelectionScreenIndex;
                GameConfig2.save( c2 );

                // ---------------------------------------------------------------------

                c2 = this.gameConfig;
                c2.unlockLevel = this.currentUserLevelSelectionScreenIndex;
                GameConfig2.save( c2 );

                // ---------------------------------------------------------------------

                c2 = this.gameConfig;
                c2.waveCount = this.currentWeatherSelectionScreenIndex;
                GameConfig2.save( c2 );
                
                // Verify the saved values
                //
                this.currentRobotSelectionScreenIndex = this.gameConfig.retryCount;
                // The robot, weather and user indexes are read back from the saved record and
                // clamped with the same rules create() uses.
                if( this.currentRobotSelectionScreenIndex < 0
                    ||  this.currentRobotSelectionScreenIndex >= 6  )
                {
                    this.currentRobotSelectionScreenIndex = 0;
                }
                
                this.currentWeatherSelectionScreenIndex = this.gameConfig.waveCount;
                if( this.currentWeatherSelectionScreenIndex < 0 
                    ||  this.currentWeatherSelectionScreenIndex >= GameConfig.profile.thumbInset )
                {
                    this.currentWeatherSelectionScreenIndex = 0;
                }
                
                this.currentUserLevelSelectionScreenIndex = this.gameConfig.unlockLevel;
                if( currentUserLevelSelectionScreenIndex < 0 )
                {
                    this.currentUserLevelSelectionScreenIndex = 0;
                }
            }
        
            if( this.assetCache != null )
            {
              AssetLoader loader = this.assetCache;

              // The flag is set before the slots are released, marking the loader as disposed for
              // resume(), which clears it and restarts paused music.
              loader.disposed = true;

              // ---------------------------------------------------

              for( int i = 0; i < 125; i++  )
              {
                // The pixmap is released before the texture. Both are set to null so nothing
                // later reuses a disposed one.
                if( loader.blocks[ i ] != null )
                {
                  // These three loops walk fixed counts of 125 block, 225 sprite and 20 music
                  // slots; each array must be at least that long, otherwise the loop throws into
                  // handleError and the remaining teardown is skipped.
                  if( loader.blocks[ i ].handler != null )
                  {
                    loader.blocks[ i ].handler.dispose();
                    loader.blocks[ i ].handler = null;
                  }            
                  if( loader.blocks[ i ].owner != null )
                  {
                    loader.blocks[ i ].owner.dispose();
                    loader.blocks[ i ].owner = null;
                  } // fi
                  loader.blocks[ i ] = null;
                } // fi
              } // for( int i                  

              // ---------------------------------------------------

              for( int i = 0; i < 225; i++  )
              {
                // For a sprite only its sound handle is disposed; the sound reference and the slot
                // are cleared whether or not a handle was present.
                if( loader.sprites[ i ] != null )
                {
                  if( loader.sprites[ i ].sound != null )
                  {
                    SoundAsset sa = loader.sprites[ i ].sound;
                    if( sa.handle != null )
                    {
                      sa.handle.dispose();
                      sa.handle = null;
                    }
                    loader.sprites[ i ].sound = null;
                  }

                  loader.sprites[ i ] = null;
                } // fi
              } // for( int i                  

              // ---------------------------------------------------

              for( int i = 0; i < 20; i++  )
              {
                  // Music objects are disposed and their references cleared before the slot itself
                  // is emptied.
                  if( loader.musicSlots[ i ] != null )
                  {
                      if( loader.musicSlots[ i ].music != null )
                      {
                          loader.musicSlots[ i ].music.dispose();
                          loader.musicSlots[ i ].music = null; 
                      }
                      loader.musicSlots[ i ] = null;
                  } // fi
              } // for( int i                  

            } // fi( this.assetCache != null )

            // ----------------------------------------------------

            if( this.spriteBatch != null )  
            {
              // The batch is disposed after the assets and before any screen teardown.
              this.spriteBatch.dispose();
            } // fi

            // ----------------------------------------------------

            if( this.splashScreen != null )
            { 
                // Each non-null screen gets an onUpdateFrame call in turn; the fields themselves
                // are left pointing at those instances.
                this.splashScreen.onUpdateFrame();
            }

            if( this.loadingScreen != null )
            { 
                this.loadingScreen.onUpdateFrame();
            }

            if( this.mainMenuScreen != null )
            { 
                this.mainMenuScreen.onUpdateFrame();
            }

            if( this.playMenuScreen != null )
            {
                this.playMenuScreen.onUpdateFrame();
            }

            if( this.gameScreen != null )
            { 
                this.gameScreen.onUpdateFrame();
            }

            if( this.editorScreen != null )
            { 
                try {
                    // The editor is torn down through the reflective no-argument method o of class
                    // x.ED, invoked on the instance; the inner catch unwraps its failure.
                    ReflectLoader.load("x.ED").getMethod("o", new Class[]{}).invoke( this.editorScreen, new Object[]{});
                } catch (java.lang.Throwable inner) {
                    throw inner.getCause() != null ? inner.getCause() : inner;
                }
            }

            if( this.packagedLevelSelectionScreen != null )
            { 
                this.packagedLevelSelectionScreen.onUpdateFrame();
            }

            if( this.userLevelSelectionScreen != null )
            { 
                this.userLevelSelectionScreen.onUpdateFrame();
            }

            if( this.editorOptionsScreen != null )
            { 
                this.editorOptionsScreen.onUpdateFrame();
            }

            if( this.saveLevelScreen != null )
            { 
                try {
                    // Same reflective teardown as the editor, but through method o of class x.FL.
                    ReflectLoader.load("x.FL").getMethod("o", new Class[]{}).invoke( this.saveLevelScreen, new Object[]{});
                } catch (java.lang.Throwable inner) {
                    throw inner.getCause() != null ? inner.getCause() : inner;
                }
            }

            // ----------------------------------------------------

            if( this.exitConfirmationScreen != null )
            { 
                this.exitConfirmationScreen.onUpdateFrame();
            }

            if( this.missileSelectionScreen != null )
            { 
                this.missileSelectionScreen.onUpdateFrame();
            }

            if( this.creditsScreen != null )
            { 
                this.creditsScreen.onUpdateFrame();
            }

            if( this.closeEditorConfirmationScreen != null )
            { 
                this.closeEditorConfirmationScreen.onUpdateFrame();
            }

            if( this.attemptToRecoverPreviouslyEditedLevelConfirmationScreen != null )
            { 
                this.attemptToRecoverPreviouslyEditedLevelConfirmationScreen.onUpdateFrame();
            }

            if( this.hqRequiredScreen != null )
            { 
                this.hqRequiredScreen.onUpdateFrame();
            }

            if( this.helpScreen != null )
            { 
                this.helpScreen.onUpdateFrame();
            }

            if( this.blocksToWinEntryScreen != null )
            { 
            this.blocksToWinEntryScreen.onUpdateFrame();
            }

            if( this.maximumMissilesEntryScreen != null )
            { 
                this.maximumMissilesEntryScreen.onUpdateFrame();
            }

            if( this.robotOptionsScreen != null )
            { 
                this.robotOptionsScreen.onUpdateFrame();
            }

            if( this.robotOptionsScreen_Robot6 != null )
            { 
                this.robotOptionsScreen_Robot6.onUpdateFrame();
            }

            if( this.deleteLevelConfirmationScreen != null )
            { 
                this.deleteLevelConfirmationScreen.onUpdateFrame();
            }

            if( this.parentalOptionsScreen != null )
            { 
                this.parentalOptionsScreen.onUpdateFrame();
            }

            if( this.inGameOptionsScreen != null )
            { 
                this.inGameOptionsScreen.onUpdateFrame();
            }

            if( this.externalStorageRequiredScreen != null )
            { 
                this.externalStorageRequiredScreen.onUpdateFrame();
            }

            if( this.otherScreen != null )
            { 
            this.otherScreen.onUpdateFrame();
            }

            if( this.snapshotScreen != null )
            { 
                this.snapshotScreen.onUpdateFrame();
            }

            if( this.playModeEntryScreen != null )
            { 
                this.playModeEntryScreen.onUpdateFrame();
            }

            if( this.deleteSnapshotConfirmationScreen != null )
            { 
                this.deleteSnapshotConfirmationScreen.onUpdateFrame();
            }

            if( this.missileInfoScreen_1 != null )
            { 
                this.missileInfoScreen_1.onUpdateFrame();
            }

            if( this.missileInfoScreen_2 != null )
            { 
                this.missileInfoScreen_2.onUpdateFrame();
            }

            if( this.missileInfoScreen_3 != null )
            { 
                this.missileInfoScreen_3.onUpdateFrame();
            }

            if( this.missileInfoScreen_4 != null )
            { 
                this.missileInfoScreen_4.onUpdateFrame();
            }

            if( this.missileInfoScreen_5 != null )
            { 
                this.missileInfoScreen_5.onUpdateFrame();
            }

            if( this.missileInfoScreen_6 != null )
            { 
                this.missileInfoScreen_6.onUpdateFrame();
            }

            if( this.eulaShowScreen != null )
            { 
                this.eulaShowScreen.onUpdateFrame();
            }

            if( this.eulaDecisionScreen != null )
            { 
                    this.eulaDecisionScreen.onUpdateFrame();
            }

            if( this.timerEntryScreen != null )
            { 
                    this.timerEntryScreen.onUpdateFrame();
            }
            
            if( this.licensesScreen != null )
            {
              this.licensesScreen.onUpdateFrame();
            }
            
            if( this.importFailedScreen != null )
            {
                this.importFailedScreen.onUpdateFrame();
            }

            // ----------------------------------------------------

            int si1;
            // The four selection arrays are walked slot by slot, reaching only screens the create
            // methods stored; unfilled slots stay null and are skipped.
            for( si1 = 0; si1 < this.blockSelectionScreens.length; si1++ )
            {
                if( this.blockSelectionScreens[ si1 ] != null )
                {
                    this.blockSelectionScreens[ si1 ].onUpdateFrame();
                }
            }

            for( si1 = 0; si1 < this.robotSelectionScreens.length; si1++ )
            {
                if( this.robotSelectionScreens[ si1 ] != null )
                {
                    this.robotSelectionScreens[ si1 ].onUpdateFrame();
                }
            }

            for( si1 = 0; si1 < this.hqSelectionScreens.length; si1++ )
            {
                if( this.hqSelectionScreens[ si1 ] != null )
                {
                    this.hqSelectionScreens[ si1 ].onUpdateFrame();
                }
            } 

            for( si1 = 0; si1 < this.weatherSelectionScreens.length; si1++ )
            {
                if( this.weatherSelectionScreens[ si1 ] != null )
                {
                    this.weatherSelectionScreens[ si1 ].onUpdateFrame();
                }
            } 

            // ----------------------------------------------------

            GameApp.instance = null;
        } catch (java.lang.Throwable outer) {
            // GameApp.instance is cleared only as the final step, so a failure anywhere earlier in
            // dispose leaves it set.
            GameApp.handleError( outer);
        }
    }

	// ---------------------------------------------
	//
	//  MANAGE
	//
	// ---------------------------------------------

	@Override
    public final void render() 
    {
        try{ 
          // nativeMethods is polled on every frame; a non-null stream means an import is pending
          // and is handed to static method a(InputStream, DeviceType) of class x.AO along with
          // this device's type.
          this.pendingImportStream = GameApp.nativeMethods.openStream();
          if( this.pendingImportStream != null )
          {
            // The flag is raised before the reflective call so it is already set while that call
            // runs.
            this.isImportLaunchOrResume = true;
            
            final InputStream sss = this.pendingImportStream;
            final GameApp.DeviceType tp = this.deviceType;
            try {
              ReflectLoader.load("x.AO").getMethod("a", new Class[]{ InputStream.class, GameApp.DeviceType.class }).invoke(  null, new Object[]{ sss, tp}  );
            } catch (java.lang.Throwable inner) {
              throw inner.getCause() != null ? inner.getCause() : inner;
            }
            
            // Reached only when the import call returns normally; if it throws, the outer catch
            // rethrows and the field keeps the stream until the next frame overwrites it.
            this.pendingImportStream = null;
          }

          // Deferred crash handling: the first frame after an error installs the crash screen;
          // later frames compare the time since crashTimestamp against the profile's scoreA in
          // milliseconds. For example, with an error at 10000 and scoreA at 3000, frames up to
          // 13000 keep showing the crash screen and the first frame after that tears down and
          // rethrows.
          if( GameApp.pendingError != null )
          {
            if( GameApp.crashScreen == null )
            {

              // crashScreen is static, so this branch runs once per process; later frames take the
              // timed branch below.
              GameApp.crashScreen = new CrashScreen();
              try {
                super.setScreen( GameApp.crashScreen );
                this.currentScreen = GameApp.crashScreen;
              } catch (java.lang.Throwable outer) {
                GameApp.handleError( outer);
              }
            }
            else if( System.currentTimeMillis() - GameApp.crashTimestamp  >  GameConfig.profile.scoreA )
            {
                CrashScreen cs = GameApp.crashScreen;
                // The crash screen's own textures are released and cleared before dispose(), which
                // does not visit crashScreen.
                if( cs.background != null )
                {
                  cs.background.texture.dispose();
                  cs.background = null;
                }
                if( cs.messageTexture != null )
                {
                  cs.messageTexture.dispose();
                  cs.messageTexture = null;
                }
                // dispose() saves the configuration and releases assets before the pending error
                // is rethrown out of render.
                this.dispose();
                
                // A RuntimeException is rethrown as it is; any other Throwable is wrapped so it
                // can leave a method that declares no checked exceptions.
                if( GameApp.pendingError instanceof RuntimeException )
                {
                  throw (RuntimeException)GameApp.pendingError;
                }
                throw new RuntimeException( GameApp.pendingError );
            } // fi
          } // fi

          // A failure in the screen's render is only recorded, so the next frame takes the
          // crash-screen branch instead of crashing at once.
          try {
            super.render();
          } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
          }
        
        } catch (java.lang.Throwable outer) {
            // Let the crash escape to the caller unchanged
            throw GameApp.<RuntimeException>sneakyThrow( outer );
        }
    }

	@Override
    public final void resize(int x1, int x2) 
    {
        try{ 
            super.resize( x1, x2 );
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------

	@Override
    public final void setScreen(BaseScreen x1) 
    {
        // The public override mirrors currentScreen only after super.setScreen succeeds; the
        // switch methods in this class call super.setScreen directly and update currentScreen
        // themselves.
        try{ 
            super.setScreen( x1 );
            this.currentScreen = x1;
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

	@Override
    public final BaseScreen getScreen() 
    {
        try{ 
            
            // Unlike the other overrides, a failure here is wrapped and thrown at once rather than
            // recorded, so callers such as pause and resume see it in their own catch.
            return super.getScreen();
        } catch (java.lang.Throwable outer) {
            throw new RuntimeException( outer );
        }
    }

    // ----------------------------------------------------------------------------

    // The forms other classes call, joined to the methods that do the work.
    public static void reportError( java.lang.Throwable t ) { handleError( t ); }
    /**
     * Declared to throw Exception because showUserLevelSelectionFromFile lets its reflective
     * checked exceptions escape instead of routing them to handleError.
     */
    public final void completeImport() throws Exception { showUserLevelSelectionFromFile(); }
    public final void cancelImport( AbstractScreen previousScreen ) { showImportFailedScreen( previousScreen ); }
    public final void closeCutScene() { showPackagedLevelSelectionMenu(); }
    public final void releaseScreen( AbstractScreen screen ) { setPreviousScreen( screen ); }

    /** Shows the game screen for a level saved from the editor's Test button. */
    public final void enterGameScreen()
    {
        // showGameScreen creates gameScreen when it is absent, so testPlay is set afterwards on
        // the instance that was just shown.
        showGameScreen();
        this.gameScreen.testPlay = true;
    }

	
	/**
	 * While Platform.current.graphics exists, errors are recorded for render() to show; without
	 * graphics there is no crash screen to draw, so the error is thrown at once.
	 */
	public static void handleError( java.lang.Throwable t   )
    {
        try{ 
            if( Platform.current.graphics != null )
            {
                // Only the first error is kept, together with its timestamp; later calls leave
                // both fields as they are.
                if( GameApp.pendingError == null )
                {
                    GameApp.pendingError = t;
                    GameApp.crashTimestamp = System.currentTimeMillis();
                }
            }
            else
            { // else throw the exception unmodified
                // The throws in this else branch are caught by this method's own catch, which
                // passes a RuntimeException on unchanged.
                if( t instanceof RuntimeException )
                {
                    throw (RuntimeException)t;
                }
                
                throw new RuntimeException( t );
            }
        
        } catch (java.lang.Throwable outer) {

            // Rethrow runtime exceptions directly. They don't need to be wrapped
            if( outer instanceof RuntimeException )
            {
                
              throw (RuntimeException)outer;
            }

            // Wrap the exception again in a runtime exception
            throw new RuntimeException( outer );
        } // yrt
    }

	// ---------------------------------------------
	//
	//  SWITCH SCREENS
	//
	// ---------------------------------------------

	public final void showExitConfirmationScreen( AbstractScreen previousScreen )
    {
        try{ 
            // Recording the caller comes first; an ExitConfirmationScreen passed here is ignored
            // by setPreviousScreen, so returning from the dialog goes to the screen beneath it.
            this.setPreviousScreen( previousScreen );


            if( this.gameScreen != null )
            {
                    // The game screen is paused whenever it exists, whichever screen asked for the
                    // exit dialog.
                    this.gameScreen.pause();
            }

              // The old dialog gets onUpdateFrame before a fresh instance replaces it, so at most
              // one exists.
              if( this.exitConfirmationScreen != null )
              {
                      this.exitConfirmationScreen.onUpdateFrame();
              }
              this.exitConfirmationScreen = new ExitConfirmationScreen();

              ExitConfirmationScreen s = this.exitConfirmationScreen;
              try {
                  super.setScreen ( s );
                  this.currentScreen = s;
              } catch (java.lang.Throwable outer) {
                  GameApp.handleError( outer);
              }
            // Unlike most switch methods, the transition sound here runs in its own try with
            // failures ignored, so a missing sound cannot report an error after the dialog is
            // shown.
            try {
            // The transition sound pattern used throughout: assetIndex maps "screenTransition" to
            // a boxed Short that indexes sprites, whose sound is played at volume 0.25 only when
            // musicEnabled is set and the handle is non-null, so the music setting gates this
            // effect as well.
            SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
            if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
            {
                Platform.current.playSound( e.handle, 0.25f );
            }
            } catch (java.lang.Throwable outer) {
            // Suppress exception 
            } // yrt.

        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void showSecondaryScreen( AbstractScreen previousScreen )
    {
        try{ 
            // Shows the private licensesScreen, following the same teardown-then-construct pattern
            // as the other screens.
            this.setPreviousScreen( previousScreen );

            if( this.licensesScreen != null )
            {
              this.licensesScreen.onUpdateFrame();
            }
            this.licensesScreen = new LicensesScreen(); 

          LicensesScreen s = this.licensesScreen; 
          try {
              super.setScreen ( s );
              this.currentScreen = s;
          } catch (java.lang.Throwable outer) {
              GameApp.handleError( outer);
          } 

          ////
          SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
          if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
          {
              Platform.current.playSound( e.handle, 0.25f );
          }

        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void showMissileInfoScreen1( AbstractScreen previousScreen  )
    {
        try{ 
            this.setPreviousScreen( previousScreen );

            if( this.missileInfoScreen_1 != null )
            { 
                    this.missileInfoScreen_1.onUpdateFrame();
            }

            // The info screen receives the game screen only when opened from
            // MissileSelectionScreen; from any other caller it is constructed with null.
            if( previousScreen instanceof MissileSelectionScreen )
            {
                    this.missileInfoScreen_1 = new MissileInfoScreen2(this.gameScreen);
            }
            else 
            {
                    this.missileInfoScreen_1 = new MissileInfoScreen2(null);
            }

      MissileInfoScreen2 s = this.missileInfoScreen_1; 
      try {
          super.setScreen ( s );
          this.currentScreen = s;
      } catch (java.lang.Throwable outer) {
          GameApp.handleError( outer);
      } 

            ////
          SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
          if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
          {
            Platform.current.playSound( e.handle, 0.25f );
          }

        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void showMissileInfoScreen2( AbstractScreen previousScreen  )
    {
        try{ 
            this.setPreviousScreen( previousScreen );

            if( this.missileInfoScreen_2 != null )
            { 
                    this.missileInfoScreen_2.onUpdateFrame();
            }

            if( previousScreen instanceof MissileSelectionScreen )
            {
                    // Slot 2 is built from MissileInfoScreen22, with the same game-screen-or-null
                    // choice as slot 1.
                    this.missileInfoScreen_2 = new MissileInfoScreen22(this.gameScreen);
            }
            else 
            {
                    this.missileInfoScreen_2 = new MissileInfoScreen22(null);
            }

      MissileInfoScreen22 s = this.missileInfoScreen_2; 
      try {
          super.setScreen ( s );
          this.currentScreen = s;
      } catch (java.lang.Throwable outer) {
          GameApp.handleError( outer);
      } 

            ////
          SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
          if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
          {
            Platform.current.playSound( e.handle, 0.25f );
          }

        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void showMissileInfoScreen3( AbstractScreen previousScreen  )
    {
        try{ 
            this.setPreviousScreen( previousScreen );

            if( this.missileInfoScreen_3 != null )
            { 
                    this.missileInfoScreen_3.onUpdateFrame();
            }

            if( previousScreen instanceof MissileSelectionScreen )
            {
                    // Slot 3 follows the same rule, built from MissileInfoScreen3.
                    this.missileInfoScreen_3 = new MissileInfoScreen3(this.gameScreen);
            }
            else 
            {
                    this.missileInfoScreen_3 = new MissileInfoScreen3(null);
            } 

      MissileInfoScreen3 s = this.missileInfoScreen_3; 
      try {
          super.setScreen ( s );
          this.currentScreen = s;
      } catch (java.lang.Throwable outer) {
          GameApp.handleError( outer);
      } 

            ////
          SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
          if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
          {
            Platform.current.playSound( e.handle, 0.25f );
          }

        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void showMissileInfoScreen4( AbstractScreen previousScreen  )
    {
        try{ 
            this.setPreviousScreen( previousScreen );

            if( this.missileInfoScreen_4 != null )
            { 
                    this.missileInfoScreen_4.onUpdateFrame();
            }

            if( previousScreen instanceof MissileSelectionScreen )
            {
                    // Slot 4 follows the same rule, built from MissileInfoScreen4.
                    this.missileInfoScreen_4 = new MissileInfoScreen4(this.gameScreen);
            }
            else 
            {
                    this.missileInfoScreen_4 = new MissileInfoScreen4(null);
            } 

      MissileInfoScreen4 s = this.missileInfoScreen_4; 
      try {
          super.setScreen ( s );
          this.currentScreen = s;
      } catch (java.lang.Throwable outer) {
          GameApp.handleError( outer);
      } 

            ////
          SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
          if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
          {
            Platform.current.playSound( e.handle, 0.25f );
          }

        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void showMissileInfoScreen5( AbstractScreen previousScreen  )
    {
        try{ 
            this.setPreviousScreen( previousScreen );

            if( this.missileInfoScreen_5 != null )
            { 
                    this.missileInfoScreen_5.onUpdateFrame();
            }

            if( previousScreen instanceof MissileSelectionScreen )
            {
                    // Slot 5 follows the same rule, built from MissileInfoScreen5.
                    this.missileInfoScreen_5 = new MissileInfoScreen5(this.gameScreen);
            }
            else 
            {
                    this.missileInfoScreen_5 = new MissileInfoScreen5(null);
            } 

      MissileInfoScreen5 s = this.missileInfoScreen_5; 
      try {
          super.setScreen ( s );
          this.currentScreen = s;
      } catch (java.lang.Throwable outer) {
          GameApp.handleError( outer);
      } 

            ////
          SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
          if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
          {
            Platform.current.playSound( e.handle, 0.25f );
          }

        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void showMissileInfoScreen6( AbstractScreen previousScreen  )
    {
        try{ 
            this.setPreviousScreen( previousScreen );
            

            if( this.missileInfoScreen_6 != null )
            { 
                    this.missileInfoScreen_6.onUpdateFrame();
            }

            if( previousScreen instanceof MissileSelectionScreen )
            {
                    // Slot 6 follows the same rule, built from MissileInfoScreen6.
                    this.missileInfoScreen_6 = new MissileInfoScreen6(this.gameScreen);
            }
            else 
            {
                    this.missileInfoScreen_6 = new MissileInfoScreen6(null);
            } 

      MissileInfoScreen6 s = this.missileInfoScreen_6; 
      try {
          super.setScreen ( s );
          this.currentScreen = s;
      } catch (java.lang.Throwable outer) {
          GameApp.handleError( outer);
      } 

          SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
          if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
          {
            Platform.current.playSound( e.handle, 0.25f );
          }

        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void switchBackground( BackgroundSelectionScreen backgroundSelectionScreen, int newScreenIndex, int direction )
    {
        try{ 
            // The index is stored and saved to killCount before the new screen is built, so the
            // saved value changes even if building it fails.
            this.currentBackgroundSelectionScreenIndex = newScreenIndex;

            GameConfig2 c2 = this.gameConfig;
            c2.killCount = this.currentBackgroundSelectionScreenIndex;
            GameConfig2.save( c2 );

            BackgroundSelectionScreen bgs2 = this.createBackground( newScreenIndex );
            // The transition screen animates from the current background screen to the new one in
            // the given direction; start() is called only after it has been installed.
            TransitionScreen s = new TransitionScreen(
                    backgroundSelectionScreen,
                    bgs2,
                    direction );
            try {
                super.setScreen ( s );
                this.currentScreen = s;
            } catch (java.lang.Throwable outer) {
                GameApp.handleError( outer);
            } 
            s.start();
       
            ////
          SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
          if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
          {
            Platform.current.playSound( e.handle, 0.25f );
          }

        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

	
	public static BackgroundSelectionScreen createBackground( int index )
    {
        try{ 
            // Indexes from 0 up to capsuleCount are accepted; out-of-range ones throw, reach
            // handleError, and the method returns null.
            if( index < 0 
                     ||  index >= GameConfig.profile.capsuleCount )
            {
              throw new RuntimeException( "Invalid Background index: " + index );
            }

            // Indexes 0 to 3 have their own screens; any other accepted index falls to the default
            // and gets BackgroundSelectionScreen1, so if capsuleCount were 6, index 5 would show
            // screen 1.
            switch( index )
            {
              case 0:
                  return new BackgroundSelectionScreen1();
              case 1:
                  return new BackgroundSelectionScreen2();
              case 2:
                  return new BackgroundSelectionScreen3();
              case 3:
                  return new CustomBackgroundSelectionScreen();
              default:
                  return new BackgroundSelectionScreen1();
            }
        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        	return null;
        }
    }

    // ----------------------------------------------------------------------------
    
    // + Used as callback from other screen once the slider ends changing
	public final void switchBackgroundMusic( BackgroundMusicSelectionScreen backgroundMusicSelectionScreen, int newScreenIndex, int direction )
    {
            // This method has no try/catch, so failures here, including an out-of-range index from
            // createBackgroundMusic, reach the caller directly; it is also the method that writes
            // the music index to coinCount.
            this.currentBackgroundMusicSelectionScreenIndex = newScreenIndex;

            GameConfig2 c2 = this.gameConfig;
            c2.coinCount = this.currentBackgroundMusicSelectionScreenIndex;
            GameConfig2.save( c2 );

            BackgroundMusicSelectionScreen bgs2 = this.createBackgroundMusic( newScreenIndex );
            TransitionScreen s = new TransitionScreen(
                    backgroundMusicSelectionScreen,
                    bgs2,
                    direction );
            try {
                super.setScreen ( s );
                this.currentScreen = s;
            } catch (java.lang.Throwable outer) {
                GameApp.handleError( outer);
            } 
            s.start();
       
            ////
          SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
          if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
          {
            Platform.current.playSound( e.handle, 0.25f );
          }
    }

	
	public static BackgroundMusicSelectionScreen createBackgroundMusic( int index )
    {
        // Throws directly instead of going through handleError, so an invalid index propagates to
        // the caller.
        if( index < 0 
                 ||  index >= GameConfig.profile.bitDepth )
        {
            throw new RuntimeException( "Invalid Background Music index: " + index );
        }

        // Index n maps to BackgroundMusicSelectionScreen n+1 for 0 to 15; any higher index still
        // below bitDepth gets screen 1.
        switch( index )
        {
          case 0:
              return new BackgroundMusicSelectionScreen1();
          case 1:
              return new BackgroundMusicSelectionScreen2();
          case 2:
              return new BackgroundMusicSelectionScreen3();
          case 3:
              return new BackgroundMusicSelectionScreen4();
          case 4:
              return new BackgroundMusicSelectionScreen5();
          case 5:
              return new BackgroundMusicSelectionScreen6();
          case 6:
              return new BackgroundMusicSelectionScreen7();
          case 7:
              return new BackgroundMusicSelectionScreen8();
          case 8:
              return new BackgroundMusicSelectionScreen9();
          case 9:
              return new BackgroundMusicSelectionScreen10();
          case 10:
              return new BackgroundMusicSelectionScreen11();
          case 11:
              return new BackgroundMusicSelectionScreen12();
          case 12:
              return new BackgroundMusicSelectionScreen13();
          case 13:
              return new BackgroundMusicSelectionScreen14();
          case 14:
              return new BackgroundMusicSelectionScreen15();
          case 15:
              return new BackgroundMusicSelectionScreen16();
          default:
              return new BackgroundMusicSelectionScreen1();
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void showImportFailedScreen( AbstractScreen previousScreen )
    {
        try{ 
            // Passing null still makes setPreviousScreen run its x.Bg call, but leaves
            // previousScreen as it was.
            this.setPreviousScreen( null );
            
            if( this.importFailedScreen != null )
            {
                this.importFailedScreen.onUpdateFrame();
            }

            this.importFailedScreen = new ImportFailedScreen();

            // Both import flags are reset, ending the import that render() started.
            this.isImportLaunchOrResume = false;
            this.importFailedAsReportedByNativeMethods = false;
            
            // Static fields h and i of class x.AO are reset to false and -1, the same reset
            // showUserLevelSelectionFromFile performs.
            ReflectLoader.load("x.AO").getField("h").setBoolean(  null, false  );
            ReflectLoader.load("x.AO").getField("i").setInt(  null, -1  );
            
        	ImportFailedScreen s = this.importFailedScreen;
            try {
                super.setScreen ( s );
                this.currentScreen = s;
            } catch (java.lang.Throwable outer) {
                GameApp.handleError( outer);
            } 

            SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
            if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
            {
                Platform.current.playSound( e.handle, 0.25f );
            }

        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------

	public final void showExternalStorageRequiredScreen( AbstractScreen previousScreen  )
    {
    	try{ 
            this.setPreviousScreen( previousScreen );

            if( this.externalStorageRequiredScreen != null )
            {
                this.externalStorageRequiredScreen.onUpdateFrame();
            }

            this.externalStorageRequiredScreen = new ExternalStorageRequiredScreen();

            ExternalStorageRequiredScreen s = this.externalStorageRequiredScreen; 
            try {
                super.setScreen ( s );
                this.currentScreen = s;
            } catch (java.lang.Throwable outer) {
                GameApp.handleError( outer);
            } 

            SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
            if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
            {
                Platform.current.playSound( e.handle, 0.25f );
            }

        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void showCreditsScreen( AbstractScreen previousScreen  )
    {
        try{ 
            // The main menu music slot is looked up through the boxed Short index and stopped
            // before the credits screen appears.
            this.assetCache.musicSlots[ ((Short)this.assetCache.assetIndex.get("mainMenuMusic")).shortValue() ] .music.stop();
            
            this.setPreviousScreen( previousScreen );

            if( this.creditsScreen != null )
            {
                this.creditsScreen.onUpdateFrame();
            }

            this.creditsScreen = new CreditsScreen();

            CreditsScreen s = this.creditsScreen;
            try {
                super.setScreen ( s );
                this.currentScreen = s;
            } catch (java.lang.Throwable outer) {
                GameApp.handleError( outer);
            } 

            SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
            if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
            {
                Platform.current.playSound( e.handle, 0.25f );
            }

        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void showOtherScreen( AbstractScreen previousScreen  )
    {
        try{ 
            this.setPreviousScreen( previousScreen );

            if( this.otherScreen != null )
            {
                this.otherScreen.onUpdateFrame();
            }

            this.otherScreen = new OtherMenuScreen();

            OtherMenuScreen s = this.otherScreen;
            try {
                super.setScreen ( s );
                this.currentScreen = s;
            } catch (java.lang.Throwable outer) {
                GameApp.handleError( outer);
            } 

            SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
            if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
            {
                Platform.current.playSound( e.handle, 0.25f );
            }

        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void showSnapshotScreen( AbstractScreen previousScreen  )
    {
        try{ 
            this.setPreviousScreen( previousScreen );
            
            if( this.snapshotScreen != null )
            {
                this.snapshotScreen.onUpdateFrame();
            }

            this.snapshotScreen = new SnapshotScreen();

            SnapshotScreen s = this.snapshotScreen;
            try {
                super.setScreen ( s );
                this.currentScreen = s;
            } catch (java.lang.Throwable outer) {
                GameApp.handleError( outer);
            } 
            SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
            if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
            {
                Platform.current.playSound( e.handle, 0.25f );
            }

        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void showHelpScreen( AbstractScreen previousScreen  )
    {
        try{ 
            // There is no setPreviousScreen call. The help screen receives its caller directly,
            // and setPreviousScreen takes a HelpScreen as that caller.
            if( this.helpScreen != null )
            {
                    this.helpScreen.onUpdateFrame();
            }
            // The help screen receives its caller directly; setPreviousScreen later maps a
            // HelpScreen back to that returnScreen.
            this.helpScreen = new HelpScreen( previousScreen );
            
            HelpScreen s = this.helpScreen;
            try {
                super.setScreen ( s );
                this.currentScreen = s;
            } catch (java.lang.Throwable outer) {
                GameApp.handleError( outer);
            } 

            SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
            if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
            {
                Platform.current.playSound( e.handle, 0.25f );
            }

        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
    public final void resumeGameScreen()
    {
        try{ 
            // The sound plays before the game screen is resumed; gameScreen must already exist,
            // otherwise the resume call throws into handleError.
            SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
            if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
            {
                Platform.current.playSound( e.handle, 0.25f );
            }

            // resume is called on the existing game screen before it is shown again by
            // showGameScreen.
            this.gameScreen.resume();

            this.showGameScreen();
        	
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public void showGameScreen()
    {
        try{ 
            // Unlike other screens, a single GameScreen is created lazily and reused; it is not
            // torn down on each show.
            if( this.gameScreen == null )
            {
                    this.gameScreen = new GameScreen();
            }

            GameScreen s = this.gameScreen;
            try {
                super.setScreen ( s );
                this.currentScreen = s;
            } catch (java.lang.Throwable outer) {
                GameApp.handleError( outer);
            } 

            // These four display flags are reset to false on every show.
            this.gameScreen.showHud = false;
            this.gameScreen.showOverlay = false;
            this.gameScreen.showGrid = false;
            this.gameScreen.showLabels = false;
        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void applyBackgroundMusic(  BackgroundMusicSelectionScreen backgroundMusicSelectionScreen, boolean musicIndexChanged  )
    {
        try{ 
            SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
            if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
            {
                    Platform.current.playSound( e.handle, 0.25f );
            }

            ////

            GameConfig2 c2 = GameApp.instance.gameConfig;
            // The background index, not the music index, is saved here under killCount.
            c2.killCount = this.currentBackgroundSelectionScreenIndex;
            GameConfig2.save( c2 );

            // The return destination depends on previousScreen's type: a game screen gets the new
            // music directly, while the editor options screen stores it in the current
            // ContentPack.
            if( this.previousScreen instanceof GameScreen )
            {
                if( musicIndexChanged )
                {
                    // The chosen music's startIndex is applied only when the selection screen
                    // reports that the index changed.
                    this.gameScreen.setBackgroundMusic( backgroundMusicSelectionScreen.startIndex );
                }

                this.showGameScreen();
                
            }
            else if( this.previousScreen instanceof EditorOptionsScreen )
            {
                if( musicIndexChanged )
                {
                    ( (ContentPack)GameApp.instance.currentInfo ).backgroundMusicIndex = backgroundMusicSelectionScreen.startIndex;
                }

                this.showEditorOptions();
            }
            else 
            {
                // Any other previous screen is treated as an error; a null previousScreen fails on
                // getClass, and both cases reach handleError.
                throw new RuntimeException( "Attempt to switch from BackgroundMusicSelectionScreen to " + ( this.previousScreen.getClass().getName() ) );
            }
        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void showMainMenu()
    {
        try{ 
            // Unlike most show methods, the sound plays before the new screen is installed.
            if( this.mainMenuScreen != null )
            {
                    this.mainMenuScreen.onUpdateFrame();
            }
            this.mainMenuScreen = new MainMenuScreen( this.screenWidth, this.screenHeight );

            SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
            if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
            {
                    Platform.current.playSound( e.handle, 0.25f );
            }

            MainMenuScreen s = this.mainMenuScreen;
            try {
                super.setScreen ( s );
                this.currentScreen = s;
            } catch (java.lang.Throwable outer) {
                GameApp.handleError( outer);
            } 
        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void showPlayMenu()
    {
        try{ 
            // Both the main menu and any previous play menu are torn down; mainMenuScreen keeps
            // pointing at its instance.
            if( this.mainMenuScreen != null )
            {
                    this.mainMenuScreen.onUpdateFrame();
            }

            if( this.playMenuScreen != null )
            {
                this.playMenuScreen.onUpdateFrame();
            }

            this.playMenuScreen = new PlayMenuScreen( this.screenWidth, this.screenHeight );

            SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
            if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
            {
                Platform.current.playSound( e.handle, 0.25f );
            }

        	PlayMenuScreen s = this.playMenuScreen;
            try {
                super.setScreen ( s );
                this.currentScreen = s;
            } catch (java.lang.Throwable outer) {
                GameApp.handleError( outer);
            } 
        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void showEditorScreen()
    {
        try{ 
            // Main menu music is stopped before the editor opens.
            this.assetCache.musicSlots[ ((Short)this.assetCache.assetIndex.get("mainMenuMusic")).shortValue() ] .music.stop();
            
            // The editor is created only once, through the no-argument constructor of class x.ED,
            // and the same instance is reused on later calls.
            if( this.editorScreen == null )
            {
                AbstractScreen created;
                try {
                    created = (AbstractScreen)ReflectLoader.load("x.ED").getDeclaredConstructor( new Class[]{} ).newInstance(  new Object[]{}  );
                } catch (java.lang.Throwable inner) {
                    throw inner.getCause() != null ? inner.getCause() : inner;
                }
                this.editorScreen = created;
            }

            AbstractScreen s = this.editorScreen;
            try {
                super.setScreen ( s );
                this.currentScreen = s;
            } catch (java.lang.Throwable outer) {
                GameApp.handleError( outer);
            } 
    
            ////

            SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
            if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
            {
                    Platform.current.playSound( e.handle, 0.25f );
            }
        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void showEditorFromMainMenu()
    {
        try{ 
        	boolean canHaveRecoveredLevel;
        	try {
        		// Static method e of class x.AO returns a boolean; when it is true the recovery
        		// confirmation screen is shown and the method returns without entering the editor.
        		canHaveRecoveredLevel = ((Boolean)ReflectLoader.load("x.AO").getMethod("e", new Class[]{}).invoke(null, new Object[]{})).booleanValue();
        	} catch (java.lang.Throwable inner) {
        		throw inner.getCause() != null ? inner.getCause() : inner;
        	}
        	if( canHaveRecoveredLevel )
            {
        		if( this.attemptToRecoverPreviouslyEditedLevelConfirmationScreen != null )
                {
                	this.attemptToRecoverPreviouslyEditedLevelConfirmationScreen.onUpdateFrame();
                }
        		this.attemptToRecoverPreviouslyEditedLevelConfirmationScreen = new AttemptRecoverConfirmationScreen();

        		AttemptRecoverConfirmationScreen ss = this.attemptToRecoverPreviouslyEditedLevelConfirmationScreen;
        		try {
                    super.setScreen ( ss );
        			this.currentScreen = ss;
                } catch (java.lang.Throwable outer) {
                    GameApp.handleError( outer);
                } 
        		
                SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
                if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
                {
                    Platform.current.playSound( e.handle, 0.25f );
                }
        		return;
            }
        	// Entering the editor fresh requires currentInfo and level to be null; either being
        	// set throws into handleError.
        	if( this.currentInfo != null )
            {
                throw new RuntimeException("Attempt to switch to the EditorScreen from the MainMenuScreen with a LevelInfo instance.");
            }
        	if( this.level != null )
            {
                throw new RuntimeException("Attempt to switch to the EditorScreen from the MainMenuScreen with a Level instance.");
            }
        	// An existing editor instance is torn down through x.ED's method o but kept in the
        	// field, so showEditorScreen reuses it below.
        	if( this.editorScreen != null )
            {
                try {
                    ReflectLoader.load("x.ED").getMethod("o", new Class[]{}).invoke( this.editorScreen, new Object[]{});
                } catch (java.lang.Throwable inner) {
                    throw inner.getCause() != null ? inner.getCause() : inner;
                }
            }
        	// A new user ContentPack with the default level name becomes currentInfo, then static
        	// method b of x.AO runs before the editor is shown.
        	this.currentInfo = new ContentPack( ContentPack.PackSource.USER, GameConfig.defaultLevelName );
        	try {
        		ReflectLoader.load("x.AO").getMethod("b", new Class[]{}).invoke(  null, new Object[]{}  );
        	} catch (java.lang.Throwable inner) {
        		throw inner.getCause() != null ? inner.getCause() : inner;
        	}
        	this.showEditorScreen();
        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void switchPackagedLevel( RobotPlacementScreen newScreen, int currentScreenIndex, int direction )
    {
        try{ 
            // The cast requires the RobotPlacementScreen to also be an AbstractScreen; otherwise a
            // ClassCastException reaches handleError before any state changes.
            this.setPreviousScreen( (AbstractScreen) newScreen );
            
            this.currentPackagedLevelSelectionScreenIndex = currentScreenIndex;

            GameConfig2 c2 = this.gameConfig;
            c2.pageCount = this.currentPackagedLevelSelectionScreenIndex;
            GameConfig2.save( c2 );

            // The new selection screen starts at the index the caller passed, which is saved to
            // pageCount first.
            PackagedLevelSelectionScreen ps2 = new PackagedLevelSelectionScreen( this.currentPackagedLevelSelectionScreenIndex );
            TransitionScreen s = new TransitionScreen(
                    newScreen,
                    ps2,
                    direction );
            try {
                super.setScreen ( s );
                this.currentScreen = s;
            } catch (java.lang.Throwable outer) {
                GameApp.handleError( outer);
            } 

            s.start();

            // ---------------------------------------------------------
            
            SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
            if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
            {
                Platform.current.playSound( e.handle, 0.25f );
            }

        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void showPackagedLevelSelectionMenu()
    {
    	// Main menu music is started only when music is enabled and it is not already playing;
    	// this method has no try/catch, so a lookup failure reaches the caller.
    	if( GameApp.instance.gameConfig.musicEnabled 
    			&&  !GameApp.instance.assetCache.musicSlots[ ((Short)GameApp.instance.assetCache.assetIndex.get("mainMenuMusic")).shortValue() ] .music.isPlaying() )
        {
    		GameApp.instance.assetCache.musicSlots[ ((Short)GameApp.instance.assetCache.assetIndex.get("mainMenuMusic")).shortValue() ] .music.play();
        }
    	this.showPackagedLevelSelection();
    }

    // ----------------------------------------------------------------------------

	public final void showPackagedLevelSelection()
    {
        try{ 
            AssetLoader loader = GameApp.instance.assetCache;
            AssetEntry[] loaded;
            try {
                // The entry list is reloaded from static method a() of x.AO on every call and
                // stored in the loader.
                loaded = (AssetEntry[])ReflectLoader.load("x.AO").getMethod("a", new Class[]{}).invoke(  null, new Object[]{}  );
            } catch (java.lang.Throwable inner) {
                throw inner.getCause() != null ? inner.getCause() : inner;
            }
            loader.entries = loaded;
            // When a level is current, its name is matched case-insensitively against the entries,
            // and the first match sets the index.
            if( GameApp.instance.currentInfo != null )
            {
                for( int i1 = 0; i1 < GameApp.instance.assetCache.entries.length; i1++ )
                {                            
                    if( GameApp.instance.assetCache.entries[ i1 ] != null )
                    {
                        if( GameApp.instance.currentInfo.name.equalsIgnoreCase( GameApp.instance.assetCache.entries[ i1 ].name )  ) 
                        {
                            this.currentPackagedLevelSelectionScreenIndex = i1;
                            break;
                        }
                    }
                }
            }

            // Clamping example: with 5 entries an index of 7 becomes 4, a negative index becomes
            // 0, and an empty list gives 0.
            if( GameApp.instance.assetCache.entries.length == 0 ) 
            { 
                    this.currentPackagedLevelSelectionScreenIndex = 0; 
            }
            else if( this.currentPackagedLevelSelectionScreenIndex >= GameApp.instance.assetCache.entries.length )
            { 
                    this.currentPackagedLevelSelectionScreenIndex = GameApp.instance.assetCache.entries.length -1 ; 
            }
            else if( this.currentPackagedLevelSelectionScreenIndex < 0 ) 
            { 
                    this.currentPackagedLevelSelectionScreenIndex = 0; 
            }

            // The clamped index is saved to pageCount before the screen is built.
            GameConfig2 c2 = this.gameConfig;
            c2.pageCount = this.currentPackagedLevelSelectionScreenIndex;
            GameConfig2.save( c2 );

            this.packagedLevelSelectionScreen = new PackagedLevelSelectionScreen( this.currentPackagedLevelSelectionScreenIndex );

            PackagedLevelSelectionScreen s = this.packagedLevelSelectionScreen;
            try {
                super.setScreen ( s );
                this.currentScreen = s;
            } catch (java.lang.Throwable outer) {
                GameApp.handleError( outer);
            } 

            // ---------------------------------------------------------

            SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
            if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
            {
                Platform.current.playSound( e.handle, 0.25f );
            }

        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
    public final void showUserLevelSelectionFromFile() throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException
    {         
      // ---------------------------------------------------------

      SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
      // This method has no try/catch; the reflective field accesses can throw the checked
      // exceptions it declares.
      if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
      {
        Platform.current.playSound( e.handle, 0.25f );
      }

      // ---------------------------------------------------------

      GameApp.instance.currentUserLevelSelectionScreenIndex = ReflectLoader.load("x.AO").getField("i").getInt(  null  );
      // The user index was just read from x.AO's static field i, before that field is reset to -1
      // two lines below; reversing the order would make the index -1, which later clamps to 0.
      GameApp.instance.isImportLaunchOrResume = false;
      GameApp.instance.importFailedAsReportedByNativeMethods = false;
      ReflectLoader.load("x.AO").getField("h").setBoolean(  null, false  );
      ReflectLoader.load("x.AO").getField("i").setInt(  null, -1  );
      // Clearing currentInfo skips the name matching in showUserLevelSelection, so the index taken
      // from field i stands, subject to clamping.
      GameApp.instance.currentInfo = null;
      this.showUserLevelSelection();
    }

    // ----------------------------------------------------------------------------
    
    public final void showUserLevelSelection()
    {
        try{ 
            AssetLoader loader = GameApp.instance.assetCache;
            ContentPack[] loaded;
            try {
                // The user level groups are loaded from static method a(DeviceType) of x.AO on
                // every call, using this device's type.
                loaded = (ContentPack[])ReflectLoader.load("x.AO").getMethod("a", new Class[]{ GameApp.DeviceType.class } ).invoke(  null, new Object[]{ this.deviceType}  );
            } catch (java.lang.Throwable inner) {
                throw inner.getCause() != null ? inner.getCause() : inner;
            }
            loader.groups = loaded;
            // There is no break here, so when several groups match the name the last match sets
            // the index, unlike the packaged list, where the first match wins.
            if( GameApp.instance.currentInfo != null )
            {
                for( int i1 = 0; i1 < GameApp.instance.assetCache.groups.length; i1++ )
                {
                    if( GameApp.instance.assetCache.groups[ i1 ] != null )
                    {
                        if( GameApp.instance.currentInfo.name.equalsIgnoreCase( GameApp.instance.assetCache.groups[ i1 ].name )  ) 
                        {
                            this.currentUserLevelSelectionScreenIndex = i1;
                        }
                    }
                }
            }

            // Same clamping as the packaged list, here against the group count; the result is
            // saved to unlockLevel.
            if( GameApp.instance.assetCache.groups.length == 0 ) 
            {
                this.currentUserLevelSelectionScreenIndex = 0; 
            }
            else if( this.currentUserLevelSelectionScreenIndex >= GameApp.instance.assetCache.groups.length )
            { 
                this.currentUserLevelSelectionScreenIndex = GameApp.instance.assetCache.groups.length -1 ; 
            }
            else if( this.currentUserLevelSelectionScreenIndex < 0 ) 
            {
                this.currentUserLevelSelectionScreenIndex = 0; 
            }

            GameConfig2 c2 = this.gameConfig;
            c2.unlockLevel = this.currentUserLevelSelectionScreenIndex;
            GameConfig2.save( c2 );

            this.userLevelSelectionScreen = new UserLevelSelectionScreen( this.currentUserLevelSelectionScreenIndex );

                UserLevelSelectionScreen s = this.userLevelSelectionScreen;
                try {
                    super.setScreen ( s );
                    this.currentScreen = s;
                } catch (java.lang.Throwable outer) {
                    GameApp.handleError( outer);
                } 

                SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
                if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
                {
                    Platform.current.playSound( e.handle, 0.25f );
                }

        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void switchUserLevel( RobotPlacementScreen newScreen, int currentScreenIndex, int direction )
    {
        try{ 
            // The same cast requirement as switchPackagedLevel: the RobotPlacementScreen must also
            // be an AbstractScreen.
            this.setPreviousScreen( (AbstractScreen) newScreen );
            
            this.currentUserLevelSelectionScreenIndex = currentScreenIndex;

            GameConfig2 c2 = this.gameConfig;
            c2.unlockLevel = this.currentUserLevelSelectionScreenIndex;
            GameConfig2.save( c2 );

            // The new user level screen starts at the passed index, which has already been saved
            // to unlockLevel.
            UserLevelSelectionScreen ps2 = new UserLevelSelectionScreen( this.currentUserLevelSelectionScreenIndex );
            TransitionScreen s = new TransitionScreen(
                    newScreen,
                    ps2,
                    direction );
            try {
                super.setScreen ( s );
                this.currentScreen = s;
            } catch (java.lang.Throwable outer) {
                GameApp.handleError( outer);
            } 

            s.start();

            // ---------------------------------------------------------
            
            SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
            if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
            {
                Platform.current.playSound( e.handle, 0.25f );
            }

        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void showEditorOptions()
    {
        try{ 
            // Old options screen gets onUpdateFrame, then a fresh one is shown;
            // applyBackgroundMusic returns here when previousScreen is an EditorOptionsScreen.
            if( this.editorOptionsScreen != null )
            {
                this.editorOptionsScreen.onUpdateFrame();
            }

            this.editorOptionsScreen = new EditorOptionsScreen();

            EditorOptionsScreen s = this.editorOptionsScreen;
            try {
                super.setScreen ( s );
                this.currentScreen = s;
            } catch (java.lang.Throwable outer) {
                GameApp.handleError( outer);
            } 

            SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
            if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
            {
                Platform.current.playSound( e.handle, 0.25f );
            }
            
        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------

    public HqSelectionScreen createHqSelectionScreen( int index )
    {
        try{ 
            // The literal 3 matches the length of hqSelectionScreens; each new screen is stored in
            // its slot and returned in a single expression.
            if( index < 0 
                     ||  index >= 3 )
            {
                throw new RuntimeException("Invalid HIT_HQ index: " + index );
            }
            switch( index )
            {
              case 0:
                  return this.hqSelectionScreens[ 0 ] = new HqSelectionScreen1();
              case 1:
                  return this.hqSelectionScreens[ 1 ] = new HqSelectionScreen2();
              case 2:
                  return this.hqSelectionScreens[ 2 ] = new HqSelectionScreen3();
              default:
                  return this.hqSelectionScreens[ 0 ];
            }
        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        	return null;
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void switchHqSelection(  AbstractHqSelectionScreen newBaseScreen, int newIndex, int direction )
    {
        try{ 
            // The HQ index is stored and saved to healthLimit before the new screen is built.
            this.currentHqSelectionScreenIndex = newIndex;

            GameConfig2 c2 = this.gameConfig;
            c2.healthLimit = this.currentHqSelectionScreenIndex;
            GameConfig2.save( c2 );

            HqSelectionScreen bs2 = this.createHqSelectionScreen( newIndex );
            TransitionScreen s = new TransitionScreen(
                    newBaseScreen,
                    bs2,
                    direction );
            try {
                super.setScreen ( s );
                this.currentScreen = s;
            } catch (java.lang.Throwable outer) {
                GameApp.handleError( outer);
            } 

            s.start();

            ////
        
            SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
            if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
            {
                Platform.current.playSound( e.handle, 0.25f );
            }

        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void switchRobotSelection(  AbstractRobotSelectionScreen newBaseScreen, int newIndex, int direction )
    {
        try{ 
            // The robot index is stored and saved to retryCount before the new screen is built.
            this.currentRobotSelectionScreenIndex = newIndex;

            GameConfig2 c2 = this.gameConfig;
            c2.retryCount = this.currentRobotSelectionScreenIndex;
            GameConfig2.save( c2 );

            RobotSelectionScreen bs2 = this.createRobotSelectionScreen( newIndex );
            TransitionScreen s = new TransitionScreen(
                    newBaseScreen,
                    bs2,
                    direction );
            try {
                super.setScreen ( s );
                this.currentScreen = s;
            } catch (java.lang.Throwable outer) {
                GameApp.handleError( outer);
            } 

            s.start();

            ////

          SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
          if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
          {
            Platform.current.playSound( e.handle, 0.25f );
          }

        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public  RobotSelectionScreen createRobotSelectionScreen(  int index )
    {
        try{ 
            if( index < 0 
                     ||  index >= 6 )
            {
              throw new RuntimeException( "Invalid Robot index: " + index );
            }

            switch( index )
            {
              // The slot order does not follow the class numbers: index 1 builds
              // RobotSelectionScreen5, 2 builds Screen2, 3 builds Screen4, 4 builds Screen3 and 5
              // builds Screen6.
              case 0:
                  return this.robotSelectionScreens[ 0 ] = new RobotSelectionScreen1();
              case 1:
                  return this.robotSelectionScreens[ 1 ] = new RobotSelectionScreen5();
              case 2:
                  return this.robotSelectionScreens[ 2 ] = new RobotSelectionScreen2();
              case 3:
                  return this.robotSelectionScreens[ 3 ] = new RobotSelectionScreen4();
              case 4:
                  return this.robotSelectionScreens[ 4 ] = new RobotSelectionScreen3();
              case 5:
                  return this.robotSelectionScreens[ 5 ] = new RobotSelectionScreen6();
              default:
                  return this.robotSelectionScreens[ 0 ];
            }
        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        	return null;
        }
    }

    // ----------------------------------------------------------------------------
    
	public final void switchWeatherSelection(  WeatherSelectionScreen newBaseScreen, int newIndex, int direction )
    {
        try{ 
            // The weather index is stored and saved to waveCount before the new screen is built.
            this.currentWeatherSelectionScreenIndex = newIndex;

            GameConfig2 c2 = this.gameConfig;
            c2.waveCount = this.currentWeatherSelectionScreenIndex;
            GameConfig2.save( c2 );

            WeatherSelectionScreen bs2 = this.createWeatherSelectionScreen( newIndex );
            TransitionScreen s = new TransitionScreen(
                    newBaseScreen,
                    bs2,
                    direction );
            try {
                super.setScreen ( s );
                this.currentScreen = s;
            } catch (java.lang.Throwable outer) {
                GameApp.handleError( outer);
            } 

            s.start();

            ////
          SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
          if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
          {
            Platform.current.playSound( e.handle, 0.25f );
          }

        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public  WeatherSelectionScreen createWeatherSelectionScreen(  int index )
  {
    try{ 
      // Accepted indexes run up to thumbInset, the array length; cases 0 to 4 build screens, and
      // any higher accepted index returns whatever slot 0 already holds, which may be null.
      if( index < 0 
               ||  index >= GameConfig.profile.thumbInset )
      {
        throw new RuntimeException( "Invalid weather selection screen: " + index );
      }

      switch( index )
      {
        case 0:
            return this.weatherSelectionScreens[ 0 ] = new CloudCoverScreen();

        case 1:
            return this.weatherSelectionScreens[ 1 ] = new PrecipitationScreen();

        case 2:
            return this.weatherSelectionScreens[ 2 ] = new LightningScreen();

        case 3:
            return this.weatherSelectionScreens[ 3 ] = new WeatherSelectionScreen2();

        case 4:
            return this.weatherSelectionScreens[ 4 ] = new WeatherSelectionScreen3();

        default:
            return this.weatherSelectionScreens[ 0 ];
      }
    
    } catch (java.lang.Throwable outer) 
    {
      GameApp.handleError( outer);
      return null;
    }
  }

    // ----------------------------------------------------------------------------

	public final void switchBlockSelection(  AbstractBlockSelectionScreen newBaseScreen, int newIndex, int direction )
    {
        try{ 
            // The block index is stored and saved to bestScore before the new screen is built.
            this.currentBlockSelectionScreenIndex = newIndex;

            GameConfig2 c2 = this.gameConfig;
            c2.bestScore = this.currentBlockSelectionScreenIndex;
            GameConfig2.save( c2 );

            AbstractBlockSelectionScreen bs2 = this.createBlockSelectionScreen( newIndex );
            TransitionScreen s = new TransitionScreen(
                    newBaseScreen,
                    bs2,
                    direction );
            try {
                super.setScreen ( s );
                this.currentScreen = s;
            } catch (java.lang.Throwable outer) {
                GameApp.handleError( outer);
            } 

            s.start();

            ////

            SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
            if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
            {
                Platform.current.playSound( e.handle, 0.25f );
            }

        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public  AbstractBlockSelectionScreen createBlockSelectionScreen(  int index )
    {
        try{ 
            // The index is bounded by the array length, which is blockSelectionScreenCount, but only 0 to 33 have
            // screens. A higher index throws in the default branch, ends in handleError and
            // returns null.
            if( index < 0 
                     ||  index >= this.blockSelectionScreens.length )
            {
                throw new RuntimeException( "Invalid BlockSelectionScreen index: " + index );
            }
            switch( index )
            {

              // Index n builds BlockSelectionScreen_ n+1, so index 0 gives BlockSelectionScreen_1
              // and index 33 gives BlockSelectionScreen_34, each stored at its own slot.
              case 0:
                  return this.blockSelectionScreens[ 0 ] = new BlockSelectionScreen_1();

              case 1:
                  return this.blockSelectionScreens[ 1 ] = new BlockSelectionScreen_2();

              case 2:
                  return this.blockSelectionScreens[ 2 ] = new BlockSelectionScreen_3();

              case 3:
                  return this.blockSelectionScreens[ 3 ] = new BlockSelectionScreen_4();

              case 4:
                  return this.blockSelectionScreens[ 4 ] = new BlockSelectionScreen_5();

              case 5:
                  return this.blockSelectionScreens[ 5 ] = new BlockSelectionScreen_6();

              case 6:
                  return this.blockSelectionScreens[ 6 ] = new BlockSelectionScreen_7();

              case 7:
                  return this.blockSelectionScreens[ 7 ] = new BlockSelectionScreen_8();

              case 8:
                  return this.blockSelectionScreens[ 8 ] = new BlockSelectionScreen_9();

              case 9:
                  return this.blockSelectionScreens[ 9 ] = new BlockSelectionScreen_10();

              case 10:
                  return this.blockSelectionScreens[ 10 ] = new BlockSelectionScreen_11();

              case 11:
                  return this.blockSelectionScreens[ 11 ] = new BlockSelectionScreen_12();

              case 12:
                  return this.blockSelectionScreens[ 12 ] = new BlockSelectionScreen_13();

              case 13:
                  return this.blockSelectionScreens[ 13 ] = new BlockSelectionScreen_14();

              case 14:
              return 
              this.blockSelectionScreens[ 
                      14 ] = 
                              new BlockSelectionScreen_15();

              case 15:
              		return 
              this.blockSelectionScreens[ 15 ] = 
                              new BlockSelectionScreen_16();

              case 16:
              		return 
              this.blockSelectionScreens[ 16 ] = 
                              new BlockSelectionScreen_17();

              case 17:
              		return 
              this.blockSelectionScreens[ 17 ] = 
                              new BlockSelectionScreen_18();

              case 18:
              		return 
              this.blockSelectionScreens[ 18 ] = 
                              new BlockSelectionScreen_19();

              case 19:
              		return 
              this.blockSelectionScreens[ 19 ] = 
                              new BlockSelectionScreen_20();

              case 20:
              		return 
              this.blockSelectionScreens[ 20 ] = 
                              new BlockSelectionScreen_21();

              case 21:
              		return 
              this.blockSelectionScreens[ 21 ] = 
                              new BlockSelectionScreen_22();

              case 22:
              		return 
              this.blockSelectionScreens[ 22 ] = 
                              new BlockSelectionScreen_23();

              case 23:
              		return 
              this.blockSelectionScreens[ 23 ] = 
                              new BlockSelectionScreen_24();

              case 24:
              		return 
              this.blockSelectionScreens[ 24 ] = 
                              new BlockSelectionScreen_25();

              case 25:
              		return 
              this.blockSelectionScreens[ 25 ] = 
                              new BlockSelectionScreen_26();

              case 26:
              		return 
              this.blockSelectionScreens[ 26 ] = 
                              new BlockSelectionScreen_27();

              case 27:
              		return 
              this.blockSelectionScreens[ 27 ] = 
                              new BlockSelectionScreen_28();

              case 28:
              		return 
              this.blockSelectionScreens[ 28 ] = 
                              new BlockSelectionScreen_29();

              case 29:
              		return 
              this.blockSelectionScreens[ 29 ] = 
                              new BlockSelectionScreen_30();

              case 30:
              		return 
              this.blockSelectionScreens[ 30 ] = 
                              new BlockSelectionScreen_31();

              case 31:
              		return 
              this.blockSelectionScreens[ 31 ] = 
                              new BlockSelectionScreen_32();

              case 32:
              		return 
              this.blockSelectionScreens[ 32 ] = 
                              new BlockSelectionScreen_33();

              case 33:
              		return 
              this.blockSelectionScreens[ 33 ] = 
                              new BlockSelectionScreen_34();
              default:
                  throw new RuntimeException(
                      "Invalid Block Selection screen index:" + index );
            }
        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        	return null;
        }
    }

    // ----------------------------------------------------------------------------

	public final void returnToPreviousScreen( AbstractScreen newPreviousScreen )
    {
        try{ 
            // Calling this without a registered previous screen throws into handleError and
            // nothing changes.
            if( this.previousScreen == null )
            {
              throw new RuntimeException("Attempt to switch to a previous screen when no 'previousScreen' was registered.");
            }
    
            BaseScreen s = this.previousScreen;
            try {
                // The stored previous screen is reinstalled as it is, without teardown or
                // reconstruction.
                super.setScreen ( s );
                this.currentScreen = s;
            } catch (java.lang.Throwable outer) {
                GameApp.handleError( outer);
            } 
    
            // The new previous screen is recorded after the switch, so the screen being left can
            // become the next destination.
            this.setPreviousScreen( newPreviousScreen );
            
            ////

            try {
            SoundAsset e = (( SoundAsset) this.assetCache.sprites[ this.assetCache.assetIndex.get("screenTransition").shortValue() ] .sound);
            if( GameApp.instance.gameConfig.musicEnabled && e.handle != null )
            {
              Platform.current.playSound( e.handle, 0.25f );
            }
            } catch (java.lang.Throwable outer)
            {
                            // Suppress exception 
            } // yrt.

        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------
    
	public void setPreviousScreen( AbstractScreen newPreviousScreen  )
    {
        try{ 
            try {
                // The reflective x.Bg call a(false) runs on every call, before any of the null or
                // overlay checks.
                ClassResolver.resolve("x.Bg").getMethod("a", new Class[]{ boolean.class }).invoke( null, new Object[]{ false } );
            } catch (java.lang.Throwable inner) {
                throw inner.getCause() != null ? inner.getCause() : inner;
            }
        
            // Null, ExitConfirmationScreen and HelpScreen are never stored; a HelpScreen stands for
            // its returnScreen. This way returnToPreviousScreen skips past these overlays to the
            // screen beneath them.
            if( newPreviousScreen == null )
            {
                    return;
            }
    
            // Overlay screens are never remembered as the previous screen
            if( newPreviousScreen instanceof ExitConfirmationScreen )
            {
                    return;
            }
    
            if( newPreviousScreen instanceof HelpScreen )
            {
                    // A help screen is replaced by its returnScreen, so returning from help goes
                    // to the screen that opened it.
                    newPreviousScreen = ((HelpScreen) newPreviousScreen).returnScreen;
            }
            
        	this.previousScreen = newPreviousScreen;
        
        } catch (java.lang.Throwable outer) {
            GameApp.handleError( outer);
        }
    }

    // ----------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> RuntimeException sneakyThrow( java.lang.Throwable thrown ) throws T
    {
        // The cast to T is erased at runtime, so the original Throwable, checked or not, is
        // rethrown unchanged; the RuntimeException return type only lets callers write throw in
        // front of the call.
        throw (T) thrown;
    }

	// ENUMS

	
		public static enum DeviceType
		{
			WINDOWS,
			ANDROID,
			IPHONE,
			/**
			 * Either Kindle Fire value sets isKindle in create().
			 */
			KINDLE_FIRE_G1,
			KINDLE_FIRE_NON_G1
		}

    // ----------------------------------------------------------------------------
}
