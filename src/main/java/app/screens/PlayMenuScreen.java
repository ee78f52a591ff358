/*
 * Shows the play menu, which leads to the packaged level selection through the story button, to
 * the user level selection through the my-levels button, and back to the main menu. Touches go
 * through handleTouch to the first button whose bounds they overlap, and each callback plays two
 * clips before asking GameApp to switch screens.
 */
package app.screens;

import java.io.File;

// ═══════════════════════════════════════════════════════════════
//  PlayMenuScreen — story/user level selection
// ═══════════════════════════════════════════════════════════════

public final class PlayMenuScreen extends AbstractScreen {
    private int worldIndex;
    private int stageIndex;

    private DialogButton backButton;
    private DialogButton helpButton;
    private DialogButton storyButton;
    private DialogButton myLevelsButton;

    static {
        new StringBuilder("screens").append(File.separatorChar).append("playMenuScreen.png");
    }

    public PlayMenuScreen(int worldIndex, int stageIndex) {
        super(true, 0);
        this.worldIndex = worldIndex;
        this.stageIndex = stageIndex;
        // Rectangles are in screen units and are scaled by ppuX and ppuY when handleTouch tests
        // them.
        backButton = new DialogButton(new Rectangle(5, 5, 50, 50), this, "backButtonCallback");
        helpButton = new DialogButton(new Rectangle(69, 4, 100, 44), this, "helpButtonCallback");
        // storyButton and myLevelsButton share a 45 by 45 size and an x of 14, stacked 78 units
        // apart.
        storyButton = new DialogButton(new Rectangle(14, 102, 45, 45), this, "storyButtonCallback");
        myLevelsButton = new DialogButton(new Rectangle(14, 180, 45, 45), this, "myLevelsButtonCallback");
    }

    @Override
    protected String getScreenName() {
        return "PlayMenuScreen";
    }

    @Override
    public int getRobotCount() { return 2; }

    @Override
    public boolean handleTouch(int screenX, int screenY, int pointer, int button) {
        // Returns false while another screen is current, leaving the touch unhandled; otherwise
        // the touch is reported handled even when it misses every button.
        if (GameApp.instance.currentScreen != this) return false;
        TouchPoint touch = new TouchPoint(screenX, screenY, 0f);
        Rectangle bounds = new Rectangle();
        bounds.x = touch.x;
        bounds.y = touch.y;
        bounds.height = 1;
        bounds.width = 1;
        // Only the first button in this order whose bounds overlap the 1 by 1 touch rectangle is
        // clicked.
        if (Intersector.overlaps(bounds, backButton.getBounds(ppuX, ppuY))) {
            backButton.click();
        } else if (Intersector.overlaps(bounds, helpButton.getBounds(ppuX, ppuY))) {
            helpButton.click();
        } else if (Intersector.overlaps(bounds, storyButton.getBounds(ppuX, ppuY))) {
            storyButton.click();
        } else if (Intersector.overlaps(bounds, myLevelsButton.getBounds(ppuX, ppuY))) {
            myLevelsButton.click();
        }
        return true;
    }

    @Override
    public final boolean backButtonCallback() {
        // Each callback plays the generic button click, then its own clip, before switching
        // screens. Both clips are skipped while soundEnabled is off or a handle is null.
        SoundAsset sound = GameApp.instance.assetCache.standardSoundsArray[((Short) GameApp.instance.assetCache.assetIndex
            .get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null)
            Audio.device.play(sound.handle, 1);
        // A key missing from assetIndex yields null, and the Short cast followed by shortValue
        // then throws NullPointerException before any screen change.
        sound = GameApp.instance.assetCache.standardSoundsArray[((Short) GameApp.instance.assetCache.assetIndex
            .get("s_menu_previous")).shortValue()].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null)
            Audio.device.play(sound.handle, 1);
        GameApp.instance.showMainMenu();
        return true;
    }

    public final boolean storyButtonCallback() {
        SoundAsset sound = GameApp.instance.assetCache.standardSoundsArray[((Short) GameApp.instance.assetCache.assetIndex
            .get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null)
            Audio.device.play(sound.handle, 1);
        // s_menu_story is the clip for this choice; the switch to packaged level selection follows
        // once both clips have been started.
        sound = GameApp.instance.assetCache.standardSoundsArray[((Short) GameApp.instance.assetCache.assetIndex
            .get("s_menu_story")).shortValue()].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null)
            Audio.device.play(sound.handle, 1);
        GameApp.instance.showPackagedLevelSelection();
        return true;
    }

    public final boolean myLevelsButtonCallback() {
        SoundAsset sound = GameApp.instance.assetCache.standardSoundsArray[((Short) GameApp.instance.assetCache.assetIndex
            .get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null)
            Audio.device.play(sound.handle, 1);
        // The same two-clip pattern with s_menu_myLevels, followed by the switch to the user level
        // selection.
        sound = GameApp.instance.assetCache.standardSoundsArray[((Short) GameApp.instance.assetCache.assetIndex
            .get("s_menu_myLevels")).shortValue()].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null)
            Audio.device.play(sound.handle, 1);
        GameApp.instance.showUserLevelSelection();
        return true;
    }
}
