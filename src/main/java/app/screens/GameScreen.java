/*
 * Each render first starts the level if none is running. On the first frame after the screen is
 * shown again, it decides whether to resume, then handles restart, exit and editor requests in
 * that order, and returns after any of them. Otherwise it steps the simulation, unless it is
 * paused, and moves the camera. It then fills a pooled frame, hands that frame to the three
 * workers and waits for them, merges their robot lists, swaps the frame to RenderThread under
 * physicsMutex, and draws the newest batch under renderMutex. Input and button callbacks on other
 * screens only set flags, such as the three requests, paused and the missile choice, and render
 * acts on them. state moves from SILENT to RUNNING, then to BUILD on a loss or notice, or to WON.
 */
package app.screens;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The play screen: runs the level in GameApp.level by the settings of GameApp.currentInfo. It is
 * created once (GameApp.showGameScreen) and reused: unload() ends a level, and the first frame
 * after the next showing starts the one GameApp.level then holds. The simulation runs on the GL
 * thread between frames; WeatherApplier, WeatherUpdater and ShardAnimator fill each frame while
 * the simulation waits, and RenderThread turns the frames into batches that render() draws.
 * Positions of robots, the HQ, cells, debris and shards are pixels; the missile, clouds and
 * lightning use base units.
 */
public final class GameScreen extends AbstractScreen {
    /** Guards the lightning list and the "next missile / pause" pair. */
    public static final Object lock = new Object();
    /** Guards the level's cloud list. */
    public static final Object cloudLock = new Object();
    /** Guards the block tiles and the cell rectangles. */
    public static final Object slotLock = new Object();

    /**
     * Values of state and result. BUILD marks both a lost level and the passing out-of-fuel
     * notice; result stays RUNNING for the notice. SILENT holds while no level runs or one is
     * being rebuilt.
     */
    public static final class ScreenState {
        public static final int RUNNING = 0, PAUSED = 1, BUILD = 2, WON = 3, SILENT = 4, RETURNING = 5, BACK_PRESSED = 6;
        /** RenderThread's name for the pause-menu state. */
        public static final int PLAY = PAUSED;

        private ScreenState() {
        }
    }

    /**
     * The notice shown while state is BUILD. fillFrame passes it as stepIndex only in that state.
     */
    public static final class AlertType {
        public static final int NONE = -1, TOO_MANY_BLOCKS = 0, MISSILES_DEPLETED = 1, OUT_OF_TIME = 2, OUT_OF_FUEL = 3;

        private AlertType() {
        }
    }

    // The seven full-screen overlays. Each texture key is also the name of the sprite cut from it
    // and that sprite's path, so AssetLoader's "T:" + path lookup finds the texture.
    private static final String N = GameScreen.class.getName() + "_";
    /**
     * The folder and file prefix of the seven overlay images.
     */
    private static final String SCREENS = GameConfig.instance.imagesDir + "screens" + File.separatorChar + "GameScreen_";
    public static String levelBgKey = N + "alertBackground", levelBgPath = SCREENS + "alertBackground.png";
    public static String ringKey = N + "outOfFuelAlert", ringPath = SCREENS + "outOfFuelAlert.png";
    public static String dustKey = N + "dimmer", dustPath = SCREENS + "dimmer.png";
    public static String flashKey = N + "flash", flashPath = SCREENS + "flash.png";
    public static String glowKey = N + "pauseMenu", glowPath = SCREENS + "pauseMenu.png";
    public static String smokeKey = N + "levelWin", smokePath = SCREENS + "levelWin.png";
    public static String sparkKey = N + "newRecord", sparkPath = SCREENS + "newRecord.png";
    /**
     * Second names for the same seven overlays; here the path field holds the key itself.
     */
    public static String bannerKey = levelBgKey, bannerPath = levelBgKey;
    public static String buttonKey = ringKey, buttonPath = ringKey;
    public static String lockKey = dustKey, lockPath = dustKey;
    public static String notchKey = flashKey, notchPath = flashKey;
    public static String hintKey = glowKey, hintPath = glowKey;
    public static String cursorKey = smokeKey, cursorPath = smokeKey;
    public static String badgeKey = sparkKey, badgePath = sparkKey;
    public static String alertBackgroundKey = bannerKey;
    public static String fuelAlertKey = buttonKey;
    public static String dimmerKey = lockKey;

    /** A HUD icon as RenderThread draws it: its look, its other look, and which one is on. */
    public static final class HudIcon {
        public short assetIndex;
        public short altAssetIndex;
        public boolean enabled = true;
    }

    /** The level music, a track or a music slot; shown means playing. */
    public static final class LevelMusic {
        /**
         * When both a track and a slot are given, the track is used and counted as a track.
         */
        final EntryExtra music;
        /** A track is disposed when it stops; a slot stays loaded for the next level. */
        final boolean track;

        LevelMusic(EntryExtra track, EntryExtra slot) {
            // At least one of the two must be non-null, or every later call fails.
            this.music = track != null ? track : slot;
            this.track = track != null;
        }

        public boolean isShown() {
            return music.isPlaying();
        }

        public void show() {
            // Level music always loops.
            music.setLooping(true);
            music.play();
        }

        void pause() {
            music.pause();
        }

        /**
         * A slot's music is only stopped, so the asset cache can play it again for the next level.
         */
        void stop() {
            music.stop();
            if (track) {
                music.dispose();
            }
        }
    }

    /** The live robots of the running level (the chunk's objects). */
    public static final class LiveRobots {
        /**
         * After setUpLevel this is the same array as chunk.objects, so a slot nulled there is null
         * here too.
         */
        public RobotState[] robots = new RobotState[0];
    }

    /** The camera's centre (x, y) and the view's size, in pixels. */
    public static final class ViewArea {
        /**
         * Set by moveCamera each frame: x and y are the centre, width and height are the base size
         * in pixels.
         */
        public final Rectangle bounds = new Rectangle();
    }

    /**
     * Read by other threads through the frame and the workers. It is SILENT while startLevel or
     * restartLevel rebuild the level.
     */
    public volatile int state = ScreenState.SILENT;
    /**
     * Checked on the first frame after the screen is shown again. A paused game with this set and
     * no menu open resumes there. pause() clears it, so the menu stays open.
     */
    public volatile boolean resumeOnReturn = true;
    /** showHud: the pause menu is open; the other three have no use on this screen. */
    public boolean showHud, showOverlay, showGrid, showLabels;
    /**
     * Replaced by startMusic and setBackgroundMusic, and stopped and cleared by unload.
     */
    public LevelMusic levelMusic;
    /**
     * RenderThread's view of the robots; its array is shared with the chunk.
     */
    public final LiveRobots robotManager = new LiveRobots();
    /**
     * A copy of GameApp.level made at each start and restart, so the stored level is never changed
     * by play.
     */
    public volatile ChunkData chunk;
    /** Pixel rectangle of every cell, [row from the bottom][column]; one array, three names. */
    public Rectangle[][] cells, grid, cellPositions;
    /**
     * The latest finished batch, read by drawBatch under renderMutex.
     */
    public volatile RenderBatch pendingBatch;
    /**
     * Set by input or button callbacks and acted on at the next render. unload and restartLevel
     * clear them.
     */
    public volatile boolean exitRequested, restartRequested, levelRequested, menuRequested;
    /**
     * Set from backgroundSprite on onStart and cleared on onStop.
     */
    public Sprite backgroundTexture;
    /**
     * Each icon borrows its textures from one of the buttons built in the constructor.
     */
    public final HudIcon fuelGaugeIcon = new HudIcon(), muteIcon = new HudIcon(), panelIcon = new HudIcon(),
            lowerPanel = new HudIcon(), timerBox = new HudIcon(), scoreBox = new HudIcon(),
            missileBox = new HudIcon(), soundIcon = new HudIcon(), extraBox = new HudIcon();
    // Icon i is drawn at (positionX - iX, positionY + iY, iW, iH): offsets from the camera centre.
    public float fuelGaugeX, fuelGaugeY, fuelGaugeW, fuelGaugeH;
    /**
     * The offsets for each icon are filled in by placeHud from the matching button.
     */
    public float muteX, muteY, muteW, muteH;
    public float panelX, panelY, panelW, panelH;
    public float lowerX, lowerY, lowerW, lowerH;
    public float timerX, timerY, timerW, timerH;
    public float scoreX, scoreY, scoreW, scoreH;
    public float missileX, missileY, missileW, missileH;
    public float soundX, soundY, soundW, soundH;
    public float extraX, extraY, extraW, extraH;
    /**
     * Half the base height in pixels, set by placeHud.
     */
    public float laneOffsetY;
    /**
     * Keyed by identifier. Portals find their partner here, and unlink checks the back-link.
     */
    public final Map<String, RobotState> robotMap = Collections.synchronizedMap(new HashMap<String, RobotState>());
    /**
     * Null between missiles. While on the pad its state is LAUNCH.
     */
    public volatile Missile missile;
    /** The missile's exhaust flame; one effect, two names. */
    public ParticleEffect engineFlame, auxGroup;
    /**
     * Both names refer to one list.
     */
    public final List<EntityBehavior> explosions = Collections.synchronizedList(new ArrayList<EntityBehavior>());
    /**
     * Another name for explosions.
     */
    public final List<EntityBehavior> stepHandlers = explosions;
    /**
     * Each effect list is cleared by clearLists on restart and unload.
     */
    public final List<ParticleEffect> primaryGroups = Collections.synchronizedList(new ArrayList<ParticleEffect>());
    public final List<ParticleEffect> secondaryGroups = Collections.synchronizedList(new ArrayList<ParticleEffect>());
    /**
     * Another name for secondaryGroups. Robot shots are added here.
     */
    public final List<ParticleEffect> particleEffects = secondaryGroups;
    public final List<ParticleEffect> tertiaryGroups = Collections.synchronizedList(new ArrayList<ParticleEffect>());
    public final List<ParticleEffect> quaternaryGroups = Collections.synchronizedList(new ArrayList<ParticleEffect>());
    public final List<ParticleEffect> quinaryGroups = Collections.synchronizedList(new ArrayList<ParticleEffect>());
    public final List<ParticleEffect> extraGroups = Collections.synchronizedList(new ArrayList<ParticleEffect>());
    /** Falling blocks (WeatherUpdater). */
    public final List<Debris> debris = Collections.synchronizedList(new ArrayList<Debris>());
    /** Block pieces flying towards the viewer (ShardAnimator). */
    public final List<Bullet> bullets = Collections.synchronizedList(new ArrayList<Bullet>());
    /** Destroyed robots spinning away with their trail (ShardAnimator). */
    public final List<Bullet> flyingShards = Collections.synchronizedList(new ArrayList<Bullet>());
    /**
     * Cleared with the other lists; nothing in this class adds to it.
     */
    public final List<Bounds> bounds = Collections.synchronizedList(new ArrayList<Bounds>());
    /**
     * Its bounds hold the camera centre and view size that isBlocked tests against.
     */
    public final ViewArea anchor = new ViewArea();
    /**
     * deltaTime is 0 while paused. timeStep expresses it in 60 Hz ticks, so 0.05 s gives 3.
     * gravityScale and spinScale are refreshed from ppuY and ppuX every frame.
     */
    public volatile float deltaTime, timeStep, gravityScale = 1, spinScale = 1;
    /** Now, in ms, for the sound cool-downs. */
    public volatile long soundOptions;
    /**
     * Set by detonate: true when the missile hit a block or robot.
     */
    public boolean targetHit;
    // Written by WeatherUpdater on every update.
    public volatile boolean quakeSoundPlaying, quakeShaking;
    /**
     * moveCamera adds offsetX to the camera x. floodTimer goes into frame.lastX. -1 is the
     * starting value of both timers.
     */
    public volatile float offsetX, quakeTimer = -1, floodTimer = -1;
    /** Set by GameApp.enterGameScreen: the level is a test from the editor. */
    public boolean testPlay;

    // Robot walk and fall speeds, in base units per second.
    private static final float WALK_SPEED = 20, FALL_SPEED = 120;
    // Falls longer than this many units hurt, by FALL_DAMAGE health per unit beyond it.
    private static final float SAFE_FALL = 60, FALL_DAMAGE = 2;
    // The fuel gauge is full at 238 (RenderThread); an engine burn uses BURN_RATE per second.
    private static final float FULL_FUEL = 238, BURN_RATE = 60;
    /**
     * Steering leans the missile by at most MAX_LEAN and changes the lean by LEAN_RATE per second,
     * so a full lean from 0 takes 45 / 90 = 0.5 s.
     */
    private static final float MAX_LEAN = 45, LEAN_RATE = 90;
    // Notices and waits, in seconds.
    private static final float FUEL_NOTICE = 1.5f, ABORT_DELAY = 1.5f, EXPLOSION_TIME = 1.5f,
            DEPLETED_GRACE = 10, FLASH_TIME = 0.2f, HINT_TIME = 5, SLOW_MO_TIME = 1, CLONE_INTERVAL = 15;
    // Robot abilities: a dig takes DIG_TIME ms, a shot comes every SHOT_INTERVAL ms, a repair
    // restores REPAIR_RATE of the health per second.
    private static final long DIG_TIME = 1500, SHOT_INTERVAL = 1000;
    /**
     * With 0.1, a robot of 100 health gets 10 points per second of repair.
     */
    private static final float REPAIR_RATE = 0.1f;

    private PauseButton pauseButton;
    private ToggleButton slowMoButton;
    private RestartButton restartButton;
    private QuitButton quitButton;
    private IconButton optionsButton;
    private ConfirmButton musicButton;
    private PanelButton helpButton;
    private EditButton editButton;
    private ScreenWidget snapshotButton;
    /**
     * exhaustFlameIndex is -1 until a missile is readied. After that it follows the missile's
     * exhaust cycle.
     */
    private short pauseMenuIndex, winBannerIndex, recordBannerIndex, exhaustFlameIndex = -1;
    /**
     * One asset per robot type (six), used for the markers of robots above or below the view. Both
     * arrays are handed to every new RenderThread.
     */
    private final int[] aboveIds = new int[6], belowIds = new int[6];

    /**
     * All four are new objects on each start and restart, and null once stopped.
     */
    private RenderThread renderThread;
    private WeatherApplier weatherApplier;
    private WeatherUpdater weatherUpdater;
    private ShardAnimator shardAnimator;

    /**
     * levelRunning is true from the end of startLevel until unload. workerFailed makes a worker
     * failure be reported once per start.
     */
    private boolean levelRunning, workerFailed;
    /**
     * This only stops step(). The pause menu also sets state to PAUSED, while the selection,
     * options and music screens set only this flag.
     */
    private volatile boolean paused;
    /**
     * Set by onStart, so the next render handles the return to this screen.
     */
    private boolean firstFrame = true;
    /**
     * The settings of the level being played, taken from currentInfo at start.
     */
    private ContentPack info;
    /**
     * Seeded from the clock, so walks, clones and debris differ between runs.
     */
    private RandomSource random = new RandomSource(System.nanoTime());
    /**
     * Marks blocks that count towards total. Row 0 and fixed blocks never count. A block taken by
     * a robot is unmarked, so it is not counted as lost.
     */
    private boolean[][] counted;
    /**
     * Damage from blasts gathered per cell. The block goes once this reaches its maxHealth, and
     * the value is reset to 0 when the cell empties.
     */
    private float[][] tileDamage;
    /**
     * The HQ rectangle in base units. It is kept so the pixel bounds can be rebuilt after a
     * resize.
     */
    private final Rectangle hqUnits = new Rectangle();
    /**
     * score always equals total - destroyed; saved counts robots that reached the HQ.
     */
    private int total, destroyed, score, saved, robotsAtStart, required, missilesLeft;
    /**
     * remaining is the time left in seconds on a timed level. levelTime is game time while
     * RUNNING. quietSince is the levelTime of the last save or of the last missile ending.
     */
    private float remaining, levelTime, quietSince;
    /**
     * Meaningful only while state is BUILD.
     */
    private int alert = AlertType.NONE;
    /**
     * resultTime counts from a loss, win or notice. scriptedUntil is -1 when no scripted blast is
     * running.
     */
    private float resultTime, hintTime, slowMoTime, cloneTime, scriptedUntil = -1;
    /**
     * slowMotion is the player's toggle. slowMoTime is the real time left of a slow-motion spell.
     */
    private boolean slowMotion, clonesSpoken, bannerBlink, newRecord, snapshotRequested;
    /**
     * Stays RUNNING until lose or win, so a BUILD state with this still RUNNING is only the fuel
     * notice.
     */
    private int result = ScreenState.RUNNING;

    /**
     * The chosen type waits here until stepMissile builds it. readyMissile reads and clears it
     * under lock.
     */
    private Class<? extends Missile> nextMissile;
    /**
     * choiceOpen is true while the selection screen is up. choiceDeclined stops askForMissile from
     * reopening it until the player taps the HQ.
     */
    private boolean missileChosen, choiceOpen, choiceDeclined;
    /**
     * Fuel runs from FULL_FUEL down to 0. abortTime and explodedTime hold the levelTime of the
     * event, or -1. bodyW and bodyH are the missile size in units.
     */
    private float fuel, abortTime = -1, explodedTime = -1, bodyW, bodyH;
    /**
     * Set from WeatherUpdater's thread and consumed on the next step.
     */
    private volatile boolean struck;
    /**
     * The launcher's height limit in units, handed to the missile's update each step.
     */
    private int apex;
    /**
     * Game milliseconds since launch. Pauses and slow motion therefore do not advance the flight.
     */
    private long missileClock;

    /** Units fallen so far by each robot in the air. */
    private final Map<RobotState, Float> fallen = new HashMap<RobotState, Float>();
    /** Health owed by repairs, kept until it reaches a whole point (health is an int). */
    private final Map<RobotState, Float> repairOwed = new HashMap<RobotState, Float>();
    /** Robots standing in a portal; they teleport again only after leaving it. */
    private final Set<RobotState> inPortal = new HashSet<RobotState>();
    /**
     * The camera centre height in base units. It is clamped in moveCamera.
     */
    private float cameraY;
    /**
     * Set on touch down while playing and cleared on touch up or when returning.
     */
    private boolean touching;
    /**
     * Touch start x for steering; last touch y for the camera drag.
     */
    private int touchStartX, lastTouchY;
    /**
     * The drag expressed in full leans. Values beyond ±1 are clamped by steer.
     */
    private float steering;
    /**
     * Whether the engine burn is on.
     */
    private boolean thrusting;

    /**
     * Button bounds are in base units with y pointing down; placeHud turns them into camera
     * offsets.
     */
    public GameScreen() {
        super(true, 0);
        pauseButton = new PauseButton(new Rectangle(420, 5, 55, 55), this, "pauseButtonCallback");
        slowMoButton = new ToggleButton(new Rectangle(30, 100, 70, 70), this, "slowMoButtonCallback");
        restartButton = new RestartButton(new Rectangle(110, 100, 70, 70), this, "restartButtonCallback");
        quitButton = new QuitButton(new Rectangle(190, 100, 70, 70), this, "quitButtonCallback");
        optionsButton = new IconButton(new Rectangle(270, 100, 70, 70), this, "optionsButtonCallback");
        musicButton = new ConfirmButton(new Rectangle(350, 100, 70, 70), this, "musicButtonCallback");
        helpButton = new PanelButton(new Rectangle(110, 190, 140, 70), this, "helpButtonCallback");
        editButton = new EditButton(new Rectangle(270, 190, 70, 70), this, "editButtonCallback");
        snapshotButton = new ScreenWidget(new Rectangle(350, 190, 70, 70), this, "snapshotButtonCallback");

        // The HUD icons take their textures from the buttons, so RenderThread can draw them
        // without the button objects.
        fuelGaugeIcon.assetIndex = pauseButton.enabledTextureIndex;
        fuelGaugeIcon.altAssetIndex = pauseButton.enabledTextureIndex;
        muteIcon.assetIndex = slowMoButton.enabledTextureIndex;
        muteIcon.altAssetIndex = slowMoButton.textureIndex;
        panelIcon.assetIndex = restartButton.enabledTextureIndex;
        lowerPanel.assetIndex = quitButton.enabledTextureIndex;
        timerBox.assetIndex = optionsButton.enabledTextureIndex;
        scoreBox.assetIndex = musicButton.enabledTextureIndex;
        missileBox.assetIndex = helpButton.enabledTextureIndex;
        soundIcon.assetIndex = editButton.enabledTextureIndex;
        soundIcon.altAssetIndex = editButton.textureIndex;
        extraBox.assetIndex = snapshotButton.enabledTextureIndex;
        // Slow motion starts off, and the button and its icon show that.
        slowMoButton.setEnabled(slowMotion);
        muteIcon.enabled = slowMotion;

        AssetManager cache = GameApp.instance.assetCache;
        // The overlay indexes, found by the keys declared above.
        pauseMenuIndex = cache.assetIndex.get(glowKey);
        winBannerIndex = cache.assetIndex.get(smokeKey);
        recordBannerIndex = cache.assetIndex.get(sparkKey);
        String name = GameScreen.class.getName();
        GameConfig c = GameConfig.instance;
        String[] above = {c.robot1AboveSuffix, c.robot2AboveSuffix, c.robot3AboveSuffix, c.robot4AboveSuffix, c.robot5AboveSuffix, c.robot6AboveSuffix};
        String[] below = {c.robot1BelowSuffix, c.robot2BelowSuffix, c.robot3BelowSuffix, c.robot4BelowSuffix, c.robot5BelowSuffix, c.robot6BelowSuffix};
        // Asset keys are this class's name followed by each type's suffix from GameConfig.
        for (int i = 0; i < 6; i++) {
            aboveIds[i] = cache.assetIndex.get(name + above[i]);
            belowIds[i] = cache.assetIndex.get(name + below[i]);
        }
    }

    @Override
    public String getScreenName() {
        return "GameScreen";
    }

    /** One help card, GameScreen_helpCard1. */
    @Override
    public int getRobotCount() {
        return 1;
    }

    // ---------------------------------------------------------------- life cycle

    @Override
    public void onStart() {
        // The next render then sees firstFrame and handles the return to this screen.
        super.onStart();
        backgroundTexture = backgroundSprite;
        firstFrame = true;
    }

    /** Android pause: the game pauses with its menu open and keeps its level and threads. */
    @Override
    public void onStop() {
        if (levelRunning && !paused) {
            pause();
        }
        super.onStop();
        // The background is dropped while the screen is hidden; onStart sets it again.
        backgroundTexture = null;
    }

    @Override
    public void resize(int width, int height) {
        // Cells are rebuilt under slotLock, as the workers read them. Robots are handed the
        // previous scale, and the HQ is rebuilt from its unit rectangle.
        super.resize(width, height);
        synchronized (slotLock) {
            buildCells();
            if (levelRunning) {
                for (RobotState r : chunk.objects) {
                    if (r != null) {
                        r.updatePosition(prevPpuX, prevPpuY);
                    }
                }
                hqToPixels();
            }
        }
        // HUD offsets depend on ppuX/ppuY, so they are recomputed for the new size.
        placeHud();
        if (renderThread != null) {
            renderThread.updateLayout(viewport.zoom);
        }
    }

    /** Ends the running level, if any, so the next showing can start another; safe to repeat. */
    public void unload() {
        // Workers are stopped first, so none still reads the frame or the pools released below.
        exitRequested = true;
        stopWorkers();
        stopLevelSounds();
        if (levelMusic != null) {
            levelMusic.stop();
            levelMusic = null;
        }
        clearLists();
        // Pools exist only while a level runs, so they are released only then. A second call skips
        // this.
        if (levelRunning) {
            PooledEntity.releasePool();
            ChunkData.clearPool();
            ParticleSlot.releasePool();
            RenderBatch.disposePool();
            RenderCommand.disposePool();
        }
        chunk = null;
        missile = null;
        pendingBatch = null;
        robotManager.robots = new RobotState[0];
        levelRunning = false;
        paused = false;
        state = ScreenState.SILENT;
        exitRequested = restartRequested = levelRequested = menuRequested = false;
    }

    /** Released by GameApp when the screen is dropped. */
    @Override
    public void onUpdateFrame() {
        unload();
    }

    /** Pauses play and sounds and opens the pause menu. */
    @Override
    public void pause() {
        // resumeOnReturn is cleared even when nothing else changes. A pause during BUILD or WON
        // therefore changes nothing more.
        super.pause();
        resumeOnReturn = false;
        if (!levelRunning || state != ScreenState.RUNNING) {
            return;
        }
        paused = true;
        showHud = true;
        state = ScreenState.PAUSED;
        if (levelMusic != null) {
            levelMusic.pause();
        }
        if (missile != null) {
            missile.pauseAllSounds();
        }
        GameApp.instance.lightningManager.pauseSound();
        RobotManager.stopRobotTrails();
        playSound("xrb1_pause", 1);
    }

    /** Resumes play and sounds; the time spent away is not counted. */
    @Override
    public void resume() {
        super.resume();
        if (!levelRunning) {
            return;
        }
        // A resume also happens on return from the selection or options screens. Only a resume
        // from the menu sets RUNNING and plays the resume sound.
        boolean fromMenu = state == ScreenState.PAUSED;
        paused = false;
        showHud = false;
        if (fromMenu) {
            state = ScreenState.RUNNING;
            playSound("xrb1_resume", 1);
        }
        // Music restarts only while RUNNING, when enabled, and if it is not already playing, so a
        // lost or won level stays quiet.
        if (state == ScreenState.RUNNING && levelMusic != null && GameApp.instance.gameConfig.musicEnabled && !levelMusic.isShown()) {
            levelMusic.show();
        }
        GameApp.instance.lightningManager.resumeSound();
        if (missile != null) {
            missile.resumePausedSounds();
        }
        // A missile that was burning gets its thrust sound started again and its rotate sound
        // stopped.
        if (missile != null && thrusting) {
            missile.stopRotateSound();
            missile.setThrustSound(false);
        }
    }

    /** Stops or restarts the simulation only. */
    public void setPaused(boolean paused) {
        // No menu and no sound changes, unlike pause().
        this.paused = paused;
    }

    /** Chooses the missile type for the next launch. */
    public void showScreen(Class<? extends Missile> missileType) {
        // The missile is built on the next unpaused step, in stepMissile.
        nextMissile = missileType;
        missileChosen = true;
        choiceOpen = false;
    }

    /** Switches the level music to track i (0 is none). */
    public void setBackgroundMusic(int track) {
        // Stored in the pack, so a restart and startMusic keep the new choice.
        if (info != null) {
            info.backgroundMusicIndex = track;
        }
        if (levelMusic != null) {
            levelMusic.stop();
        }
        // The old music is stopped first, and disposed if it was a track.
        levelMusic = new LevelMusic(GameApp.instance.backgroundMusicManager.getTrack(track), null);
        if (GameApp.instance.gameConfig.musicEnabled) {
            levelMusic.show();
        }
    }

    // ---------------------------------------------------------------- world queries

    /** True when a cloud (units) has drifted off the world sideways. */
    public boolean isOutsideView(float x, float y, float width, float height) {
        // Only the horizontal extent is tested. A cloud with x -50 and width 40 gives -10 < 0, so
        // it counts as outside.
        return x + width < 0 || x > GameConfig.instance.baseWidth;
    }

    /** True when a piece (pixels) has left the world by a side or the bottom. */
    public boolean isOutsideWorld(float x, float y, float width, float height) {
        // The top is open; only the sides and the bottom count.
        return x + width < 0 || x > GameConfig.instance.baseWidth * ppuX || y + height < 0;
    }

    /** True when a shard (pixels) is entirely outside the camera's view. */
    public boolean isBlocked(float x, float y, float width, float height) {
        // The view rectangle is stored by its centre, so its corner is found by subtracting half
        // its size.
        Rectangle view = anchor.bounds;
        return !Intersector.rectanglesOverlap(view.x - view.width / 2, view.y - view.height / 2, view.width, view.height,
                x, y, width, height);
    }

    /** Lightning hit the missile: it loses that share of a full tank. */
    public void applyDamage(float fraction) {
        // A hit of 0.25 removes 59.5 of the 238. Fuel may go below 0.
        fuel -= fraction * FULL_FUEL;
    }

    /**
     * After a lightning hit (on WeatherUpdater's thread): a missile with an empty tank explodes in
     * the air on the next step, when no worker reads the level.
     */
    public void finishMissileHit() {
        // Only an empty tank explodes. A partly drained missile flies on.
        if (fuel <= 0) {
            struck = true;
        }
    }

    /** Every block and robot in the blast loses that share of its health. */
    public void damageTarget(float fraction) {
        hitBlast(fraction);
    }

    /** Every destructible block and robot in the blast is destroyed. */
    public void destroyTarget() {
        hitBlast(-1);
    }

    // ---------------------------------------------------------------- frame

    @Override
    public void render() throws Throwable {
        // A long frame counts as 0.1 s, so a 0.5 s stall moves the game by 0.1 s only.
        float dt = Math.min(delta, 0.1f);
        long now = System.currentTimeMillis();
        // Shared with the workers through soundOptions, and used as the launch time for a tap.
        soundOptions = now;
        if (!levelRunning) {
            // Until a ContentPack level and a viewport exist, nothing is drawn and no level
            // starts.
            if (GameApp.instance.level == null || !(GameApp.instance.currentInfo instanceof ContentPack) || viewport == null) {
                return;
            }
            startLevel();
            // startLevel has already reset everything the first-frame block would handle.
            firstFrame = false;
        }
        // On the first frame after a return, a paused game resumes when resumeOnReturn allows it.
        // Otherwise a game paused without its menu while RUNNING gets the menu opened.
        if (firstFrame) {
            firstFrame = false;
            if (paused && resumeOnReturn && !showHud) {
                resume();
            } else if (paused && !showHud && state == ScreenState.RUNNING) {
                showHud = true;
                state = ScreenState.PAUSED;
            }
            resumeOnReturn = true;
            touching = false;
            steering = 0;
            // The selection screen closed without a choice, so it is not reopened automatically.
            if (choiceOpen && !missileChosen) {
                choiceOpen = false;
                choiceDeclined = true;
            }
        }
        // Restart wins over exit, and exit wins over the editor. Each one ends the frame.
        if (restartRequested) {
            restartLevel();
            return;
        }
        if (exitRequested) {
            leave(false);
            return;
        }
        if (levelRequested) {
            leave(true);
            return;
        }
        // A worker's failure is reported once per start; the game keeps rendering.
        if (!workerFailed && (weatherApplier.failed || weatherUpdater.failed || shardAnimator.failed)) {
            workerFailed = true;
            GameApp.handleError(new RuntimeException("A game worker thread failed"));
        }
        // slowMoTime counts down in real time while the game runs at a quarter speed: 0.04 s
        // becomes 0.01 s.
        if (slowMoTime > 0) {
            slowMoTime -= dt;
            dt *= 0.25f;
            if (slowMoTime <= 0) {
                playSound("slowMoStop", 1);
            }
        }
        // Frame values are refreshed each frame, paused or not.
        deltaTime = paused ? 0 : dt;
        timeStep = deltaTime * 60;
        gravityScale = ppuY;
        spinScale = ppuX;
        if (!paused) {
            step(dt, now);
        }
        // The camera moves even while paused, so a drag still scrolls.
        moveCamera(dt);
        PooledEntity frame = PooledEntity.obtain();
        fillFrame(frame, dt, now);
        // This blocks until every live worker has finished the frame.
        runWorkers(frame);
        finishFrame(frame);
        // A frame that RenderThread has not taken yet is reset and replaced, so it only ever sees
        // the newest one.
        synchronized (GameConfig.physicsMutex) {
            if (renderThread.pendingFrame != null) {
                renderThread.pendingFrame.reset();
            }
            renderThread.pendingFrame = frame;
        }
        drawBatch();
        // The flag is cleared before the worker starts, so one press makes one snapshot, taken
        // after this frame is drawn.
        if (snapshotRequested) {
            snapshotRequested = false;
            new SoundWorker().start();
        }
    }

    /** One step of the level: timer, missile, HQ glow, robots, rules. */
    private void step(float dt, long now) {
        // Order matters: the timer, then the missile, robots and clones, and the rules last, so
        // the rules see this step's saves, kills and blocks.
        if (state == ScreenState.RUNNING) {
            levelTime += dt;
            if (hintTime > 0) {
                hintTime -= dt;
            }
            tickTimer(dt);
            stepMissile(dt, now);
            stepRobots(dt, now);
            if (info.mode == ContentPack.PackMode.CLONES) {
                cloneRobots(dt);
            }
            checkRules();
        } else if (state == ScreenState.BUILD) {
            resultTime += dt;
            // Only the out-of-fuel notice, with result still RUNNING, returns to RUNNING after
            // FUEL_NOTICE. A real loss stays in BUILD.
            if (alert == AlertType.OUT_OF_FUEL && result == ScreenState.RUNNING && resultTime > FUEL_NOTICE) {
                alert = AlertType.NONE;
                state = ScreenState.RUNNING;
            }
        } else if (state == ScreenState.WON) {
            resultTime += dt;
            // The banner blinks every half second: resultTime 0.3 gives 0 (shown), 0.7 gives 1
            // (hidden).
            bannerBlink = ((int) (resultTime * 2)) % 2 == 0;
        }
        // The HQ glow runs down in every state, by 1 per second until it reaches 0.
        if (chunk.hq != null && chunk.hq.activated) {
            chunk.hq.scale -= dt;
            if (chunk.hq.scale <= 0) {
                chunk.hq.scale = 0;
                chunk.hq.activated = false;
            }
        }
    }

    // ---------------------------------------------------------------- level start and end

    private void startLevel() {
        // SILENT while building, so nothing reads a half-made level as running.
        state = ScreenState.SILENT;
        info = (ContentPack) GameApp.instance.currentInfo;
        // Play uses a copy, so a restart can copy the stored level again.
        chunk = GameApp.instance.level.copy();
        // Pools are made before the cells and workers that use them.
        PooledEntity.createPool();
        ChunkData.initPool();
        ParticleSlot.initPool();
        RenderBatch.initPool();
        RenderCommand.initPool();
        synchronized (slotLock) {
            buildCells();
        }
        setUpLevel();
        GameApp.instance.cloudManager.addInitialClouds(chunk);
        startMusic();
        if (GameApp.instance.isFirstLevelPlayed) {
            GameApp.instance.isFirstLevelPlayed = false;
            hintTime = HINT_TIME;
        }
        placeHud();
        startWorkers();
        // Set only after the workers run, so render will not try to start the level again.
        levelRunning = true;
        paused = false;
        showHud = false;
        state = ScreenState.RUNNING;
        // This may switch to the selection screen at once.
        askForMissile();
    }

    /** Robots, HQ and counters of a fresh copy of the level (start and restart). */
    private void setUpLevel() {
        // Maps keyed by robot objects are cleared, because the new copy holds new objects.
        robotMap.clear();
        fallen.clear();
        repairOwed.clear();
        inPortal.clear();
        robotsAtStart = 0;
        for (RobotState r : chunk.objects) {
            if (r != null) {
                r.updatePosition(ppuX, ppuY);
                r.updateDamageLevel();
                // A robot with no identifier gets a random one, so robotMap and portals can find
                // it.
                if (r.identifier == null) {
                    r.identifier = UUID.randomUUID().toString();
                }
                robotMap.put(r.identifier, r);
                robotsAtStart++;
            }
        }
        robotManager.robots = chunk.objects;
        if (chunk.hq != null) {
            // The HQ bounds are still in units here; they are kept before hqToPixels overwrites
            // them.
            hqUnits.set(chunk.hq.bounds.x, chunk.hq.bounds.y, chunk.hq.bounds.width, chunk.hq.bounds.height);
            hqToPixels();
            chunk.hq.activate(this, false);
        }
        // Rows come from gridColumns and columns from gridRows, matching the tile array.
        int rows = GameConfig.instance.gridColumns, columns = GameConfig.instance.gridRows;
        counted = new boolean[rows][columns];
        tileDamage = new float[rows][columns];
        total = 0;
        // Row 0 is skipped, so floor blocks never count towards total.
        for (int r = 1; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                if (chunk.tiles[r][c] != null && !chunk.tiles[r][c].fixed) {
                    counted[r][c] = true;
                    total++;
                }
            }
        }
        score = total;
        destroyed = saved = 0;
        // With requiredRobots 0 and 5 robots at the start, all 5 must be saved.
        required = info.requiredRobots > 0 ? info.requiredRobots : robotsAtStart;
        missilesLeft = info.maxMissiles;
        // info.level is the time limit in seconds; 0 or less means untimed (see tickTimer).
        remaining = info.level;
        levelTime = quietSince = 0;
        alert = AlertType.NONE;
        result = ScreenState.RUNNING;
        resultTime = slowMoTime = cloneTime = 0;
        scriptedUntil = -1;
        clonesSpoken = newRecord = bannerBlink = false;
        missile = null;
        nextMissile = null;
        missileChosen = choiceOpen = choiceDeclined = thrusting = false;
        explodedTime = abortTime = -1;
        struck = false;
        steering = 0;
        // The view starts centred on the HQ.
        cameraY = hqUnits.y + hqUnits.height / 2;
    }

    /**
     * Unlike startLevel, the pools and music are kept. The workers are stopped before the chunk is
     * replaced and started again after.
     */
    private void restartLevel() {
        playSound("xrb1_restart", 1);
        stopWorkers();
        stopLevelSounds();
        clearLists();
        pendingBatch = null;
        state = ScreenState.SILENT;
        chunk = GameApp.instance.level.copy();
        setUpLevel();
        GameApp.instance.cloudManager.addInitialClouds(chunk);
        if (levelMusic != null && GameApp.instance.gameConfig.musicEnabled) {
            levelMusic.show();
        }
        startWorkers();
        paused = false;
        showHud = false;
        restartRequested = false;
        state = ScreenState.RUNNING;
        askForMissile();
    }

    /**
     * Leaves the level: to the editor when asked (or after an editor test), else back to the
     * level list the level came from.
     */
    private void leave(boolean toEditor) throws Throwable {
        // Read before unload so the choice survives it.
        boolean test = testPlay;
        unload();
        testPlay = false;
        GameApp app = GameApp.instance;
        // Cleared, so render does not start this level again when the screen comes back.
        app.level = null;
        if (toEditor || test) {
            app.tutorialHelpCardsShownForEditorScreen = true;
            if (app.editorScreen != null) {
                try {
                    // Any open editor screen is closed by reflection before a new one is shown.
                    ReflectLoader.loadClass("x.ED").getMethod("o").invoke(app.editorScreen);
                } catch (Throwable e) {
                    throw e.getCause() != null ? e.getCause() : e;
                }
                app.editorScreen = null;
            }
            try {
                // Reflective static call passed the pack and false. Its exceptions are unwrapped
                // like the one above.
                ReflectLoader.loadClass("x.AO").getMethod("b", ContentPack.class, boolean.class).invoke(null, info, false);
            } catch (Throwable e) {
                throw e.getCause() != null ? e.getCause() : e;
            }
            app.showEditorScreen();
        } else if (info.type == ContentPack.PackSource.PACKAGED) {
            app.showPackagedLevelSelectionMenu();
        } else {
            app.showUserLevelSelection();
        }
    }

    /**
     * Threads are new each time, since a Java thread cannot be started twice.
     */
    private void startWorkers() {
        renderThread = new RenderThread(this, aboveIds, belowIds);
        weatherApplier = new WeatherApplier(this);
        weatherUpdater = new WeatherUpdater(this);
        shardAnimator = new ShardAnimator(this);
        workerFailed = false;
        renderThread.start();
        weatherApplier.start();
        weatherUpdater.start();
        shardAnimator.start();
    }

    private void stopWorkers() {
        // Nothing to stop before the first start, or after an earlier stop.
        if (renderThread == null) {
            return;
        }
        renderThread.running = true;
        shardAnimator.running = true;
        weatherApplier.stopRequested = true;
        weatherUpdater.stopRequested = true;
        try {
            // Joining means no worker touches the level once this returns. An interrupt ends the
            // wait and is set again on this thread.
            renderThread.join();
            shardAnimator.join();
            weatherApplier.join();
            weatherUpdater.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        renderThread = null;
        weatherApplier = null;
        weatherUpdater = null;
        shardAnimator = null;
    }

    private void stopLevelSounds() {
        stopMissileAndRobotSounds();
        GameApp.instance.lightningManager.stopSound();
        RobotManager.stopRobotTrails();
    }

    private void stopMissileAndRobotSounds() {
        // Stops the missile's, exhaust's and robots' sounds, but not the music.
        if (missile != null) {
            missile.stopAllSounds();
        }
        if (engineFlame != null) {
            engineFlame.stop();
        }
        if (chunk != null) {
            for (RobotState r : chunk.objects) {
                if (r != null) {
                    r.stopLoopSound();
                }
            }
        }
    }

    /**
     * robotMap is cleared here too, so stale robots cannot be found.
     */
    private void clearLists() {
        explosions.clear();
        primaryGroups.clear();
        secondaryGroups.clear();
        tertiaryGroups.clear();
        quaternaryGroups.clear();
        quinaryGroups.clear();
        extraGroups.clear();
        debris.clear();
        bullets.clear();
        flyingShards.clear();
        bounds.clear();
        robotMap.clear();
    }

    private void startMusic() {
        if (levelMusic != null) {
            levelMusic.stop();
        }
        String slot = null;
        // Timed OVERLOAD and CLONES levels use their music slots. All others use the pack's track.
        if (info.level > 0 && info.mode == ContentPack.PackMode.OVERLOAD) {
            slot = "timedOverloadLevelMusic";
        } else if (info.level > 0 && info.mode == ContentPack.PackMode.CLONES) {
            slot = "timedClonesLevelMusic";
        }
        if (slot != null) {
            AssetManager cache = GameApp.instance.assetCache;
            // Slot music comes from the asset cache and survives stop() (see LevelMusic).
            levelMusic = new LevelMusic(null, cache.musicSlots[cache.assetIndex.get(slot)].music);
        } else {
            levelMusic = new LevelMusic(GameApp.instance.backgroundMusicManager.getTrack(info.backgroundMusicIndex), null);
        }
        if (GameApp.instance.gameConfig.musicEnabled) {
            levelMusic.show();
        }
    }

    // ---------------------------------------------------------------- geometry

    private void buildCells() {
        // Cells are renderScale*ppuX by physicsScale*ppuY. With 32x32 pixel cells, cell [3][2] is
        // at (64, 96).
        int rows = GameConfig.instance.gridColumns, columns = GameConfig.instance.gridRows;
        float w = GameConfig.instance.renderScale * ppuX, h = GameConfig.instance.physicsScale * ppuY;
        Rectangle[][] built = new Rectangle[rows][columns];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                built[r][c] = new Rectangle(c * w, r * h, w, h);
            }
        }
        // Built in a local array first, so readers never see it half filled. All three names point
        // to the same result.
        cells = grid = cellPositions = built;
    }

    /**
     * Needs hqUnits set by setUpLevel first.
     */
    private void hqToPixels() {
        chunk.hq.bounds.set(hqUnits.x * ppuX, hqUnits.y * ppuY, hqUnits.width * ppuX, hqUnits.height * ppuY);
    }

    /** HUD icon offsets from the camera centre, from each button's bounds (y down, 480x320). */
    private void placeHud() {
        // Each entry is x = (halfBaseWidth - bounds.x) * ppuX and y = (drawBounds.y -
        // halfBaseHeight) * ppuY, with width and height scaled.
        float[] r;
        r = hudPlace(pauseButton);
        fuelGaugeX = r[0]; fuelGaugeY = r[1]; fuelGaugeW = r[2]; fuelGaugeH = r[3];
        r = hudPlace(slowMoButton);
        muteX = r[0]; muteY = r[1]; muteW = r[2]; muteH = r[3];
        r = hudPlace(restartButton);
        panelX = r[0]; panelY = r[1]; panelW = r[2]; panelH = r[3];
        r = hudPlace(quitButton);
        lowerX = r[0]; lowerY = r[1]; lowerW = r[2]; lowerH = r[3];
        r = hudPlace(optionsButton);
        timerX = r[0]; timerY = r[1]; timerW = r[2]; timerH = r[3];
        r = hudPlace(musicButton);
        scoreX = r[0]; scoreY = r[1]; scoreW = r[2]; scoreH = r[3];
        r = hudPlace(helpButton);
        missileX = r[0]; missileY = r[1]; missileW = r[2]; missileH = r[3];
        r = hudPlace(editButton);
        soundX = r[0]; soundY = r[1]; soundW = r[2]; soundH = r[3];
        r = hudPlace(snapshotButton);
        extraX = r[0]; extraY = r[1]; extraW = r[2]; extraH = r[3];
        // Used as half the view height in pixels.
        laneOffsetY = GameConfig.instance.halfBaseHeight * ppuY;
    }

    /**
     * Returns {x, y, width, height} in pixels.
     */
    private float[] hudPlace(TextureButton b) {
        return new float[] {
            (GameConfig.instance.halfBaseWidth - b.bounds.x) * ppuX,
            (b.drawBounds.y - GameConfig.instance.halfBaseHeight) * ppuY,
            b.bounds.width * ppuX,
            b.bounds.height * ppuY
        };
    }

    /**
     * The grid height in units: rows times the cell height.
     */
    private float worldTop() {
        return GameConfig.instance.gridColumns * GameConfig.instance.physicsScale;
    }

    /** The camera follows a flying missile, else stays where the player dragged it. */
    private void moveCamera(float dt) {
        // Only a flying missile moves the camera; on the pad or while exploding, the camera stays
        // put.
        float half = GameConfig.instance.halfBaseHeight;
        if (missile != null && inFlight()) {
            cameraY = missile.position.y + bodyH / 2;
        }
        // Keeps the view inside the world: with half 160, cameraY 50 becomes 160. A world lower
        // than the view settles at half.
        cameraY = Math.max(half, Math.min(cameraY, worldTop() - half));
        // The camera x stays at the world centre, shifted only by the quake offset.
        viewport.position.x = GameConfig.instance.halfBaseWidth * ppuX + offsetX;
        viewport.position.y = cameraY * ppuY;
        viewport.update(true);
        anchor.bounds.set(viewport.position.x, viewport.position.y,
                GameConfig.instance.baseWidth * ppuX, GameConfig.instance.baseHeight * ppuY);
    }

    /** Whether a cell is solid: tiles, the floor (row 0 and below) and the two side walls. */
    private boolean solid(int row, int column) {
        // Below row 1 and outside the columns counts as solid. Above the top row counts as open.
        if (row < 1 || column < 0 || column >= GameConfig.instance.gridRows) {
            return true;
        }
        return row < GameConfig.instance.gridColumns && chunk.tiles[row][column] != null;
    }

    /** Whether a pixel rectangle overlaps a solid cell. */
    private boolean blocked(float x, float y, float w, float h) {
        // A pixel rectangle is turned into cells. The far edges are pulled in by 0.01, so a box
        // ending exactly on a cell edge does not reach the next cell: x 0 and width 32 with
        // 32-pixel cells covers column 0 only.
        float cw = GameConfig.instance.renderScale * ppuX, ch = GameConfig.instance.physicsScale * ppuY;
        int c0 = (int) Math.floor(x / cw), c1 = (int) Math.floor((x + w - 0.01f) / cw);
        int r0 = (int) Math.floor(y / ch), r1 = (int) Math.floor((y + h - 0.01f) / ch);
        for (int r = r0; r <= r1; r++) {
            for (int c = c0; c <= c1; c++) {
                if (solid(r, c)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- timer and rules

    private void tickTimer(float dt) {
        // Untimed levels never tick or run out.
        if (info.level <= 0) {
            return;
        }
        // The sound plays when the whole second shown drops: 10.02 to 9.98 goes from 11 to 10 and
        // plays the under-10 sound. Reaching 0 plays nothing.
        int before = (int) Math.ceil(remaining);
        remaining -= dt;
        int after = (int) Math.ceil(remaining);
        if (after < before && after > 0) {
            playSound(after <= 10 ? "timerSwitchLessThan10" : after <= 30 ? "timerSwitchLessThan30" : "timerSwitch", 1);
        }
        // After lose the state is BUILD, so step stops calling this.
        if (remaining <= 0) {
            remaining = 0;
            lose(AlertType.OUT_OF_TIME);
        }
    }

    /**
     * Win: enough robots saved while the blocks left reach blocks-to-win. Loss: too few blocks
     * left, the timer (tickTimer), no missile left and nothing saved for a while, or too few robots
     * left to reach the goal.
     */
    private void checkRules() {
        // Rules run only while RUNNING.
        if (state != ScreenState.RUNNING) {
            return;
        }
        // Losing blocks is tested before the win, so too few blocks fails even on the step that
        // saves the last robot.
        if (score < info.blocksToWin) {
            lose(AlertType.TOO_MANY_BLOCKS);
            return;
        }
        if (saved >= required) {
            win();
            return;
        }
        int alive = 0;
        for (RobotState r : chunk.objects) {
            if (r != null) {
                alive++;
            }
        }
        // Robots left alive that could still be saved are counted. CLONES levels skip this test,
        // as clones add robots.
        if (saved + alive < required && info.mode != ContentPack.PackMode.CLONES) {
            lose(AlertType.NONE);
            return;
        }
        // With limited missiles, none left and none flying, the loss waits DEPLETED_GRACE seconds
        // after the last save or missile end.
        if (info.maxMissiles > 0 && missilesLeft <= 0 && missile == null
                && levelTime - quietSince > DEPLETED_GRACE) {
            lose(AlertType.MISSILES_DEPLETED);
        }
    }

    /**
     * resultTime restarts, so input waits for FLASH_TIME before the restart, edit and exit choices
     * work.
     */
    private void lose(int alertType) {
        alert = alertType;
        result = ScreenState.BUILD;
        state = ScreenState.BUILD;
        resultTime = 0;
        endLevelSounds();
        playSound("levelLoss", 1);
    }

    private void win() {
        result = ScreenState.WON;
        state = ScreenState.WON;
        resultTime = 0;
        endLevelSounds();
        // Progress is saved before the sound, so the record sound can follow.
        newRecord = saveProgress();
        playSound("levelWin", 1);
        if (newRecord) {
            // Timed levels report a best time; others report a high score.
            playSound(info.level > 0 ? "levelBestTime" : "levelHighScore", 1);
        }
    }

    private void endLevelSounds() {
        stopMissileAndRobotSounds();
        if (levelMusic != null) {
            levelMusic.pause();
        }
    }

    /**
     * Marks the level completed in its progress record (x.AY through x.AO) and keeps the best
     * number of robots saved; a story level completed for the first time names itself for the
     * level list. Returns whether the record improved on an earlier completion.
     */
    private boolean saveProgress() {
        // Fields b and c of the record hold its completed flag and its best count of robots saved.
        // The record is fetched and stored through static methods a of x.AO.
        try {
            Class<?> store = ReflectLoader.loadClass("x.AO");
            Class<?> record = ReflectLoader.loadClass("x.AY");
            Object progress;
            try {
                progress = store.getMethod("a", LevelInfo.class).invoke(null, info);
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw e.getCause() != null ? e.getCause() : e;
            }
            boolean completed = record.getField("b").getBoolean(progress);
            int best = record.getField("c").getInt(progress);
            if (!completed && info.type == ContentPack.PackSource.PACKAGED) {
                GameApp.instance.nameOfPackagedLevelOrCutSceneThatWasCompletedForTheFirstTime = info.name;
            }
            record.getField("b").setBoolean(progress, true);
            if (saved > best) {
                record.getField("c").setInt(progress, saved);
            }
            try {
                store.getMethod("a", record).invoke(null, progress);
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw e.getCause() != null ? e.getCause() : e;
            }
            // A first completion is never a record. With completed true, best 3 and saved 4, the
            // result is true; with saved 3 it is false.
            return completed && saved > best;
        } catch (Throwable e) {
            // A failure is reported and the win still shows, without a record.
            GameApp.handleError(e);
            return false;
        }
    }

    // ---------------------------------------------------------------- missiles

    private boolean inFlight() {
        // True only in ASCENT or DESCENT, not on the pad or after the flight.
        return missile.state == Missile.StateFlags.ASCENT || missile.state == Missile.StateFlags.DESCENT;
    }

    /** Asks for the next missile: the only allowed type directly, else the selection screen. */
    private void askForMissile() {
        // Nothing is asked once a limited supply is used up.
        if (info.maxMissiles > 0 && missilesLeft <= 0) {
            return;
        }
        List<Class<? extends Missile>> allowed = new ArrayList<Class<? extends Missile>>();
        if (info.visible) allowed.add(Missile1.class);
        if (info.visible2) allowed.add(Missile2.class);
        if (info.visible3) allowed.add(Missile3.class);
        if (info.visible4) allowed.add(Missile4.class);
        if (info.visible5) allowed.add(Missile5.class);
        if (info.visible6) allowed.add(Missile6.class);
        // Exactly one allowed type is chosen directly. With none or several, the selection screen
        // opens unless the player closed it before.
        if (allowed.size() == 1) {
            showScreen(allowed.get(0));
        } else if (!choiceDeclined) {
            openMissileSelection();
        }
    }

    /**
     * Only the simulation is paused; resumeOnReturn lets the first frame back resume it. A
     * previous selection screen is released first. currentScreen is set at once, so this screen's
     * touch handlers return false while it is away.
     */
    private void openMissileSelection() {
        choiceOpen = true;
        paused = true;
        resumeOnReturn = true;
        GameApp app = GameApp.instance;
        if (app.missileSelectionScreen != null) {
            app.missileSelectionScreen.onUpdateFrame();
        }
        app.missileSelectionScreen = new MissileSelectionScreen(this);
        app.setPreviousScreen(this);
        app.setScreen(app.missileSelectionScreen);
        app.currentScreen = app.missileSelectionScreen;
        playSound("screenTransition", 0.25f);
    }

    /** Builds the chosen missile on top of the HQ, ready to launch. */
    private void readyMissile() {
        Class<? extends Missile> type;
        // Taken and cleared together, so a choice is used once.
        synchronized (lock) {
            type = nextMissile;
            nextMissile = null;
            missileChosen = false;
        }
        try {
            // Each type needs a public no-argument constructor. Failures are rethrown unchecked.
            missile = type.getDeclaredConstructor().newInstance();
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        Rectangle hq = hqUnits;
        Rectangle size = missile.getRectangle();
        bodyW = size.width;
        bodyH = size.height;
        // Centred on top of the HQ: HQ x 200, width 40 and body width 10 give x 215.
        missile.position.x = hq.x + hq.width / 2 - bodyW / 2;
        missile.position.y = hq.y + hq.height;
        missile.startHeight = missile.position.y;
        missile.setPosition(missile.position.x, missile.position.y);
        missile.state = Missile.StateFlags.LAUNCH;
        missile.grounded = true;
        missile.heading = 0;
        // The launcher's effect is scaled by the cell height into units.
        apex = (int) (GameApp.instance.hqManager.launchers[chunk.hq.hqIndex].computeEffect(missile) * GameConfig.instance.physicsScale);
        fuel = FULL_FUEL;
        abortTime = explodedTime = -1;
        struck = false;
        missileClock = 0;
        // The exhaust effect is created once and reused by later missiles.
        if (engineFlame == null) {
            short flame = GameApp.instance.assetCache.assetIndex.get("_missileExhaustParticleEffect");
            engineFlame = auxGroup = new ParticleEffect(GameApp.instance.assetCache.effects[flame].effect);
        }
        exhaustFlameIndex = missile.exhaustSounds[0];
        playSound("newMissile", 1);
    }

    /** Launches the missile waiting on the HQ. */
    private void launchMissile(long now) {
        // Launching uses up a missile only when the supply is limited.
        missile.state = Missile.StateFlags.ASCENT;
        missile.mode = Missile.Mode.CLIMB;
        missile.grounded = false;
        missile.ascending = true;
        missile.descending = false;
        missile.launchTime = now;
        missile.lastUpdateTime = now;
        if (info.maxMissiles > 0) {
            missilesLeft--;
        }
        // The HQ glows at launch.
        chunk.hq.activate(this, true);
        missile.setThrustSound(false);
        thrusting = true;
    }

    private void stepMissile(float dt, long now) {
        if (missile == null) {
            // With no missile, a pending choice is built and nothing else moves this step.
            if (missileChosen) {
                readyMissile();
            }
            return;
        }
        if (missile.state == Missile.StateFlags.LAUNCH) {
            return;
        }
        // After detonation the missile stays for EXPLOSION_TIME. It is then dropped, quietSince is
        // set, and the next one is asked for if the level still runs.
        if (explodedTime >= 0) {
            if (levelTime - explodedTime > EXPLOSION_TIME) {
                missile.stopAllSounds();
                missile = null;
                explodedTime = -1;
                quietSince = levelTime;
                if (state == ScreenState.RUNNING) {
                    askForMissile();
                }
            }
            return;
        }
        // Leaving the world starts ABORT_DELAY; after it the missile self-destructs as ABORTED.
        if (abortTime >= 0) {
            if (levelTime - abortTime > ABORT_DELAY) {
                detonate(Missile.StateFlags.ABORTED, false, now);
            }
            return;
        }
        // A lightning hit on an empty tank, flagged by finishMissileHit, explodes here as
        // NON_IMPACT.
        if (struck) {
            struck = false;
            detonate(Missile.StateFlags.NON_IMPACT, false, now);
            return;
        }
        steer(dt);
        // The ascent always burns. In descent, the engine burns while the screen is held and fuel
        // is left.
        boolean burn = missile.state == Missile.StateFlags.ASCENT || (touching && fuel > 0);
        if (burn && !thrusting) {
            missile.setThrustSound(false);
            thrusting = true;
        } else if (!burn && thrusting) {
            missile.stopEngineSound();
            thrusting = false;
        }
        // Fuel is used only in descent: at 60 per second a full 238 lasts about 4 s. Running dry
        // shows OUT_OF_FUEL, and step returns to RUNNING after FUEL_NOTICE.
        if (thrusting && missile.state == Missile.StateFlags.DESCENT) {
            fuel -= BURN_RATE * dt;
            if (fuel <= 0) {
                fuel = 0;
                missile.stopEngineSound();
                thrusting = false;
                alert = AlertType.OUT_OF_FUEL;
                state = ScreenState.BUILD;
                resultTime = 0;
            }
        }
        // The flight is driven by game time since launch, not the wall clock.
        missileClock += (long) (dt * 1000);
        missile.update(this, apex, missile.launchTime + missileClock);
        missile.update(levelTime, -missile.heading);
        // The exhaust frame cycles: with 4 entries the index goes 0, 1, 2, 3, 0.
        missile.exhaustIndex = (short) ((missile.exhaustIndex + 1) % missile.exhaustSounds.length);
        exhaustFlameIndex = missile.exhaustSounds[missile.exhaustIndex];
        // leaving the world: abort warning, then self destruct
        if (missile.position.x + bodyW < 0 || missile.position.x > GameConfig.instance.baseWidth
                || missile.position.y > worldTop()) {
            // Once abortTime is set, later steps only count it down.
            missile.resumeSounds();
            thrusting = false;
            abortTime = levelTime;
            return;
        }
        Rectangle body = missile.getRectangle();
        // At or below the top of row 0 the missile has reached the floor and lands.
        if (missile.position.y <= GameConfig.instance.physicsScale) {
            detonate(Missile.StateFlags.LANDED, false, now);
            return;
        }
        // Collisions are skipped while the missile is still rising from its start, so it cannot
        // hit the HQ's own cell at launch.
        if (missile.state == Missile.StateFlags.DESCENT || missile.position.y > missile.startHeight + 1) {
            int[] hit = tileUnder(body);
            if (hit != null) {
                // A tile whose selectedBlock is 10 adds a splash sound to the impact.
                if (chunk.tiles[hit[0]][hit[1]].selectedBlock == 10) {
                    playSound("s_missile_splash", 1);
                }
                detonate(Missile.StateFlags.IMPACT, true, now);
                return;
            }
            for (RobotState r : chunk.objects) {
                if (r != null && overlapsRobot(body, r)) {
                    detonate(Missile.StateFlags.IMPACT, true, now);
                    return;
                }
            }
        }
    }

    /** Steering: a horizontal drag (or tilt) leans the missile left or right. */
    private void steer(float dt) {
        // Steering 0.5 aims at 22.5. From 0, the heading moves 9 towards it in a 0.1 s step.
        float target = Math.max(-1, Math.min(1, steering)) * MAX_LEAN;
        float heading = missile.heading;
        if (heading < target) {
            heading = Math.min(target, heading + LEAN_RATE * dt);
        } else if (heading > target) {
            heading = Math.max(target, heading - LEAN_RATE * dt);
        }
        missile.heading = heading;
        // A dead zone of ±0.1 stops side thrust and its sound.
        if (steering < -0.1f) {
            missile.applyLateralThrustLeft();
            missile.checkLateralThrustStart();
        } else if (steering > 0.1f) {
            missile.applyLateralThrustRight();
            missile.checkLateralThrustStart();
        } else {
            missile.applyLateralThrustNone();
            missile.stopLateralThrustSound();
        }
    }

    /** The first tile (units rectangle) the body overlaps, as {row, column}, or null. */
    private int[] tileUnder(Rectangle body) {
        // Rows are scanned bottom up and columns left to right; the first tile found is returned.
        int[] span = cellSpan(body);
        for (int r = span[0]; r <= span[1]; r++) {
            for (int c = span[2]; c <= span[3]; c++) {
                if (chunk.tiles[r][c] != null) {
                    return new int[] {r, c};
                }
            }
        }
        return null;
    }

    /** The grid cells a units rectangle covers: {first row, last row, first column, last column}. */
    private static int[] cellSpan(Rectangle a) {
        // Results are clamped to the grid. The last row and column use the far edge unshrunk, so y
        // 0 and height 32 with 32-unit cells spans rows 0 and 1.
        float cw = GameConfig.instance.renderScale, ch = GameConfig.instance.physicsScale;
        return new int[] {
            Math.max(0, (int) Math.floor(a.y / ch)),
            Math.min(GameConfig.instance.gridColumns - 1, (int) Math.floor((a.y + a.height) / ch)),
            Math.max(0, (int) Math.floor(a.x / cw)),
            Math.min(GameConfig.instance.gridRows - 1, (int) Math.floor((a.x + a.width) / cw))
        };
    }

    /** Whether a units rectangle overlaps a robot (its bounds are pixels). */
    private static boolean overlapsRobot(Rectangle a, RobotState r) {
        // Robot bounds are divided by ppuX/ppuY, so both rectangles are compared in units.
        return Intersector.overlaps(a, r.bounds.x / ppuX, r.bounds.y / ppuY, r.bounds.width / ppuX, r.bounds.height / ppuY);
    }

    private void detonate(int how, boolean hit, long now) {
        // Records whether a block or robot was hit; the missile receives the kind of ending and
        // the time.
        targetHit = hit;
        thrusting = false;
        missile.launch(this, how, now);
        explodedTime = levelTime;
        // Slow motion starts only on a detonation while the toggle is on.
        if (slowMotion) {
            slowMoTime = SLOW_MO_TIME;
            playSound("slowMoStart", 1);
        }
        // Missile6 marks the frame as scripted for EXPLOSION_TIME.
        if (missile instanceof Missile6) {
            scriptedUntil = levelTime + EXPLOSION_TIME;
        }
    }

    /** The blast: the missile's rectangle grown by its blast size (units). */
    private Rectangle blastArea() {
        // A 10x20 body at (100, 200) with a 40x40 blast gives (80, 180, 50, 60).
        Rectangle r = missile.getRectangle();
        return new Rectangle(r.x - missile.maxWidth / 2, r.y - missile.maxHeight / 2, r.width + missile.maxWidth, r.height + missile.maxHeight);
    }

    /** share < 0 destroys, else every block and robot in the blast loses that share of health. */
    private void hitBlast(float share) {
        // Blasts do nothing once the missile is gone.
        if (missile == null) {
            return;
        }
        Rectangle blast = blastArea();
        int[] span = cellSpan(blast);
        for (int r = span[0]; r <= span[1]; r++) {
            for (int c = span[2]; c <= span[3]; c++) {
                SaveState tile = chunk.tiles[r][c];
                if (tile == null || tile.fixed) {
                    continue;
                }
                // Damage adds up across hits: three hits of 0.4 reach 1.2 times maxHealth and
                // destroy the block on the third. A share below 0 always destroys.
                tileDamage[r][c] += share < 0 ? tile.maxHealth : share * tile.maxHealth;
                if (tileDamage[r][c] >= tile.maxHealth) {
                    destroyTile(r, c);
                }
            }
        }
        // Robots are walked by index, so killRobot can clear the slot.
        for (int i = 0; i < chunk.objects.length; i++) {
            RobotState robot = chunk.objects[i];
            if (robot != null && overlapsRobot(blast, robot)) {
                if (robot.removeHealth(share < 0 ? robot.maxHealth : share * robot.maxHealth)) {
                    killRobot(i);
                }
            }
        }
    }

    /**
     * The tile is cleared under slotLock because the workers read tiles. A counted block lowers
     * score.
     */
    private void destroyTile(int r, int c) {
        SaveState tile;
        synchronized (slotLock) {
            tile = chunk.tiles[r][c];
            chunk.tiles[r][c] = null;
        }
        tileDamage[r][c] = 0;
        if (counted[r][c]) {
            counted[r][c] = false;
            destroyed++;
            score = total - destroyed;
        }
        // ShardAnimator moves a piece by speedX up and speedY sideways, in units per second
        Bullet piece = new Bullet(tile, cells[r][c]);
        // Random speeds: speedX from 0 to 2, speedY from -1 to 1, and speedZ from 0 to 1.
        piece.speedX = random.nextFloat() * 2;
        piece.speedY = (random.nextFloat() - 0.5f) * 2;
        piece.speedZ = random.nextFloat();
        bullets.add(piece);
    }

    // ---------------------------------------------------------------- robots

    /**
     * Each robot walks by its variant (never, random legs, always), climbs one-cell steps, turns
     * at walls, falls where nothing holds it, is hurt by long falls and hot blocks, is stunned
     * while an EMP blast holds it, and is saved when it reaches the HQ.
     */
    private void stepRobots(float dt, long now) {
        // Busy times are compared in whole seconds.
        long seconds = now / 1000;
        float cw = GameConfig.instance.renderScale * ppuX, ch = GameConfig.instance.physicsScale * ppuY;
        for (int i = 0; i < chunk.objects.length; i++) {
            RobotState r = chunk.objects[i];
            if (r == null) {
                continue;
            }
            // A busy robot is freed after defaultIdleTime seconds. Until then it only updates and
            // stops any digging.
            if (r.busy) {
                if (seconds - r.busyStart > RobotState.defaultIdleTime) {
                    r.clearBusy();
                }
                if (r.digging) {
                    stopDigging(r);
                }
                r.update(this, dt);
                continue;
            }
            boolean wasDigging = r.digging;
            r.digging = false;
            Rectangle b = r.bounds;
            // falling
            if (!blocked(b.x, b.y - 1, b.width, 1)) {
                // The drop is taken in steps of at most half a cell, so the feet are checked at
                // every half cell and the robot cannot pass through a one-cell floor.
                float drop = FALL_SPEED * ppuY * dt;
                float y = b.y;
                while (drop > 0 && !blocked(b.x, y - 1, b.width, 1)) {
                    float stepDrop = Math.min(drop, ch / 2);
                    y -= stepDrop;
                    drop -= stepDrop;
                }
                // A robot that sank into a solid cell is snapped to that cell's top: with 32-pixel
                // cells, y 60 becomes 64.
                if (blocked(b.x, y, b.width, 1)) {
                    y = (float) (Math.floor(y / ch) + 1) * ch;
                }
                Float before = fallen.get(r);
                // Fall distance adds up in units over frames.
                fallen.put(r, (before == null ? 0 : before) + (b.y - y) / ppuY);
                b.y = y;
                if (blocked(b.x, b.y - 1, b.width, 1)) {
                    float fall = fallen.remove(r);
                    // Only the part beyond SAFE_FALL hurts: a fall of 80 costs (80 - 60) * 2 = 40
                    // health.
                    if (fall > SAFE_FALL && r.removeHealth((fall - SAFE_FALL) * FALL_DAMAGE)) {
                        killRobot(i);
                        continue;
                    }
                }
            } else {
                walk(r, dt, now, cw, ch, wasDigging);
            }
            // A robot that no longer meets the wall stops digging and its loop sound.
            if (wasDigging && !r.digging) {
                stopDigging(r);
            }
            // A hot block costs maxHealth per second, so a robot dies within about a second of
            // contact.
            if (hotAround(b) && r.removeHealth(r.maxHealth * dt)) {
                killRobot(i);
                continue;
            }
            teleport(r);
            repair(r, dt, cw);
            r.update(this, dt);
            showAbility(r);
            // A robot is saved as soon as its bounds touch the HQ.
            if (chunk.hq != null && Intersector.overlaps(b, chunk.hq.bounds)) {
                saveRobot(i);
            }
        }
    }

    private void walk(RobotState r, float dt, long now, float cw, float ch, boolean wasDigging) {
        long seconds = now / 1000;
        // Variant ONE never walks; any movement is stopped.
        if (r.variant == RobotState.Variant.ONE) {
            if (r.horizontalMovement != RobotState.Movement.MOVING_NONE) {
                r.stopHorizontal(seconds);
            }
            return;
        }
        // THREE picks again at the end of each leg: left, right or stop, each with chance 1/3.
        if (r.variant == RobotState.Variant.THREE && seconds - r.leftMoveTime >= r.leftMoveDuration) {
            int pick = random.nextInt(3);
            if (pick == 0) {
                r.moveLeft(seconds);
            } else if (pick == 1) {
                r.moveRight(seconds);
            } else {
                r.stopHorizontal(seconds);
            }
        } else if (r.variant == RobotState.Variant.TWO && r.horizontalMovement == RobotState.Movement.MOVING_NONE) {
            if (random.nextBoolean()) {
                r.moveLeft(seconds);
            } else {
                r.moveRight(seconds);
            }
        }
        if (r.horizontalMovement == RobotState.Movement.MOVING_NONE) {
            return;
        }
        Rectangle b = r.bounds;
        // With scaleX 1, a multiplier of 1, ppuX 1.5 and dt 0.05, the step is 1.5 pixels.
        float dx = WALK_SPEED * r.scaleX * r.speedMultiplier * ppuX * dt;
        if (r.horizontalMovement == RobotState.Movement.MOVING_LEFT) {
            dx = -dx;
        }
        // In order: walk straight, climb one cell up, break the wall, or turn around.
        if (!blocked(b.x + dx, b.y, b.width, b.height)) {
            b.x += dx;
        } else if (!blocked(b.x + dx, b.y + ch, b.width, b.height)) {
            b.x += dx;
            b.y += ch;
        } else if (breakThrough(r, dx < 0 ? b.x + dx : b.x + b.width + dx - 0.01f, wasDigging, now, cw, ch)) {
            return;
        } else if (r.horizontalMovement == RobotState.Movement.MOVING_LEFT) {
            r.moveRight(seconds);
        } else {
            r.moveLeft(seconds);
        }
    }

    /**
     * A robot that digs or strikes meets a wall: the lowest block of the column at x beside it
     * goes, unless that column holds a fixed block or lies outside the grid. A digger stands and
     * digs for DIG_TIME (loop sound, stomp frames), then kicks the rubble away; a striker fires
     * every SHOT_INTERVAL (Robot3 cannon, Robot4 laser) and each shot takes a block. Blocks taken
     * by robots are not counted as lost. Returns false when the robot should turn instead.
     */
    private boolean breakThrough(RobotState r, float x, boolean wasDigging, long now, float cw, float ch) {
        // Only diggers and strikers break walls; others turn.
        Robot type = GameApp.instance.robotManager.robotTypes[r.type];
        if (!type.canDig && !type.canStrike) {
            return false;
        }
        Rectangle b = r.bounds;
        int c = (int) Math.floor(x / cw);
        if (c < 0 || c >= GameConfig.instance.gridRows) {
            return false;
        }
        int row = -1;
        // Rows are scanned from the robot's top down, so the last block kept is the lowest. A
        // fixed block anywhere in that span blocks the break.
        for (int k = (int) Math.floor((b.y + b.height - 0.01f) / ch); k >= (int) Math.floor(b.y / ch); k--) {
            if (k < 1 || k >= GameConfig.instance.gridColumns || chunk.tiles[k][c] == null) {
                continue;
            }
            if (chunk.tiles[k][c].fixed) {
                return false;
            }
            row = k;
        }
        if (row < 0) {
            return false;
        }
        boolean left = r.horizontalMovement == RobotState.Movement.MOVING_LEFT;
        // The first contact starts the timer and loop sound. After DIG_TIME the block goes and
        // digging ends.
        if (type.canDig) {
            r.digging = true;
            if (!wasDigging) {
                r.attackTime = now;
                r.startLoopSound(this);
            } else if (now - r.attackTime >= DIG_TIME) {
                takeBlock(row, c);
                stopDigging(r);
                r.playConstructionSound(this);
            }
        } else if (r.lastShotTime < 0 || now - r.lastShotTime >= SHOT_INTERVAL) {
            r.lastShotTime = now;
            ParticleEffect shot = r.createShootEffect(left);
            if (shot != null) {
                particleEffects.add(shot);
            }
            playSound(r.type == 2 ? "tankklops_cannonFire" : "strikebyte_laserBlast", 1);
            takeBlock(row, c);
        }
        // Returning true keeps the robot in place while it digs or waits to fire, so walk does not
        // turn it.
        return true;
    }

    private void stopDigging(RobotState r) {
        r.digging = false;
        // -1 marks no dig in progress.
        r.attackTime = -1;
        r.stopLoopSound();
    }

    /** A block taken by a robot: gone, without counting it as lost. */
    private void takeBlock(int r, int c) {
        // Cleared under slotLock, as in destroyTile. score is unchanged because total is not
        // changed.
        synchronized (slotLock) {
            chunk.tiles[r][c] = null;
        }
        tileDamage[r][c] = 0;
        counted[r][c] = false;
    }

    /**
     * A robot walking into a linked portal robot (Robot6 with a transportTarget) comes out at the
     * partner, standing on the partner's feet line; it teleports again only after leaving every
     * portal.
     */
    private void teleport(RobotState r) {
        // Robots of a transporting type do not teleport themselves.
        if (GameApp.instance.robotManager.robotTypes[r.type].canTransport) {
            return;
        }
        RobotState portal = null;
        // The last overlapping portal found wins.
        for (RobotState p : chunk.objects) {
            if (p != null && p.transportTarget != null && Intersector.overlaps(r.bounds, p.bounds)) {
                portal = p;
            }
        }
        if (portal == null) {
            inPortal.remove(r);
            return;
        }
        RobotState partner = robotMap.get(portal.transportTarget);
        // The set add fails while the robot is still inside a portal, so it jumps once per entry.
        if (partner == null || !inPortal.add(r)) {
            return;
        }
        // Placed centred on the partner with the same bottom edge.
        r.bounds.x = partner.bounds.x + (partner.bounds.width - r.bounds.width) / 2;
        r.bounds.y = partner.bounds.y;
        // The jump does not count as a fall.
        fallen.remove(r);
        partner.updateLightEffect();
        playSound("s_transportalbot_teleport", 1);
    }

    /**
     * A repair robot heals the first damaged robot it touches or stands beside (one cell), by
     * REPAIR_RATE of that robot's health per second, until it is whole.
     */
    private void repair(RobotState r, float dt, float cw) {
        // Only types with hasRepair heal.
        if (!GameApp.instance.robotManager.robotTypes[r.type].hasRepair) {
            return;
        }
        // Reach extends one cell to each side.
        Rectangle reach = new Rectangle(r.bounds.x - cw, r.bounds.y, r.bounds.width + 2 * cw, r.bounds.height);
        RobotState patient = null;
        for (RobotState o : chunk.objects) {
            if (o != null && o != r && o.isDamaged() && o.health > 0 && Intersector.overlaps(reach, o.bounds)) {
                patient = o;
                break;
            }
        }
        r.repairing = patient != null;
        if (patient == null) {
            return;
        }
        Float owed = repairOwed.get(patient);
        // Fractions carry over: maxHealth 100, rate 0.1 and dt 0.016 give 0.16 a frame, and a
        // whole point is added every 7th frame.
        float health = (owed == null ? 0 : owed) + patient.maxHealth * REPAIR_RATE * dt;
        int whole = (int) health;
        patient.addHealth(whole);
        repairOwed.put(patient, health - whole);
    }

    /** Frames for an ability at work: the repair set while repairing, the stomp set while digging. */
    private void showAbility(RobotState r) {
        // The repair frames follow the walking direction; standing still uses the left-facing
        // stationary frame.
        Robot type = GameApp.instance.robotManager.robotTypes[r.type];
        if (r.repairing) {
            r.frame = r.horizontalMovement == RobotState.Movement.MOVING_LEFT ? type.repairMovementLeft
                    : r.horizontalMovement == RobotState.Movement.MOVING_RIGHT ? type.repairMovementRight : type.repairStationaryLeft;
        } else if (r.digging && type instanceof Robot5) {
            short[] stomp = ((Robot5) type).digFrames;
            // Stomp frames cycle with rightFrame.
            r.frame = stomp[r.rightFrame % stomp.length];
        }
    }

    /** A robot leaving the level takes its portal link with it. */
    private void unlink(RobotState r) {
        // The partner's link is cleared only if it points back at this robot.
        RobotState partner = r.transportTarget == null ? null : robotMap.get(r.transportTarget);
        if (partner != null && r.identifier.equals(partner.transportTarget)) {
            partner.transportTarget = null;
        }
    }

    /** Whether a hot block touches the robot or lies under its feet. */
    private boolean hotAround(Rectangle b) {
        // The search starts one row below the feet, clamped at row 0.
        float cw = GameConfig.instance.renderScale * ppuX, ch = GameConfig.instance.physicsScale * ppuY;
        int c0 = Math.max(0, (int) Math.floor(b.x / cw));
        int c1 = Math.min(GameConfig.instance.gridRows - 1, (int) Math.floor((b.x + b.width - 0.01f) / cw));
        int r0 = Math.max(0, (int) Math.floor(b.y / ch) - 1);
        int r1 = Math.min(GameConfig.instance.gridColumns - 1, (int) Math.floor((b.y + b.height - 0.01f) / ch));
        for (int r = r0; r <= r1; r++) {
            for (int c = c0; c <= c1; c++) {
                if (chunk.tiles[r][c] != null && chunk.tiles[r][c].hot) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The robot is unlinked before its slot and map entry go, as unlink needs the map. quietSince
     * restarts the depleted-missile grace.
     */
    private void saveRobot(int i) {
        RobotState r = chunk.objects[i];
        r.stopLoopSound();
        unlink(r);
        r.detach();
        chunk.objects[i] = null;
        robotMap.remove(r.identifier);
        saved++;
        quietSince = levelTime;
        chunk.hq.activate(this, true);
    }

    /**
     * A killed robot leaves a spinning shard with its destruction effect. It is not counted as
     * saved, so checkRules may find too few left.
     */
    private void killRobot(int i) {
        RobotState r = chunk.objects[i];
        r.playDeathSound(this);
        r.stopLoopSound();
        Bullet shard = new Bullet(r, (random.nextFloat() - 0.5f) * 2, random.nextFloat() * 2, random.nextFloat());
        shard.body = RobotManager.createDestroyedRobotEffect(r.bounds.x + r.bounds.width / 2, r.bounds.y + r.bounds.height / 2, 0);
        flyingShards.add(shard);
        unlink(r);
        r.detach();
        chunk.objects[i] = null;
        robotMap.remove(r.identifier);
    }

    /** CLONES: every CLONE_INTERVAL seconds a random robot gets a twin beside it. */
    private void cloneRobots(float dt) {
        // The interval counts game time, and only while RUNNING.
        cloneTime += dt;
        if (cloneTime < CLONE_INTERVAL) {
            return;
        }
        cloneTime = 0;
        List<RobotState> alive = new ArrayList<RobotState>();
        int free = -1;
        // The array never grows, so a twin needs a slot emptied by a saved or killed robot.
        for (int i = 0; i < chunk.objects.length; i++) {
            if (chunk.objects[i] != null) {
                alive.add(chunk.objects[i]);
            } else if (free < 0) {
                free = i;
            }
        }
        if (alive.isEmpty() || free < 0) {
            return;
        }
        // The twin copies a random robot but gets a new identity and no portal link.
        RobotState twin = new RobotState(alive.get(random.nextInt(alive.size())));
        twin.identifier = UUID.randomUUID().toString();
        twin.transportTarget = null;
        chunk.objects[free] = twin;
        robotMap.put(twin.identifier, twin);
        playSound("cloneSound", 1);
        // The speech plays once per level; setUpLevel resets the flag.
        if (!clonesSpoken) {
            clonesSpoken = true;
            playSound("robotsCloneSpeech", 1);
        }
    }

    // ---------------------------------------------------------------- frames and workers

    /** The frame fields that only the game knows; the workers add weather, blocks and effects. */
    private void fillFrame(PooledEntity frame, float dt, long now) {
        // the game's numbers, which populate copies into the frame's script
        chunk.score = score;
        // chunk.remaining shows whole seconds rounded up; blink is true only with a limited supply
        // of missiles.
        chunk.total = total;
        chunk.remaining = (int) Math.ceil(remaining);
        chunk.blink = info.maxMissiles > 0;
        chunk.blinkValue = missilesLeft;
        float half = GameConfig.instance.halfBaseHeight;
        frame.positionX = viewport.position.x;
        frame.positionY = viewport.position.y;
        // Visible rows plus one on each side: cameraY 200, half 160 and 32-unit cells give rows 0
        // to 13.
        int firstRow = (int) Math.floor((cameraY - half) / GameConfig.instance.physicsScale) - 1;
        int endRow = (int) Math.ceil((cameraY + half) / GameConfig.instance.physicsScale) + 1;
        frame.flags = Math.max(0, firstRow);
        frame.colorIndex = Math.min(GameConfig.instance.gridColumns, endRow);
        frame.screenState = state;
        // The alert is passed only while BUILD.
        frame.stepIndex = state == ScreenState.BUILD ? alert : AlertType.NONE;
        frame.looping = paused;
        frame.velocityY = paused ? 0 : dt;
        frame.endTime = now;
        frame.pack = info;
        frame.ready = result != ScreenState.RUNNING;
        frame.blockScore = score;
        frame.lastX = floodTimer;
        frame.showPauseHint = hintTime > 0;
        frame.currentIndex = showHud ? pauseMenuIndex : -1;
        frame.locked = snapshotRequested;
        frame.hasBanner = state == ScreenState.WON;
        frame.bannerIndex = newRecord ? recordBannerIndex : winBannerIndex;
        frame.bannerVisible = bannerBlink;
        frame.bannerValue = score;
        // After a loss, the first FLASH_TIME seconds are interactive and later ones await input.
        // The fuel notice, with result RUNNING, is neither.
        frame.interactive = state == ScreenState.BUILD && result != ScreenState.RUNNING && resultTime < FLASH_TIME;
        frame.awaitingInput = state == ScreenState.BUILD && result != ScreenState.RUNNING && resultTime >= FLASH_TIME;
        frame.scripted = levelTime < scriptedUntil;
        frame.width = GameConfig.instance.baseWidth * ppuX;
        frame.height = GameConfig.instance.baseHeight * ppuY;
        if (chunk.hq != null) {
            Rectangle hq = chunk.hq.bounds;
            // The glow is 1.5 times the HQ width, centred by shifting a quarter width left, and
            // 1.25 times its height.
            frame.glowX = hq.x - hq.width / 4;
            frame.glowY = hq.y;
            frame.glowW = hq.width * 1.5f;
            frame.glowH = hq.height * 1.25f;
        }
        // Missile fields are filled only before detonation.
        frame.missileActive = missile != null && explodedTime < 0;
        if (frame.missileActive) {
            Missile m = missile;
            frame.owner = m;
            frame.mode = m.mode;
            frame.alpha = m.mode;
            frame.layer = exhaustFlameIndex;
            frame.offsetX = m.position.x;
            frame.offsetY = m.position.y;
            frame.tintR = bodyW;
            frame.tintG = bodyH;
            frame.widthScale = m.originX;
            frame.heightScale = m.originY;
            frame.fadeIn = 1;
            frame.fadeOut = 1;
            frame.tintB = m.rotation;
            frame.tintA = fuel;
            frame.elapsed = 0;
        }
        frame.showRegisterLine = false;
        // robots above or below the view get a marker at that edge, in their type's lane
        frame.ceilingY = viewport.position.y + half * ppuY;
        // Robots wholly above the top edge or below the bottom edge get a marker with a copy of
        // their bounds.
        frame.floorY = viewport.position.y - half * ppuY;
        List<Attachment> above = new ArrayList<Attachment>(), below = new ArrayList<Attachment>();
        for (RobotState r : chunk.objects) {
            if (r != null && r.bounds.y >= frame.ceilingY) {
                above.add(new Attachment(r.type, new Rectangle(r.bounds), -1));
            } else if (r != null && r.bounds.y + r.bounds.height <= frame.floorY) {
                below.add(new Attachment(r.type, new Rectangle(r.bounds), -1));
            }
        }
        frame.topImpacts = above.toArray(new Attachment[above.size()]);
        frame.bottomImpacts = below.toArray(new Attachment[below.size()]);
    }

    /** Runs the three workers on the frame at once and waits until all are done. */
    private void runWorkers(PooledEntity frame) {
        // Each worker gets the frame before its flag, so it never starts with a stale frame.
        weatherApplier.pendingFrame = frame;
        weatherApplier.workPending = true;
        weatherUpdater.frame = frame;
        weatherUpdater.workPending = true;
        shardAnimator.game = frame;
        shardAnimator.workReady = true;
        // Waits until each worker has cleared its flag or died, so a dead worker does not hang the
        // frame.
        while ((weatherApplier.workPending && weatherApplier.isAlive())
                || (weatherUpdater.workPending && weatherUpdater.isAlive())
                || (shardAnimator.workReady && shardAnimator.isAlive())) {
            Thread.yield();
        }
    }

    /** After the workers: the robots of populate's three lists in one array. */
    private void finishFrame(PooledEntity frame) {
        // Lengths 2, 0 and 3 give 5 snapshots, in the order C, A, B; null lists are skipped.
        int count = length(frame.animationsC) + length(frame.animationsA) + length(frame.animationsB);
        RobotSnapshot[] all = new RobotSnapshot[count];
        int at = 0;
        at = append(all, at, frame.animationsC);
        at = append(all, at, frame.animationsA);
        append(all, at, frame.animationsB);
        frame.robots = all;
    }

    /**
     * A null list counts as empty.
     */
    private static int length(RobotSnapshot[] a) {
        return a == null ? 0 : a.length;
    }

    /**
     * Returns the next free index.
     */
    private static int append(RobotSnapshot[] all, int at, RobotSnapshot[] part) {
        if (part != null) {
            System.arraycopy(part, 0, all, at, part.length);
            at += part.length;
        }
        return at;
    }

    /** Draws the newest batch while holding renderMutex (RenderThread resets replaced batches). */
    private void drawBatch() {
        // The batch is drawn in the camera's projection.
        SpriteBatch batch = GameApp.instance.spriteBatch;
        batch.setProjectionMatrix(viewport.combined);
        synchronized (GameConfig.renderMutex) {
            if (pendingBatch == null) {
                return;
            }
            // Commands may open and close the sprite batch more than once. One still open at the
            // end is closed, so begin and end stay paired.
            boolean open = false;
            for (RenderCommand c : pendingBatch.commands) {
                switch (c.type) {
                    case 35:
                    case 5:
                        if (!open) {
                            batch.begin();
                            open = true;
                        }
                        break;
                    case 9:
                        if (open) {
                            batch.end();
                            open = false;
                        }
                        break;
                    case 6:
                    case 7:
                    case 8:
                        if (c.textureRegion != null) {
                            batch.draw(c.textureRegion, c.x, c.y, c.width, c.height);
                        }
                        break;
                    case 23:
                        if (c.particleEffect != null) {
                            // Non-looping effects are advanced by the command's particleScale
                            // before drawing; case 37 draws as it stands.
                            if (!c.looping) {
                                c.particleEffect.update(c.particleScale);
                            }
                            c.particleEffect.draw(batch, 0);
                        }
                        break;
                    case 37:
                        if (c.particleEffect != null) {
                            c.particleEffect.draw(batch, 0);
                        }
                        break;
                    default:
                        break;
                }
            }
            if (open) {
                batch.end();
            }
        }
    }

    // ---------------------------------------------------------------- input

    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        // Touches are ignored while another screen is current, input is blocked, or no level runs.
        if (GameApp.instance.currentScreen != this || inputBlocked || !levelRunning) {
            return false;
        }
        Rectangle touch = new Rectangle(screenX, screenY, 1, 1);
        if (showHud) {
            // While the menu is open, every touch is taken. Edit and snapshot need storage.
            if (hit(touch, pauseButton)) pauseButton.isPressed();
            else if (hit(touch, slowMoButton)) slowMoButton.isPressed();
            else if (hit(touch, restartButton)) restartButton.isPressed();
            else if (hit(touch, quitButton)) quitButton.isPressed();
            else if (hit(touch, optionsButton)) optionsButton.isPressed();
            else if (hit(touch, musicButton)) musicButton.isPressed();
            else if (hit(touch, helpButton)) helpButton.isPressed();
            else if (storageReady() && hit(touch, editButton)) editButton.isPressed();
            else if (storageReady() && hit(touch, snapshotButton)) snapshotButton.isPressed();
            return true;
        }
        if (state == ScreenState.BUILD) {
            // No input during the fuel notice or the first FLASH_TIME after a loss. After that:
            // restart, edit, or a touch elsewhere leaves.
            if (result == ScreenState.RUNNING || resultTime < FLASH_TIME) {
                return true;
            }
            if (hit(touch, restartButton)) restartButton.isPressed();
            else if (storageReady() && hit(touch, editButton)) editButton.isPressed();
            else exitRequested = true;
            return true;
        }
        if (state == ScreenState.WON) {
            // After a win, a touch after FLASH_TIME leaves.
            if (resultTime > FLASH_TIME) {
                exitRequested = true;
            }
            return true;
        }
        if (hit(touch, pauseButton)) {
            pauseButton.isPressed();
            return true;
        }
        // Any other touch starts a drag.
        touching = true;
        touchStartX = screenX;
        lastTouchY = screenY;
        steering = 0;
        if (missile == null && chunk.hq != null) {
            // Screen y points down, so world y is cameraY + half - screenY / ppuY. With cameraY
            // 160, half 160 and screenY 320 at ppuY 1, that is 0.
            float worldX = screenX / ppuX, worldY = cameraY + GameConfig.instance.halfBaseHeight - screenY / ppuY;
            if (worldX >= hqUnits.x && worldX <= hqUnits.x + hqUnits.width && worldY >= hqUnits.y && worldY <= hqUnits.y + hqUnits.height) {
                choiceDeclined = false;
                askForMissile();
            }
        } else if (missile != null && missile.state == Missile.StateFlags.LAUNCH) {
            // A missile on the pad launches at the touch, timed by the last render's clock.
            launchMissile(soundOptions);
        }
        return true;
    }

    /**
     * A drag steers a flying missile; otherwise it scrolls the camera.
     */
    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        if (GameApp.instance.currentScreen != this || inputBlocked || !touching) {
            return false;
        }
        if (missile != null && inFlight()) {
            // a drag across a third of the screen is a full lean, scaled by the input sensitivity
            steering = (screenX - touchStartX) / (GameConfig.instance.baseWidth / 3f * ppuX) * GameApp.instance.deviceInputMultiplier;
        } else {
            // Dragging down raises cameraY by the same number of units; moveCamera clamps it.
            cameraY += (screenY - lastTouchY) / ppuY;
        }
        lastTouchY = screenY;
        return true;
    }

    /**
     * Lifting ends steering and burning.
     */
    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        if (GameApp.instance.currentScreen != this || inputBlocked) {
            return false;
        }
        touching = false;
        steering = 0;
        return true;
    }

    /**
     * Tests the touch point against the button scaled to the screen.
     */
    private static boolean hit(Rectangle touch, AbstractButton b) {
        return Intersector.overlaps(touch, b.getScaledBounds(ppuX, ppuY));
    }

    /**
     * External storage is needed, except on KINDLE_FIRE_G1.
     */
    private static boolean storageReady() {
        return GameApp.instance.deviceType == GameApp.DeviceType.KINDLE_FIRE_G1
                || Platform.ParcelHelper.files.isExternalStorageAvailable();
    }

    // ---------------------------------------------------------------- buttons

    public boolean pauseButtonCallback() {
        // The button closes an open menu and opens one only while RUNNING.
        if (showHud) {
            resume();
        } else if (state == ScreenState.RUNNING) {
            pause();
        }
        return true;
    }

    /**
     * The toggle takes effect only on the next detonation.
     */
    public boolean slowMoButtonCallback() {
        slowMotion = !slowMotion;
        slowMoButton.setEnabled(slowMotion);
        muteIcon.enabled = slowMotion;
        playSound(slowMotion ? "xrb1_slowMoOnImpactOn" : "xrb1_slowMoOnImpactOff", 1);
        return true;
    }

    /**
     * Handled by the next render.
     */
    public boolean restartButtonCallback() {
        restartRequested = true;
        return true;
    }

    /**
     * Handled by the next render, which calls leave(false).
     */
    public boolean quitButtonCallback() {
        playSound("xrb1_quit", 1);
        exitRequested = true;
        return true;
    }

    /** Edit: user levels and story levels already completed, where levels can be stored. */
    public boolean editButtonCallback() {
        // Refused when info.loaded is set or info.loaded2 is clear.
        if (info.loaded || !info.loaded2) {
            playSound("invalidRobotPlacement", 1);
            return true;
        }
        if (!storageReady()) {
            playSound("invalidRobotPlacement", 1);
            GameApp.instance.showExternalStorageRequiredScreen(this);
            return true;
        }
        levelRequested = true;
        return true;
    }

    /**
     * Pauses only the simulation, without the menu, so the first frame back resumes. A previous
     * options screen is released first.
     */
    public boolean optionsButtonCallback() {
        playSound("xrb1_config", 1);
        paused = true;
        resumeOnReturn = true;
        GameApp app = GameApp.instance;
        if (app.inGameOptionsScreen != null) {
            app.inGameOptionsScreen.onUpdateFrame();
        }
        app.inGameOptionsScreen = new InGameOptionsScreen(this);
        app.setPreviousScreen(this);
        app.setScreen(app.inGameOptionsScreen);
        app.currentScreen = app.inGameOptionsScreen;
        return true;
    }

    /**
     * The music is paused and the simulation stopped; the selection screen opens at the level's
     * current track.
     */
    public boolean musicButtonCallback() {
        playSound("xrb1_backgroundMusic", 1);
        paused = true;
        resumeOnReturn = true;
        if (levelMusic != null) {
            levelMusic.pause();
        }
        GameApp app = GameApp.instance;
        app.setPreviousScreen(this);
        app.currentBackgroundMusicSelectionScreenIndex = info.backgroundMusicIndex;
        BackgroundMusicSelectionScreen next = GameApp.createBackgroundMusic(info.backgroundMusicIndex);
        app.setScreen(next);
        app.currentScreen = next;
        return true;
    }

    /**
     * The next render starts the snapshot after it draws; frame.locked shows it until then.
     */
    public boolean snapshotButtonCallback() {
        playSound("xrb1_takingSnapshotPleaseWait", 1);
        snapshotRequested = true;
        return true;
    }
}
