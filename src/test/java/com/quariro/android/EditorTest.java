package com.quariro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import app.screens.ChunkData;
import app.screens.GameApp;
import app.screens.RobotState;

/**
 * The editor places and erases blocks, robots and the HQ from their
 * selection screens, undoes, autosaves, tests a level and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class EditorTest extends EditorDriver {

    private static File autosave() {
        return new File(Environment.getExternalStorageDirectory(), "quariro/autosave/autosave.smak");
    }

    @Test
    public void placeEraseUndoRobotsHqAndClose() {
        ChunkData level = openEditor();
        int blockIndex = (Integer) GameApp.instance.blockManager.blockDataIndexByClass.get(com.quariro.kernel.blocks.BD_1x7.class);

        // Blocks: the pages wrap both ways; a tapped block becomes the editor's brush.
        option("blockSelectionButton", "BlockSelectionScreen_1");
        press("slideLeftButton");
        expect("BlockSelectionScreen_34");
        press("slideRightButton");
        expect("BlockSelectionScreen_1");
        tap(126, 137);
        expect("ED");
        tap(205, 205);
        assertEquals(blockIndex, level.tiles[11][20].selectedBlock);

        // Erase it, then undo brings it back.
        press("eraserButton");
        tap(205, 205);
        assertNull(level.tiles[11][20]);
        press("eraserButton");
        press("undoButton");
        assertEquals(blockIndex, level.tiles[11][20].selectedBlock);

        // Robots: the second page (robot 5) is locked; the first is placed.
        option("robotSelectionButton", "RobotSelectionScreen1");
        press("slideRightButton");
        expect("RobotSelectionScreen5");
        tap(240, 160);
        assertEquals("RobotSelectionScreen5", screen());
        press("slideLeftButton");
        expect("RobotSelectionScreen1");
        tap(240, 160);
        expect("ED");
        tap(105, 145);
        RobotState robot = level.objects[0];
        assertEquals(0, robot.type);

        // Robot options: a tap on the robot; always sets its variant.
        tap(105, 145);
        expect("RobotOptionsScreen");
        press("alwaysButton");
        expect("ED");
        assertEquals(RobotState.Variant.TWO, robot.variant);

        // The HQ, from the second page.
        option("hqSelectionButton", "HqSelectionScreen1");
        press("slideRightButton");
        expect("HqSelectionScreen2");
        tap(240, 160);
        expect("ED");
        tap(305, 145);
        assertNotNull(level.hq);
        assertEquals(1, level.hq.hqIndex);

        // Two transport robots (robot 6, the last page) linked as portals through RobotOptionsScreen6.
        option("robotSelectionButton", "RobotSelectionScreen1");
        for (String page : new String[] {"5", "2", "4", "3", "6"}) {
            press("slideRightButton");
            expect("RobotSelectionScreen" + page);
        }
        tap(240, 160);
        expect("ED");
        tap(15, 305);
        option("robotSelectionButton", "RobotSelectionScreen6"); // the page last seen
        tap(240, 160);
        expect("ED");
        tap(115, 305);
        RobotState a = level.objects[1], b = level.objects[2];
        tap(15, 305);
        expect("RobotOptionsScreen6");
        press("portalTargetButton");
        expect("ED");
        tap(115, 305);
        assertEquals(b.identifier, a.transportTarget);
        assertEquals(a.identifier, b.transportTarget);
        tap(15, 305);
        expect("RobotOptionsScreen6");
        press("portalTargetButton");
        expect("ED");
        assertNull(a.transportTarget);
        assertNull(b.transportTarget);

        // Every edit was autosaved.
        run(500);
        assertTrue(autosave().exists());

        // Close: no returns to the editor, yes discards the level and its autosave.
        press("closeButton");
        expect("CloseEditorConfirmationScreen");
        press("noButton");
        expect("ED");
        press("closeButton");
        expect("CloseEditorConfirmationScreen");
        press("yesButton");
        expect("MainMenuScreen");
        assertNull(GameApp.instance.level);
        run(500);
        assertFalse(autosave().exists());
    }

    /** Create needs storage; testing needs a robot, then an HQ; then the level is saved and played. */
    @Test
    public void createNeedsStorageTestNeedsRobotAndHqThenSavesAndPlays() {
        startToMainMenu();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        press("createButton");
        expect("ExternalStorageRequiredScreen");
        press("okButton");
        expect("MainMenuScreen");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        createLevel();
        option("testLevelButton", "RobotRequiredScreen");
        press("okButton");
        expect("EditorOptionsScreen");
        press("robotSelectionButton");
        expect("RobotSelectionScreen1");
        tap(240, 160);
        expect("ED");
        tap(105, 145);
        option("testLevelButton", "HqRequiredScreen");
        press("okButton");
        expect("EditorOptionsScreen");
        press("hqSelectionButton");
        expect("HqSelectionScreen1");
        tap(240, 160);
        expect("ED");
        tap(305, 145);
        option("testLevelButton", "MissileSelectionScreen"); // the game asks for the first missile
        assertSame(GameApp.instance.gameScreen, field(GameApp.instance, "previousScreen"));
        assertEquals("my level", GameApp.instance.currentInfo.name);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "quariro/mylevels/my_level.smak").exists());
    }
}
