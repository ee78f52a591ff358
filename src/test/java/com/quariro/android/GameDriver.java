package com.quariro.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.screens.GameApp;

/**
 * Drives the program (the activity) under Robolectric: starts it, runs frames in real time, and
 * taps, drags, long-presses and presses back through the activity's view. With print set it
 * reports each screen change, each call the game makes on the activity and each file it writes.
 */
public abstract class GameDriver {
    protected ActivityController<QuariRoAndroidActivity> controller;
    protected QuariRoAndroidActivity activity;
    protected boolean print = false;
    /** The intent the next start() gives the activity; null for a plain launch. */
    protected Intent intent;
    private Object lastScreen;
    private int logsSeen = 0;
    private final Map<String, Long> files = new HashMap<>();

    /** Starts the activity with external storage mounted. */
    protected QuariRoAndroidActivity start() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        controller = Robolectric.buildActivity(QuariRoAndroidActivity.class, intent).setup();
        activity = controller.get();
        return activity;
    }

    /** Runs frames for the given real time. */
    protected void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            try {
                Thread.sleep(QuariRoAndroidActivity.FRAME_MILLIS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuariRoAndroidActivity.FRAME_MILLIS));
            if (print) report();
        } while (System.currentTimeMillis() < end);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.gameView.dispatchTouchEvent(event);
        event.recycle();
    }

    protected void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        run(100);
        touch(MotionEvent.ACTION_UP, x, y);
        run(300);
    }

    protected void longPress(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        run(1500);
        touch(MotionEvent.ACTION_UP, x, y);
        run(300);
    }

    protected void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        run(50);
        for (int i = 1; i <= 5; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
            run(30);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        run(300);
    }

    protected void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run(300);
    }

    /** Runs frames until the game shows the named screen; false if it doesn't within the time. */
    protected boolean waitFor(String screenName, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!screen().equals(screenName)) {
            if (System.currentTimeMillis() > end) return false;
            run(50);
        }
        return true;
    }

    /** A field of the current screen (or of the given object), looked up through its classes. */
    protected Object field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                continue;
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new IllegalArgumentException("no field " + name + " in " + owner.getClass());
    }

    /** Taps the middle of a button of the current screen (bounds are base units, y down). */
    protected void press(String button) {
        app.screens.Rectangle r = ((app.screens.AbstractButton) field(GameApp.instance.getScreen(), button)).bounds;
        tap(r.x + r.width / 2, r.y + r.height / 2);
    }

    /** Starts the program and waits through the splash screen to the screen after its power button. */
    protected void startToPowerButton() {
        start();
        waitFor("SplashScreen", 10000);
        for (int i = 0; i < 60 && screen().equals("SplashScreen"); i++) tap(348, 140);
    }

    /** Starts the program and goes on to the main menu, accepting the EULA on a first run. */
    protected void startToMainMenu() {
        startToPowerButton();
        if (screen().equals("EulaDecisionScreen")) press("acceptButton");
        if (!waitFor("MainMenuScreen", 5000)) throw new AssertionError("no main menu: " + screen());
    }

    /** From the main menu to the story list's first level, "first steps", its opening cut scene watched. */
    protected void openFirstStoryLevel() {
        press("playButton");
        assertTrue(waitFor("PlayMenuScreen", 3000));
        press("storyButton");
        assertTrue(waitFor("PackagedLevelSelectionScreen", 5000));
        press("launchButton");
        tap(240, 160);
        assertTrue(waitFor("PackagedLevelSelectionScreen", 5000));
        run(7000); // the next-level overlay runs its course
        press("slideRightButton");
        run(1500);
    }

    /** Launches the level selected in a list, choosing the first missile type. */
    protected void launchWithFirstMissile() {
        press("launchButton");
        assertTrue(waitFor("MissileSelectionScreen", 5000));
        press("missile1Button");
        assertTrue(waitFor("GameScreen", 2000));
    }

    /** The class name of the screen the game shows. */
    protected String screen() {
        GameApp game = GameApp.instance;
        Object current = game == null ? null : game.getScreen();
        return current == null ? "none" : current.getClass().getSimpleName();
    }

    private void report() {
        GameApp game = GameApp.instance;
        Object current = game == null ? null : game.getScreen();
        if (current != lastScreen) {
            lastScreen = current;
            System.out.println("screen: " + screen());
        }
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("native");
        for (; logsSeen < logs.size(); logsSeen++) System.out.println("native: " + logs.get(logsSeen).msg);
        scan(activity.getFilesDir());
        scan(Environment.getExternalStorageDirectory());
    }

    private void scan(File dir) {
        File[] list = dir == null ? null : dir.listFiles();
        if (list == null) return;
        for (File f : list) {
            if (f.isDirectory()) {
                scan(f);
            } else {
                Long seen = files.put(f.getPath(), f.lastModified() * 31 + f.length());
                if (seen == null || seen != f.lastModified() * 31 + f.length()) System.out.println("file: " + f.getPath());
            }
        }
    }

}
