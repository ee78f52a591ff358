// Stand-in for the engine's Vector2 under the name ha.
package app.screens;

public class ha extends Vector2 {
    public ha(float x, float y) {
        super(x, y);
    }
}
