// Stand-in for the engine's sound handle: a Sound that can also be moved to a position.
package app.screens;

public interface SoundHandle extends Sound {
    void setPosition(long soundId);

    /** Keeps a looping sound going; the silent clip has nothing to refresh. */
    void update();
}
