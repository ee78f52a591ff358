// Stand-in for the engine's Vector3 under the name hb.
package app.screens;

public class hb extends Vector3 {
    public hb(float x, float y, float z) {
        super(x, y, z);
    }
}
