package com.quariro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import app.screens.Clip;
import app.screens.ContentPack;
import app.screens.GameApp;
import app.screens.GameScreen;
import app.screens.LevelInfo;
import app.screens.Missile;
import app.screens.RobotState;

/**
 * Playing a level in GameScreen: a story level won from its list, the pause menu and the
 * screens it opens, snapshots, and the ways a level is lost. Levels of
 * our own are written into my levels, as an imported level file lies there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class PlayLevelTest extends GameDriver {
    private GameScreen game() {
        return GameApp.instance.gameScreen;
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.gameView.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Runs frames until the condition holds; false if it doesn't within the time. */
    private boolean until(java.util.function.BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            run(50);
        }
        return true;
    }

    /** Steers the flying missile by a held sideways drag until its middle is over x, then lets go. */
    private void steerTo(float x) {
        Missile m = game().missile;
        float dir = Math.signum(x - (m.position.x + m.getRectangle().width / 2));
        touch(MotionEvent.ACTION_DOWN, 240, 200);
        run(50);
        touch(MotionEvent.ACTION_MOVE, 240 + dir * 200, 200);
        until(() -> dir * (x - 30 * dir - (m.position.x + m.getRectangle().width / 2)) <= 0, 10000);
        touch(MotionEvent.ACTION_UP, 240 + dir * 200, 200);
    }

    /** Writes a level file into my levels (external storage), the way an imported level lies. */
    private void writeLevel(String name, String settings, String body) {
        File dir = new File(Environment.getExternalStorageDirectory(), "quariro/mylevels");
        dir.mkdirs();
        String text = "smak:1\nname:" + name + "\n" + settings
                + "background:BackgroundSegment1,BackgroundSegment3,BackgroundSegment4,BackgroundSegment5,BackgroundSegment6,"
                + "BackgroundSegment7,BackgroundSegment8,BackgroundSegment9,BackgroundSegment10,BackgroundSegment11\n"
                + "clouds:false,LOW\nprecipitation:false,LOW,RAIN\nflood:false,RARE,WATER\nearthquake:false,LOW,RARE\n"
                + "lightning:false,RARE\nhq:0,300.0,10.0,110.0,160.0\n" + body + "end\n";
        try {
            Files.write(new File(dir, name + ".smak").toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** From the main menu to the user level list. */
    private void openMyLevels() {
        press("playButton");
        assertTrue(waitFor("PlayMenuScreen", 3000));
        press("myLevelsButton");
        assertTrue(waitFor("UserLevelSelectionScreen", 5000));
        run(500);
    }

    private LevelInfo currentLevel() {
        return (LevelInfo) field(GameApp.instance.getScreen(), "currentLevel");
    }

    @Test
    public void storyLevelWonFromItsListUnlocksTheNextEntry() {
        startToMainMenu();
        // the opening cut scene, watched, unlocks the first level
        openFirstStoryLevel();
        assertEquals("first steps", ((ContentPack) GameApp.instance.currentInfo).name);
        assertFalse(currentLevel().loaded);

        // every missile type is allowed: the game asks which one, with help cards of its own; the
        // chosen one waits on the HQ
        press("launchButton");
        assertTrue(waitFor("MissileSelectionScreen", 5000));
        press("helpButton");
        assertTrue(waitFor("HelpScreen", 2000));
        press("backButton");
        assertTrue(waitFor("MissileSelectionScreen", 2000));
        press("missile1Button");
        assertTrue(waitFor("GameScreen", 2000));
        run(500);
        GameScreen g = game();
        assertTrue(g.missile instanceof app.screens.Missile1);
        assertEquals(Missile.StateFlags.LAUNCH, g.missile.state);

        // the pause menu opens and resumes; a story level not yet completed can't be edited
        press("pauseButton");
        assertTrue(g.showHud);
        assertEquals(GameScreen.ScreenState.PAUSED, g.state);
        press("editButton");
        assertEquals("GameScreen", screen());
        press("pauseButton");
        assertFalse(g.showHud);
        assertEquals(GameScreen.ScreenState.RUNNING, g.state);

        // launch while the robot walks away from the wall, then bring the missile down on it
        RobotState robot = g.chunk.objects[0];
        assertTrue(until(() -> robot.horizontalMovement == RobotState.Movement.MOVING_LEFT && robot.bounds.x > 80, 30000));
        tap(240, 200);
        assertTrue(until(() -> g.missile.state == Missile.StateFlags.DESCENT, 8000));
        steerTo(150);
        assertTrue(until(() -> g.missile == null || g.missile.state != Missile.StateFlags.DESCENT, 10000));
        run(500);
        assertEquals(6, field(g, "score"));

        // the next missile is asked for; the player declines it and the robot walks through the
        // gap to the HQ: the level is won
        assertTrue(waitFor("MissileSelectionScreen", 5000));
        press("backButton");
        assertTrue(waitFor("GameScreen", 2000));
        assertTrue(until(() -> g.state == GameScreen.ScreenState.WON, 45000));
        assertEquals(1, field(g, "saved"));
        run(500);
        tap(240, 160);
        assertTrue(waitFor("PackagedLevelSelectionScreen", 5000));
        assertEquals("first steps", ((ContentPack) GameApp.instance.currentInfo).name);
        press("slideRightButton");
        run(1500);
        assertFalse(currentLevel().loaded);

        // the completed level, played again, can be edited from the pause menu
        press("slideLeftButton");
        run(1500);
        launchWithFirstMissile();
        press("pauseButton");
        press("editButton");
        assertTrue(waitFor("ED", 5000));
    }

    @Test
    public void pauseMenuOpensOptionsMusicRestartQuitAndEdit() {
        writeLevel("drill", "timer:0\nmode:NORMAL\nmissiles:110001\nblocksToWin:0\nmaxMissiles:0\nmusic:0\nrobots:1\nhints:false\n",
                "robot:0,0,5,1,1,-,-\nblock:1,20,0,true\n");
        startToMainMenu();
        openMyLevels();
        press("launchButton");
        // the missile tapped is the one that waits on the HQ
        assertTrue(waitFor("MissileSelectionScreen", 5000));
        press("missile2Button");
        assertTrue(waitFor("GameScreen", 2000));
        run(300);
        GameScreen g = game();
        assertTrue(g.missile instanceof app.screens.Missile2);

        // in-game options, their help, and back to the game
        press("pauseButton");
        press("optionsButton");
        assertTrue(waitFor("InGameOptionsScreen", 3000));
        boolean lightning = GameApp.instance.gameConfig.multiColorLightning;
        float sensitivity = GameApp.instance.deviceInputMultiplier;
        press("multiColorLightningToggle");
        press("increaseSensitivityButton");
        assertEquals(!lightning, GameApp.instance.gameConfig.multiColorLightning);
        assertTrue(GameApp.instance.deviceInputMultiplier > sensitivity);
        press("helpButton");
        assertTrue(waitFor("HelpScreen", 3000));
        press("backButton");
        assertTrue(waitFor("InGameOptionsScreen", 3000));
        press("backButton");
        assertTrue(waitFor("GameScreen", 3000));
        run(300);
        assertEquals(GameScreen.ScreenState.RUNNING, g.state);

        // another track chosen from the game plays in it
        press("pauseButton");
        press("musicButton");
        assertTrue(waitFor("BackgroundMusicSelectionScreen1", 3000));
        press("slideRightButton");
        assertTrue(waitFor("BackgroundMusicSelectionScreen2", 3000));
        tap(240, 160);
        assertTrue(waitFor("GameScreen", 3000));
        run(300);
        assertEquals(1, ((ContentPack) GameApp.instance.currentInfo).backgroundMusicIndex);
        assertTrue(g.levelMusic.isShown());

        // restart: the level starts again and asks for a missile
        press("pauseButton");
        press("restartButton");
        assertTrue(waitFor("MissileSelectionScreen", 3000));
        press("missile6Button");
        assertTrue(waitFor("GameScreen", 2000));
        run(300);
        assertTrue(g.missile instanceof app.screens.Missile6);
        // launched, its warning siren pauses with the game and plays on after it
        tap(240, 200);
        Clip siren = (Clip) GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(app.screens.Missile6.nuclearSirenEffect)].sound.handle;
        assertTrue(siren.isPlaying());
        press("pauseButton");
        assertFalse(siren.isPlaying());
        press("pauseButton");
        assertTrue(siren.isPlaying());

        // quit: back to the list; launched again, edit opens the editor with the level
        press("pauseButton");
        press("quitButton");
        assertTrue(waitFor("UserLevelSelectionScreen", 3000));
        launchWithFirstMissile();
        press("pauseButton");
        press("editButton");
        assertTrue(waitFor("ED", 5000));
        assertEquals(null, g.chunk);
    }

    @Test
    public void snapshotsTakenInPlayAreBrowsedSharedAndDeleted() {
        writeLevel("snap", "timer:0\nmode:NORMAL\nmissiles:100000\nblocksToWin:0\nmaxMissiles:0\nmusic:0\nrobots:1\nhints:false\n",
                "robot:0,0,5,1,1,-,-\n");
        startToMainMenu();
        openMyLevels();
        press("launchButton");
        assertTrue(waitFor("GameScreen", 5000));
        run(500);
        File dir = new File(Environment.getExternalStorageDirectory(), "quariro/snapshots");
        press("pauseButton");
        press("snapshotButton");
        assertTrue(until(() -> dir.list() != null && dir.list().length == 1, 3000));
        run(600);
        press("snapshotButton");
        assertTrue(until(() -> dir.list().length == 2, 3000));
        press("quitButton");
        assertTrue(waitFor("UserLevelSelectionScreen", 3000));
        press("backButton");
        assertTrue(waitFor("PlayMenuScreen", 3000));
        press("backButton");
        assertTrue(waitFor("MainMenuScreen", 3000));

        press("snapshotsButton");
        assertTrue(waitFor("SnapshotScreen", 3000));
        assertEquals(2, ((String[]) field(GameApp.instance.getScreen(), "snapshotNames")).length);
        drag(400, 160, 100, 160);
        run(1000);
        assertEquals(1, field(GameApp.instance.getScreen(), "snapshotIndex"));
        String shown = ((String[]) field(GameApp.instance.getScreen(), "snapshotNames"))[1];
        assertTrue(shown.endsWith(".png"));
        press("socialButton");
        assertTrue(ShadowLog.getLogsForTag("native").stream().anyMatch(l -> l.msg.equals("shareSnapshot " + shown)));
        press("deleteButton");
        assertTrue(waitFor("DeleteSnapshotConfirmationScreen", 3000));
        press("yesButton");
        assertTrue(waitFor("SnapshotScreen", 3000));
        assertFalse(new File(dir, shown).exists());
        assertEquals(1, dir.list().length);
    }

    private String settings(String mode, int timer, int blocksToWin, int maxMissiles) {
        return "timer:" + timer + "\nmode:" + mode + "\nmissiles:100000\nblocksToWin:" + blocksToWin + "\nmaxMissiles:"
                + maxMissiles + "\nmusic:0\nrobots:1\nhints:false\n";
    }

    /** Plays the selected level of the list until it is lost; returns the alert, back on the list. */
    private int playUntilLost(Runnable play, long millis) {
        press("launchButton");
        assertTrue(waitFor("GameScreen", 5000));
        run(500);
        GameScreen g = game();
        play.run();
        assertTrue(until(() -> g.state == GameScreen.ScreenState.BUILD && (Integer) field(g, "result") == GameScreen.ScreenState.BUILD, millis));
        int alert = (Integer) field(g, "alert");
        run(500);
        tap(400, 290);
        assertTrue(waitFor("UserLevelSelectionScreen", 3000));
        run(500);
        return alert;
    }

    @Test
    public void levelsAreLostByBlocksMissilesAndTimerAndClonesMultiply() {
        // a robot that never walks stands beyond the HQ, so only the rule under test ends a level
        String robot = "robot:0,0,45,1,1,-,-\n";
        writeLevel("blocks", settings("NORMAL", 0, 4, 0), robot + "block:1,10,0,true\nblock:1,11,0,true\nblock:2,10,0,true\nblock:2,11,0,true\n");
        writeLevel("clones", settings("CLONES", 20, 0, 0), robot);
        writeLevel("missiles", settings("NORMAL", 0, 0, 1), robot);
        startToMainMenu();
        openMyLevels();

        // fewer blocks left than blocks to win
        assertEquals(GameScreen.AlertType.TOO_MANY_BLOCKS, playUntilLost(() -> {
            tap(240, 200);
            assertTrue(until(() -> game().missile.state == Missile.StateFlags.DESCENT, 8000));
            steerTo(110);
        }, 15000));

        // CLONES: the robot gets a twin after a while; the timer runs out
        press("slideRightButton");
        run(1500);
        assertEquals(GameScreen.AlertType.OUT_OF_TIME, playUntilLost(() -> {
            assertTrue(until(() -> java.util.Arrays.stream(game().chunk.objects).filter(r -> r != null).count() == 2, 17000));
        }, 8000));

        // the only missile spent and nothing saved for a while
        press("slideRightButton");
        run(1500);
        assertEquals(GameScreen.AlertType.MISSILES_DEPLETED, playUntilLost(() -> tap(240, 200), 25000));
    }
}
