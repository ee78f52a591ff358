// Stand-in for the engine's input processor under its short names, which the screens implement.
// The readable names chain to them: touchDown -> handleTouch -> onTouchDown -> a(int,int,int,int),
// touchUp -> onTouchUp -> swipe -> b(int,int,int,int), so a screen may override any link.
package app.screens;

/**
 * Every InputProcessor callback ends in one short-named method, the touch ones through the links
 * named above; keys, drags, mouse moves and scrolls go straight to theirs.
 */
public interface eS extends InputProcessor {
    boolean a(int screenX, int screenY, int pointer, int button);

    boolean b(int screenX, int screenY, int pointer, int button);

    boolean a(int screenX, int screenY, int pointer);

    boolean a(int keycode);

    boolean b(int keycode);

    boolean a(char character);

    boolean a(int screenX, int screenY);

    boolean c(int amount);

    default boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return handleTouch(screenX, screenY, pointer, button);
    }

    default boolean handleTouch(int screenX, int screenY, int pointer, int button) {
        return onTouchDown(screenX, screenY, pointer, button);
    }

    default boolean onTouchDown(int screenX, int screenY, int pointer, int button) {
        return a(screenX, screenY, pointer, button);
    }

    default boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return onTouchUp(screenX, screenY, pointer, button);
    }

    default boolean onTouchUp(int screenX, int screenY, int pointer, int button) {
        return swipe(screenX, screenY, pointer, button);
    }

    default boolean swipe(int screenX, int screenY, int pointer, int button) {
        return b(screenX, screenY, pointer, button);
    }

    default boolean touchDragged(int screenX, int screenY, int pointer) {
        return a(screenX, screenY, pointer);
    }

    default boolean keyDown(int keycode) {
        return a(keycode);
    }

    default boolean keyUp(int keycode) {
        return b(keycode);
    }

    default boolean keyTyped(char character) {
        return a(character);
    }

    default boolean mouseMoved(int screenX, int screenY) {
        return a(screenX, screenY);
    }

    default boolean scrolled(int amount) {
        return c(amount);
    }
}
