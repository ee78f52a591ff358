// Stand-in for the engine's input processor, under its readable names.
package app.screens;

public interface InputProcessor {
    boolean touchDown(int screenX, int screenY, int pointer, int button);

    boolean touchUp(int screenX, int screenY, int pointer, int button);

    boolean touchDragged(int screenX, int screenY, int pointer);

    boolean keyDown(int keycode);

    boolean keyUp(int keycode);

    boolean keyTyped(char character);

    boolean mouseMoved(int screenX, int screenY);

    boolean scrolled(int amount);
}
