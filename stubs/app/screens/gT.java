// Stand-in for the engine's Intersector under its short name; a is its rectangle overlap test.
package app.screens;

public class gT extends Intersector {
    public static boolean a(Rectangle a, Rectangle b) {
        return overlaps(a, b);
    }
}
