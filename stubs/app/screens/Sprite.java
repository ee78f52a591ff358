// Stand-in for the engine's texture region: a rectangle of a texture, in pixels
// (regionX/Y/Width/Height) and in texture coordinates (u, currentFrame) to (u2, frameLimit). A
// region is flipped vertically when currentFrame is past frameLimit.
package app.screens;

public class Sprite {
    public Texture texture;
    public float u;
    public float currentFrame;
    public float u2;
    public float frameLimit;
    public int regionX;
    public int regionY;
    public int regionWidth;
    public int regionHeight;

    public Sprite() {
    }

    public Sprite(Texture texture) {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public Sprite(Texture texture, int width, int height) {
        this(texture, 0, 0, width, height);
    }

    public Sprite(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        setRegion(x, y, width, height);
    }

    public Sprite(Sprite other) {
        texture = other.texture;
        u = other.u;
        currentFrame = other.currentFrame;
        u2 = other.u2;
        frameLimit = other.frameLimit;
        regionX = other.regionX;
        regionY = other.regionY;
        regionWidth = other.regionWidth;
        regionHeight = other.regionHeight;
    }

    public void setRegion(int x, int y, int width, int height) {
        float invWidth = 1f / texture.getWidth();
        float invHeight = 1f / texture.getHeight();
        u = x * invWidth;
        currentFrame = y * invHeight;
        u2 = (x + width) * invWidth;
        frameLimit = (y + height) * invHeight;
        regionX = x;
        regionY = y;
        regionWidth = Math.abs(width);
        regionHeight = Math.abs(height);
    }

    public void a(boolean x, boolean y) {
        setFlipped(x, y);
    }

    /** Sets the mirroring on each axis; a change swaps that axis's texture coordinates. */
    public void setFlipped(boolean x, boolean y) {
        if (x != u > u2) {
            float t = u;
            u = u2;
            u2 = t;
        }
        if (y != currentFrame > frameLimit) {
            float t = currentFrame;
            currentFrame = frameLimit;
            frameLimit = t;
        }
    }
}
