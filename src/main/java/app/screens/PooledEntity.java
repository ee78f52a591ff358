package app.screens;

import java.util.ArrayList;

/**
 * Reusable entity state, handed out round-robin from a fixed-size pool.
 */
public final class PooledEntity {
    private static PooledEntity[] pool;
    /**
     * Starts at -1 so the first obtain returns slot 0.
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
    int entityType;
    Attachment[] attachments;
    float physicsMass;
    float frameCount;
    float sinOffset;
    float cosOffset;
    ParticleEffect auxGroup;
    public RobotSnapshot[] animationsA;
    public float scale;
    public int flags;
    public float alpha;
    public int type;
    long actionTime = 0L;
    long expirationTime = 0L;
    long timeOffset = 0L;
    float velocityX = 0.0F;
    float velocityY = 0.0F;
    float velocityZ = 0.0F;
    int repeatCount = 0;
    boolean visible = false;
    boolean selected = false;
    float rotation = 0.0F;
    float rotationSpeed = 0.0F;
    float zoom = 1.0F;
    float positionX = 0.0F;
    float positionY = 0.0F;
    boolean paused = false;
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
    int blendSrc = Missile.Mode.srcFactor;
    int blendDst = Missile.Mode.dstFactor;
    Missile owner = null;
    short layer = 0;
    MotionState motion = new MotionState();
    boolean enabled = false;
    boolean active = false;
    float speed = 0.0F;
    private ArrayList pendingEvents = new ArrayList<>();
    float deltaTime = 0.0F;
    private float pendingTime = 0.0F;
    public ChunkData script = null;
    ContentPack pack = null;
    boolean ready = false;
    boolean dirty = false;
    int spatialCellIndex = -1;
    boolean locked = false;
    int hits = 0;
    ArrayList touchTargets = new ArrayList<>();
    ArrayList queuedAdds = new ArrayList<>();
    ArrayList queuedRemovals = new ArrayList<>();
    ArrayList queuedUpdates = new ArrayList<>();
    long createdTime = 0L;
    boolean scripted = false;
    boolean animating = false;
    private boolean hidden = false;
    int stepIndex = -1;
    Anchor anchor = null;
    float startX = -1.0F;
    float startY = -1.0F;
    int frameCounter = 0;
    boolean finished = false;
    boolean removable = false;
    boolean completed = false;
    boolean triggered = false;
    boolean soundPlayed = false;
    boolean expired = false;
    int extraFlags = 0;

    public static void createPool() {
        // poolSize must be above zero, because obtain takes the cursor modulo it.
        pool = new PooledEntity[GameConfig.poolSize];
        for (int i = 0; i < GameConfig.poolSize; i++) {
            pool[i] = new PooledEntity();
        }
        poolCursor = -1;
    }

    /**
     * Slots are handed out round-robin without tracking use. With poolSize 4, calls return slots
     * 0, 1, 2, 3, 0, so the fifth caller gets the first object again, with its state intact unless
     * reset ran. After releasePool this returns null until createPool runs again.
     */
    public static PooledEntity obtain() {
        poolCursor = ++poolCursor % GameConfig.poolSize;
        return pool[poolCursor];
    }

    /**
     * Every slot is dropped, but the cursor is left as it was.
     */
    public static void releasePool() {
        for (int i = 0; i < GameConfig.poolSize; i++) {
            pool[i] = null;
        }
    }

    /**
     * Lists are cleared rather than replaced, so each entity keeps its own list objects.
     * physicsMass, frameCount, sinOffset, cosOffset, scale, flags, alpha and type are not touched
     * and carry over to the next user.
     */
    public final void reset() {
        rotation = 0.0F;
        rotationSpeed = 0.0F;
        zoom = 1.0F;
        positionX = 0.0F;
        positionY = 0.0F;
        motion.reset();
        paused = false;
        offsetX = 0.0F;
        offsetY = 0.0F;
        widthScale = 0.0F;
        heightScale = 0.0F;
        pulseAmount = 0.0F;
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
        visible = false;
        selected = false;
        if (pendingEvents != null) {
            pendingEvents.clear();
        }
        deltaTime = 0.0F;
        pendingTime = 0.0F;
        ready = false;
        dirty = false;
        spatialCellIndex = -1;
        locked = false;
        hits = 0;
        // The script is reset before its reference is dropped.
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
        createdTime = 0L;
        scripted = false;
        animating = false;
        hidden = false;
        stepIndex = -1;
        zoom = 1.0F;
        enabled = false;
        active = false;
        speed = 0.0F;
        startX = -1.0F;
        startY = -1.0F;
        frameCounter = 0;
        finished = false;
        removable = false;
        completed = false;
        triggered = false;
        expired = false;
        extraFlags = 0;
        if (queuedAdds != null) {
            queuedAdds.clear();
        }
        if (queuedRemovals != null) {
            queuedRemovals.clear();
        }
        if (queuedUpdates != null) {
            queuedUpdates.clear();
        }
        entityType = 0;
        anchor = null;
        attachments = null;
        auxGroup = null;
        animationsA = null;
        animationsB = null;
        animationsC = null;
        effectSet = null;
        extraGroups = null;
    }
}
