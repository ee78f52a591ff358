// Stand-in for the engine's Sprite under its short name, with its short method names.
package app.screens;

public class gn extends AnimatedSprite {
    public gn(Sprite region) {
        super(region);
    }

    public void b(float x, float y) {
        setPosition(x, y);
    }

    public void a(float width, float height) {
        setSize(width, height);
    }

    public float[] b() {
        return getVertices();
    }
}
