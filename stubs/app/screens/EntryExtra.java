// Stand-in for the engine's music interface under its readable names.
package app.screens;

public interface EntryExtra {
    long play();

    void pause();

    void stop();

    boolean isPlaying();

    void setVolume(float volume);

    void setLooping(boolean looping);

    void dispose();

    /** Plays a track again after the game was paused. */
    void load();

    /** Lets go of a track; load() plays it again. */
    void release();
}
