// Stand-in for the engine's orthographic camera. It looks down the z axis at position; zoom scales
// the visible area. update computes combined, the column-major projection-view matrix; project and
// unproject map between world and screen coordinates, taking the screen to be viewportWidth by
// viewportHeight pixels.
package app.screens;

public class Camera {
    private static final float NEAR = 0;
    private static final float FAR = 100;

    public final TouchPoint position = new TouchPoint();
    public float viewportWidth;
    public float viewportHeight;
    public float zoom = 1;
    public final float[] combined = new float[16];

    public Camera(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        update(true);
    }

    public void update(boolean updateFrustum) {
        float sx = 2 / (zoom * viewportWidth);
        float sy = 2 / (zoom * viewportHeight);
        float sz = -2 / (FAR - NEAR);
        java.util.Arrays.fill(combined, 0);
        combined[0] = sx;
        combined[5] = sy;
        combined[10] = sz;
        combined[12] = -position.x * sx;
        combined[13] = -position.y * sy;
        combined[14] = -position.z * sz - (FAR + NEAR) / (FAR - NEAR);
        combined[15] = 1;
    }

    /** World to screen: origin at the lower-left corner, y up. */
    public Vector3 project(Vector3 v) {
        float ndcX = combined[0] * v.x + combined[12];
        float ndcY = combined[5] * v.y + combined[13];
        v.x = viewportWidth * (ndcX + 1) / 2;
        v.y = viewportHeight * (ndcY + 1) / 2;
        return v;
    }

    /** Screen to world: screen origin at the upper-left corner, y down. */
    public Vector3 unproject(Vector3 v) {
        float ndcX = 2 * v.x / viewportWidth - 1;
        float ndcY = 2 * (viewportHeight - v.y - 1) / viewportHeight - 1;
        v.x = (ndcX - combined[12]) / combined[0];
        v.y = (ndcY - combined[13]) / combined[5];
        return v;
    }
}
