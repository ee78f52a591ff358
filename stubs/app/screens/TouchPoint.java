// Stand-in for the engine's Vector3 under the name TouchPoint.
package app.screens;

public class TouchPoint extends Vector3 {
    public TouchPoint() {
    }

    public TouchPoint(float x, float y, float z) {
        super(x, y, z);
    }
}
