package app.screens;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The play screen: runs the level in GameApp.level by the settings of GameApp.currentInfo, is
 * created once (GameApp.showGameScreen) and reused for every level.
 */
public final class GameScreen extends AbstractScreen {
    /** Guards the lightning list and the "next missile / pause" pair. */
    public static final Object lock = new Object();
    /** Guards the level's cloud list. */
    public static final Object cloudLock = new Object();
    /** Guards the block tiles and the cell rectangles. */
    public static final Object slotLock = new Object();

    public static final class ScreenState {
        public static final int RUNNING = 0, PAUSED = 1, BUILD = 2, WON = 3, SILENT = 4, RETURNING = 5, BACK_PRESSED = 6;
        /** RenderThread's name for the pause-menu state. */
        public static final int PLAY = PAUSED;

        private ScreenState() {
        }
    }

    public static final class AlertType {
        public static final int NONE = -1, TOO_MANY_BLOCKS = 0, MISSILES_DEPLETED = 1, OUT_OF_TIME = 2, OUT_OF_FUEL = 3;

        private AlertType() {
        }
    }

    // The seven full-screen overlays. Each texture key is also the name of the sprite cut from it
    // and that sprite's path, so AssetLoader's "T:" + path lookup finds the texture.
    private static final String N = GameScreen.class.getName() + "_";
    private static final String SCREENS = GameConfig.instance.imagesDir + "screens" + File.separatorChar + "GameScreen_";
    public static String levelBgKey = N + "alertBackground", levelBgPath = SCREENS + "alertBackground.png";
    public static String ringKey = N + "outOfFuelAlert", ringPath = SCREENS + "outOfFuelAlert.png";
    public static String dustKey = N + "dimmer", dustPath = SCREENS + "dimmer.png";
    public static String flashKey = N + "flash", flashPath = SCREENS + "flash.png";
    public static String glowKey = N + "pauseMenu", glowPath = SCREENS + "pauseMenu.png";
    public static String smokeKey = N + "levelWin", smokePath = SCREENS + "levelWin.png";
    public static String sparkKey = N + "newRecord", sparkPath = SCREENS + "newRecord.png";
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

    /** The level music; shown = playing. */
    public static final class LevelMusic {
        final fe music;

        LevelMusic(fe music) {
            this.music = music;
        }

        public boolean isShown() {
            return music.d();
        }

        public void show() {
            music.a();
        }
    }

    /** The live robots of the running level (the chunk's objects). */
    public static final class LiveRobots {
        public RobotState[] robots = new RobotState[0];
    }

    /** The visible part of the world, in pixels. */
    public static final class ViewArea {
        public final Rectangle bounds = new Rectangle();
    }

    public volatile int state = ScreenState.SILENT;
    public volatile boolean resumeOnReturn = true;
    public boolean showHud, showOverlay, showGrid, showLabels;
    public LevelMusic pauseOverlay;
    public final LiveRobots robotManager = new LiveRobots();
    public volatile ChunkData chunk;
    public Rectangle[][] cells, grid, cellPositions;
    public volatile RenderBatch pendingBatch;
    public volatile boolean exitRequested, restartRequested, levelRequested, menuRequested;
    public gr backgroundTexture;
    public final HudIcon fuelGaugeIcon = new HudIcon(), muteIcon = new HudIcon(), panelIcon = new HudIcon(),
            lowerPanel = new HudIcon(), timerBox = new HudIcon(), scoreBox = new HudIcon(),
            missileBox = new HudIcon(), soundIcon = new HudIcon(), extraBox = new HudIcon();
    public float fuelGaugeX, fuelGaugeY, fuelGaugeW, fuelGaugeH;
    public float muteX, muteY, muteW, muteH;
    public float panelX, panelY, panelW, panelH;
    public float lowerX, lowerY, lowerW, lowerH;
    public float timerX, timerY, timerW, timerH;
    public float scoreX, scoreY, scoreW, scoreH;
    public float missileX, missileY, missileW, missileH;
    public float soundX, soundY, soundW, soundH;
    public float extraX, extraY, extraW, extraH;
    public float laneOffsetY;
    public final Map<String, RobotState> robotMap = Collections.synchronizedMap(new HashMap<String, RobotState>());
    public volatile Missile missile;
    public ParticleEffect engineFlame, auxGroup;
    public final List<EntityBehavior> explosions = Collections.synchronizedList(new ArrayList<EntityBehavior>());
    public final List<EntityBehavior> stepHandlers = explosions;
    public final List<ParticleEffect> primaryGroups = Collections.synchronizedList(new ArrayList<ParticleEffect>());
    public final List<ParticleEffect> secondaryGroups = Collections.synchronizedList(new ArrayList<ParticleEffect>());
    public final List<ParticleEffect> particleEffects = secondaryGroups;
    public final List<ParticleEffect> tertiaryGroups = Collections.synchronizedList(new ArrayList<ParticleEffect>());
    public final List<ParticleEffect> quaternaryGroups = Collections.synchronizedList(new ArrayList<ParticleEffect>());
    public final List<ParticleEffect> quinaryGroups = Collections.synchronizedList(new ArrayList<ParticleEffect>());
    public final List<ParticleEffect> extraGroups = Collections.synchronizedList(new ArrayList<ParticleEffect>());
    public final List<Debris> debris = Collections.synchronizedList(new ArrayList<Debris>());
    public final List<Bullet> bullets = Collections.synchronizedList(new ArrayList<Bullet>());
    public final List<Bullet> flyingShards = Collections.synchronizedList(new ArrayList<Bullet>());
    public final List<Bounds> bounds = Collections.synchronizedList(new ArrayList<Bounds>());
    public final ViewArea anchor = new ViewArea();
    public volatile float deltaTime, timeStep, gravityScale = 1, spinScale = 1;
    public volatile long soundOptions;
    public boolean targetHit;
    public volatile boolean quakeSoundPlaying, quakeShaking;
    public volatile float offsetX, quakeTimer = -1, floodTimer = -1;
    /** Set by GameApp.enterGameScreen: the level is a test from the editor. */
    public boolean testPlay;

    public GameScreen() {
        super(true, 0);
    }

    @Override
    public String getScreenName() {
        return "GameScreen";
    }

    @Override
    public int getRobotCount() {
        return 1;
    }

    public void unload() {
        exitRequested = true;
        chunk = null;
        missile = null;
        pendingBatch = null;
        exitRequested = false;
    }

    public void o() {
        unload();
    }

    @Override
    public void onUpdateFrame() {
        unload();
    }

    @Override
    public void pause() {
        super.pause();
        state = ScreenState.PAUSED;
        showHud = true;
        resumeOnReturn = false;
    }

    @Override
    public void resume() {
        super.resume();
        state = ScreenState.RUNNING;
        showHud = false;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    private volatile boolean paused;
    private Class<? extends Missile> nextMissile;

    public void showScreen(Class<? extends Missile> missileType) {
        nextMissile = missileType;
    }

    public void setBackgroundMusic(int track) {
        GameApp.instance.currentBackgroundMusicSelectionScreenIndex = track;
    }

    public boolean isOutsideView(float x, float y, float width, float height) {
        return x + width < 0 || x > GameConfig.instance.viewWidth;
    }

    public boolean isOutsideWorld(float x, float y, float width, float height) {
        return x + width < 0 || x > GameConfig.instance.viewWidth * ppuX || y + height < 0;
    }

    public boolean isBlocked(float x, float y, float width, float height) {
        return !Intersector.overlaps(anchor.bounds, x, y, width, height);
    }

    public void applyDamage(float fraction) {
    }

    public void finishMissileHit() {
    }

    public void damageTarget(float fraction) {
    }

    public void destroyTarget() {
    }
}
