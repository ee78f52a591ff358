package com.quariro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Environment;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.screens.BlockRegistry;
import app.screens.ChunkData;
import app.screens.GameApp;
import app.screens.GameConfig;
import app.screens.GameScreen;
import app.screens.Missile;
import app.screens.Missile1;
import app.screens.Missile2;
import app.screens.Missile3;
import app.screens.Missile4;
import app.screens.Missile5;
import app.screens.Missile6;
import app.screens.RobotManager;
import app.screens.RobotState;
import app.screens.SaveState;

/**
 * The rules the game model computes: block health and flags, robot damage levels and
 * the HQ force field per launcher through the game's registries; missile outcomes and weather on
 * hot tiles in a running level.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class ModelRulesTest extends GameDriver {

    @Test
    public void blockHealthAndRobotDamageRules() throws Exception {
        startToMainMenu();
        BlockRegistry blocks = GameApp.instance.blockManager;

        // Health by flags: setting ever earlier flags of the chain, the earliest set one decides.
        Object data = blocks.blockDatas[5];
        int[] flags = {2, 17, 16, 13, 12, 11, 10, 9, 8, 7, 5, 4, 1};
        int[] health = {300, 25, 25, 25, 100, 50, 750, 500, 1000, 100, 300, 50, 20};
        for (int k = 0; k < flags.length; k++) {
            data.getClass().getField("flag" + flags[k]).setBoolean(data, true);
            assertEquals("flag" + flags[k], health[k], blocks.getBlockState(5).maxHealth);
        }
        // flag1 blocks alternate sound on and off; other blocks don't advance the alternation.
        boolean first = blocks.getBlockState(5).soundEnabled;
        blocks.getBlockState(0);
        assertNotEquals(first, blocks.getBlockState(5).soundEnabled);
        assertEquals(first, blocks.getBlockState(5).soundEnabled);
        for (int bad : new int[] {-1, 600}) {
            try {
                blocks.getBlockState(bad);
                fail("index " + bad);
            } catch (RuntimeException expected) {
            }
        }
        // Lava (30) is hot, BD_9x53 (528) is fixed; the copy keeps both and scoreY.
        assertFalse(blocks.getBlockState(31).hot || blocks.getBlockState(527).fixed);
        SaveState lava = blocks.getBlockState(30);
        lava.scoreY = 7;
        SaveState copy = BlockRegistry.copyBlockState(lava);
        assertTrue(copy.hot);
        assertEquals(7, copy.scoreY, 0);
        assertTrue(BlockRegistry.copyBlockState(blocks.getBlockState(528)).fixed);

        // Robot damage levels at 0.8, 0.6, 0.4, 0.2 of the type's value, 6 at no health.
        RobotManager robots = GameApp.instance.robotManager;
        RobotState robot = robots.createRobotState(0);
        assertEquals(200, robots.robotTypes[0].scoreValue);
        assertEquals(200, robot.health);
        for (int level = 1; level <= 4; level++) {
            assertFalse(robot.removeHealth(40));
            assertEquals(level, robot.damageLevel);
        }
        assertFalse(robot.removeHealth(1));
        assertEquals(5, robot.damageLevel);
        assertTrue(robot.removeHealth(39));
        assertEquals(6, robot.damageLevel);
        assertFalse(robot.addHealth(50));
        assertEquals(0, robot.health);
        robot = robots.createRobotState(0);
        robot.removeHealth(150);
        assertTrue(robot.addHealth(500));
        assertEquals(200, robot.health);
        assertEquals(0, robot.damageLevel);
    }

    @Test
    public void rainOnHotTilesMissileOutcomesAndForceFieldInALevel() throws Exception {
        // An own level: Missile1 only, HQ 0, a robot that never walks, a block where the waiting
        // missile stands (row 19, column 37), lava all along the top row, heavy rain.
        int top = GameConfig.instance.gridColumns - 1;
        StringBuilder level = new StringBuilder("smak:1\nname:rules\nmissiles:100000\n"
                + "precipitation:true,HIGH,RAIN\nhq:0,320.0,10.0,110.0,160.0\nrobot:0,0,3,1,1,-,-\nblock:19,37,0,true\n");
        for (int c = 0; c < GameConfig.instance.gridRows; c++) level.append("block:" + top + "," + c + ",30,true\n");
        File file = new File(Environment.getExternalStorageDirectory(), "quariro/mylevels/rules.smak");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), level.append("end\n").toString().getBytes(StandardCharsets.UTF_8));

        startToMainMenu();
        press("playButton");
        assertTrue(waitFor("PlayMenuScreen", 3000));
        press("myLevelsButton");
        assertTrue(waitFor("UserLevelSelectionScreen", 3000));
        press("launchButton");
        assertTrue(waitFor("GameScreen", 5000));
        GameScreen game = GameApp.instance.gameScreen;
        run(3000);

        // Rain on a hot tile turns it to steam (50); it never lays water (10) there.
        SaveState[] row = game.chunk.tiles[top];
        int steam = 0;
        for (SaveState tile : row) {
            assertTrue(tile.selectedBlock == 30 || tile.selectedBlock == 50);
            if (tile.selectedBlock == 50) steam++;
        }
        assertTrue(steam > 0 && steam < row.length);
        // Hail on a hot tile keeps it.
        game.chunk.precipitation = ChunkData.Precipitation.HAIL;
        run(2000);
        int steamAfterHail = 0;
        for (SaveState tile : row) {
            if (tile.selectedBlock == 50) steamAfterHail++;
        }
        assertEquals(steam, steamAfterHail);

        // Missile outcomes, detonated as the play screen does, on the block under the missile:
        // a non-impact damages by the configured share, hit or not; an impact without a hit does
        // nothing; a hit damages by that share while ascending, by 0.005 with no phase set, and
        // destroys while landing (before ascending is looked at).
        Missile missile = game.missile;
        assertEquals(Missile.StateFlags.LAUNCH, missile.state);
        Method detonate = GameScreen.class.getDeclaredMethod("detonate", int.class, boolean.class, long.class);
        detonate.setAccessible(true);
        float share = GameConfig.instance.soundVolume * game.chunk.tiles[19][37].maxHealth;
        float[][] damage = (float[][]) field(game, "tileDamage");
        detonate.invoke(game, Missile.StateFlags.LANDED, false, 0L);
        assertEquals(share, damage[19][37], 0.01);
        detonate.invoke(game, Missile.StateFlags.IMPACT, false, 0L);
        assertEquals(share, damage[19][37], 0.01);
        missile.ascending = true;
        detonate.invoke(game, Missile.StateFlags.IMPACT, true, 0L);
        assertEquals(2 * share, damage[19][37], 0.01);
        missile.ascending = false;
        detonate.invoke(game, Missile.StateFlags.IMPACT, true, 0L);
        assertEquals(2 * share + 1.5f, damage[19][37], 0.01);
        missile.landing = missile.ascending = true;
        detonate.invoke(game, Missile.StateFlags.IMPACT, true, 0L);
        assertNull(game.chunk.tiles[19][37]);

        // The HQ force field: each launcher's figure per missile type; anything else throws.
        Missile[] missiles = {new Missile1(), new Missile2(), new Missile3(), new Missile4(), new Missile5(), new Missile6()};
        float[][] effect = {{47, 45, 42, 37, 45, 35}, {32, 29, 27, 23, 30, 19}, {23, 20, 18, 13, 21, 11}};
        for (int hq = 0; hq < 3; hq++) {
            for (int m = 0; m < missiles.length; m++) {
                assertEquals(effect[hq][m], GameApp.instance.hqManager.launchers[hq].computeEffect(missiles[m]), 0);
            }
            try {
                GameApp.instance.hqManager.launchers[hq].computeEffect(null);
                fail("hq " + hq);
            } catch (RuntimeException expected) {
            }
        }
    }
}
