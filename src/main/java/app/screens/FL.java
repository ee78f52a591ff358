/*
 * Lets the player type a name for the level being saved and, on accept, stores that name in the
 * current pack and starts the save. The constructor builds 37 pad keys: four rows taken from
 * KEY_ROWS plus a wide space key. A touch goes through a(int, int, int, int) to one button or key.
 * Key labels are applied to the name in a(String). render draws the name as LED glyphs, green
 * while valid() and red otherwise, and shows the accept art as enabled or disabled to match. Back
 * returns to the editor options, and the edited copy is simply dropped.
 */
package app.screens;

/**
 * The name entry of "save level" (x.FL). The keys edit a copy of the level's name; accept stores
 * it in the level's pack and starts the save, which SaveLevelWorkingScreen follows. Names hold
 * what the LED fonts draw (a-z, 0-9, space) and at most maxRetries (10) characters, as many as
 * the LED display shows.
 */
public final class FL extends AbstractScreen {

    /** The game's class-name lookup under the name FL.ClassResolver (see ReflectLoader). */
    public static class ClassResolver extends ReflectLoader {
    }

    /**
     * Key rows from top to bottom. Each character becomes one key, and its label is that character
     * as a string; 10 + 10 + 9 + 7 gives 36 keys.
     */
    private static final String[] KEY_ROWS = {"1234567890", "qwertyuiop", "asdfghjkl", "zxcvbnm"};

    private StringBuilder name;
    /**
     * Slots 0-35 hold the character keys in row order (digits 0-9, q-p 10-19, a-l 20-28, z-m
     * 29-35), and slot 36 holds the space key.
     */
    private NumberPadKey[] keys = new NumberPadKey[37];
    private NumberPadKey deleteKey = new NumberPadKey(new Rectangle(412, 206, 38, 33), "delete", this);
    private DialogButton acceptButton = new DialogButton(new Rectangle(418, 250, 50, 50), this, "acceptButtonCallback");
    private DialogButton backButton = new DialogButton(new Rectangle(5, 5, 50, 50), this, "backButtonCallback");
    private DialogButton helpButton = new DialogButton(new Rectangle(69, 4, 100, 44), this, "helpButtonCallback");
    /** The accept art of the entry screens, registered under StateButton. */
    private short acceptEnabledId = GameApp.instance.assetCache.assetIndex.get(StateButton.class.getName() + ".textureEnabled");
    /**
     * Looked up once when the screen is built. render picks between this and acceptEnabledId each
     * frame, depending on valid().
     */
    private short acceptDisabledId = GameApp.instance.assetCache.assetIndex.get(StateButton.class.getName() + ".textureDisabled");

    /**
     * Fills keys left to right and row by row, so that the touch loop tests them in that order.
     */
    public FL() {
        super(true, 0);
        // Edits a copy, so the pack's name changes only when accept is pressed. currentInfo.name
        // must not be null here.
        name = new StringBuilder(GameApp.instance.currentInfo.name);
        int k = 0;
        for (int row = 0; row < KEY_ROWS.length; row++) {
            for (int i = 0; i < KEY_ROWS[row].length(); i++) {
                // Keys are 38x33 on a 43-wide, 36-high pitch starting at (25, 134). For example,
                // 'q' (row 1, i 0) sits at (25, 170) and 'p' (row 1, i 9) at (412, 170).
                keys[k++] = new NumberPadKey(new Rectangle(25 + i * 43, 134 + row * 36, 38, 33),
                        String.valueOf(KEY_ROWS[row].charAt(i)), this);
            }
        }
        // The space key sits in the slot after the last letter row: x = 25 + 7 * 43 = 326, on its
        // own row at y 242, and 81 wide, about two keys.
        keys[k] = new NumberPadKey(new Rectangle(25 + 7 * 43, 242, 81, 33), "space", this);
    }

    @Override
    protected String getScreenName() {
        return "SaveLevelScreen";
    }

    @Override
    public int getRobotCount() {
        return 2;
    }

    /** A key of the pad: "delete", "space", or a letter or digit. */
    public void a(String key) {
        // Labels are compared without regard to case. Delete on an empty name does nothing.
        if ("delete".equalsIgnoreCase(key)) {
            if (name.length() > 0) {
                name.deleteCharAt(name.length() - 1);
            }
        } else if (name.length() < GameConfig.instance.maxRetries) {
            // Any label other than "delete" or "space" adds its first character, e.g. "q" adds
            // 'q'.
            name.append("space".equalsIgnoreCase(key) ? ' ' : key.charAt(0));
        }
    }

    /**
     * A name made only of spaces counts as empty. It turns the glyphs red and greys out accept.
     */
    private boolean valid() {
        return name.toString().trim().length() > 0;
    }

    @Override
    public void render() throws Throwable {
        super.render();
        SpriteBatch batch = GameApp.instance.spriteBatch;
        batch.begin();
        // Chosen again each frame, so the colour follows every edit.
        GlyphFont font = valid() ? GameApp.instance.greenLedTextData : GameApp.instance.redLedTextData;
        for (int i = 0; i < name.length(); i++) {
            // Each glyph is 39x41 base units, placed 43 apart with a 4-unit gap before each. Index
            // 0 lands at x 26, index 1 at 69, index 2 at 112, all at y 229.
            batch.draw(font.getGlyph(name.charAt(i)), (22 + i * 39 + (i + 1) * 4) * ppuX, 229 * ppuY, 39 * ppuX, 41 * ppuY);
        }
        Rectangle b = acceptButton.bounds;
        // Button bounds have y pointing down while drawing has y pointing up, so the y is flipped
        // as baseHeight - y - height before scaling.
        batch.draw(GameApp.instance.assetCache.assets[valid() ? acceptEnabledId : acceptDisabledId].texture,
                b.x * ppuX, (GameConfig.instance.baseHeight - b.y - b.height) * ppuY, b.width * ppuX, b.height * ppuY);
        batch.end();
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        try {
            // Touches are ignored while another screen is current or input is blocked. Returning
            // false lets the event go on to other handlers.
            if (GameApp.instance.currentScreen != this || inputBlocked) {
                return false;
            }
            // The raw screen point is tested as a 1x1 rectangle against each control's bounds
            // scaled by ppuX/ppuY. Order matters: back, delete, accept and help come before the
            // character keys.
            Rectangle touch = new Rectangle(screenX, screenY, 1, 1);
            if (Intersector.overlaps(touch, backButton.getScaledBounds(ppuX, ppuY))) {
                backButton.isPressed();
            } else if (Intersector.overlaps(touch, deleteKey.getScaledBounds(ppuX, ppuY))) {
                deleteKey.isPressed();
            } else if (Intersector.overlaps(touch, acceptButton.getScaledBounds(ppuX, ppuY))) {
                // Accept on an empty or all-space name plays the error sound and does not press.
                if (valid()) {
                    acceptButton.isPressed();
                } else {
                    playSound("invalidRobotPlacement", 1.0f);
                }
            } else if (Intersector.overlaps(touch, helpButton.getScaledBounds(ppuX, ppuY))) {
                helpButton.isPressed();
            } else {
                for (NumberPadKey key : keys) {
                    if (Intersector.overlaps(touch, key.getScaledBounds(ppuX, ppuY))) {
                        // A full name rejects every character key, including space, with the error
                        // sound. Only the first key hit is handled.
                        if (name.length() < GameConfig.instance.maxRetries) {
                            key.isPressed();
                        } else {
                            playSound("invalidRobotPlacement", 1.0f);
                        }
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
        return true;
    }

    /** Saves the level under the name typed; SaveLevelWorkingScreen shows how it goes. */
    public boolean acceptButtonCallback() throws Throwable {
        playSound(AbstractButton.class.getName() + AbstractButton.keyboardKeyPrefix, 1.0f);
        GameApp app = GameApp.instance;
        // Saving needs external storage, except on KINDLE_FIRE_G1. Without it the error screen is
        // shown and the pack keeps its old name.
        if (app.deviceType != GameApp.DeviceType.KINDLE_FIRE_G1 && !Platform.files.isExternalStorageAvailable()) {
            playSound("invalidRobotPlacement", 1.0f);
            app.showExternalStorageRequiredScreen(this);
            return true;
        }
        playSound("s_menu_ok", 1.0f);
        // currentInfo must be a ContentPack at this point.
        ContentPack pack = (ContentPack) app.currentInfo;
        // Leading and trailing spaces are dropped, so " ab " is stored as "ab".
        pack.name = name.toString().trim();
        try {
            // The save runs through a reflective static call that receives the pack and the
            // current level.
            ClassResolver.forName("x.AO").getMethod("a", ContentPack.class, ChunkData.class).invoke(null, pack, app.level);
        } catch (Throwable e) {
            // Reflection wraps the callee's exception, so the cause is rethrown in its place. Only
            // a bare exception is rethrown as it is.
            throw e.getCause() != null ? e.getCause() : e;
        }
        // Any previous working screen is released before a new one replaces it.
        if (app.saveLevelWorkingScreen != null) {
            app.saveLevelWorkingScreen.onUpdateFrame();
        }
        app.saveLevelWorkingScreen = new SaveLevelWorkingScreen(false);
        app.setScreen(app.saveLevelWorkingScreen);
        playTransitionSound();
        return true;
    }

    /** Back leaves the name as it was. */
    @Override
    public boolean backButtonCallback() {
        playSound(AbstractButton.class.getName() + AbstractButton.keyboardKeyPrefix, 1.0f);
        playSound("s_menu_previous", 1.0f);
        // Nothing from name is written back, so the level keeps the name it had.
        GameApp.instance.showEditorOptions();
        return true;
    }
}
