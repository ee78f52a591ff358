// Stand-in for the engine's Intersector under the name the weather code uses.
package app.screens;

public class AudioHelper extends Intersector {
    /** Whether falling debris touches a robot's bounds. */
    public static boolean hitsRobot(Rectangle debris, Rectangle robot) {
        return overlaps(debris, robot);
    }
}
