/*
 * Edits GameApp's level in place from gestures: b(...) handles taps, the four-float a(...) handles
 * drags, the two-float a(...) handles long presses, and the four-int a(...) hands touches to the
 * buttons first. tapCell picks one action from the current modes (portalSource, the anchor,
 * eraser, brush), and each change first pushes a level.copy() snapshot onto undoSteps, then saves
 * through x.AO by reflection. load() must set level before render or any gesture does anything,
 * because both return early while it is null. onUpdateFrame clears every field so the same
 * instance can edit another level.
 */
package app.screens;

import java.util.ArrayDeque;

/**
 * The level editor (x.ED). It edits GameApp's level in place: a tap on the grid places the current
 * brush (a block, a robot or the HQ), the eraser removes what lies under the tap, a long press
 * anchors a rectangle that the next tap fills with the block (or clears, with the eraser on), and
 * undo puts the blocks, robots and HQ back as they were before the last edit. Every edit is
 * autosaved through x.AO. The grid is gridRows (48) cells across the whole screen and gridColumns
 * (482) cells high, row 0 at the bottom; a drag scrolls it. Row 0 is the floor and stays empty.
 */
public final class ED extends AbstractScreen {
    /**
     * saveUndo drops the oldest snapshot once more than this many are kept, so at most 20 edits
     * can be undone.
     */
    private static final int UNDO_DEPTH = 20;
    /**
     * The three values brush takes; tapCell branches on them after the portal, anchor and eraser
     * modes.
     */
    private static final int BLOCK = 0;
    private static final int ROBOT = 1;
    private static final int HQ = 2;

    /** The level last shown; null after o(), so the next show reads GameApp's level again. */
    private ChunkData level = null;
    /**
     * Snapshots taken before each edit, newest last; undoButtonCallback restores from and removes
     * the last one.
     */
    private final ArrayDeque<ChunkData> undoSteps = new ArrayDeque<ChunkData>();
    /** A robot or HQ brush places once, then the block brush is back. */
    private int brush = BLOCK;
    /**
     * Index handed to blockManager.getBlockState whenever block() makes a cell's block.
     */
    private int blockIndex = 0;
    private int robotType = 0;
    private int hqType = 0;
    private boolean eraser = false;
    /** The transport robot waiting for its partner (set by RobotOptionsScreen6). */
    private RobotState portalSource = null;
    /**
     * Both are -1 when no rectangle is anchored; the code tests anchorRow >= 0 to mean an anchor
     * is set.
     */
    private int anchorCol = -1;
    private int anchorRow = -1;
    /**
     * While false, render draws only panelButton and touch-down ignores every button but
     * panelButton.
     */
    private boolean panelShown = true;
    /** Base units of the world below the bottom of the screen. */
    private float scrollY = 0;

    /**
     * Each button's rectangle is in base units and is scaled by ppuX/ppuY for hit tests; its
     * string names one of the public callback methods below.
     */
    private UndoSoundWidget closeButton = new UndoSoundWidget(new Rectangle(5, 5, 50, 50), this, "closeButtonCallback");
    private DialogButton helpButton = new DialogButton(new Rectangle(69, 4, 100, 44), this, "helpButtonCallback");
    private UndoTextureButton eraserButton = new UndoTextureButton(new Rectangle(315, 5, 50, 50), this, "eraserButtonCallback");
    private UndoButton undoButton = new UndoButton(new Rectangle(370, 5, 50, 50), this, "undoButtonCallback");
    private UndoSoundButton optionsButton = new UndoSoundButton(new Rectangle(425, 5, 50, 50), this, "optionsButtonCallback");
    private ScrollButton panelButton = new ScrollButton(new Rectangle(425, 265, 50, 50), this, "panelButtonCallback");
    /**
     * Supplies the sprite ids and the size of the marker render draws on the anchored cell.
     */
    private BulkSelectionIndicator bulkIndicator = new BulkSelectionIndicator(GameApp.instance, new Vector2(0, 0));

    public ED() {
        super(false, 0);
    }

    @Override
    protected String getScreenName() {
        return "EditorScreen";
    }

    @Override
    public int getRobotCount() {
        return 4;
    }

    // ---------------------------------------------------------------- brushes

    /** A block from a block selection screen: primary is the block data index. */
    public void a(IntPairF block) {
        // Choosing any brush also ends the eraser, link and anchor modes, so the next tap places
        // with it.
        brush = BLOCK;
        blockIndex = block.primary;
        leaveModes();
    }

    /** A robot from a robot selection screen: primary is the robot type 0..5. */
    public void a(IntPairH robot) {
        brush = ROBOT;
        robotType = robot.primary;
        leaveModes();
    }

    /** An HQ from an HQ selection screen: primary is the HQ type 0..2. */
    public void a(IntPairG hq) {
        brush = HQ;
        hqType = hq.primary;
        leaveModes();
    }

    /** The next tap on another transport robot links it with this one. */
    public void a(RobotState source) {
        // Only the anchor is dropped; brush and eraser stay, but tapCell checks portalSource
        // before them.
        anchorCol = anchorRow = -1;
        portalSource = source;
    }

    private void leaveModes() {
        eraser = false;
        portalSource = null;
        anchorCol = anchorRow = -1;
    }

    // ---------------------------------------------------------------- life cycle

    @Override
    public void load() throws Throwable {
        super.load();
        try {
            // A missing level is reported through handleError instead of being thrown out of load.
            if (GameApp.instance.level == null) {
                throw new RuntimeException("Attempt to switch to the EditorScreen with a null Level instance.");
            }
            // Showing the same level instance again, for example after a robot options screen,
            // keeps its undo history, modes and scroll; a different instance starts clean.
            if (GameApp.instance.level != level) {
                level = GameApp.instance.level;
                undoSteps.clear();
                leaveModes();
                scrollY = 0;
            }
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
    }

    /** Taps, drags and long presses come from a gesture detector behind the screen's own buttons. */
    @Override
    public void onRelease() {
        Platform.parcelHelper.sceneState.a(new ScreenChange(this, new ScreenTransition(this)));
    }

    /** Forgets the level and every mode; the same instance can be shown again. */
    @Override
    public void onUpdateFrame() {
        // Resets brush choices as well as modes, so the next level opens with block index 0 and
        // the panel shown.
        level = null;
        undoSteps.clear();
        brush = BLOCK;
        blockIndex = 0;
        robotType = 0;
        hqType = 0;
        leaveModes();
        panelShown = true;
        scrollY = 0;
    }

    // ---------------------------------------------------------------- drawing

    @Override
    public void render() throws Throwable {
        // Nothing is drawn until load has picked up a level.
        if (level == null) {
            return;
        }
        // The editor's help cards open by themselves the first time (editing a saved level skips them).
        if (!GameApp.instance.tutorialHelpCardsShownForEditorScreen) {
            GameApp.instance.tutorialHelpCardsShownForEditorScreen = true;
            GameApp.instance.showHelpScreen(this);
            return;
        }
        final GameConfig c = GameConfig.instance;
        final SpriteAsset[] assets = GameApp.instance.assetCache.assets;
        final SpriteBatch batch = GameApp.instance.spriteBatch;
        // cw and ch are one cell's width and height in base units, the same divisors column() and
        // row() use.
        final float cw = c.renderScale;
        final float ch = c.physicsScale;
        batch.begin();
        // Each non-null tileIds entry is a background band bandHeight high, drawn only if part of
        // it is on screen. If bandHeight were 200 and scrollY 500, band 3 would start at y 100.
        for (int i = 0; i < level.tileIds.length; i++) {
            float y = i * c.bandHeight - scrollY;
            if (level.tileIds[i] != null && y < c.baseHeight && y + c.bandHeight > 0) {
                batch.draw(assets[level.tileIds[i].offsetY].frame, 0, y * ppuY, c.baseWidth * ppuX, c.bandHeight * ppuY);
            }
        }
        // Only the rows on screen are drawn. If ch were 10, scrollY 95 and baseHeight 320, rows 9
        // through 41 would be drawn.
        int firstRow = Math.max(0, (int) (scrollY / ch));
        int lastRow = Math.min(c.gridColumns - 1, (int) ((scrollY + c.baseHeight) / ch));
        for (int row = firstRow; row <= lastRow; row++) {
            for (int col = 0; col < c.gridRows; col++) {
                SaveState tile = level.tiles[row][col];
                if (tile != null) {
                    batch.draw(assets[GameApp.instance.blockManager.blockDatas[tile.selectedBlock].spriteId].frame,
                            col * cw * ppuX, (row * ch - scrollY) * ppuY, cw * ppuX, ch * ppuY);
                }
            }
        }
        // The HQ's bounds are already in base units, so only scrollY and the screen scale apply;
        // maxLevel of its launcher entry serves as the asset index.
        if (level.hq != null) {
            Rectangle b = level.hq.bounds;
            batch.draw(assets[GameApp.instance.hqManager.launchers[level.hq.hqIndex].maxLevel].frame,
                    b.x * ppuX, (b.y - scrollY) * ppuY, b.width * ppuX, b.height * ppuY);
        }
        for (RobotState r : level.objects) {
            if (r != null) {
                // A robot's footprint is walkFrames cells wide and shatterFrames cells high, the
                // same footprint robotAt tests.
                Robot type = GameApp.instance.robotManager.robotTypes[r.type];
                batch.draw(assets[type.idleTexture].frame, r.gridX * cw * ppuX, (r.gridY * ch - scrollY) * ppuY,
                        type.walkFrames * cw * ppuX, type.shatterFrames * ch * ppuY);
            }
        }
        // The marker is centred on the anchored cell and shows the erase sprite while the eraser
        // is on.
        if (anchorRow >= 0) {
            short id = eraser ? bulkIndicator.eraseIndicatorId : bulkIndicator.modeIndicatorId;
            batch.draw(assets[id].frame, ((anchorCol + 0.5f) * cw - bulkIndicator.width / 2) * ppuX,
                    ((anchorRow + 0.5f) * ch - bulkIndicator.height / 2 - scrollY) * ppuY,
                    bulkIndicator.width * ppuX, bulkIndicator.height * ppuY);
        }
        // The panel button is drawn whether the panel is shown or not, so it can always bring the
        // panel back.
        panelButton.setEnabled(panelShown);
        panelButton.draw();
        if (panelShown) {
            closeButton.draw();
            eraserButton.setEnabled(eraser);
            eraserButton.draw();
            undoButton.setEnabled(!undoSteps.isEmpty());
            undoButton.draw();
            optionsButton.draw();
        }
        batch.end();
    }

    // ---------------------------------------------------------------- input

    /** The buttons take their touches; any other touch goes on to the gesture detector. */
    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        // The panel button is tested first so it still answers while the panel is hidden;
        // returning false lets the gesture detector turn the touch into a tap, drag or long press.
        try {
            if (GameApp.instance.currentScreen != this || inputBlocked) {
                return false;
            }
            Rectangle touch = new Rectangle(screenX, screenY, 1, 1);
            if (Intersector.overlaps(touch, panelButton.getScaledBounds(ppuX, ppuY))) {
                panelButton.isPressed();
            } else if (!panelShown) {
                return false;
            } else if (Intersector.overlaps(touch, closeButton.getScaledBounds(ppuX, ppuY))) {
                closeButton.isPressed();
            } else if (Intersector.overlaps(touch, helpButton.getScaledBounds(ppuX, ppuY))) {
                helpButton.isPressed();
            } else if (Intersector.overlaps(touch, eraserButton.getScaledBounds(ppuX, ppuY))) {
                eraserButton.isPressed();
            } else if (Intersector.overlaps(touch, undoButton.getScaledBounds(ppuX, ppuY))) {
                undoButton.isPressed();
            } else if (Intersector.overlaps(touch, optionsButton.getScaledBounds(ppuX, ppuY))) {
                optionsButton.isPressed();
            } else {
                return false;
            }
            return true;
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
        return true;
    }

    /** Tap on the grid. */
    @Override
    public boolean b(float x, float y, int count, int button) {
        try {
            // The tap's pixel position becomes a cell before tapCell decides what to do with it.
            if (GameApp.instance.currentScreen != this || inputBlocked || level == null) {
                return false;
            }
            tapCell(column(x), row(y));
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
        return true;
    }

    /** Drag: the grid follows the finger. */
    @Override
    public boolean a(float x, float y, float deltaX, float deltaY) {
        if (GameApp.instance.currentScreen != this || inputBlocked) {
            return false;
        }
        // top is the highest scroll: the grid's height in base units minus one screen. deltaY /
        // ppuY turns the finger's pixels into base units, and the clamp keeps the view inside the
        // grid.
        float top = GameConfig.instance.gridColumns * GameConfig.instance.physicsScale - GameConfig.instance.baseHeight;
        scrollY = Math.max(0, Math.min(top, scrollY + deltaY / ppuY));
        return true;
    }

    /** Long press: anchors a rectangle for the next tap, or drops the anchor. */
    @Override
    public boolean a(float x, float y) {
        try {
            if (GameApp.instance.currentScreen != this || inputBlocked || level == null) {
                return false;
            }
            int col = column(x);
            int row = row(y);
            // A long press with an anchor set drops it. Otherwise an anchor is set only inside the
            // grid, with no link pending, and with the block brush or the eraser. The indicator
            // sound plays both when an anchor is set and when it is dropped.
            if (anchorRow >= 0) {
                anchorCol = anchorRow = -1;
            } else if (inGrid(col, row) && portalSource == null && (brush == BLOCK || eraser)) {
                anchorCol = col;
                anchorRow = row;
            } else {
                refuse();
                return true;
            }
            playSound("bulkSelectionModeIndicator", 1.0f);
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
        return true;
    }

    /** The back key closes the editor as the close button does. */
    @Override
    public boolean a(int keycode) {
        if (keycode == 4 && GameApp.instance.currentScreen == this && !inputBlocked) {
            closeButtonCallback();
            return true;
        }
        return super.a(keycode);
    }

    /**
     * Pixels become base units, then a cell index. If ppuX were 2 and renderScale 10, x 130 would
     * give 6.5 and column 6.
     */
    private int column(float x) {
        return (int) Math.floor(x / ppuX / GameConfig.instance.renderScale);
    }

    /**
     * Touch y grows downward while rows grow upward, so y is flipped against baseHeight and
     * scrollY is added. If ppuY were 2, baseHeight 320, scrollY 30 and physicsScale 10, y 100
     * would give (320 - 50 + 30) / 10, which is row 30.
     */
    private int row(float y) {
        return (int) Math.floor((GameConfig.instance.baseHeight - y / ppuY + scrollY) / GameConfig.instance.physicsScale);
    }

    // ---------------------------------------------------------------- edits

    private void tapCell(int col, int row) throws Throwable {
        // The order sets the priorities: a pending link wins over the anchor, the anchor over the
        // eraser, the eraser over the robot and HQ brushes. With the block brush, a tap on a robot
        // opens its options and a tap on the HQ is refused; a tap on an existing block replaces
        // it.
        if (!inGrid(col, row)) {
            refuse();
        } else if (portalSource != null) {
            linkPortal(col, row);
        } else if (anchorRow >= 0) {
            fillRectangle(col, row);
        } else if (eraser) {
            erase(col, row);
        } else if (brush == ROBOT) {
            placeRobot(col, row);
        } else if (brush == HQ) {
            placeHq(col, row);
        } else if (robotAt(col, row) >= 0) {
            openRobotOptions(robotAt(col, row));
        } else if (hqCovers(col, row)) {
            refuse();
        } else {
            saveUndo();
            level.tiles[row][col] = block(col, row);
            edited();
        }
    }

    private SaveState block(int col, int row) {
        // The block's state records its cell, with the column in score and the row in lives.
        SaveState s = GameApp.instance.blockManager.getBlockState(blockIndex);
        s.score = col;
        s.lives = row;
        return s;
    }

    private void placeRobot(int col, int row) throws Throwable {
        Robot type = GameApp.instance.robotManager.robotTypes[robotType];
        // A robot takes the first empty slot in objects; with no slot left, or with its footprint
        // not free, the tap is refused.
        int slot = 0;
        while (slot < level.objects.length && level.objects[slot] != null) {
            slot++;
        }
        if (slot == level.objects.length || !free(col, row, type.walkFrames, type.shatterFrames, false)) {
            refuse();
            return;
        }
        saveUndo();
        RobotState r = GameApp.instance.robotManager.createRobotState(robotType);
        r.gridX = col;
        r.gridY = row;
        level.objects[slot] = r;
        brush = BLOCK;
        edited();
    }

    /** One HQ per level: placing it moves it. Its bounds are in base units. */
    private void placeHq(int col, int row) throws Throwable {
        ForceField type = GameApp.instance.hqManager.launchers[hqType];
        // ignoreHq lets the new HQ overlap the old one, which it replaces.
        if (!free(col, row, type.width, type.height, true)) {
            refuse();
            return;
        }
        saveUndo();
        HqUnit hq = GameApp.instance.hqManager.createHitData(hqType);
        float cw = GameConfig.instance.renderScale;
        float ch = GameConfig.instance.physicsScale;
        hq.bounds = new Rectangle(col * cw, row * ch, type.width * cw, type.height * ch);
        level.hq = hq;
        brush = BLOCK;
        edited();
    }

    /**
     * One object per tap, in the order robot, HQ, block. A removed robot's partners are unlinked
     * so that no robot keeps its identifier as a target.
     */
    private void erase(int col, int row) throws Throwable {
        int robot = robotAt(col, row);
        if (robot >= 0) {
            saveUndo();
            unlink(level.objects[robot].identifier);
            level.objects[robot] = null;
        } else if (hqCovers(col, row)) {
            saveUndo();
            level.hq = null;
        } else if (level.tiles[row][col] != null) {
            saveUndo();
            level.tiles[row][col] = null;
        } else {
            refuse();
            return;
        }
        edited();
    }

    /** Fills (or with the eraser clears) the blocks of the anchored rectangle as one undo step. */
    private void fillRectangle(int col, int row) throws Throwable {
        // The corners are sorted so the anchor may be any corner. If the anchor were (5, 10) and
        // the tap (2, 7), columns 2 to 5 and rows 7 to 10 would be covered, 16 cells. The anchor
        // is dropped even when the fill is refused.
        int c0 = Math.min(anchorCol, col);
        int c1 = Math.max(anchorCol, col);
        int r0 = Math.min(anchorRow, row);
        int r1 = Math.max(anchorRow, row);
        anchorCol = anchorRow = -1;
        // The snapshot is taken before the loop but pushed only if a cell changed, so a fill that
        // changes nothing leaves the undo history as it was.
        ChunkData before = level.copy();
        boolean changed = false;
        for (int r = r0; r <= r1; r++) {
            for (int c = c0; c <= c1; c++) {
                if (eraser) {
                    // Clearing counts as a change only where a block was present.
                    changed |= level.tiles[r][c] != null;
                    level.tiles[r][c] = null;
                } else if (robotAt(c, r) < 0 && !hqCovers(c, r)) {
                    level.tiles[r][c] = block(c, r);
                    changed = true;
                }
            }
        }
        if (!changed) {
            refuse();
            return;
        }
        saveUndo(before);
        edited();
    }

    /** Links the waiting transport robot and the one tapped as a pair; old partners are let go. */
    private void linkPortal(int col, int row) throws Throwable {
        // portalSource is cleared first, so every outcome ends link mode. The tap is refused if it
        // hits no robot, if the source is no longer one of the level's objects (compared by
        // identity), if it hits the source itself, or if the tapped robot's reversed flag is
        // false.
        RobotState source = portalSource;
        portalSource = null;
        int target = robotAt(col, row);
        boolean sourceInLevel = false;
        for (RobotState r : level.objects) {
            sourceInLevel |= r == source;
        }
        if (target < 0 || !sourceInLevel || level.objects[target] == source || !level.objects[target].reversed) {
            refuse();
            return;
        }
        saveUndo();
        RobotState partner = level.objects[target];
        // The tapped robot's previous partner stops pointing back at it before the new pair is
        // set.
        if (partner.transportTarget != null) {
            unlinkTarget(partner.transportTarget);
        }
        source.transportTarget = partner.identifier;
        partner.transportTarget = source.identifier;
        // Linking saves without edited(), so it plays the teleport sound instead of the tap sound.
        playSound("s_transportalbot_teleport", 1.0f);
        autosave();
    }

    /** Clears the target of every robot pointing at this identifier. */
    private void unlink(String identifier) {
        // Matches robots by their transportTarget.
        for (RobotState r : level.objects) {
            if (r != null && r.transportTarget != null && r.transportTarget.equals(identifier)) {
                r.transportTarget = null;
            }
        }
    }

    /** Clears the target of the robot with this identifier. */
    private void unlinkTarget(String identifier) {
        // Matches robots by their own identifier.
        for (RobotState r : level.objects) {
            if (r != null && identifier.equals(r.identifier)) {
                r.transportTarget = null;
            }
        }
    }

    private void openRobotOptions(int index) {
        GameApp app = GameApp.instance;
        // Robots of type 5 open RobotOptionsScreen6, all others RobotOptionsScreen. Any earlier
        // instance gets onUpdateFrame before a new one is made for this slot.
        if (level.objects[index].type == 5) {
            if (app.robotOptionsScreen_Robot6 != null) {
                app.robotOptionsScreen_Robot6.onUpdateFrame();
            }
            app.robotOptionsScreen_Robot6 = new RobotOptionsScreen6(index);
            app.setScreen(app.robotOptionsScreen_Robot6);
        } else {
            if (app.robotOptionsScreen != null) {
                app.robotOptionsScreen.onUpdateFrame();
            }
            app.robotOptionsScreen = new RobotOptionsScreen(index);
            app.setScreen(app.robotOptionsScreen);
        }
        playTransitionSound();
    }

    private boolean inGrid(int col, int row) {
        // Requiring row >= 1 keeps the floor row out of every edit.
        return col >= 0 && col < GameConfig.instance.gridRows && row >= 1 && row < GameConfig.instance.gridColumns;
    }

    /** Whether a w x h area from (col, row) lies in the grid and holds no block, robot or HQ. */
    private boolean free(int col, int row, int w, int h, boolean ignoreHq) {
        // Checking both corners first keeps the cell loop inside the tiles array.
        if (!inGrid(col, row) || !inGrid(col + w - 1, row + h - 1)) {
            return false;
        }
        for (int r = row; r < row + h; r++) {
            for (int c = col; c < col + w; c++) {
                if (level.tiles[r][c] != null || robotAt(c, r) >= 0 || (!ignoreHq && hqCovers(c, r))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The slot of the robot whose footprint covers the cell, or -1. */
    private int robotAt(int col, int row) {
        for (int i = 0; i < level.objects.length; i++) {
            RobotState r = level.objects[i];
            if (r != null) {
                Robot type = GameApp.instance.robotManager.robotTypes[r.type];
                if (col >= r.gridX && col < r.gridX + type.walkFrames && row >= r.gridY && row < r.gridY + type.shatterFrames) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Tests the cell's lower-left corner against the half-open bounds. If the HQ had x 20 and
     * width 30 with renderScale 10, columns 2, 3 and 4 would be covered.
     */
    private boolean hqCovers(int col, int row) {
        if (level.hq == null) {
            return false;
        }
        Rectangle b = level.hq.bounds;
        float x = col * GameConfig.instance.renderScale;
        float y = row * GameConfig.instance.physicsScale;
        return x >= b.x && x < b.x + b.width && y >= b.y && y < b.y + b.height;
    }

    /**
     * The whole level is copied before a change, so one undo restores tiles, robots and HQ
     * together.
     */
    private void saveUndo() {
        saveUndo(level.copy());
    }

    /**
     * The 21st push removes the oldest entry.
     */
    private void saveUndo(ChunkData step) {
        undoSteps.addLast(step);
        if (undoSteps.size() > UNDO_DEPTH) {
            undoSteps.removeFirst();
        }
    }

    private void edited() throws Throwable {
        playSound("editorTap", 1.0f);
        autosave();
    }

    /**
     * Calls x.AO's static b(ContentPack, ChunkData) with the current info and this level. An
     * exception thrown inside it comes wrapped, so its cause is rethrown and callers' handleError
     * sees the real error.
     */
    private void autosave() throws Throwable {
        try {
            ReflectLoader.loadClass("x.AO").getMethod("b", ContentPack.class, ChunkData.class)
                    .invoke(null, (ContentPack) GameApp.instance.currentInfo, level);
        } catch (Throwable e) {
            throw e.getCause() != null ? e.getCause() : e;
        }
    }

    // ---------------------------------------------------------------- buttons

    public boolean undoButtonCallback() throws Throwable {
        // The popped snapshot's tiles, objects and hq replace the level's own, and the background
        // tileIds stay as they are. Link and anchor modes end, and the restored state is saved.
        click();
        if (undoSteps.isEmpty()) {
            refuse();
            return true;
        }
        ChunkData step = undoSteps.pollLast();
        level.tiles = step.tiles;
        level.objects = step.objects;
        level.hq = step.hq;
        portalSource = null;
        anchorCol = anchorRow = -1;
        playSound("xrb1_undo", 1.0f);
        playSound(UndoButton.class.getName(), 1.0f);
        autosave();
        return true;
    }

    public boolean eraserButtonCallback() {
        click();
        // Toggling the eraser keeps the brush, so switching it off goes back to the same brush.
        eraser = !eraser;
        playSound(eraser ? "xrb1_eraserModeOn" : "xrb1_eraserModeOff", 1.0f);
        return true;
    }

    public boolean optionsButtonCallback() {
        click();
        playSound("s_menu_editorOptions", 1.0f);
        GameApp.instance.showEditorOptions();
        return true;
    }

    public boolean panelButtonCallback() {
        click();
        // A sound plays only when the panel is shown again.
        panelShown = !panelShown;
        if (panelShown) {
            playSound("s_controlPanelShow", 1.0f);
        }
        return true;
    }

    public boolean closeButtonCallback() {
        click();
        playSound("s_menu_previous", 1.0f);
        GameApp app = GameApp.instance;
        // The editor is recorded as the previous screen before the confirmation opens; any earlier
        // confirmation gets onUpdateFrame and is replaced by a new one.
        app.setPreviousScreen(this);
        if (app.closeEditorConfirmationScreen != null) {
            app.closeEditorConfirmationScreen.onUpdateFrame();
        }
        app.closeEditorConfirmationScreen = new CloseEditorConfirmationScreen();
        app.setScreen(app.closeEditorConfirmationScreen);
        playTransitionSound();
        return true;
    }

    // ---------------------------------------------------------------- sounds

    private static void click() {
        // The click sound's key is AbstractButton's class name followed by keyboardKeyPrefix.
        playSound(AbstractButton.class.getName() + AbstractButton.keyboardKeyPrefix, 1.0f);
    }

    private static void refuse() {
        playSound("invalidRobotPlacement", 1.0f);
    }
}
