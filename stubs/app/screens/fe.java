// Stand-in for the engine's music interface under its short name: a() plays, a(float) sets the
// volume, a(boolean) the looping, b() pauses, c() stops, d() tells whether it plays.
package app.screens;

public interface fe {
    void a();

    void a(float volume);

    void a(boolean looping);

    void b();

    void c();

    boolean d();

    void dispose();
}
