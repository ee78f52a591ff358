// Stand-in for the engine's gesture detector: an input processor that turns touches into taps and
// long presses for its listener. A press held in place for longPressSeconds is a long press, and
// then its release is no tap.
package app.screens;

public class gQ implements InputProcessor {
    /**
     * The gesture listener under its short names, which the screens implement; the readable names
     * chain to them (longPress -> touchUp -> handleTap -> a(float,float)).
     */
    public interface a {
        boolean a(float x, float y, int pointer, int button);

        boolean b(float x, float y, int count, int button);

        boolean a(float x, float y);

        boolean a(float velocityX, float velocityY, int button);

        boolean a(float x, float y, float deltaX, float deltaY);

        boolean e();

        boolean b(float initialDistance, float distance);

        boolean f();

        default boolean touchDown(float x, float y, int pointer, int button) {
            return a(x, y, pointer, button);
        }

        default boolean tap(float x, float y, int count, int button) {
            return b(x, y, count, button);
        }

        default boolean longPress(float x, float y) {
            return touchUp(x, y);
        }

        default boolean touchUp(float x, float y) {
            return handleTap(x, y);
        }

        default boolean handleTap(float x, float y) {
            return a(x, y);
        }

        default boolean pan(float x, float y, float deltaX, float deltaY) {
            return a(x, y, deltaX, deltaY);
        }
    }

    public static float tapSquareSize = 20f;
    public static float longPressSeconds = 1.1f;

    private final a listener;
    private boolean pressed, longPressFired, inTapSquare;
    private float downX, downY, lastX, lastY;
    private long downNanos;

    public gQ(a listener) {
        this.listener = listener;
    }

    public boolean touchDown(int x, int y, int pointer, int button) {
        if (pointer > 0) return false;
        pressed = true;
        longPressFired = false;
        inTapSquare = true;
        downX = lastX = x;
        downY = lastY = y;
        downNanos = System.nanoTime();
        return listener.touchDown(x, y, pointer, button);
    }

    public boolean touchDragged(int x, int y, int pointer) {
        if (pointer > 0 || !pressed || longPressFired) return false;
        if (Math.abs(x - downX) > tapSquareSize || Math.abs(y - downY) > tapSquareSize) inTapSquare = false;
        if (inTapSquare) return false;
        boolean handled = listener.pan(x, y, x - lastX, y - lastY);
        lastX = x;
        lastY = y;
        return handled;
    }

    public boolean touchUp(int x, int y, int pointer, int button) {
        if (pointer > 0 || !pressed) return false;
        pressed = false;
        if (longPressFired) return false;
        if (inTapSquare && Math.abs(x - downX) <= tapSquareSize && Math.abs(y - downY) <= tapSquareSize) {
            return listener.tap(x, y, 1, button);
        }
        return false;
    }

    /** Called every frame: fires the long press of a touch held in place long enough. */
    public boolean poll() {
        if (pressed && inTapSquare && !longPressFired && (System.nanoTime() - downNanos) / 1e9f >= longPressSeconds) {
            longPressFired = true;
            return listener.longPress(downX, downY);
        }
        return false;
    }

    public boolean keyDown(int keycode) {
        return false;
    }

    public boolean keyUp(int keycode) {
        return false;
    }

    public boolean keyTyped(char character) {
        return false;
    }

    public boolean mouseMoved(int x, int y) {
        return false;
    }

    public boolean scrolled(int amount) {
        return false;
    }
}
