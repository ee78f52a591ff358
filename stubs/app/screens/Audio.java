// Stand-in: names of the engine's root object (see Platform).
package app.screens;

public class Audio {
    public static Platform SoundPlayer, player, soundPlayer, device;
}
