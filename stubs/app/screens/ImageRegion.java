// Stand-in for the engine's texture region under the name ImageRegion.
package app.screens;

public class ImageRegion extends Sprite {
    public ImageRegion(Texture texture) {
        super(texture);
    }

    public ImageRegion(Texture texture, int width, int height) {
        super(texture, width, height);
    }

    public ImageRegion(Texture texture, int x, int y, int width, int height) {
        super(texture, x, y, width, height);
    }
}
