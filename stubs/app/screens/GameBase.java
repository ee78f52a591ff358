// Stand-in for the engine's game with screens: it shows one screen at a time, hands it the queued
// input and calls it every frame.
package app.screens;

public abstract class GameBase extends Game {
    protected BaseScreen screen;
    private long lastFrameNanos = 0;

    public abstract void create();

    public void setScreen(BaseScreen next) {
        if (screen != null) screen.hide();
        screen = next;
        if (screen != null) {
            screen.show();
            screen.resize(Platform.graphics.width, Platform.graphics.height);
        }
    }

    public BaseScreen getScreen() {
        return screen;
    }

    public void render() {
        // Here the game times its own frames and delivers the queued input itself; in the engine
        // the backend does both before Game.render runs.
        long now = System.nanoTime();
        Platform.graphics.deltaTime = lastFrameNanos == 0 ? 0f : (now - lastFrameNanos) / 1e9f;
        lastFrameNanos = now;
        try {
            Platform.input.deliver();
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
        if (screen != null) screen.render(Platform.graphics.deltaTime);
    }

    public void resize(int width, int height) {
        Platform.graphics.width = width;
        Platform.graphics.height = height;
        if (screen != null) screen.resize(width, height);
    }

    public void pause() {
        if (screen != null) screen.pause();
    }

    public void resume() {
        lastFrameNanos = 0;
        if (screen != null) screen.resume();
    }

    public void dispose() {
        if (screen != null) screen.hide();
    }
}
