// Stand-in for the engine's Vector2 under the name Point2.
package app.screens;

public class Point2 extends Vector2 {
    public Point2(float x, float y) {
        super(x, y);
    }
}
