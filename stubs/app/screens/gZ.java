// Stand-in for the engine's Rectangle under its short name.
package app.screens;

public class gZ extends Rectangle {
    public gZ() {
    }

    public gZ(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    public gZ(Rectangle other) {
        super(other);
    }
}
