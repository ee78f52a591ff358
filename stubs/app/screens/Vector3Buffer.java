// Stand-in for the engine's Vector3 under the name Vector3Buffer.
package app.screens;

public class Vector3Buffer extends Vector3 {
    public Vector3Buffer() {
    }
}
