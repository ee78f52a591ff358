// Stand-in for the engine's Sprite: a texture region with a position, size, origin and rotation.
// getVertices gives the four corners (x, y, colour, u, v each) and recomputes them when dirty;
// getBoundingRectangle reuses one rectangle.
package app.screens;

public class AnimatedSprite extends Sprite {
    private static final int VERTEX_SIZE = 5;

    private final float[] vertices = new float[4 * VERTEX_SIZE];
    private final Rectangle bounds = new Rectangle();
    private float x;
    private float y;
    private float width;
    private float height;
    public float originX;
    public float originY;
    public float rotation;
    public boolean dirty = true;

    public AnimatedSprite() {
    }

    public AnimatedSprite(Sprite region) {
        super(region);
        setSize(region.regionWidth, region.regionHeight);
        setOrigin(width / 2, height / 2);
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
        dirty = true;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
        dirty = true;
    }

    /**
     * Private in this stub, whereas the engine's Sprite exposes setOrigin publicly.
     */
    private void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
        dirty = true;
    }

    /** Turns the sprite to heading degrees; stateTime is ignored (the stand-in has no frames). */
    public void update(float stateTime, float heading) {
        rotation = heading;
        dirty = true;
    }

    public float[] getVertices() {
        if (dirty) {
            dirty = false;
            float left = -originX;
            float bottom = -originY;
            float right = left + width;
            float top = bottom + height;
            // Corners are rotated about the origin with no scaling step; the engine's Sprite also
            // applies scaleX and scaleY here, which this stub does not have.
            float cos = (float) Math.cos(Math.toRadians(rotation));
            float sin = (float) Math.sin(Math.toRadians(rotation));
            float worldX = x + originX;
            float worldY = y + originY;
            corner(0, left, bottom, cos, sin, worldX, worldY, u, frameLimit);
            corner(1, left, top, cos, sin, worldX, worldY, u, currentFrame);
            corner(2, right, top, cos, sin, worldX, worldY, u2, currentFrame);
            corner(3, right, bottom, cos, sin, worldX, worldY, u2, frameLimit);
        }
        return vertices;
    }

    private void corner(int i, float lx, float ly, float cos, float sin, float worldX, float worldY,
            float cu, float cv) {
        int at = i * VERTEX_SIZE;
        vertices[at] = lx * cos - ly * sin + worldX;
        vertices[at + 1] = lx * sin + ly * cos + worldY;
        // Every corner is written with Color.WHITE_BITS, so this stub has no tint, unlike the
        // engine's Sprite, whose setColor packs a chosen colour into these slots.
        vertices[at + 2] = Color.WHITE_BITS;
        vertices[at + 3] = cu;
        vertices[at + 4] = cv;
    }

    /** The smallest axis-aligned rectangle around the corners; the same object each call. */
    public Rectangle getBoundingRectangle() {
        float[] v = getVertices();
        float minX = v[0];
        float maxX = v[0];
        float minY = v[1];
        float maxY = v[1];
        for (int at = VERTEX_SIZE; at < v.length; at += VERTEX_SIZE) {
            minX = Math.min(minX, v[at]);
            maxX = Math.max(maxX, v[at]);
            minY = Math.min(minY, v[at + 1]);
            maxY = Math.max(maxY, v[at + 1]);
        }
        return bounds.set(minX, minY, maxX - minX, maxY - minY);
    }

    public Rectangle getRectangle() {
        return getBoundingRectangle();
    }

    public Rectangle getBounds() {
        return getBoundingRectangle();
    }
}
