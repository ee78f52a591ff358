// Stand-in for the engine's texture region under its short name.
package app.screens;

public class gr extends ImageRegion {
    public gr(Texture texture) {
        super(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public gr(Texture texture, int width, int height) {
        super(texture, width, height);
    }

    public gr(Texture texture, int x, int y, int width, int height) {
        super(texture, x, y, width, height);
    }
}
