// Stand-in for the engine's sound under the game's own package name; the same as the engine's
// com.badlogic.gdx.audio.Sound, which the game also asks whether it plays and sets looping.
package app.screens;

public interface Sound extends com.badlogic.gdx.audio.Sound {
    boolean isPlaying();

    void setLooping(boolean looping);
}
