package com.quariro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.screens.GameApp;
import app.screens.GameScreen;
import app.screens.Intersector;
import app.screens.RobotState;

/** Robot abilities in play: a walker goes through linked portals, a repair robot heals a fallen one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class RobotAbilitiesTest extends GameDriver {

    /** Runs frames until the condition holds; false if it doesn't within the time. */
    private boolean until(java.util.function.BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            run(50);
        }
        return true;
    }

    @Test
    public void walkerTeleportsThroughPortalsAndRepairRobotHealsAFallenOne() throws IOException {
        // portals a (x 0-80) and b (x 200-280) linked; a walker between them; a repair robot
        // beside a robot that falls and is hurt; the HQ high up, out of reach
        File dir = new File(Environment.getExternalStorageDirectory(), "quariro/mylevels");
        dir.mkdirs();
        String text = "smak:1\nname:portals\ntimer:0\nmode:NORMAL\nmissiles:100000\nblocksToWin:0\nmaxMissiles:0\n"
                + "music:0\nrobots:1\nhints:false\nbackground:BackgroundSegment1,BackgroundSegment3,BackgroundSegment4,"
                + "BackgroundSegment5,BackgroundSegment6,BackgroundSegment7,BackgroundSegment8,BackgroundSegment9,"
                + "BackgroundSegment10,BackgroundSegment11\nclouds:false,LOW\nprecipitation:false,LOW,RAIN\n"
                + "flood:false,RARE,WATER\nearthquake:false,LOW,RARE\nlightning:false,RARE\nhq:0,400.0,250.0,60.0,60.0\n"
                + "robot:0,5,0,1,1,a,b\nrobot:1,5,20,1,1,b,a\nrobot:2,0,13,1,2,-,-\n"
                + "robot:3,1,35,1,1,-,-\nrobot:4,0,40,10,1,-,-\nend\n";
        Files.write(new File(dir, "portals.smak").toPath(), text.getBytes(StandardCharsets.UTF_8));
        startToMainMenu();
        // the repair and portal robots, unlocked
        GameApp.instance.gameConfig.robot2Unlocked = GameApp.instance.gameConfig.robot6Unlocked = true;
        press("playButton");
        assertTrue(waitFor("PlayMenuScreen", 3000));
        press("myLevelsButton");
        assertTrue(waitFor("UserLevelSelectionScreen", 5000));
        run(500);
        press("launchButton");
        assertTrue(waitFor("GameScreen", 5000));
        run(500);
        GameScreen g = GameApp.instance.gameScreen;
        RobotState a = g.chunk.objects[0], b = g.chunk.objects[1], walker = g.chunk.objects[2], hurt = g.chunk.objects[4];

        // the walker enters a portal and jumps to the other one
        float[] last = {walker.bounds.x};
        assertTrue(until(() -> {
            boolean jumped = Math.abs(walker.bounds.x - last[0]) > 100;
            last[0] = walker.bounds.x;
            return jumped;
        }, 20000));
        assertTrue(Intersector.overlaps(walker.bounds, a.bounds) || Intersector.overlaps(walker.bounds, b.bounds));
        assertEquals("b", a.transportTarget);

        // the fallen robot is hurt, then repaired to full health
        assertTrue(until(() -> hurt.health < hurt.maxHealth, 5000));
        assertTrue(until(() -> hurt.health == hurt.maxHealth, 10000));
        assertEquals(GameScreen.ScreenState.RUNNING, g.state);
    }
}
