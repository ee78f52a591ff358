package app.screens;

/**
 * An off-screen robot indicator in a frame: the robot type's lane (0 to 5), the robot's bounds
 * in pixels, and the time (ms) its spin started, -1 while it does not spin.
 */
public final class Attachment {
    public int lane;
    public Rectangle bounds;
    public long startTime = -1L;

    public Attachment(int lane, Rectangle bounds, long startTime) {
        this.lane = lane;
        this.bounds = bounds;
        this.startTime = startTime;
    }
}
