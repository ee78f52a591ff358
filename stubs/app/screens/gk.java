// Stand-in for the engine's ParticleEffect under its short name, with its short method names.
package app.screens;

public class gk extends ParticleEffect {
    public gk(ParticleEffect template) {
        super(template);
    }

    public void a(float x, float y) {
        setPosition(x, y);
    }

    public void c() {
        reset();
    }

    public void a() {
        start();
    }
}
