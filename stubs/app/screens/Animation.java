// Stand-in for the engine's Animation: key frames shown for frameDuration seconds each.
package app.screens;

public class Animation<T> {
    private final float frameDuration;
    private final T[] keyFrames;

    @SafeVarargs
    public Animation(float frameDuration, T... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    /** The frame shown stateTime seconds in; a looping animation starts over after its last frame. */
    public T getKeyFrame(float stateTime, boolean looping) {
        int index = (int) (stateTime / frameDuration);
        if (looping) {
            index %= keyFrames.length;
        } else {
            index = Math.min(keyFrames.length - 1, index);
        }
        return keyFrames[index];
    }
}
