// Stand-in for the engine's Color: red, green, blue and alpha from 0 to 1.
package app.screens;

public class Color {
    static final float WHITE_BITS = new Color(1, 1, 1, 1).toFloatBits();

    public float red;
    public float green;
    public float blue;
    public float alpha;

    public Color(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    /** The colour packed as ABGR bytes in a float, as vertex colours are. */
    public float toFloatBits() {
        int bits = (int) (255 * alpha) << 24 | (int) (255 * blue) << 16 | (int) (255 * green) << 8 | (int) (255 * red);
        return Float.intBitsToFloat(bits & 0xfeffffff);
    }

    static Color fromFloatBits(float packed) {
        int bits = Float.floatToRawIntBits(packed);
        return new Color((bits & 0xff) / 255f, (bits >>> 8 & 0xff) / 255f, (bits >>> 16 & 0xff) / 255f,
                (bits >>> 24 & 0xfe) / 254f);
    }
}
