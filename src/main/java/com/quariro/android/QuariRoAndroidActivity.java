/*
 * Connects an Android activity to the game engine. onCreate builds a full-screen focusable view,
 * installs Platform, sets the exit hook and native bridge, sizes the game, then calls create and
 * resize. A Runnable on the main looper renders one frame and reposts itself while running is set.
 * onResume starts that loop, and onPause and onDestroy stop it before pausing or disposing the
 * game. Touches and keys reach the game only as events posted to Platform.input.
 */
package com.quariro.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.InputStream;

import app.screens.EulaHandler;
import app.screens.GameApp;
import app.screens.GameConfig;
import app.screens.LicenseDialogHandler;
import app.screens.Platform;

/**
 * The program's start: it holds the game view in gameLayout, installs the engine with this
 * Context, creates the game, drives it frame by frame on the main looper, hands it the activity's
 * life cycle, touches and the back key, and finishes when the game exits.
 */
public class QuariRoAndroidActivity extends Activity {
    /** Milliseconds between frames. */
    public static final long FRAME_MILLIS = 16;

    public RelativeLayout gameLayout;
    public View gameView;
    public EulaHandler eulaHandler;
    public LicenseDialogHandler licenseDialogHandler;
    public GameApp game;
    /** The level file opened with the app, handed to the game once through openStream(). */
    volatile InputStream importStream;

    /**
     * Frames run on the main looper, the same thread as the life-cycle callbacks, so running and
     * started are read and written from one thread.
     */
    private final Handler frames = new Handler(Looper.getMainLooper());
    private boolean running = false;
    /**
     * Lets onResume skip game.resume() on the first resume after onCreate, where create() has just
     * run.
     */
    private boolean started = false;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            game.render();
            // Checked again after render, so the loop does not repost if running was cleared
            // during the frame, for example by the onExit hook.
            if (running) frames.postDelayed(this, FRAME_MILLIS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameLayout = new RelativeLayout(this);
        gameView = new View(this) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return forwardTouch(event);
            }
        };
        gameView.setFocusable(true);
        gameView.setFocusableInTouchMode(true);
        gameLayout.addView(gameView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setContentView(gameLayout);
        gameView.requestFocus();

        eulaHandler = new EulaHandler(this);
        licenseDialogHandler = new LicenseDialogHandler(this);

        Platform.install(this);
        Platform.onExit = new Runnable() {
            @Override
            public void run() {
                running = false;
                finish();
            }
        };
        GameApp.nativeMethods = new NativeBridge(this);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The longer side becomes the width and the shorter the height, so the game is always
        // sized landscape; a 1080x1920 portrait screen gives 1920x1080.
        int width = Math.max(metrics.widthPixels, metrics.heightPixels);
        int height = Math.min(metrics.widthPixels, metrics.heightPixels);
        // Both sides must reach the threshold for the larger resolution: 1920x1080 picks w960h720,
        // while 1280x700 falls back to w480h320 because 700 < 720.
        GameConfig.Resolution resolution = (width < 960 || height < 720)
                ? GameConfig.Resolution.w480h320 : GameConfig.Resolution.w960h720;
        game = new GameApp(GameApp.DeviceType.ANDROID, width, height, resolution, false);
        // Runs before create so a file that launched the app is already waiting; game is non-null
        // here, so a failed open can set its flags.
        openImport(getIntent());
        game.create();
        game.resize(width, height);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent() return this newest intent from now on.
        setIntent(intent);
        openImport(intent);
    }

    /** A level file opened with the app: its stream waits for the game's next openStream(). */
    private void openImport(Intent intent) {
        if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction()) || intent.getData() == null) return;
        try {
            importStream = getContentResolver().openInputStream(intent.getData());
            // openInputStream can return null, and throwing sends that case down the same failure
            // path as an exception.
            if (importStream == null) throw new java.io.FileNotFoundException(String.valueOf(intent.getData()));
        } catch (Throwable e) {
            if (game != null) {
                game.importFailedAsReportedByNativeMethods = true;
                game.isImportLaunchOrResume = true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (started) game.resume();
        started = true;
        running = true;
        // Removing first keeps a single frame chain pending even if onResume runs twice without an
        // onPause between.
        frames.removeCallbacks(frame);
        frames.post(frame);
    }

    @Override
    protected void onPause() {
        running = false;
        frames.removeCallbacks(frame);
        // Once Platform.app reports the game exited, the game is not paused or disposed again.
        if (!Platform.app.exited) game.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        running = false;
        frames.removeCallbacks(frame);
        if (!Platform.app.exited) game.dispose();
        super.onDestroy();
    }

    /** Touches in pixels, origin top-left, to the engine's input. */
    boolean forwardTouch(MotionEvent event) {
        // The action index names the pointer that went down or up; move events carry every
        // pointer, so the move case loops over all of them.
        int index = event.getActionIndex();
        int pointer = event.getPointerId(index);
        int x = (int) event.getX(index);
        int y = (int) event.getY(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                Platform.input.post(Platform.Input.TOUCH_DOWN, x, y, pointer);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    Platform.input.post(Platform.Input.TOUCH_DRAGGED, (int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                Platform.input.post(Platform.Input.TOUCH_UP, x, y, pointer);
                break;
            default:
                // Other actions, such as hover or scroll, are reported as unhandled to the view.
                return false;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and menu are consumed and handed to the game, so the activity's default back
        // handling does not run; every other key keeps the default behavior.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            Platform.input.post(Platform.Input.KEY_DOWN, keyCode, 0, 0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            Platform.input.post(Platform.Input.KEY_UP, keyCode, 0, 0);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
