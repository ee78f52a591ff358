// Stand-in for the engine's input multiplexer: each event goes to its processors in order until
// one handles it.
package app.screens;

public class ScreenChange implements InputProcessor {
    /**
     * The processor list is fixed when the object is built, unlike libGDX's InputMultiplexer,
     * which also lets processors be added and removed later.
     */
    public final InputProcessor[] processors;

    public ScreenChange(InputProcessor... processors) {
        this.processors = processors;
    }

    public boolean touchDown(int x, int y, int pointer, int button) {
        for (InputProcessor p : processors) if (p.touchDown(x, y, pointer, button)) return true;
        return false;
    }

    public boolean touchUp(int x, int y, int pointer, int button) {
        for (InputProcessor p : processors) if (p.touchUp(x, y, pointer, button)) return true;
        return false;
    }

    public boolean touchDragged(int x, int y, int pointer) {
        for (InputProcessor p : processors) if (p.touchDragged(x, y, pointer)) return true;
        return false;
    }

    public boolean keyDown(int keycode) {
        for (InputProcessor p : processors) if (p.keyDown(keycode)) return true;
        return false;
    }

    public boolean keyUp(int keycode) {
        for (InputProcessor p : processors) if (p.keyUp(keycode)) return true;
        return false;
    }

    public boolean keyTyped(char character) {
        for (InputProcessor p : processors) if (p.keyTyped(character)) return true;
        return false;
    }

    public boolean mouseMoved(int x, int y) {
        for (InputProcessor p : processors) if (p.mouseMoved(x, y)) return true;
        return false;
    }

    public boolean scrolled(int amount) {
        for (InputProcessor p : processors) if (p.scrolled(amount)) return true;
        return false;
    }
}
