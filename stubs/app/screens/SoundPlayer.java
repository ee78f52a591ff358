// Stand-in: the engine's root object under the name SoundPlayer (see Platform).
package app.screens;

public class SoundPlayer extends Platform {
}
