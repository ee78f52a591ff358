// Stand-in for the engine's orthographic camera under its short name.
package app.screens;

public class fV extends Camera {
    public fV(float viewportWidth, float viewportHeight) {
        super(viewportWidth, viewportHeight);
    }
}
