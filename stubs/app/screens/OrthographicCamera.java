// Stand-in for the engine's orthographic camera under the name OrthographicCamera.
package app.screens;

public class OrthographicCamera extends Camera {
    public OrthographicCamera(float viewportWidth, float viewportHeight) {
        super(viewportWidth, viewportHeight);
    }
}
