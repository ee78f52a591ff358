package app.screens;

/**
 * The state a RenderBatch is drawn with: the frame's camera shift.
 */
public final class RenderState {
    public final MotionState motion = new MotionState();

    public final void setMotion(MotionState frameMotion) {
        motion.set(frameMotion);
    }

    public final void reset() {
        motion.reset();
    }
}
