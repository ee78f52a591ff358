/*
 * Keeps a fixed array of GameConfig.poolSize entity records that are built once and handed out in
 * turn, so records are reused rather than allocated per use. createPool must run before obtain,
 * which walks a shared cursor round the array, and releasePool drops the records. reset returns a
 * record's per-use state to its defaults while keeping its list objects.
 */
package app.screens;

import java.util.ArrayList;

/**
 * Reusable entity state, handed out round-robin from a fixed-size pool.
 */
public final class PooledEntity {
    /**
     * Null until createPool runs, so obtain before that throws NullPointerException.
     */
    private static PooledEntity[] pool;
    /**
     * -1 means nothing has been handed out yet; the first obtain moves it to 0.
     */
    private static volatile int poolCursor = -1;
    Bounds[] sounds;
    ParticleEffect[] primaryGroups;
    ParticleEffect[] secondaryGroups;
    ParticleEffect[] tertiaryGroups;
    ParticleEffect[] quaternaryGroups;
    ParticleEffect[] quinaryGroups;
    public RobotSnapshot[] animationsB;
    public RobotSnapshot[] animationsC;
    public ParticleSlot[] effectSet;
    ParticleEffect[] extraGroups;
    EntityBehavior[] stepHandlers;
    ParticleEffect[] auxGroups;
    int screenState;
    Attachment[] topImpacts;
    float physicsMass;
    float frameCount;
    float sinOffset;
    float cosOffset;
    ParticleEffect auxGroup;
    public RobotSnapshot[] animationsA;
    public float scale;
    public int flags;
    public float alpha;
    public int mode;
    long actionTime = 0L;
    long expirationTime = 0L;
    long timeOffset = 0L;
    float velocityX = 0.0F;
    float velocityY = 0.0F;
    float velocityZ = 0.0F;
    int repeatCount = 0;
    boolean bannerVisible = false;
    boolean selected = false;
    float rotation = 0.0F;
    float rotationSpeed = 0.0F;
    float zoom = 1.0F;
    float positionX = 0.0F;
    float positionY = 0.0F;
    boolean looping = false;
    float offsetX = 0.0F;
    float offsetY = 0.0F;
    float widthScale = 0.0F;
    float heightScale = 0.0F;
    float tintR = 0.0F;
    float tintG = 0.0F;
    float tintB = 0.0F;
    float tintA = 0.0F;
    float pulseAmount = 0.0F;
    float lifeTime = 0.0F;
    /**
     * Blend factors start at the Missile.Mode defaults and reset puts them back there, not to
     * zero.
     */
    int blendSrc = Missile.Mode.srcFactor;
    int blendDst = Missile.Mode.dstFactor;
    Missile owner = null;
    short layer = 0;
    /**
     * motion is built once per record, and reset calls its reset rather than making a new one.
     */
    MotionState motion = new MotionState();
    boolean enabled = false;
    boolean missileActive = false;
    float speed = 0.0F;
    private ArrayList pendingEvents = new ArrayList<>();
    float deltaTime = 0.0F;
    private float pendingTime = 0.0F;
    public ChunkData script = null;
    ContentPack pack = null;
    boolean ready = false;
    boolean dirty = false;
    /**
     * -1 is the reset value here, as for stepIndex, bannerIndex, lastX and startY.
     */
    int currentIndex = -1;
    boolean locked = false;
    int blockScore = 0;
    ArrayList touchTargets = new ArrayList<>();
    ArrayList bullets = new ArrayList<>();
    ArrayList bulletsScaled = new ArrayList<>();
    ArrayList debris = new ArrayList<>();
    long endTime = 0L;
    boolean scripted = false;
    boolean animating = false;
    private boolean hidden = false;
    int stepIndex = -1;
    Anchor anchor = null;
    float lastX = -1.0F;
    float startY = -1.0F;
    int frameCounter = 0;
    boolean finished = false;
    boolean removable = false;
    boolean completed = false;
    boolean triggered = false;
    boolean soundPlayed = false;
    boolean expired = false;
    int extraFlags = 0;
    /**
     * Filled by the play screen and the workers for RenderThread: the lightning bolts, the
     * bottom-edge robot indicators, all robots, the in-game card, the visible rows' end, the
     * result-screen overlays, the banner, the HQ glow, the indicator rows, the missile's scale
     * and movement, and the cracked-glass size.
     */
    Lightning[] lightningBolts = null;
    Attachment[] bottomImpacts = null;
    RobotSnapshot[] robots = null;
    Sprite currentTarget = null;
    int colorIndex = 0;
    boolean awaitingInput = false;
    boolean interactive = false;
    boolean showPauseHint = false;
    boolean showRegisterLine = false;
    boolean hasBanner = false;
    int bannerIndex = -1;
    int bannerValue = 0;
    float glowX = 0.0F;
    float glowY = 0.0F;
    float glowW = 0.0F;
    float glowH = 0.0F;
    float ceilingY = 0.0F;
    float floorY = 0.0F;
    /**
     * fadeIn, fadeOut and zoom default to 1, not 0, and reset restores that.
     */
    float fadeIn = 1.0F;
    float fadeOut = 1.0F;
    float elapsed = 0.0F;
    float width = 0.0F;
    float height = 0.0F;

    public static void createPool() {
        // Every slot gets a fresh record and the cursor goes back to -1, so calling this again
        // discards the previous records.
        pool = new PooledEntity[GameConfig.poolSize];
        for (int i = 0; i < GameConfig.poolSize; i++) {
            pool[i] = new PooledEntity();
        }
        poolCursor = -1;
    }

    public static PooledEntity obtain() {
        // Pre-increment then modulo keeps the cursor in 0..poolSize-1: with poolSize 4, successive
        // calls return slots 0, 1, 2, 3, 0. The record comes back as its previous user left it,
        // since reset is not called here, and a slot is handed out again after poolSize further
        // calls whether or not it is still in use.
        poolCursor = ++poolCursor % GameConfig.poolSize;
        return pool[poolCursor];
    }

    public static void releasePool() {
        // Slots are nulled but the array and cursor stay, so obtain after this returns null until
        // createPool runs again.
        for (int i = 0; i < GameConfig.poolSize; i++) {
            pool[i] = null;
        }
    }

    /**
     * Lists are cleared rather than replaced, so each entity keeps its own list objects.
     * physicsMass, frameCount, sinOffset, cosOffset, scale, flags, alpha and mode are not touched
     * and carry over to the next user.
     */
    public final void reset() {
        // reset only reassigns fields; it neither hands the record back to the pool nor moves the
        // cursor.
        rotation = 0.0F;
        rotationSpeed = 0.0F;
        zoom = 1.0F;
        positionX = 0.0F;
        positionY = 0.0F;
        motion.reset();
        looping = false;
        offsetX = 0.0F;
        offsetY = 0.0F;
        widthScale = 0.0F;
        heightScale = 0.0F;
        pulseAmount = 0.0F;
        lifeTime = 0.0F;
        tintR = 0.0F;
        tintG = 0.0F;
        tintB = 0.0F;
        tintA = 0.0F;
        blendSrc = Missile.Mode.srcFactor;
        blendDst = Missile.Mode.dstFactor;
        owner = null;
        layer = 0;
        soundPlayed = false;
        actionTime = 0L;
        expirationTime = 0L;
        timeOffset = 0L;
        velocityX = 0.0F;
        velocityY = 0.0F;
        velocityZ = 0.0F;
        repeatCount = 0;
        bannerVisible = false;
        selected = false;
        if (pendingEvents != null) {
            pendingEvents.clear();
        }
        deltaTime = 0.0F;
        pendingTime = 0.0F;
        ready = false;
        dirty = false;
        currentIndex = -1;
        locked = false;
        blockScore = 0;
        // The script's own reset runs first, while the reference is still held; only after that is
        // the field nulled.
        if (script != null) {
            script.reset();
        }
        script = null;
        pack = null;
        sounds = null;
        if (touchTargets != null) {
            touchTargets.clear();
        }
        primaryGroups = null;
        secondaryGroups = null;
        tertiaryGroups = null;
        quaternaryGroups = null;
        quinaryGroups = null;
        stepHandlers = null;
        auxGroups = null;
        endTime = 0L;
        scripted = false;
        animating = false;
        hidden = false;
        stepIndex = -1;
        zoom = 1.0F;
        enabled = false;
        missileActive = false;
        speed = 0.0F;
        lastX = -1.0F;
        startY = -1.0F;
        frameCounter = 0;
        finished = false;
        removable = false;
        completed = false;
        triggered = false;
        expired = false;
        extraFlags = 0;
        if (bullets != null) {
            bullets.clear();
        }
        if (bulletsScaled != null) {
            bulletsScaled.clear();
        }
        if (debris != null) {
            debris.clear();
        }
        // screenState goes back to 0 and the array and reference fields to null, so the next user
        // starts without links to the last user's objects.
        screenState = 0;
        anchor = null;
        topImpacts = null;
        auxGroup = null;
        animationsA = null;
        animationsB = null;
        animationsC = null;
        effectSet = null;
        extraGroups = null;
        lightningBolts = null;
        bottomImpacts = null;
        robots = null;
        currentTarget = null;
        colorIndex = 0;
        awaitingInput = false;
        interactive = false;
        showPauseHint = false;
        showRegisterLine = false;
        hasBanner = false;
        bannerIndex = -1;
        bannerValue = 0;
        glowX = 0.0F;
        glowY = 0.0F;
        glowW = 0.0F;
        glowH = 0.0F;
        ceilingY = 0.0F;
        floorY = 0.0F;
        fadeIn = 1.0F;
        fadeOut = 1.0F;
        elapsed = 0.0F;
        width = 0.0F;
        height = 0.0F;
    }
}
