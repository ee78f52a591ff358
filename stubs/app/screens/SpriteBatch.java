// Stand-in for the engine's SpriteBatch. It draws no pixels: it checks begin/end pairing and counts
// the draws of each frame. packedColor is the tint as toFloatBits gives it.
package app.screens;

/**
 * Only begin/end pairing and draw counts are kept; flush and dispose do nothing, whereas libGDX
 * renders queued sprites on flush and frees GPU resources on dispose.
 */
public class SpriteBatch {
    public float packedColor = Color.WHITE_BITS;
    public boolean dirty;
    private float[] projection;
    /** Draws since the last begin. */
    public int drawCount;
    private boolean drawing;

    public SpriteBatch() {
    }

    /**
     * The size is ignored here; libGDX rejects a size past its sprite limit.
     */
    public SpriteBatch(int size) {
    }

    public void begin() {
        if (drawing) {
            throw new IllegalStateException("end must be called before begin.");
        }
        drawing = true;
        drawCount = 0;
    }

    public void end() {
        if (!drawing) {
            throw new IllegalStateException("begin must be called before end.");
        }
        drawing = false;
    }

    public void setProjectionMatrix(float[] projection) {
        this.projection = projection;
    }

    public Color getColor() {
        return Color.fromFloatBits(packedColor);
    }

    public void draw(Texture texture, float x, float y, float width, float height) {
        count();
    }

    public void draw(Sprite region, float x, float y, float width, float height) {
        count();
    }

    public void drawRegion(Sprite region, float x, float y, float width, float height) {
        draw(region, x, y, width, height);
    }

    public void drawVertices(Texture texture, float[] vertices, int offset, int count) {
        count();
    }

    // The engine's short names, as the game also calls them.

    public void a() {
        begin();
    }

    public void a(float[] projection) {
        setProjectionMatrix(projection);
    }

    public void a(Texture texture, float x, float y, float width, float height) {
        draw(texture, x, y, width, height);
    }

    public void a(Sprite region, float x, float y, float width, float height) {
        draw(region, x, y, width, height);
    }

    public void a(Texture texture, float[] vertices, int offset, int count) {
        drawVertices(texture, vertices, offset, count);
    }

    public void b() {
        end();
    }

    public Color c() {
        return getColor();
    }

    public void flush() {
    }

    public void dispose() {
    }

    private void count() {
        if (!drawing) {
            throw new IllegalStateException("begin must be called before draw.");
        }
        drawCount++;
    }
}
