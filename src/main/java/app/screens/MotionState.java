package app.screens;

/**
 * The camera shift a frame is drawn with (the earthquake shake), in pixels. RenderBatch's state
 * takes it over from the frame.
 */
public final class MotionState {
    public float offsetX = 0.0F;
    public float offsetY = 0.0F;

    public final void set(MotionState other) {
        offsetX = other.offsetX;
        offsetY = other.offsetY;
    }

    public final void reset() {
        offsetX = 0.0F;
        offsetY = 0.0F;
    }
}
