package com.quariro.android;

import static org.junit.Assert.assertTrue;

import app.screens.ChunkData;
import app.screens.GameApp;

/** Opens the editor from the main menu and walks its options. */
public abstract class EditorDriver extends GameDriver {

    /** Main menu create -> the editor (its help cards open once first); the level it edits. */
    protected ChunkData openEditor() {
        startToMainMenu();
        return createLevel();
    }

    /** Main menu create -> the editor (its help cards open once first); the level it edits. */
    protected ChunkData createLevel() {
        press("createButton");
        expect("HelpScreen");
        press("backButton");
        expect("ED");
        return GameApp.instance.level;
    }

    /** The editor's options, then one option button; waits for the named screen. */
    protected void option(String button, String screenName) {
        press("optionsButton");
        expect("EditorOptionsScreen");
        press(button);
        expect(screenName);
    }

    /** Waits for the named screen; on a crash the failure carries the game's error. */
    protected void expect(String screenName) {
        if (waitFor(screenName, 3000)) return;
        Object error;
        try {
            java.lang.reflect.Field f = GameApp.class.getDeclaredField("pendingError");
            f.setAccessible(true);
            error = f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        throw new AssertionError("expected " + screenName + ", shown " + screen(), (Throwable) error);
    }
}
