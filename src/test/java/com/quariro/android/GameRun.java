package com.quariro.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.screens.GameApp;

/**
 * Starts the program (the activity) under Robolectric at 480x320, runs frames in real time and
 * carries out the script given as -Dplay: "wait MS", "tap X Y", "longpress X Y",
 * "drag X1 Y1 X2 Y2", "back", separated by ";" or newlines. Prints each screen change, each call
 * the game makes on the activity, and each file the game writes. The tests drive the game with
 * the same steps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class GameRun {
    protected ActivityController<QuariRoAndroidActivity> controller;
    protected QuariRoAndroidActivity activity;
    protected boolean print = false;
    private Object lastScreen;
    private int logsSeen = 0;
    private final Map<String, Long> files = new HashMap<>();

    /** Starts the activity with external storage mounted. */
    protected QuariRoAndroidActivity start() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        controller = Robolectric.buildActivity(QuariRoAndroidActivity.class).setup();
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

    @Test
    public void play() {
        print = true;
        start();
        run(500);
        for (String step : System.getProperty("play", "wait 3000").split("[;\n]")) {
            String[] w = step.trim().split("\\s+");
            System.out.println("> " + step.trim());
            switch (w[0]) {
                case "wait": run(Long.parseLong(w[1])); break;
                case "tap": tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                case "longpress": longPress(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                case "drag": drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4])); break;
                case "back": back(); break;
                case "": break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
        }
        run(300);
    }
}
