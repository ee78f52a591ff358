// Stand-in for the engine's Intersector: overlap tests between rectangles.
package app.screens;

public class Intersector {
    /** True when the two rectangles share some area; touching edges do not count. */
    public static boolean overlaps(Rectangle a, Rectangle b) {
        return rectanglesOverlap(a.x, a.y, a.width, a.height, b.x, b.y, b.width, b.height);
    }

    /** The same test with the second rectangle given by its corner and size. */
    public static boolean overlaps(Rectangle a, float x, float y, float width, float height) {
        return rectanglesOverlap(a.x, a.y, a.width, a.height, x, y, width, height);
    }

    public static boolean rectanglesOverlap(float x1, float y1, float w1, float h1,
            float x2, float y2, float w2, float h2) {
        return x1 < x2 + w2 && x1 + w1 > x2 && y1 < y2 + h2 && y1 + h1 > y2;
    }
}
