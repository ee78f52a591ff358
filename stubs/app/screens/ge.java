// Stand-in for the engine's Animation under its short name; a is getKeyFrame.
package app.screens;

public class ge<T> extends Animation<T> {
    @SafeVarargs
    public ge(float frameDuration, T... keyFrames) {
        super(frameDuration, keyFrames);
    }

    public T a(float stateTime, boolean looping) {
        return getKeyFrame(stateTime, looping);
    }
}
