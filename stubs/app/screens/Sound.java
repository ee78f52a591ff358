// Stand-in for the engine's sound under the game's own package name; the same as the engine's
// com.badlogic.gdx.audio.Sound.
package app.screens;

public interface Sound extends com.badlogic.gdx.audio.Sound {
}
