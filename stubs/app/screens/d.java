// Stand-in: the engine's root object under its short name d.a (see Platform); d.a(sound, volume)
// plays a sound.
package app.screens;

public class d {
    public static Platform a;

    public static long a(Sound sound, float volume) {
        return Platform.playSound(sound, volume);
    }
}
