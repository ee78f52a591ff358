// Stand-in for the engine's screen. The default methods hand the engine's calls to the names the
// game's screens implement: show -> load, then onShow; render(float) -> update(float); hide -> release.
package app.screens;

public interface BaseScreen {
    default void show() {
        try {
            load();
            onShow();
        } catch (Throwable e) {
            GameApp.handleError(e);
        }
    }

    default void load() throws Throwable {
    }

    default void onShow() throws Throwable {
    }

    default void render(float delta) {
        update(delta);
    }

    default void update(float delta) {
    }

    default void hide() {
        release();
    }

    default void release() {
    }

    default void resize(int width, int height) {
    }

    default void pause() {
    }

    default void resume() {
    }

    default void dispose() {
    }
}
