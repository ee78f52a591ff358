package app.screens;

/**
 * The level being edited or played, as GameApp.level and x.AO take it. ChunkData is the one
 * implementation.
 */
public interface Level {
}
