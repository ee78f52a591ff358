/*
 * Runs as a background thread that, every 34 ms, takes the latest game-state frame another thread
 * left in pendingFrame, turns it into a RenderBatch of draw commands and publishes that batch in
 * owner.pendingBatch. The frame is swapped in under GameConfig.physicsMutex and the batch is
 * handed off under GameConfig.renderMutex. If a published batch was not yet taken, the new one
 * replaces it and the old one is reset. updateLayout caches pixel positions and sizes derived from
 * GameConfig and Units, and the constructor calls it once, so buildDrawList can read them on the
 * first frame. buildDrawList emits background bands, blocks, the HQ, impact markers, robots,
 * debris, particle groups, the missile, HUD text and overlays in a fixed order, and calls
 * buildDrawBlockScore for the block-score line.
 */
package app.screens;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;


// Render thread: takes queued game state frames and turns them into render batches.
public final class RenderThread extends Thread
{
    /**
     * Monitor held by updateLayout. It is an interned string literal, so any other code that
     * synchronizes on the same literal "resize" shares this monitor.
     */
    private static String lock = "resize".intern();
    /**
     * Read at the end of every loop iteration in run. While it stays false the loop repeats
     * forever. Once it is true, the thread leaves after finishing the current iteration, including
     * its sleep and any batch handoff.
     */
    volatile boolean running = false;
    /**
     * Parent object.
     */
    private GameScreen owner = null;
    /**
     * Object reference. Contains current game state information.
     */
    volatile PooledEntity pendingFrame = null;
    /**
     * Frame being rendered in the current iteration, taken from pendingFrame. run nulls it at the
     * start of each iteration and resets it once its batch is published or an error occurs.
     */
    private volatile PooledEntity frame = null;
    /**
     * Band boundaries in pixels for background selection. rowNYPlus is (bandHeight * N + borderY)
     * * ppuY and rowNYMinus is (bandHeight * N - borderY) * ppuY. With bandHeight 200, borderY 20
     * and ppuY 1.5, row2YPlus is 630 and row2YMinus is 570.
     */
    private volatile float row1YPlus;
    private volatile float row1YMinus;
    private volatile float row2YPlus;
    private volatile float row2YMinus;
    private volatile float row3YPlus;
    private volatile float row3YMinus;
    private volatile float row4YPlus;
    private volatile float row4YMinus;
    private volatile float row5YPlus;
    private volatile float row5YMinus;
    private volatile float row6YPlus;
    private volatile float row6YMinus;
    private volatile float row7YPlus;
    private volatile float row7YMinus;
    private volatile float row8YPlus;
    private volatile float row8YMinus;
    private volatile float row9YPlus;
    private volatile float row9YMinus;
    private volatile float row10YPlus;
    /**
     * Pixel y at which band N starts, bandHeight * N * ppuY. These are the y origins of the band
     * sprites drawn in buildDrawList.
     */
    private volatile float row1Y;
    private volatile float row2Y;
    private volatile float row3Y;
    private volatile float row4Y;
    private volatile float row5Y;
    private volatile float row6Y;
    private volatile float row7Y;
    private volatile float row8Y;
    private volatile float row9Y;
    /**
     * View width in pixels, used as the width of every background band region.
     */
    private volatile float bannerX;
    /**
     * Holds the same value as row1Y. buildDrawList uses it as the pixel height of every band
     * region.
     */
    private volatile float row0Y;
    /**
     * Third digit of the three-digit countdown. It is set together with ledDigit1 and ledDigit2 in
     * one colour chosen from the remaining count.
     */
    private Sprite ledDigit3;
    /**
     * Half a cell in world units. halfCellWidth centres impact markers horizontally, and the pixel
     * versions serve as the spin origin.
     */
    private float halfCellHeight;
    private float halfCellWidth;
    private float halfCellWidthPx;
    private float halfCellHeightPx;
    /**
     * Full cell size in pixels, used as the size of each impact marker and to place top markers
     * one cell below ceilingY.
     */
    private float cellHeightPx = 0;
    /**
     * Batch being filled in the current iteration. run nulls it right after handing it to owner,
     * so the error path only resets a batch that was never published.
     */
    private RenderBatch batch;
    private RenderBatch pendingBatch = null;
    private int floodOffset;
    /**
     * Fuel bar length in world units, (238 - tintA) * 0.237. A tintA of 38 gives 47.4, a tintA of
     * 238 gives 0, and a tintA above 238 gives a negative length.
     */
    private float fuelBarLength;
    /**
     * Full-view overlay size in pixels, viewWidth * ppuX by worldHeight * ppuY.
     */
    private float overlayWidth;
    private float overlayHeight;
    /**
     * Border offsets in pixels. screenOffsetY is subtracted from frame.positionY to place
     * full-view overlays.
     */
    private float screenOffsetX;
    private float screenOffsetY;
    private float cellWidthPx;
    /**
     * Loop counters shared by every loop in buildDrawList and buildDrawBlockScore. Code that runs
     * inside one of those loops must not start another loop that uses the same counter.
     * buildDrawBlockScore is only called outside them.
     */
    private int loopIndex = 0;
    private int innerIndex = 0;
    /**
     * Per-priority lists of non-additive block sprites, indexed by the sprite spec's priority. A
     * priority of layerCount or more throws ArrayIndexOutOfBoundsException.
     */
    private ArrayList[] laneBuckets = new ArrayList[GameConfig.instance.layerCount];
    /**
     * Same layout as laneBuckets, but for additive sprites. buildDrawList draws these after the
     * TYPE_12 command.
     */
    private ArrayList[] laneBucketsAlt = new ArrayList[GameConfig.instance.layerCount];
    /**
     * Scratch array holding one priority list during drawing.
     */
    private ParticleSlot[] spriteArray = null;
    /**
     * Priorities already met during the current block pass. It is cleared after the pass so the
     * next frame starts empty.
     */
    private HashSet seenTextures = null;
    /**
     * Robot snapshots grouped by robotIndex 0 to 5. Robots with any other index fall into no
     * bucket and are not drawn. Each bucket is cleared right after it is drawn.
     */
    private ArrayList bucket0 = null;
    private ArrayList bucket1 = null;
    private ArrayList bucket2 = null;
    private ArrayList bucket3 = null;
    private ArrayList bucket4 = null;
    private ArrayList bucket5 = null;
    /**
     * Scratch array holding one robot bucket while it is drawn.
     */
    private RobotSnapshot[] robotsA;
    /**
     * Set when at least one destroyed robot is drawn this frame. If it stays false, the
     * electrified sound is stopped.
     */
    private boolean hasAnimatedRobot = false;
    /**
     * Spin for the impact marker currently being built. The values are zeroed for each marker, so
     * markers that are not spinning get no rotation.
     */
    private float spinAngle = 0;
    private float spinOriginX = 0;
    private float spinOriginY = 0;
    /**
     * Size and y of the spark drawn over a destroyed robot. The spark is a square with sides of
     * score * titleX.
     */
    private float sparkSize;
    private float sparkY;
    /**
     * Pooled command objects from RenderCommand.nextCommands. Each obtain* call consumes
     * commandPool[drawIndex++], so the pool must have at least as many entries as pooled commands
     * emitted in one frame. The shared TYPE_n constants use no slot.
     */
    private RenderCommand[] commandPool;
    private RenderCommand spareCommand = null;
    /**
     * Play handle of the electrified sound. -1 means not playing. It stays set across frames, so
     * the sound starts only once until it is stopped.
     */
    private long soundHandle = -1;
    private float fadeTime = 0;
    /**
     * Sound-effect index resolved in the constructor from the named asset "electrified".
     */
    private int electrifiedId = -1;
    private ExtendedRect[] impacts;
    private String labelText = null;
    private String scoreText;
    /**
     * Next free slot in commandPool. buildDrawList resets it to 0 at the start of each frame.
     */
    private int drawIndex = 0;
    private int scoreValue = 0;
    private int scoreMax = 0;
    private float scoreRatio = 0;
    /**
     * Time when the thread body began, taken from System.nanoTime.
     */
    private long startNanos = 0;
    private long lastNanos = 0;
    /**
     * Sprite of the asset at frame.layer. Cases 3 and 4 of the missile switch draw it directly
     * below the missile while the missile is launching.
     */
    private Sprite bgSprite;
    private float elapsed = 0;
    /**
     * Error-recovery flags that run sets to true at the start of each iteration. frameBusy stays
     * true until frame has been reset. frameReady stays true until the batch has been handed to
     * owner.
     */
    private boolean frameBusy = false;
    private boolean frameReady = true;
    /**
     * Per-unit scales for robot sprites. A robot is drawn titleX * score wide and titleY *
     * shatterFrames high.
     */
    private volatile float titleY;
    private volatile float titleX;
    private StringBuilder statusBuilder;
    private StringBuilder scoreBuilder;
    /**
     * First and second countdown digits. They are set together with ledDigit3.
     */
    private Sprite ledDigit1;
    private Sprite ledDigit2;
    /**
     * Scratch array for frame.touchTargets while they are drawn.
     */
    private CloudInstance[] clouds;
    /**
     * Seeded with System.nanoTime. It picks one of four electrified spark assets for each
     * destroyed robot.
     */
    private RandomSource random;
    /**
     * Missile draw parameters copied from the frame. The grid values give position and size in
     * pixels, the pivot values give the rotation origin, and cellX, cellY and cellAlpha are the
     * last three arguments of the origin-scaled region.
     */
    private float cellX;
    private float cellY;
    private float cellAlpha;
    private float gridX;
    private float gridY;
    private float gridW;
    private float gridH;
    private float pivotX;
    private float pivotY;
    /**
     * Line width for teleport lines, physicsScale * ppuY divided by the zoom passed to
     * updateLayout.
     */
    private float lineWidthScaled;
    /**
     * Line width for the frame.sounds rectangles, 1 / zoom. A zoom of 2 gives 0.5.
     */
    private float invScale;
    /**
     * hudW and hudH give the fuel gauge sprite size, and hudH is also the height of its black bar.
     */
    private float hudX1;
    private float hudY1;
    private float hudW;
    private float hudH;
    private float hudX2;
    private float hudY2;
    private float hudH2;
    /**
     * Private copies of the constructor arguments, indexed by lane. They must have at least six
     * entries, one for each lane in lanesLeft and lanesRight.
     */
    private int[] fuelTextures;
    private int[] electrifiedTextures;
    /**
     * The previously published batch that a new batch replaced before the consumer took it. It is
     * reset after the render lock is released.
     */
    private volatile RenderBatch prevFrame = null;
    /**
     * Six lists per side, one for each impact lane. Top impacts go to lanesLeft and bottom impacts
     * to lanesRight. A lane outside 0 to 5 throws.
     */
    private ArrayList[] lanesLeft;
    private ArrayList[] lanesRight;
    /**
     * Current level info. It is read for loaded2, which picks the sound icon asset, and for
     * blocksToWin in the score display.
     */
    private ContentPack levelInfo = null;
    private Bullet[] bulletSprites;
    private Debris[] debrisSprites;
    /**
     * Position and glyph size of the score text shown on screens other than BUILD and PLAY. The
     * position is measured back from frame.positionX and positionY.
     */
    private float scoreTextX;
    private float scoreTextY;
    private float scoreCharW;
    private float scoreCharH;
    /**
     * Asset index resolved from the named asset "fuelGauge". It gives the sprite drawn at the
     * missile's corner when tintA is positive.
     */
    private int fuelGaugeId;
    private float shieldY;

    /**
     * Builds the empty buckets, caches layout for the owner's current zoom, copies the lane
     * texture ids and resolves the named assets. The thread still has to be started before frames
     * are rendered.
     */
    RenderThread(GameScreen owner, int[] fuelTextureIds, int[] electrifiedTextureIds) {
        this.owner = owner;
        seenTextures = new HashSet();
        bucket0 = new ArrayList();
        bucket1 = new ArrayList();
        bucket2 = new ArrayList();
        bucket3 = new ArrayList();
        bucket4 = new ArrayList();
        bucket5 = new ArrayList();

        // Creates one normal list and one additive list per layer. The counter is a short, so
        // layerCount must fit in that range.
        for(short j = 0; j < GameConfig.instance.layerCount; j++)
        {
            laneBuckets[j] = new ArrayList();
            laneBucketsAlt[j] = new ArrayList();
        }

        random = new RandomSource(System.nanoTime());
        // Fills the layout fields before the first frame is built. Later zoom changes need another
        // call to updateLayout.
        updateLayout(owner.viewport.zoom);

        // Copies the arrays, so later changes to the caller's arrays do not change which lane
        // textures are drawn.
        fuelTextures = new int[fuelTextureIds.length];
        System.arraycopy(fuelTextureIds, 0, fuelTextures, 0, fuelTextureIds.length);

        electrifiedTextures = new int[electrifiedTextureIds.length];
        System.arraycopy(electrifiedTextureIds, 0, electrifiedTextures, 0, electrifiedTextureIds.length);

        // namedAssets must hold a Short for both keys. A missing key ends in a
        // NullPointerException when shortValue is called, and a value of another type throws
        // ClassCastException.
        fuelGaugeId = ((Short)GameApp.instance.assetCache.namedAssets.get("fuelGauge")).shortValue();
        electrifiedId = ((Short)GameApp.instance.assetCache.namedAssets.get("electrified")).shortValue();

        if(lanesLeft != null)
        {
            loopIndex = 0;
            while(loopIndex < lanesLeft.length)
            {
                lanesLeft[loopIndex].clear();
                loopIndex++;
            }
        }
        else
        {
            // Each side gets exactly six lanes, and the lane index of an impact selects both the
            // list and the texture drawn for it.
            lanesLeft = new ArrayList[6];
            loopIndex = 0;
            while(loopIndex < lanesLeft.length)
            {
                lanesLeft[loopIndex] = new ArrayList();
                loopIndex++;
            }
        }

        if(lanesRight != null)
        {
            loopIndex = 0;
            while(loopIndex < lanesRight.length)
            {
                lanesRight[loopIndex].clear();
                loopIndex++;
            }
        }
        else
        {
            lanesRight = new ArrayList[6];
            loopIndex = 0;
            while(loopIndex < lanesRight.length)
            {
                lanesRight[loopIndex] = new ArrayList();
                loopIndex++;
            }
        }
    }

    /**
     * Caches derived layout values for the active viewport.
     *
     * @param scale divisor for the scaled line widths.
     */
    public final void updateLayout(float scale) {
        // The lock serializes concurrent calls to updateLayout. buildDrawList reads these fields
        // without taking it.
        synchronized(lock)
        {
            row1YPlus = (GameConfig.instance.bandHeight + GameConfig.instance.borderY) * Units.ppuY;
            row1YMinus = (GameConfig.instance.bandHeight - GameConfig.instance.borderY) * Units.ppuY;
            row2YPlus = (GameConfig.instance.bandHeight * 2 + GameConfig.instance.borderY) * Units.ppuY;
            row2YMinus = (GameConfig.instance.bandHeight * 2 - GameConfig.instance.borderY) * Units.ppuY;
            row3YPlus = (GameConfig.instance.bandHeight * 3 + GameConfig.instance.borderY) * Units.ppuY;
            row3YMinus = (GameConfig.instance.bandHeight * 3 - GameConfig.instance.borderY) * Units.ppuY;
            row4YPlus = (GameConfig.instance.bandHeight * 4 + GameConfig.instance.borderY) * Units.ppuY;
            row4YMinus = (GameConfig.instance.bandHeight * 4 - GameConfig.instance.borderY) * Units.ppuY;
            row5YPlus = (GameConfig.instance.bandHeight * 5 + GameConfig.instance.borderY) * Units.ppuY;
            row5YMinus = (GameConfig.instance.bandHeight * 5 - GameConfig.instance.borderY) * Units.ppuY;
            row6YPlus = (GameConfig.instance.bandHeight * 6 + GameConfig.instance.borderY) * Units.ppuY;
            row6YMinus = (GameConfig.instance.bandHeight * 6 - GameConfig.instance.borderY) * Units.ppuY;
            row7YPlus = (GameConfig.instance.bandHeight * 7 + GameConfig.instance.borderY) * Units.ppuY;
            row7YMinus = (GameConfig.instance.bandHeight * 7 - GameConfig.instance.borderY) * Units.ppuY;
            row8YPlus = (GameConfig.instance.bandHeight * 8 + GameConfig.instance.borderY) * Units.ppuY;
            row8YMinus = (GameConfig.instance.bandHeight * 8 - GameConfig.instance.borderY) * Units.ppuY;
            row9YPlus = (GameConfig.instance.bandHeight * 9 + GameConfig.instance.borderY) * Units.ppuY;
            row9YMinus = (GameConfig.instance.bandHeight * 9 - GameConfig.instance.borderY) * Units.ppuY;
            row10YPlus = (GameConfig.instance.bandHeight * 10 + GameConfig.instance.borderY) * Units.ppuY;

            row1Y = GameConfig.instance.bandHeight * Units.ppuY;
            row2Y = (GameConfig.instance.bandHeight * 2) * Units.ppuY;
            row3Y = (GameConfig.instance.bandHeight * 3) * Units.ppuY;
            row4Y = (GameConfig.instance.bandHeight * 4) * Units.ppuY;
            row5Y = (GameConfig.instance.bandHeight * 5) * Units.ppuY;
            row6Y = (GameConfig.instance.bandHeight * 6) * Units.ppuY;
            row7Y = (GameConfig.instance.bandHeight * 7) * Units.ppuY;
            row8Y = (GameConfig.instance.bandHeight * 8) * Units.ppuY;
            row9Y = (GameConfig.instance.bandHeight * 9) * Units.ppuY;
            // row0Y is the same value as row1Y, one bandHeight in pixels. It serves as the height
            // of every band region.
            row0Y = GameConfig.instance.bandHeight * Units.ppuY;

            screenOffsetY = GameConfig.instance.borderY * Units.ppuY;
            screenOffsetX = GameConfig.instance.borderX * Units.ppuX;

            // physicsScale and renderScale become the per-unit robot scales. The same
            // physicsScale, divided by zoom, gives lineWidthScaled below.
            titleY = GameConfig.instance.physicsScale * Units.ppuY;
            titleX = GameConfig.instance.renderScale * Units.ppuX;

            // The half-cell values are assigned here and again further down with the same
            // expressions, so both sets end with the same results.
            halfCellWidth = GameConfig.instance.cellWidth / 2;
            halfCellHeight = GameConfig.instance.cellHeight / 2;
            halfCellWidthPx = halfCellWidth * Units.ppuX;
            halfCellHeightPx = halfCellHeight * Units.ppuY;

            overlayWidth = GameConfig.instance.viewWidth * Units.ppuX;
            overlayHeight = GameConfig.instance.worldHeight * Units.ppuY;
            shieldY = GameConfig.instance.shieldHeight * Units.ppuY;
            bannerX = GameConfig.instance.viewWidth * Units.ppuX;
            // Offsets for the score text, subtracted from frame.positionX and positionY. Each
            // glyph is 30 by 31 units.
            scoreTextX = (GameConfig.instance.borderX - 6) * Units.ppuX;
            scoreTextY = (GameConfig.instance.borderY - 15) * Units.ppuY;
            scoreCharW = 30 * Units.ppuX;
            scoreCharH = 31 * Units.ppuY;

            cellWidthPx = GameConfig.instance.cellWidth * Units.ppuX;
            cellHeightPx = GameConfig.instance.cellHeight * Units.ppuY;
            halfCellWidth = GameConfig.instance.cellWidth / 2;
            halfCellHeight = GameConfig.instance.cellHeight / 2;
            halfCellWidthPx = halfCellWidth * Units.ppuX;
            halfCellHeightPx = halfCellHeight * Units.ppuY;
            // Float division. A zoom of 2 halves the line width and sets invScale to 0.5. A zoom
            // of 0 makes both values infinite.
            lineWidthScaled = GameConfig.instance.physicsScale * Units.ppuY / scale;
            invScale = 1/scale;
            hudX1 = (GameConfig.instance.borderX - 397) * Units.ppuX;
            hudY1 = (GameConfig.instance.borderY - 55) * Units.ppuY;
            hudW = 57 * Units.ppuX;
            hudH = 10 * Units.ppuY;
            hudX2 = (GameConfig.instance.borderX - 405.5f) * Units.ppuX;
            hudY2 = (GameConfig.instance.borderY - 45) * Units.ppuY;
            hudH2 = 23 * Units.ppuY;
        }
    }

    /**
     * Render thread body: wait for updates, swap RenderBatch references, draw from latest RenderBatch.
     */
    @Override
    public final void run() {
        try
        {
            // Start time of the thread body.
            startNanos = System.nanoTime();
            while(true)
            {
                // Both flags start true each iteration. Until a step clears them, the catch block
                // treats the frame and the batch as still owned by this thread and resets them.
                frameReady = true;
                frameBusy = true;
                // Clearing these means that when no new frame was queued, frame stays null and the
                // iteration builds nothing.
                prevFrame = null;
                frame = null;

                try
                {
                    // Paces the loop at one attempt every 34 ms. An interrupt is swallowed, so it
                    // does not stop the thread.
                    Thread.sleep(34);
                }
                catch(Throwable throwable){}

                // Labelled block. break step skips the rest of the iteration and goes straight to
                // the running check.
                step:
                try
                {
                    // The frame is taken under physicsMutex and pendingFrame is cleared, so one
                    // frame is never rendered twice. If nothing new arrived, frame stays null.
                    synchronized(GameConfig.physicsMutex)
                    {
                        if(pendingFrame != null)
                        {
                            frame = pendingFrame;
                            pendingFrame = null;
                        }
                    }

                    if(frame == null)
                        break step;

                    // Any exit, restart, level or menu request discards the frame without building
                    // a batch. The batch already published stays in owner.pendingBatch.
                    if(owner.exitRequested)
                    {
                        frame.reset();
                        break step;
                    }
                    else if(owner.restartRequested)
                    {
                        frame.reset();
                        break step;
                    }
                    else if(owner.levelRequested)
                    {
                        frame.reset();
                        break step;
                    }
                    else if(owner.menuRequested)
                    {
                        frame.reset();
                        break step;
                    }
                    else
                    {
                        // Builds the full command list. An exception here falls into the catch
                        // below, which resets the partly built batch.
                        batch = buildDrawList();
                    }

                    // Handoff under renderMutex. A batch the consumer has not yet taken is kept in
                    // prevFrame so it can be reset outside the lock. batch and commandPool are
                    // nulled because owner now holds them.
                    synchronized(GameConfig.renderMutex)
                    {
                        if(owner.pendingBatch != null)
                            prevFrame = owner.pendingBatch;
                        owner.pendingBatch = batch;
                        batch = null;
                        commandPool = null;
                    }

                    // From here on the batch belongs to owner, so a failure must not reset it.
                    frameReady = false;

                    // The replaced batch is reset outside the lock to keep the critical section
                    // short.
                    if(prevFrame != null)
                        prevFrame.reset();
                    // The frame is reset only after its batch is published. frameBusy then goes
                    // false so the catch block does not reset it a second time.
                    frame.reset();
                    frameBusy = false;
                }
                catch(Throwable error)
                {
                    try
                    {
                        if(frameBusy)
                        {
                            if(frame != null)
                                frame.reset();
                        }
                    }
                    catch(Throwable ignored){}

                    try
                    {
                        if(frameReady)
                        {
                            if(batch != null)
                            {
                                batch.reset();
                                batch = null;
                            }
                        }

                        commandPool = null;
                    }
                    catch(Throwable ignored)
                    {

                    }
                }

                // The loop ends only after an iteration finds running set to true.
                if(running)
                    break;
            }

            return;
        }
        catch(Throwable error)
        {
            GameApp.handleError(error);
            return;
        }
    }

    /**
     * Fills a fresh pooled batch from frame and returns it, keeping it in the batch field too.
     * frame must be non-null. Commands are appended in the order they are drawn. Every obtain*
     * call takes the next commandPool slot. Some steps change the frame itself: the block owners,
     * auxGroup's position and the missile offsetX.
     */
    private RenderBatch buildDrawList() {
        batch = RenderBatch.nextBatch();
        // Marks the new batch as not yet handed off, so the catch block in run resets it if
        // building fails.
        frameReady = true;
        batch.state.setMotion(frame.motion);
        commandPool = RenderCommand.nextCommands();
        drawIndex = 0;
        levelInfo = (ContentPack)GameApp.instance.currentInfo;
        // Copies the frame's aux groups and lock flag onto the batch. TYPE_35 is always the first
        // command.
        batch.effects = frame.auxGroups;
        batch.active = frame.locked;
        batch.commands.add(RenderCommand.TYPE_35);

        // Adjacent bands overlap by borderY on each side, so near a boundary two bands are
        // emitted. With bandHeight 100, borderY 40 and ppuY 1, positionY 90 draws band 0 (90 <
        // 140) and band 1 (90 >= 60). level.tileIds needs ten entries.
        if(frame.positionY < row1YPlus)
        {
            batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++],
                    (short) 6,
                    GameApp.instance.assetCache.assets[GameApp.instance.level.tileIds[0].offsetY].sprite,
                    0.0f,
                    0.0f,
                    bannerX,
                    row0Y));
        }
        if(frame.positionY >= row1YMinus && frame.positionY < row2YPlus)
        {
            batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[GameApp.instance.level.tileIds[1].offsetY].sprite, 0f, row1Y, bannerX, row0Y));
        }
        if(frame.positionY >= row2YMinus && frame.positionY < row3YPlus)
        {
            batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[GameApp.instance.level.tileIds[2].offsetY].sprite, 0f, row2Y, bannerX, row0Y));
        }
        if(frame.positionY >= row3YMinus && frame.positionY < row4YPlus)
        {
            batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[GameApp.instance.level.tileIds[3].offsetY].sprite, 0.0f, row3Y, bannerX, row0Y));
        }
        if(frame.positionY >= row4YMinus && frame.positionY < row5YPlus)
        {
            batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[GameApp.instance.level.tileIds[4].offsetY].sprite, 0.0f, row4Y, bannerX, row0Y));
        }
        if(frame.positionY >= row5YMinus && frame.positionY < row6YPlus)
        {
            batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[GameApp.instance.level.tileIds[5].offsetY].sprite, 0.0f, row5Y, bannerX, row0Y));
        }
        if(frame.positionY >= row6YMinus && frame.positionY < row7YPlus)
        {
            batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[GameApp.instance.level.tileIds[6].offsetY].sprite, 0f, row6Y, bannerX, row0Y));
        }
        if(frame.positionY >= row7YMinus && frame.positionY < row8YPlus)
        {
            batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[GameApp.instance.level.tileIds[7].offsetY].sprite, 0.0f, row7Y, bannerX, row0Y));
        }
        if(frame.positionY >= row8YMinus && frame.positionY < row9YPlus)
        {
            batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[GameApp.instance.level.tileIds[8].offsetY].sprite, 0f, row8Y, bannerX, row0Y));
        }
        // The last band has no upper bound, so any position at or past row9YMinus draws band 9.
        if(frame.positionY >= row9YMinus)
        {
            batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[GameApp.instance.level.tileIds[9].offsetY].sprite, 0f, row9Y, bannerX, row0Y));
        }

        // The register line spans the full screen width at y = gridLimit * physicsScale * ppuY,
        // drawn as a magenta line whose width is physicsScale * ppuY. TYPE_9 comes before the
        // shape commands and TYPE_5 after them, the same pairing used around the fuel bar.
        if(frame.missileActive && frame.showRegisterLine)
        {
            batch.commands.add(RenderCommand.TYPE_9);
            batch.commands.add(RenderCommand.obtainShapeType(commandPool[drawIndex++], (short)17, Shapes.Type.Line));
            batch.commands.add(RenderCommand.obtainDelay(commandPool[drawIndex++], (short)22, GameConfig.instance.physicsScale * Units.ppuY));
            batch.commands.add(RenderCommand.obtainColor(commandPool[drawIndex++], (short)21, 1, 0.08f, 0.58f, 1));
            batch.commands.add(RenderCommand.obtainBounds(commandPool[drawIndex++], (short)20, 0, GameConfig.instance.gridLimit * GameConfig.instance.physicsScale * Units.ppuY, GameApp.instance.screenWidth * Units.ppuX, GameConfig.instance.gridLimit * GameConfig.instance.physicsScale * Units.ppuY));
            batch.commands.add(RenderCommand.TYPE_18);
            batch.commands.add(RenderCommand.TYPE_5);
        }

        loopIndex = 0;
        while(loopIndex < frame.effectSet.length)
        {
            // Replaces each block's owner with the sprite spec of its block kind. This writes into
            // the frame's own objects.
            frame.effectSet[loopIndex].owner = (SpriteSpec)GameApp.instance.assetCache.assets[GameApp.instance.blockManager.blockDatas[frame.effectSet[loopIndex].kind].spriteId];

            // the first entry of each priority uses the alternate asset
            if(!seenTextures.contains(frame.effectSet[loopIndex].owner.priority))
            {
                seenTextures.add(frame.effectSet[loopIndex].owner.priority);
                frame.effectSet[loopIndex].owner = (SpriteSpec)GameApp.instance.assetCache.assets[GameApp.instance.blockManager.blockDatas[frame.effectSet[loopIndex].kind].hdSpriteId];
            }

            // The additive flag of the resolved spec decides which bucket set the block joins. The
            // spec's priority picks the layer within it.
            if(frame.effectSet[loopIndex].owner.additive)
                laneBucketsAlt[frame.effectSet[loopIndex].owner.priority].add(frame.effectSet[loopIndex]);
            else laneBuckets[frame.effectSet[loopIndex].owner.priority].add(frame.effectSet[loopIndex]);
            loopIndex++;
        }
        // Cleared here so that the next frame again gives the alternate asset to the first entry
        // of each priority.
        seenTextures.clear();

        loopIndex = 0;
        while(loopIndex < GameConfig.instance.layerCount)
        {
            // Layers are drawn in ascending priority, and within a layer blocks keep their
            // effectSet order. Each list is cleared after drawing so nothing carries into the next
            // frame.
            spriteArray = (ParticleSlot[])laneBuckets[loopIndex].toArray(new ParticleSlot[laneBuckets[loopIndex].size()]);
            innerIndex = 0;
            while(innerIndex < spriteArray.length)
            {
                batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6,  spriteArray[innerIndex].owner.sprite, spriteArray[innerIndex].posX, spriteArray[innerIndex].posY, spriteArray[innerIndex].sizeX, spriteArray[innerIndex].sizeY));
                innerIndex++;
            }
            laneBuckets[loopIndex].clear();

            loopIndex++;
        }

        // Marks the boundary between non-additive and additive block sprites. The additive layers
        // follow in the same ascending order.
        batch.commands.add(RenderCommand.TYPE_12);

        loopIndex = 0;
        while(loopIndex < GameConfig.instance.layerCount)
        {
            spriteArray = (ParticleSlot[])laneBucketsAlt[loopIndex].toArray(new ParticleSlot[laneBucketsAlt[loopIndex].size()]);
            innerIndex = 0;
            while(innerIndex < spriteArray.length)
            {
                batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6,  spriteArray[innerIndex].owner.sprite, spriteArray[innerIndex].posX, spriteArray[innerIndex].posY, spriteArray[innerIndex].sizeX, spriteArray[innerIndex].sizeY));
                innerIndex++;
            }
            laneBucketsAlt[loopIndex].clear();

            loopIndex++;
        }

        // HQ base
        batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[GameApp.instance.hqManager.launchers[frame.script.hq.hqIndex].maxLevel].sprite, frame.script.hq.bounds.x, frame.script.hq.bounds.y, frame.script.hq.bounds.width, frame.script.hq.bounds.height));

        loopIndex = 0;
        while(loopIndex < frame.topImpacts.length)
        {
            // Impacts with startTime -1, or whose spin time has run out, get angle 0 and origin 0.
            spinAngle = spinOriginX = spinOriginY = 0;
            // The angle rises linearly to 1080 over spinDuration. With spinDuration 500 and 250
            // elapsed, the angle is 540, and the origin is the cell centre.
            if(frame.topImpacts[loopIndex].startTime != -1L && (frame.endTime - frame.topImpacts[loopIndex].startTime) < GameConfig.instance.spinDuration)
            {
                spinAngle = (float)(frame.endTime - frame.topImpacts[loopIndex].startTime) / GameConfig.instance.spinDuration * (float)1080;
                spinOriginX = halfCellWidthPx;
                spinOriginY = halfCellHeightPx;
            }

            // The marker is centred on the impact: bounds.x + (width / ppuX / 2 - halfCellWidth) *
            // ppuX. With x 100, width 60, cellWidth 20 and ppuX 1, it starts at 120 and is centred
            // at 130. Its y is one cell below ceilingY.
            lanesLeft[frame.topImpacts[loopIndex].lane].add(new ExtendedRect(frame.topImpacts[loopIndex].bounds.x + ((frame.topImpacts[loopIndex].bounds.width / Units.ppuX/2) - halfCellWidth) * Units.ppuX, frame.ceilingY - cellHeightPx, cellWidthPx, cellHeightPx, spinAngle, spinOriginX, spinOriginY));
            loopIndex++;
        }

        loopIndex = 0;
        while(loopIndex < frame.bottomImpacts.length)
        {
            spinAngle = spinOriginX = spinOriginY = 0;
            if(frame.bottomImpacts[loopIndex].startTime != -1L && frame.endTime - frame.bottomImpacts[loopIndex].startTime < GameConfig.instance.spinDuration)
            {
                // Bottom impacts turn the opposite way, so the same elapsed time gives a negative
                // angle, such as -540.
                spinAngle = -((float)(frame.endTime - frame.bottomImpacts[loopIndex].startTime) / GameConfig.instance.spinDuration * (float)1080);
                spinOriginX = halfCellWidthPx;
                spinOriginY = halfCellHeightPx;
            }

            // Bottom markers are placed with their lower edge at floorY and are drawn at this
            // stored y.
            lanesRight[frame.bottomImpacts[loopIndex].lane].add(new ExtendedRect(frame.bottomImpacts[loopIndex].bounds.x + ((frame.bottomImpacts[loopIndex].bounds.width / Units.ppuX/2) - halfCellWidth) * Units.ppuX, frame.floorY, cellWidthPx, cellHeightPx, spinAngle, spinOriginX, spinOriginY));
            loopIndex++;
        }

        // Groups robots by robotIndex so that each type can be drawn as a group in the order set
        // below.
        loopIndex = 0;
        while(loopIndex < frame.robots.length)
        {
            if(frame.robots[loopIndex].robotIndex == 0)
            {
                bucket0.add(frame.robots[loopIndex]);
            }
            else if(frame.robots[loopIndex].robotIndex == 1)
            {
                bucket1.add(frame.robots[loopIndex]);
            }
            else if(frame.robots[loopIndex].robotIndex == 2)
            {
                bucket2.add(frame.robots[loopIndex]);
            }
            else if(frame.robots[loopIndex].robotIndex == 3)
            {
                bucket3.add(frame.robots[loopIndex]);
            }
            else if(frame.robots[loopIndex].robotIndex == 4)
            {
                bucket4.add(frame.robots[loopIndex]);
            }
            else if(frame.robots[loopIndex].robotIndex == 5)
            {
                bucket5.add(frame.robots[loopIndex]);
            }
            loopIndex++;
        }

        // robots are drawn bucket by bucket, in the order 4, 5, 2, 1, 3, 0
        hasAnimatedRobot = false;
        // For each robot: its trail particle effect if it has one, then its sprite from
        // assets[health], sized titleX * score by titleY * shatterFrames. A destroyed robot also
        // gets a random square spark, which in this bucket is raised by shatterFrames / 3 *
        // titleY.
        robotsA = (RobotSnapshot[])bucket4.toArray(new RobotSnapshot[bucket4.size()]);
        loopIndex = 0;
        while(loopIndex < robotsA.length)
        {
            if(robotsA[loopIndex].trail != null)
            {
                batch.commands.add(RenderCommand.obtainParticleEffect(commandPool[drawIndex++], (short)23, robotsA[loopIndex].trail, frame.looping, frame.velocityY));
            }

            batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6,  GameApp.instance.assetCache.assets[robotsA[loopIndex].health].sprite, robotsA[loopIndex].bounds.x, robotsA[loopIndex].bounds.y, titleX * robotsA[loopIndex].score, titleY * GameApp.instance.robotManager.robotTypes[robotsA[loopIndex].robotIndex].shatterFrames));

            if(robotsA[loopIndex].destroyed)
            {
                hasAnimatedRobot = true;
                sparkSize = robotsA[loopIndex].score * titleX;
                sparkY = robotsA[loopIndex].bounds.y + GameApp.instance.robotManager.robotTypes[robotsA[loopIndex].robotIndex].shatterFrames/3 * titleY;

                // The electrified sound starts only when the screen is not PLAY and musicEnabled
                // is on. The -1 check means only one instance plays, however many destroyed robots
                // there are.
                if(frame.screenState != GameScreen.ScreenState.PLAY)
                {
                    if(GameApp.instance.gameConfig.musicEnabled)
                    {
                        if(soundHandle == -1)
                            soundHandle = GameApp.instance.assetCache.soundEffects[electrifiedId].player.play(1f);
                    }
                }

                batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6,  GameApp.instance.assetCache.assets[GameApp.instance.robotManager.electrifiedAssetIds[random.nextInt(4)]].sprite, robotsA[loopIndex].bounds.x, sparkY, sparkSize, sparkSize));
            }
            loopIndex++;
        }
        bucket4.clear();

        // Type 5 robots also draw their effect particle group after the trail, and their spark
        // sits at the robot's own y.
        robotsA = (RobotSnapshot[])bucket5.toArray(new RobotSnapshot[bucket5.size()]);
        loopIndex = 0;
        while(loopIndex < robotsA.length)
        {
            if(robotsA[loopIndex].trail != null)
            {
                batch.commands.add(RenderCommand.obtainParticleEffect(commandPool[drawIndex++], (short)23, robotsA[loopIndex].trail, frame.looping, frame.velocityY));
            }

            if(robotsA[loopIndex].effect != null)
                batch.commands.add(RenderCommand.obtainParticleEffect(commandPool[drawIndex++], (short)23, robotsA[loopIndex].effect, frame.looping, frame.velocityY));

            batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6,  GameApp.instance.assetCache.assets[robotsA[loopIndex].health].sprite, robotsA[loopIndex].bounds.x, robotsA[loopIndex].bounds.y, titleX * robotsA[loopIndex].score, titleY * GameApp.instance.robotManager.robotTypes[robotsA[loopIndex].robotIndex].shatterFrames));

            if(robotsA[loopIndex].destroyed)
            {
                hasAnimatedRobot = true;
                sparkSize = robotsA[loopIndex].score * titleX;
                sparkY = robotsA[loopIndex].bounds.y;

                if(frame.screenState != GameScreen.ScreenState.PLAY)
                {
                    if(GameApp.instance.gameConfig.musicEnabled)
                    {
                        if(soundHandle == -1)
                            soundHandle = GameApp.instance.assetCache.soundEffects[electrifiedId].player.play(1f);
                    }
                }

                batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6,  GameApp.instance.assetCache.assets[GameApp.instance.robotManager.electrifiedAssetIds[random.nextInt(4)]].sprite, robotsA[loopIndex].bounds.x, sparkY, sparkSize, sparkSize));
            }
            loopIndex++;
        }
        bucket5.clear();

        // Same steps as the other buckets: optional trail, body sprite and, when destroyed, a
        // spark at the robot's y.
        robotsA = (RobotSnapshot[])bucket2.toArray(new RobotSnapshot[bucket2.size()]);
        loopIndex = 0;
        while(loopIndex < robotsA.length)
        {
            if(robotsA[loopIndex].trail != null)
            {
                batch.commands.add(RenderCommand.obtainParticleEffect(commandPool[drawIndex++], (short)23, robotsA[loopIndex].trail, frame.looping, frame.velocityY));
            }

            batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6,  GameApp.instance.assetCache.assets[robotsA[loopIndex].health].sprite, robotsA[loopIndex].bounds.x, robotsA[loopIndex].bounds.y, titleX * robotsA[loopIndex].score, titleY * GameApp.instance.robotManager.robotTypes[robotsA[loopIndex].robotIndex].shatterFrames));

            if(robotsA[loopIndex].destroyed)
            {
                hasAnimatedRobot = true;
                sparkSize = robotsA[loopIndex].score * titleX;
                sparkY = robotsA[loopIndex].bounds.y;

                if(frame.screenState != GameScreen.ScreenState.PLAY)
                {
                    if(GameApp.instance.gameConfig.musicEnabled)
                    {
                        if(soundHandle == -1)
                            soundHandle = GameApp.instance.assetCache.soundEffects[electrifiedId].player.play(1f);
                    }
                }

                batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6,  GameApp.instance.assetCache.assets[GameApp.instance.robotManager.electrifiedAssetIds[random.nextInt(4)]].sprite, robotsA[loopIndex].bounds.x, sparkY, sparkSize, sparkSize));
            }
            loopIndex++;
        }
        bucket2.clear();

        // In this bucket the spark is raised by shatterFrames / 3 scaled by Units.ppuY.
        robotsA = (RobotSnapshot[])bucket1.toArray(new RobotSnapshot[bucket1.size()]);
        loopIndex = 0;
        while(loopIndex < robotsA.length) {
            if (robotsA[loopIndex].trail != null) {
                batch.commands.add(RenderCommand.obtainParticleEffect(commandPool[drawIndex++], (short)23, robotsA[loopIndex].trail, frame.looping, frame.velocityY));
            }

            batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[robotsA[loopIndex].health].sprite, robotsA[loopIndex].bounds.x, robotsA[loopIndex].bounds.y, titleX * robotsA[loopIndex].score, titleY * GameApp.instance.robotManager.robotTypes[robotsA[loopIndex].robotIndex].shatterFrames));

            if (robotsA[loopIndex].destroyed) {
                hasAnimatedRobot = true;
                sparkSize = robotsA[loopIndex].score * titleX;
                sparkY = robotsA[loopIndex].bounds.y + GameApp.instance.robotManager.robotTypes[robotsA[loopIndex].robotIndex].shatterFrames/3 * Units.ppuY;

                if(frame.screenState != GameScreen.ScreenState.PLAY)
                {
                    if(GameApp.instance.gameConfig.musicEnabled)
                    {
                        if(soundHandle == -1)
                            soundHandle = GameApp.instance.assetCache.soundEffects[electrifiedId].player.play(1f);
                    }
                }

                batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[GameApp.instance.robotManager.electrifiedAssetIds[random.nextInt(4)]].sprite, robotsA[loopIndex].bounds.x, sparkY, sparkSize, sparkSize));
            }
            loopIndex++;
        }
        bucket1.clear();

        robotsA = (RobotSnapshot[])bucket3.toArray(new RobotSnapshot[bucket3.size()]);
        loopIndex = 0;
        while(loopIndex < robotsA.length)
        {
            if(robotsA[loopIndex].trail != null)
            {
                batch.commands.add(RenderCommand.obtainParticleEffect(commandPool[drawIndex++], (short)23, robotsA[loopIndex].trail, frame.looping, frame.velocityY));
            }

            batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6,  GameApp.instance.assetCache.assets[robotsA[loopIndex].health].sprite, robotsA[loopIndex].bounds.x, robotsA[loopIndex].bounds.y, titleX * robotsA[loopIndex].score, titleY * GameApp.instance.robotManager.robotTypes[robotsA[loopIndex].robotIndex].shatterFrames));

            if(robotsA[loopIndex].destroyed)
            {
                hasAnimatedRobot = true;
                sparkSize = robotsA[loopIndex].score * titleX;
                sparkY = robotsA[loopIndex].bounds.y;

                if(frame.screenState != GameScreen.ScreenState.PLAY)
                {
                    if(GameApp.instance.gameConfig.musicEnabled)
                    {
                        if(soundHandle == -1)
                            soundHandle = GameApp.instance.assetCache.soundEffects[electrifiedId].player.play(1f);
                    }
                }

                batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6,  GameApp.instance.assetCache.assets[GameApp.instance.robotManager.electrifiedAssetIds[random.nextInt(4)]].sprite, robotsA[loopIndex].bounds.x, sparkY, sparkSize, sparkSize));
            }
            loopIndex++;
        }
        bucket3.clear();

        // Type 0 robots come last, so they are drawn over all the other robot types.
        robotsA = (RobotSnapshot[])bucket0.toArray(new RobotSnapshot[bucket0.size()]);
        loopIndex = 0;
        while(loopIndex < robotsA.length) {
            if (robotsA[loopIndex].trail != null) {
                batch.commands.add(RenderCommand.obtainParticleEffect(commandPool[drawIndex++], (short)23, robotsA[loopIndex].trail, frame.looping, frame.velocityY));
            }

            batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6,  GameApp.instance.assetCache.assets[robotsA[loopIndex].health].sprite, robotsA[loopIndex].bounds.x, robotsA[loopIndex].bounds.y, titleX * robotsA[loopIndex].score, titleY * GameApp.instance.robotManager.robotTypes[robotsA[loopIndex].robotIndex].shatterFrames));

            if (robotsA[loopIndex].destroyed) {
                hasAnimatedRobot = true;
                sparkSize = robotsA[loopIndex].score * titleX;
                sparkY = robotsA[loopIndex].bounds.y;
                if(frame.screenState != GameScreen.ScreenState.PLAY)
                {
                    if(GameApp.instance.gameConfig.musicEnabled)
                    {
                        if(soundHandle == -1)
                            soundHandle = GameApp.instance.assetCache.soundEffects[electrifiedId].player.play(1f);
                    }
                }

                batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6,  GameApp.instance.assetCache.assets[GameApp.instance.robotManager.electrifiedAssetIds[random.nextInt(4)]].sprite, robotsA[loopIndex].bounds.x, sparkY, sparkSize, sparkSize));
            }
            loopIndex++;
        }
        bucket0.clear();

        // The sound is stopped whenever no destroyed robot was drawn, whatever the screen state.
        // The handle goes back to -1 so a later destroyed robot can start it again.
        if(!hasAnimatedRobot)
        {
            if(soundHandle != -1)
            {
                GameApp.instance.assetCache.soundEffects[electrifiedId].player.stop(soundHandle);
                soundHandle = -1;
            }
        }


        // Debris uses state.selectedBlock as its block type index.
        if(frame.debris.size() > 0)
        {
            debrisSprites = (Debris[])frame.debris.toArray(new Debris[frame.debris.size()]);
            loopIndex = 0;
            while(loopIndex < debrisSprites.length)
            {
                batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[GameApp.instance.blockManager.blockDatas[debrisSprites[loopIndex].state.selectedBlock].spriteId].sprite, debrisSprites[loopIndex].currentBounds.x, debrisSprites[loopIndex].currentBounds.y, debrisSprites[loopIndex].currentBounds.width, debrisSprites[loopIndex].currentBounds.height));
                loopIndex++;
            }
        }

        // Each group list has its own try. An exception abandons the rest of that list but keeps
        // the commands already added and moves on to the next step.
        try
        {
            if(frame.primaryGroups != null)
            {
                loopIndex = 0;
                while(loopIndex < frame.primaryGroups.length)
                {
                    if(frame.primaryGroups[loopIndex] != null)
                    {
                        batch.commands.add(RenderCommand.obtainParticleEffect(commandPool[drawIndex++], (short)23, frame.primaryGroups[loopIndex], frame.looping, frame.velocityY));
                    }
                    loopIndex++;
                }
            }
        }
        catch(Throwable t){}

        try
        {
            if(frame.secondaryGroups != null)
            {
                loopIndex = 0;
                while(loopIndex < frame.secondaryGroups.length)
                {
                    if(frame.secondaryGroups[loopIndex] != null)
                    {
                        batch.commands.add(RenderCommand.obtainParticleEffect(commandPool[drawIndex++], (short)23, frame.secondaryGroups[loopIndex], frame.looping, frame.velocityY));
                    }
                    loopIndex++;
                }
            }
        }
        catch(Throwable t){}

        // Lanes are drawn in order 0 to 5, and each lane's texture comes from fuelTextures at the
        // lane index. Empty lanes are skipped. A lane is cleared after drawing, so the lists are
        // empty again for the next frame.
        loopIndex = 0;
        while(loopIndex < lanesLeft.length)
        {
            if(lanesLeft[loopIndex].size() != 0) {
                // Top markers ignore the y stored in the rect. Their bottom edge is placed at
                // frame.positionY + owner.laneOffsetY, and the stored spin angle and origin are
                // passed through.
                impacts = (ExtendedRect[])lanesLeft[loopIndex].toArray(new ExtendedRect[lanesLeft[loopIndex].size()]);
                innerIndex = 0;
                while(innerIndex < impacts.length)
                {
                    // NOTE: top impacts, bottom impacts modeled differently
                    batch.commands.add(RenderCommand.obtainRegionOriginScaled(commandPool[drawIndex++], (short)7, GameApp.instance.assetCache.assets[fuelTextures[loopIndex]].sprite, impacts[innerIndex].x, (frame.positionY + owner.laneOffsetY) - impacts[innerIndex].height, impacts[innerIndex].extraB, impacts[innerIndex].extraC, impacts[innerIndex].width, impacts[innerIndex].height, 1f, 1f, impacts[innerIndex].extraA));
                    innerIndex++;
                }
                lanesLeft[loopIndex].clear();
            }
            loopIndex++;
        }

        loopIndex = 0;
        while(loopIndex < lanesRight.length)
        {
            if(lanesRight[loopIndex].size() != 0) {
                // Bottom markers use the y stored in the rect. Their texture comes from
                // electrifiedTextures at the lane index.
                impacts = (ExtendedRect[])lanesRight[loopIndex].toArray(new ExtendedRect[lanesRight[loopIndex].size()]);
                innerIndex = 0;
                while(innerIndex < impacts.length)
                {
                    batch.commands.add(RenderCommand.obtainRegionOriginScaled(commandPool[drawIndex++], (short)7, GameApp.instance.assetCache.assets[electrifiedTextures[loopIndex]].sprite, impacts[innerIndex].x, impacts[innerIndex].y, impacts[innerIndex].extraB, impacts[innerIndex].extraC, impacts[innerIndex].width, impacts[innerIndex].height, 1f, 1f, impacts[innerIndex].extraA));
                    innerIndex++;
                }
                lanesRight[loopIndex].clear();
            }
            loopIndex++;
        }

        try
        {
            if(frame.tertiaryGroups != null)
            {
                loopIndex = 0;
                while(loopIndex < frame.tertiaryGroups.length)
                {
                    if(frame.tertiaryGroups[loopIndex] != null)
                    {
                        batch.commands.add(RenderCommand.obtainParticleEffect(commandPool[drawIndex++], (short)23, frame.tertiaryGroups[loopIndex], frame.looping, frame.velocityY));
                    }
                    loopIndex++;
                }
            }
        }
        catch(Throwable t){}

        try
        {
            if(frame.quaternaryGroups != null)
            {
                loopIndex = 0;
                while(loopIndex < frame.quaternaryGroups.length)
                {
                    if(frame.quaternaryGroups[loopIndex] != null)
                    {
                        batch.commands.add(RenderCommand.obtainParticleEffect(commandPool[drawIndex++], (short)23, frame.quaternaryGroups[loopIndex], frame.looping, frame.velocityY));
                    }
                    loopIndex++;
                }
            }
        }
        catch(Throwable t){}

        try
        {
            if(frame.quinaryGroups != null)
            {
                loopIndex = 0;
                while(loopIndex < frame.quinaryGroups.length)
                {
                    if(frame.quinaryGroups[loopIndex] != null)
                    {
                        batch.commands.add(RenderCommand.obtainParticleEffect(commandPool[drawIndex++], (short)23, frame.quinaryGroups[loopIndex], frame.looping, frame.velocityY));
                    }
                    loopIndex++;
                }
            }
        }
        catch(Throwable t){}

        // When frame.lastX is not -1, "flood!" is drawn in yellow. floodOffset is set to 40 in
        // that case and 0 otherwise.
        floodOffset = 0;
        if(frame.lastX != -1)
        {
            floodOffset = 40;
            loopIndex = 0;
            while(loopIndex < 6)
            {
                // Each glyph is 20 units wide with a 2-unit gap, at x = i * 20 + (i + 1) * 2, so
                // glyphs 0, 1 and 2 start at 2, 24 and 46. The text block starts at positionX -
                // borderX * ppuX + 185 units.
                batch.commands.add(RenderCommand.obtainRegion(
                commandPool[drawIndex++],
                (short)6,
                GameApp.instance.yellowLedTextData.glyph("flood!".charAt(loopIndex)),
                (loopIndex * 20 + (loopIndex + 1) * 2) * Units.ppuX + (frame.positionX - GameConfig.instance.borderX * Units.ppuX + Units.ppuX * 185),
                (GameConfig.instance.borderY - 90) * Units.ppuY + frame.positionY,
                20 * Units.ppuX, 21 * Units.ppuY));
                loopIndex++;
            }
        }

        // Centres auxGroup horizontally over the missile, whose width is tintR, 20 units below
        // offsetY. A null auxGroup throws, the throw is caught, and only this step is skipped.
        try
        {
            frame.auxGroup.setPosition((frame.offsetX + frame.tintR/2) * Units.ppuX, (frame.offsetY - 20) * Units.ppuY);
            batch.commands.add(RenderCommand.obtainParticleEffect(commandPool[drawIndex++], (short)23, frame.auxGroup, frame.looping, frame.velocityY));
        }
        catch(Throwable t){}

        try
        {
            if(frame.extraGroups != null)
            {
                loopIndex = 0;
                while(loopIndex < frame.extraGroups.length)
                {
                    if(frame.extraGroups[loopIndex] != null)
                    {
                        batch.commands.add(RenderCommand.obtainParticleEffect(commandPool[drawIndex++], (short)23, frame.extraGroups[loopIndex], frame.looping, frame.velocityY));
                    }
                    loopIndex++;
                }
            }
        }
        catch(Throwable t){}

        // The missile block changes the frame. While the mode is not STATIONARY, offsetX advances
        // by elapsed / ppuX on every build, and the grid and pivot values below are read after
        // that change.
        loopIndex = 0;
        if(frame.missileActive)
        {
            if(frame.mode != Missile.Mode.STATIONARY)
                frame.offsetX += frame.elapsed / Units.ppuX;
            bgSprite = GameApp.instance.assetCache.assets[frame.layer].sprite;
            gridX = (frame.offsetX) * Units.ppuX;
            gridY = (frame.offsetY) * Units.ppuY;
            gridW = frame.tintR * Units.ppuX;
            gridH = frame.tintG * Units.ppuY;
            pivotX = frame.widthScale * Units.ppuX;
            pivotY = frame.heightScale * Units.ppuY;
            cellX = frame.fadeIn;
            cellY = frame.fadeOut;
            cellAlpha = frame.tintB;

            // LevelIndexMap.indexMap is indexed by mode - 1, so a mode of 0 gives index -1 and
            // throws. Modes that map to values other than 1 to 4 draw nothing.
            switch(LevelIndexMap.indexMap[frame.mode-1])
            {
                case 1:
                {
                    // The missile is drawn with pivotX and pivotY as its origin and gridW by gridH
                    // as its size. cellX, cellY and cellAlpha fill the last three arguments.
                    batch.commands.add(RenderCommand.obtainRegionOriginScaled(commandPool[drawIndex++], (short)7, frame.owner, gridX, gridY, pivotX, pivotY, gridW, gridH, cellX, cellY, cellAlpha));

                    // While tintA is positive, the gauge sprite sits at the missile's far corner
                    // (gridX + gridW, gridY + gridH). A black filled bar, fuelBarLength units long
                    // and hudH high, is drawn from that same corner.
                    if(frame.tintA > 0)
                    {
                        batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[fuelGaugeId].sprite, gridW + gridX, gridH + gridY, hudW, hudH));
                        batch.commands.add(RenderCommand.TYPE_9);
                        fuelBarLength = (238 - frame.tintA) * 0.237f;
                        batch.commands.add(RenderCommand.obtainShapeType(commandPool[drawIndex++], (short)17, Shapes.Type.Filled));
                        batch.commands.add(RenderCommand.obtainColor(commandPool[drawIndex++], (short)21, 0, 0, 0, 1));
                        batch.commands.add(RenderCommand.obtainBounds(commandPool[drawIndex++], (short)19, Units.ppuX * (frame.offsetX + frame.tintR), Units.ppuY * (frame.offsetY + frame.tintG), Units.ppuX * fuelBarLength, hudH));
                        batch.commands.add(RenderCommand.TYPE_18);
                        batch.commands.add(RenderCommand.TYPE_5);
                    }
                    break;
                }

                // Draws four red lines, "abort:", "out of bounds", "self destruct" and
                // "activated", 30 units apart going down. Each loop count equals its string's
                // length.
                case 2:
                {
                    loopIndex = 0;
                    while(loopIndex < 6)
                    {
                        batch.commands.add(RenderCommand.obtainRegion(
                        commandPool[drawIndex++],
                        (short)6,
                        GameApp.instance.redLedTextData.glyph("abort:".charAt(loopIndex)),
                        (loopIndex * 20 + (loopIndex + 1) * 2) * Units.ppuX + (frame.positionX - GameConfig.instance.borderX * Units.ppuX + Units.ppuX * 175),
                        (GameConfig.instance.borderY - 90) * Units.ppuY + frame.positionY,
                        20 * Units.ppuX, 21 * Units.ppuY));
                        loopIndex++;
                    }

                    loopIndex = 0;
                    while(loopIndex < 13)
                    {
                        batch.commands.add(RenderCommand.obtainRegion(
                        commandPool[drawIndex++],
                        (short)6,
                        GameApp.instance.redLedTextData.glyph("out of bounds".charAt(loopIndex)),
                        (loopIndex * 20 + (loopIndex + 1) * 2) * Units.ppuX + (frame.positionX - GameConfig.instance.borderX * Units.ppuX + Units.ppuX * 100),
                        (GameConfig.instance.borderY - 120) * Units.ppuY + frame.positionY,
                        20 * Units.ppuX, 21 * Units.ppuY));
                        loopIndex++;
                    }

                    loopIndex = 0;
                    while(loopIndex < 13)
                    {
                        batch.commands.add(RenderCommand.obtainRegion(
                        commandPool[drawIndex++],
                        (short)6,
                        GameApp.instance.redLedTextData.glyph("self destruct".charAt(loopIndex)),
                        (loopIndex * 20 + (loopIndex + 1) * 2) * Units.ppuX + (frame.positionX - GameConfig.instance.borderX * Units.ppuX + Units.ppuX * 100),
                        (GameConfig.instance.borderY - 150) * Units.ppuY + frame.positionY,
                        20 * Units.ppuX, 21 * Units.ppuY));
                        loopIndex++;
                    }

                    loopIndex = 0;
                    while(loopIndex < 9)
                    {
                        batch.commands.add(RenderCommand.obtainRegion(
                        commandPool[drawIndex++],
                        (short)6,
                        GameApp.instance.redLedTextData.glyph("activated".charAt(loopIndex)),
                        (loopIndex * 20 + (loopIndex + 1) * 2) * Units.ppuX + (frame.positionX - GameConfig.instance.borderX * Units.ppuX + Units.ppuX * 145),
                        (GameConfig.instance.borderY - 180) * Units.ppuY + frame.positionY,
                        20 * Units.ppuX, 21 * Units.ppuY));
                        loopIndex++;
                    }

                    break;
                }

                // Modes 3 and 4 draw like case 1. While alpha equals LAUNCHING, bgSprite is also
                // drawn directly below the missile at the same size.
                case 3:
                case 4:
                {
                    batch.commands.add(RenderCommand.obtainRegionOriginScaled(commandPool[drawIndex++], (short)7, frame.owner, gridX, gridY, pivotX, pivotY, gridW, gridH, cellX, cellY, cellAlpha));
                    if(frame.alpha == Missile.Mode.LAUNCHING)
                        batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, bgSprite, gridX, gridY - gridH, gridW, gridH));

                    if(frame.tintA > 0)
                    {
                        batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[fuelGaugeId].sprite, gridW + gridX, gridH + gridY, hudW, hudH));
                        batch.commands.add(RenderCommand.TYPE_9);
                        fuelBarLength = (238 - frame.tintA) * 0.237f;
                        batch.commands.add(RenderCommand.obtainShapeType(commandPool[drawIndex++], (short)17, Shapes.Type.Filled));
                        batch.commands.add(RenderCommand.obtainColor(commandPool[drawIndex++], (short)21, 0, 0, 0, 1));
                        batch.commands.add(RenderCommand.obtainBounds(commandPool[drawIndex++], (short)19, Units.ppuX * (frame.offsetX + frame.tintR), Units.ppuY * (frame.offsetY + frame.tintG), Units.ppuX * fuelBarLength, hudH));
                        batch.commands.add(RenderCommand.TYPE_18);
                        batch.commands.add(RenderCommand.TYPE_5);
                    }

                    break;
                }

                default:
                    break;
            }
        }

        // The blink value is shown as two digits. Negatives show "00", 7 becomes "07", and 123
        // shows only "12". Values of 0 or less are red and positive values are blue. The digits
        // sit side by side, starting 35 units left of the HQ centre and 5 units above its top.
        if(frame.script.hq != null)
        {
            if(frame.script.blink) {
                scoreText = String.valueOf(frame.script.blinkValue);
                if(frame.script.blinkValue < 0) {
                    scoreText = "00";
                }
                else if(frame.script.blinkValue < 10) {
                    scoreText = "0" + scoreText;
                }

                if(frame.script.blinkValue <= 0) {
                    batch.commands.add(
                    RenderCommand.obtainRegion(commandPool[drawIndex++],
                        (short)6,
                        GameApp.instance.redLedTextData.glyph(scoreText.charAt(0)),
                        (frame.script.hq.bounds.x + frame.script.hq.bounds.width/2) - 35 * Units.ppuX,
                        frame.script.hq.bounds.y + frame.script.hq.bounds.height + 5 * Units.ppuY,
                        30 * Units.ppuX, 31 * Units.ppuY));

                    batch.commands.add(
                    RenderCommand.obtainRegion(commandPool[drawIndex++],
                        (short)6,
                        GameApp.instance.redLedTextData.glyph(scoreText.charAt(1)),
                        (frame.script.hq.bounds.x + (frame.script.hq.bounds.width/2 - 35 * Units.ppuX)) + 35 * Units.ppuX,
                        frame.script.hq.bounds.y + frame.script.hq.bounds.height + 5 * Units.ppuY,
                        30 * Units.ppuX, 31 * Units.ppuY));
                }
                else {
                    batch.commands.add(
                    RenderCommand.obtainRegion(commandPool[drawIndex++],
                        (short)6,
                        GameApp.instance.blueLedTextData.glyph(scoreText.charAt(0)),
                        (frame.script.hq.bounds.x + frame.script.hq.bounds.width/2) - 35 * Units.ppuX,
                        frame.script.hq.bounds.y + frame.script.hq.bounds.height + 5 * Units.ppuY,
                        30 * Units.ppuX, 31 * Units.ppuY));

                    batch.commands.add(
                    RenderCommand.obtainRegion(commandPool[drawIndex++],
                        (short)6,
                        GameApp.instance.blueLedTextData.glyph(scoreText.charAt(1)),
                        (frame.script.hq.bounds.x + (frame.script.hq.bounds.width/2 - 35 * Units.ppuX)) + 35 * Units.ppuX,
                        frame.script.hq.bounds.y + frame.script.hq.bounds.height + 5 * Units.ppuY,
                        30 * Units.ppuX, 31 * Units.ppuY));
                }
            }

            // The glow uses hq.scale as its alpha.
            if(frame.script.hq.activated)
                batch.commands.add(RenderCommand.obtainRegionAlpha(commandPool[drawIndex++], (short)8, GameApp.instance.assetCache.assets[GameApp.instance.hqManager.launchers[frame.script.hq.hqIndex].rechargeTime].sprite, frame.glowX, frame.glowY, frame.glowW, frame.glowH, frame.script.hq.scale));
        }

        // Null bolt entries are skipped. Other bolts either add marker commands or a sprite whose
        // position and size are in world units converted with ppuX and ppuY.
        if(frame.lightningBolts != null)
        {
            loopIndex = 0;
            while(loopIndex < frame.lightningBolts.length)
            {
                if(frame.lightningBolts[loopIndex] != null)
                {
                    // Bolts whose age has passed dampenFactor emit TYPE_24 and then a pair of
                    // commands chosen by lightningType: below 2, 2 to 3, 4 to 5, 6 to 7, 8 to 9,
                    // and 10 to 11. Above 11 it throws; run catches that and drops the whole
                    // batch. Bolts still within dampenFactor are drawn as a sprite sized from
                    // world units.
                    if(frame.lightningBolts[loopIndex].age > GameConfig.instance.dampenFactor) {
                        batch.commands.add(RenderCommand.TYPE_24);

                        if(frame.lightningBolts[loopIndex].lightningType < 2) {
                            batch.commands.add(RenderCommand.TYPE_27);
                            batch.commands.add(RenderCommand.TYPE_27);
                        }
                        else if(frame.lightningBolts[loopIndex].lightningType < 4) {
                            batch.commands.add(RenderCommand.TYPE_25);
                            batch.commands.add(RenderCommand.TYPE_25);
                        }
                        else if(frame.lightningBolts[loopIndex].lightningType < 6) {
                            batch.commands.add(RenderCommand.TYPE_26);
                            batch.commands.add(RenderCommand.TYPE_26);
                        }
                        else if(frame.lightningBolts[loopIndex].lightningType < 8) {
                            batch.commands.add(RenderCommand.TYPE_29);
                            batch.commands.add(RenderCommand.TYPE_29);
                        }
                        else if(frame.lightningBolts[loopIndex].lightningType < 10) {
                            batch.commands.add(RenderCommand.TYPE_28);
                            batch.commands.add(RenderCommand.TYPE_28);
                        }
                        else if(frame.lightningBolts[loopIndex].lightningType <= 11){
                            batch.commands.add(RenderCommand.TYPE_30);
                            batch.commands.add(RenderCommand.TYPE_30);
                        }
                        else
                            throw new RuntimeException("Unknown lightning type: " + frame.lightningBolts[loopIndex].lightningType);
                    }
                    else {
                        batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[frame.lightningBolts[loopIndex].assetIndex].sprite, frame.lightningBolts[loopIndex].x * Units.ppuX, frame.lightningBolts[loopIndex].y * Units.ppuY, frame.lightningBolts[loopIndex].width * Units.ppuX, frame.lightningBolts[loopIndex].height * Units.ppuY));
                    }
                }
                loopIndex++;
            }
        }

        // Each non-null step handler becomes a pooled drawable command, type 37, carrying
        // frame.looping. An exception skips the rest of the handlers.
        try
        {
            if(frame.stepHandlers != null)
            {
                loopIndex = 0;
                while(loopIndex < frame.stepHandlers.length)
                {
                    if(frame.stepHandlers[loopIndex] != null)
                    {
                        batch.commands.add(RenderCommand.obtainDrawable(commandPool[drawIndex++], (short)37, frame.stepHandlers[loopIndex], frame.looping));
                    }
                    loopIndex++;
                }
            }
        }
        catch(Throwable t){}

        // Cloud bounds are in world units and are scaled to pixels with ppuX and ppuY.
        if(frame.touchTargets.size() > 0) {
            clouds = (CloudInstance[])frame.touchTargets.toArray(new CloudInstance[frame.touchTargets.size()]);
            loopIndex = 0;
            while(loopIndex < clouds.length) {
                batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[clouds[loopIndex].spriteIndex].sprite, clouds[loopIndex].bounds.x * Units.ppuX, clouds[loopIndex].bounds.y * Units.ppuY, clouds[loopIndex].bounds.width * Units.ppuX, clouds[loopIndex].bounds.height * Units.ppuY));
                loopIndex++;
            }
        }

        // Bullets are drawn from the last entry to the first, so earlier list entries end up on
        // top.
        if(frame.bullets.size() > 0) {
            bulletSprites = (Bullet[])frame.bullets.toArray(new Bullet[frame.bullets.size()]);
            loopIndex = bulletSprites.length - 1;

            while(loopIndex >= 0)
            {
                batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[bulletSprites[loopIndex].blockKind].sprite, bulletSprites[loopIndex].posX, bulletSprites[loopIndex].posY, bulletSprites[loopIndex].width, bulletSprites[loopIndex].height));
                loopIndex--;
            }
        }

        // Scaled bullets rotate about their own centre (width / 2, height / 2) by accelerationX,
        // at scale 1.
        if(frame.bulletsScaled.size() > 0) {
            bulletSprites = (Bullet[])frame.bulletsScaled.toArray(new Bullet[frame.bulletsScaled.size()]);
            loopIndex = bulletSprites.length - 1;

            while(loopIndex >= 0)
            {
                batch.commands.add(RenderCommand.obtainRegionOriginScaled(commandPool[drawIndex++], (short)7, GameApp.instance.assetCache.assets[bulletSprites[loopIndex].blockKind].sprite, bulletSprites[loopIndex].posX, bulletSprites[loopIndex].posY, bulletSprites[loopIndex].width / 2.0f, bulletSprites[loopIndex].height / 2.0f, bulletSprites[loopIndex].width, bulletSprites[loopIndex].height, 1, 1, bulletSprites[loopIndex].accelerationX));
                loopIndex--;
            }
        }

        // On a nonzero level that is not yet ready, the remaining count is left-padded to three
        // digits, so 7 becomes "007". Only the first three characters are drawn, and 1234 shows
        // "123". Counts of 10 or less are red, 11 to 30 yellow and larger counts blue.
        if(frame.pack.level != 0 && !frame.ready) {
            statusBuilder = new StringBuilder(String.valueOf(frame.script.remaining));

            while (statusBuilder.length() < 3){
                statusBuilder.insert(0, '0');
            }

            if (frame.script.remaining <= 10){
                ledDigit1 = GameApp.instance.redLedTextData.glyph(statusBuilder.charAt(0));
                ledDigit2 = GameApp.instance.redLedTextData.glyph(statusBuilder.charAt(1));
                ledDigit3 = GameApp.instance.redLedTextData.glyph(statusBuilder.charAt(2));
            }
            else if(frame.script.remaining <= 30){
                ledDigit1 = GameApp.instance.yellowLedTextData.glyph(statusBuilder.charAt(0));
                ledDigit2 = GameApp.instance.yellowLedTextData.glyph(statusBuilder.charAt(1));
                ledDigit3 = GameApp.instance.yellowLedTextData.glyph(statusBuilder.charAt(2));
            }
            else{
                ledDigit1 = GameApp.instance.blueLedTextData.glyph(statusBuilder.charAt(0));
                ledDigit2 = GameApp.instance.blueLedTextData.glyph(statusBuilder.charAt(1));
                ledDigit3 = GameApp.instance.blueLedTextData.glyph(statusBuilder.charAt(2));
            }

            // The three 45-unit digits sit at x = 160, 210 and 260 units, 45 units above
            // positionY, at 75 percent alpha.
            batch.commands.add(
            RenderCommand.obtainRegionAlpha(commandPool[drawIndex++], (short)8, ledDigit1, (205 * Units.ppuX) - (45 * Units.ppuX), frame.positionY + (45 * Units.ppuY), (45 * Units.ppuX), (45 * Units.ppuY), 0.75f));

            batch.commands.add(
            RenderCommand.obtainRegionAlpha(commandPool[drawIndex++], (short)8, ledDigit2, ((205 * Units.ppuX) - (45 * Units.ppuX)) + (50 * Units.ppuX), frame.positionY + (45 * Units.ppuY), (45 * Units.ppuX), (45 * Units.ppuY), 0.75f));

            batch.commands.add(
            RenderCommand.obtainRegionAlpha(commandPool[drawIndex++], (short)8, ledDigit3, ((205 * Units.ppuX) - (45 * Units.ppuX)) + (100 * Units.ppuX), frame.positionY + (45 * Units.ppuY), (45 * Units.ppuX), (45 * Units.ppuY), 0.75f));
        }
        // Two green lines, "press pause to access" and "help on how to play". Each loop count
        // equals its string's length.
        if(frame.showPauseHint) {
            loopIndex = 0;
            while(loopIndex < 21) {
                batch.commands.add(
                RenderCommand.obtainRegion(commandPool[drawIndex++],
                    (short)6,
                    GameApp.instance.greenLedTextData.glyph("press pause to access".charAt(loopIndex)),
                    (loopIndex * 20 + (loopIndex + 1) * 2) * Units.ppuX + (frame.positionX - GameConfig.instance.borderX * Units.ppuX + Units.ppuX * 10),
                    (GameConfig.instance.borderY - 90) * Units.ppuY + frame.positionY,
                    20 * Units.ppuX, 21 * Units.ppuY));
                loopIndex++;
            }
            loopIndex = 0;
            while(loopIndex < 19) {
                batch.commands.add(
                RenderCommand.obtainRegion(commandPool[drawIndex++],
                    (short)6,
                    GameApp.instance.greenLedTextData.glyph("help on how to play".charAt(loopIndex)),
                    (loopIndex * 20 + (loopIndex + 1) * 2) * Units.ppuX + (frame.positionX - GameConfig.instance.borderX * Units.ppuX + Units.ppuX * 32),
                    (GameConfig.instance.borderY - 114) * Units.ppuY + frame.positionY,
                    20 * Units.ppuX, 21 * Units.ppuY));
                loopIndex++;
            }
        }
        // The overlay asset at currentIndex is drawn only when there is no current target. It
        // covers the full view, starting screenOffsetY below positionY.
        if(frame.currentTarget == null && (frame.currentIndex != -1))
        {
            batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[frame.currentIndex].sprite, 0f, frame.positionY - screenOffsetY, overlayWidth, overlayHeight));
        }
        // A current target is drawn over the owner's background texture, which is placed first as
        // its frame.
        if(frame.currentTarget != null)
        {
            batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, owner.backgroundTexture, 3 * Units.ppuX, frame.positionY + (-140) * Units.ppuY, 476 * Units.ppuX, 246 * Units.ppuY));
            batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, frame.currentTarget, 20 * Units.ppuX, frame.positionY + (-102) * Units.ppuY, 440 * Units.ppuX, 132 * Units.ppuY));
        }

        // The BUILD screen shows the panel icon, the sound icon when the device-type or storage
        // check passes, the block score, at most one alert, optional dimmer and flash overlays,
        // and then TYPE_9.
        if(frame.screenState == GameScreen.ScreenState.BUILD)
        {
            batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[owner.panelIcon.assetIndex].sprite, (frame.positionX - owner.panelX), frame.positionY + owner.panelY, owner.panelW, owner.panelH));

            // The sound icon shows on that device type or when external storage is available, and loaded2
            // picks between its two assets.
            if(GameApp.instance.deviceType == GameApp.DeviceType.KINDLE_FIRE_G1 || ParcelHelper.instance.files.hasExternalStorage())
            {
                if(levelInfo.loaded2)
                    batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[owner.soundIcon.assetIndex].sprite, (frame.positionX - owner.soundX), frame.positionY + owner.soundY, owner.soundW, owner.soundH));
                else batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[owner.soundIcon.altAssetIndex].sprite, (frame.positionX - owner.soundX), frame.positionY + owner.soundY, owner.soundW, owner.soundH));
            }

            buildDrawBlockScore();

            // The first three alerts draw the shared alert background over the full view, then red
            // text about 165, 80, 60 or 130 units in from the border. OUT_OF_FUEL draws only its
            // own image.
            if(frame.stepIndex == GameScreen.AlertType.TOO_MANY_BLOCKS)
            {
                batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[GameApp.instance.assetCache.findByKey(GameScreen.alertBackgroundKey)].sprite, 0, frame.positionY - (GameConfig.instance.borderY * Units.ppuY), GameConfig.instance.viewWidth * Units.ppuX, GameConfig.instance.worldHeight * Units.ppuY));

                loopIndex = 0;
                while(loopIndex < 8)
                {
                    batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.redLedTextData.glyph("too many".charAt(loopIndex)), (loopIndex * 20 + (loopIndex + 1) * 2) * Units.ppuX + (frame.positionX - GameConfig.instance.borderX * Units.ppuX + Units.ppuX * 165), Units.ppuY * 70 + (frame.positionY - GameConfig.instance.borderY * Units.ppuY), 20 * Units.ppuX, 21 * Units.ppuY));
                    loopIndex++;
                }

                loopIndex = 0;
                while(loopIndex < 16)
                {
                    batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.redLedTextData.glyph("blocks destroyed".charAt(loopIndex)), (loopIndex * 20 + (loopIndex + 1) * 2) * Units.ppuX + (frame.positionX - GameConfig.instance.borderX * Units.ppuX + Units.ppuX * 80), Units.ppuY * 45 + (frame.positionY - GameConfig.instance.borderY * Units.ppuY), 20 * Units.ppuX, 21 * Units.ppuY));
                    loopIndex++;
                }
            }
            else if(frame.stepIndex == GameScreen.AlertType.MISSILES_DEPLETED)
            {
                batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[GameApp.instance.assetCache.findByKey(GameScreen.alertBackgroundKey)].sprite, 0.0f, frame.positionY - (GameConfig.instance.borderY * Units.ppuY), GameConfig.instance.viewWidth * Units.ppuX, GameConfig.instance.worldHeight * Units.ppuY));

                loopIndex = 0;
                while(loopIndex < 17)
                {
                    batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6 , GameApp.instance.redLedTextData.glyph("missiles depleted".charAt(loopIndex)), (loopIndex * 20 + (loopIndex + 1) * 2) * Units.ppuX + (frame.positionX - GameConfig.instance.borderX * Units.ppuX + Units.ppuX * 60), Units.ppuY * 60 + (frame.positionY - GameConfig.instance.borderY * Units.ppuY), 20 * Units.ppuX, 21 * Units.ppuY));
                    loopIndex++;
                }
            }
            else if(frame.stepIndex == GameScreen.AlertType.OUT_OF_TIME)
            {
                batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[GameApp.instance.assetCache.findByKey(GameScreen.alertBackgroundKey)].sprite, 0, frame.positionY - (GameConfig.instance.borderY * Units.ppuY), GameConfig.instance.viewWidth * Units.ppuX, GameConfig.instance.worldHeight * Units.ppuY));

                loopIndex = 0;
                while(loopIndex < 11)
                {
                    batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.redLedTextData.glyph("out of time".charAt(loopIndex)), (loopIndex * 20 + (loopIndex + 1) * 2) * Units.ppuX + (frame.positionX - GameConfig.instance.borderX * Units.ppuX + Units.ppuX * 130), Units.ppuY * 60 + (frame.positionY - GameConfig.instance.borderY * Units.ppuY), 20 * Units.ppuX, 21 * Units.ppuY));
                    loopIndex++;
                }
            }
            else if(frame.stepIndex == GameScreen.AlertType.OUT_OF_FUEL)
            {
                batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[GameApp.instance.assetCache.findByKey(GameScreen.fuelAlertKey)].sprite, 0, frame.positionY - (GameConfig.instance.borderY * Units.ppuY), GameConfig.instance.viewWidth * Units.ppuX, GameConfig.instance.worldHeight * Units.ppuY));
            }

            // The dimmer and flash are full-view images drawn after any alert, so they cover it.
            if(frame.awaitingInput)
                batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[GameApp.instance.assetCache.findByKey(GameScreen.dimmerKey)].sprite, 0.0f, frame.positionY - (GameConfig.instance.borderY * Units.ppuY), GameConfig.instance.viewWidth * Units.ppuX, GameConfig.instance.worldHeight * Units.ppuY));

            if(frame.interactive)
                batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[GameApp.instance.assetCache.findByKey(GameScreen.flashKey)].sprite, 0.0f, frame.positionY - (GameConfig.instance.borderY * Units.ppuY), GameConfig.instance.viewWidth * Units.ppuX, GameConfig.instance.worldHeight * Units.ppuY));

            batch.commands.add(RenderCommand.TYPE_9);
        }
        else if(frame.screenState == GameScreen.ScreenState.PLAY)
        {
            // In PLAY, a locked frame adds only TYPE_9. An unlocked frame shows "taking snapshot"
            // while SoundWorker.running is set, and otherwise the teleport links and the HUD.
            if(!frame.locked)
            {
                if(!SoundWorker.running)
                {
                    batch.commands.add(RenderCommand.TYPE_9);

                    // For each robot with a transport target, a translucent purple line joins the
                    // two robot centres, and filled squares markerSize wide sit on both ends. A
                    // target missing from robotMap throws, and run then drops the whole batch.
                    for(RobotState robot : (Collection<RobotState>)owner.robotMap.values())
                    {
                        if(robot.transportTarget != null)
                        {
                            RobotState target = (RobotState)owner.robotMap.get(robot.transportTarget);
                            if(target == null)
                            {
                                throw new RuntimeException("Attempt to retrieve targeted teleport robot failed.");
                            }

                            batch.commands.add(RenderCommand.obtainColor(commandPool[drawIndex++], (short)21, 0.5f, 0, 0.5f, 0.5f));
                            batch.commands.add(RenderCommand.obtainShapeType(commandPool[drawIndex++], (short)17, Shapes.Type.Line));
                            batch.commands.add(RenderCommand.obtainDelay(commandPool[drawIndex++], (short)22, lineWidthScaled));
                            batch.commands.add(RenderCommand.obtainBounds(commandPool[drawIndex++], (short)20, robot.bounds.width/2 + robot.bounds.x, robot.bounds.height/2 + robot.bounds.y, target.bounds.width/2 + target.bounds.x, target.bounds.height/2 + target.bounds.y));
                            batch.commands.add(RenderCommand.TYPE_18);

                            batch.commands.add(RenderCommand.obtainShapeType(commandPool[drawIndex++], (short)17, Shapes.Type.Filled));
                            batch.commands.add(RenderCommand.obtainBounds(commandPool[drawIndex++], (short)34,
                                    (robot.bounds.x + robot.bounds.width/2) - (GameConfig.instance.markerSize/2)*Units.ppuX, (robot.bounds.y + robot.bounds.height/2) - (GameConfig.instance.markerSize/2)*Units.ppuY,
                                    GameConfig.instance.markerSize * Units.ppuX, GameConfig.instance.markerSize * Units.ppuY));
                            batch.commands.add(RenderCommand.TYPE_18);

                            batch.commands.add(RenderCommand.obtainShapeType(commandPool[drawIndex++], (short)17, Shapes.Type.Filled));
                            batch.commands.add(RenderCommand.obtainBounds(commandPool[drawIndex++], (short)34,
                                    (target.bounds.x + target.bounds.width/2) - (GameConfig.instance.markerSize/2)*Units.ppuX, (target.bounds.y + target.bounds.height/2) - (GameConfig.instance.markerSize/2)*Units.ppuY,
                                    GameConfig.instance.markerSize * Units.ppuX, GameConfig.instance.markerSize * Units.ppuY));
                            batch.commands.add(RenderCommand.TYPE_18);
                        }
                    }

                    batch.commands.add(RenderCommand.TYPE_5);

                    // PLAY uses the alternate fuel gauge asset. Other screens use the primary one.
                    batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[owner.fuelGaugeIcon.altAssetIndex].sprite, (frame.positionX - owner.fuelGaugeX), frame.positionY + owner.fuelGaugeY, owner.fuelGaugeW, owner.fuelGaugeH));
                    if(owner.muteIcon.enabled)
                        batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[owner.muteIcon.assetIndex].sprite, (frame.positionX - owner.muteX), frame.positionY + owner.muteY, owner.muteW, owner.muteH));
                    else batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[owner.muteIcon.altAssetIndex].sprite, (frame.positionX - owner.muteX), frame.positionY + owner.muteY, owner.muteW, owner.muteH));

                    batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[owner.panelIcon.assetIndex].sprite, (frame.positionX - owner.panelX), frame.positionY + owner.panelY, owner.panelW, owner.panelH));
                    batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[owner.lowerPanel.assetIndex].sprite, (frame.positionX - owner.lowerX), frame.positionY + owner.lowerY, owner.lowerW, owner.lowerH));

                    batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[owner.timerBox.assetIndex].sprite, (frame.positionX - owner.timerX), frame.positionY + owner.timerY, owner.timerW, owner.timerH));
                    batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[owner.scoreBox.assetIndex].sprite, (frame.positionX - owner.scoreX), frame.positionY + owner.scoreY, owner.scoreW, owner.scoreH));
                    batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[owner.missileBox.assetIndex].sprite, (frame.positionX - owner.missileX), frame.positionY + owner.missileY, owner.missileW, owner.missileH));

                    // The sound icon and the extra box appear only when the device-type check or
                    // the external-storage check passes. loaded2 picks the sound icon's asset.
                    if(GameApp.instance.deviceType == GameApp.DeviceType.KINDLE_FIRE_G1 || ParcelHelper.instance.files.hasExternalStorage())
                    {
                        if(levelInfo.loaded2)
                            batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[owner.soundIcon.assetIndex].sprite, (frame.positionX - owner.soundX), frame.positionY + owner.soundY, owner.soundW, owner.soundH));
                        else batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[owner.soundIcon.altAssetIndex].sprite, (frame.positionX - owner.soundX), frame.positionY + owner.soundY, owner.soundW, owner.soundH));

                        batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[owner.extraBox.assetIndex].sprite, (frame.positionX - owner.extraX), frame.positionY + owner.extraY, owner.extraW, owner.extraH));
                    }

                    buildDrawBlockScore();
                }
                else
                {
                    // Shown instead of the HUD while SoundWorker.running is set. The loop count
                    // equals the length of "taking snapshot".
                    loopIndex = 0;
                    while(loopIndex < 15)
                    {
                        batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6 , GameApp.instance.redLedTextData.glyph("taking snapshot".charAt(loopIndex)), (loopIndex * 20 + (loopIndex + 1) * 2) * Units.ppuX + (frame.positionX - GameConfig.instance.borderX * Units.ppuX + Units.ppuX * 80), (GameConfig.instance.borderY - 114) * Units.ppuY + frame.positionY, 20 * Units.ppuX, 21 * Units.ppuY));
                        loopIndex++;
                    }
                }
            }

            batch.commands.add(RenderCommand.TYPE_9);
        }
        else
        {
            // Screens other than BUILD and PLAY show the score above blocksToWin as a fraction of
            // total minus threshold. Total 50, threshold 10, score 30 and blocksToWin 10 give 20 /
            // 40 = 0.5, which is yellow. At 0 or less it is red, and above 0.5 it is green.
            if(levelInfo.blocksToWin > 0)
            {
                // If scoreMax is 0 the division is a float division: a positive score gives
                // infinity and shows green, a negative one shows red, and 0 gives NaN, which fails
                // both tests and shows green.
                scoreMax = frame.script.total - frame.pack.blocksToWin;
                scoreValue = frame.script.score - levelInfo.blocksToWin;
                labelText = String.valueOf(scoreValue);
                scoreRatio = (float)scoreValue / scoreMax;

                if(scoreRatio <= 0)
                {
                    loopIndex = 0;
                    while(loopIndex < labelText.length())
                    {
                        // Score glyphs are 30 units wide with a 4-unit gap, at x = i * 34 + 4. A
                        // negative score also draws its minus sign as a glyph.
                        batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.redLedTextData.glyph(labelText.charAt(loopIndex)), (loopIndex * 30 + (loopIndex + 1) * 4) * Units.ppuX + (frame.positionX - scoreTextX), frame.positionY - scoreTextY, scoreCharW, scoreCharH));
                        loopIndex++;
                    }
                }
                else if(scoreRatio <= 0.5f)
                {
                    loopIndex = 0;
                    while(loopIndex < labelText.length())
                    {
                        batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.yellowLedTextData.glyph(labelText.charAt(loopIndex)), (loopIndex * 30 + (loopIndex + 1) * 4) * Units.ppuX + (frame.positionX - scoreTextX), frame.positionY - scoreTextY, scoreCharW, scoreCharH));
                        loopIndex++;
                    }
                }
                else
                {
                    loopIndex = 0;
                    while(loopIndex < labelText.length())
                    {
                        batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.greenLedTextData.glyph(labelText.charAt(loopIndex)), (loopIndex * 30 + (loopIndex + 1) * 4) * Units.ppuX + (frame.positionX - scoreTextX), frame.positionY - scoreTextY, scoreCharW, scoreCharH));
                        loopIndex++;
                    }
                }
            }

            batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[owner.fuelGaugeIcon.assetIndex].sprite, (frame.positionX - owner.fuelGaugeX), frame.positionY + owner.fuelGaugeY, owner.fuelGaugeW, owner.fuelGaugeH));

            // The banner image covers the full view. When bannerVisible is set, bannerValue is
            // drawn over it in 22-unit green glyphs starting 90 units right of positionX.
            if(frame.hasBanner)
            {
                batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[frame.bannerIndex].sprite, 0.0f, frame.positionY - screenOffsetY, overlayWidth, overlayHeight));

                if(frame.bannerVisible)
                {
                    String bannerText = String.valueOf(frame.bannerValue);
                    loopIndex = 0;
                    while(loopIndex < bannerText.length())
                    {
                        batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.greenLedTextData.glyph(bannerText.charAt(loopIndex)), (loopIndex * 22 + (loopIndex + 1) * 2) * Units.ppuX + (frame.positionX + Units.ppuX * 90), (GameConfig.instance.borderY - 114) * Units.ppuY + frame.positionY, 22 * Units.ppuX, 22 * Units.ppuY));
                        loopIndex++;
                    }
                }
            }

            batch.commands.add(RenderCommand.TYPE_9);
        }

        // Scripted frames get the cracked-glass image, placed at the view's lower border and sized
        // frame.width by frame.height. TYPE_5 comes before it and TYPE_9 after it.
        if(frame.scripted)
        {
            batch.commands.add(RenderCommand.TYPE_5);
            batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.assetCache.assets[GameApp.instance.assetCache.findByKey(Missile6.crackedGlassEffect)].sprite, 0.0f, frame.positionY - (GameConfig.instance.borderY * Units.ppuY), frame.width, frame.height));
            batch.commands.add(RenderCommand.TYPE_9);
        }

        // Each non-null entry becomes a rectangle whose colour depends on kind: 1 blue, 0 red, 2
        // green. Any other kind keeps the previous colour. Line width is invScale, and one TYPE_18
        // closes the whole set.
        if(frame.sounds != null)
        {
            batch.commands.add(RenderCommand.obtainShapeType(commandPool[drawIndex++], (short)17, Shapes.Type.Line));
            batch.commands.add(RenderCommand.obtainDelay(commandPool[drawIndex++], (short)22, invScale));

            loopIndex = 0;
            while(loopIndex < frame.sounds.length)
            {
                if(frame.sounds[loopIndex] == null)
                {
                    loopIndex++;
                    continue;
                }

                if(frame.sounds[loopIndex].kind == 1)
                {
                    batch.commands.add(RenderCommand.obtainColor(commandPool[drawIndex++], (short)21, 0.0f, 0.0f, 1.0f, 1.0f));
                }
                else if(frame.sounds[loopIndex].kind == 0)
                {
                    batch.commands.add(RenderCommand.obtainColor(commandPool[drawIndex++], (short)21, 1.0f, 0.0f, 0.0f, 1.0f));
                }
                else if(frame.sounds[loopIndex].kind == 2)
                {
                    batch.commands.add(RenderCommand.obtainColor(commandPool[drawIndex++], (short)21, 0.0f, 1.0f, 0.0f, 1.0f));
                }

                batch.commands.add(RenderCommand.obtainBounds(commandPool[drawIndex++], (short)20, frame.sounds[loopIndex].x , frame.sounds[loopIndex].y, frame.sounds[loopIndex].width , frame.sounds[loopIndex].height));

                loopIndex++;
            }

            batch.commands.add(RenderCommand.TYPE_18);
        }

        return batch;
    }

    /**
     * Draws "block score:" followed by blockScore on the BUILD screen, or script.score elsewhere,
     * in 20-unit glyphs about 55 units in from the border. It uses the shared loopIndex, so it
     * must be called outside other loops.
     */
    private void buildDrawBlockScore() {
        scoreBuilder = new StringBuilder("block score:");
        if (frame.screenState == GameScreen.ScreenState.BUILD) {
            scoreBuilder.append(String.valueOf(frame.blockScore));
        }
        else {
            scoreBuilder.append(String.valueOf(frame.script.score));
        }
        labelText = scoreBuilder.toString();
        loopIndex = 0;
        while (loopIndex < labelText.length()) {
            // The colour always depends on script.score compared with pack.blocksToWin, even on
            // BUILD, where the number shown is blockScore. The whole line is green when the target
            // is met and red otherwise.
            if (frame.script.score >= frame.pack.blocksToWin) {
                batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.greenLedTextData.glyph(labelText.charAt(loopIndex)), (loopIndex * 20 + (loopIndex + 1) * 2) * Units.ppuX + (frame.positionX - GameConfig.instance.borderX * Units.ppuX + Units.ppuX * 55), frame.positionY - (GameConfig.instance.borderY - 13) * Units.ppuY, 20 * Units.ppuX, 21 * Units.ppuY));
            }
            else {
                batch.commands.add(RenderCommand.obtainRegion(commandPool[drawIndex++], (short)6, GameApp.instance.redLedTextData.glyph(labelText.charAt(loopIndex)), (loopIndex * 20 + (loopIndex + 1) * 2) * Units.ppuX + (frame.positionX - GameConfig.instance.borderX * Units.ppuX + Units.ppuX * 55), frame.positionY - (GameConfig.instance.borderY - 13) * Units.ppuY, 20 * Units.ppuX, 21 * Units.ppuY));
            }
            loopIndex++;
        }
    }

}
