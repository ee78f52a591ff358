package app.screens;

/**
 * One lightning bolt: LightningEffect adds it to a chunk's spawns, WeatherUpdater ages it and
 * tests it against the HQ and the missile, and RenderThread draws it. Position and size are in
 * base units; age counts seconds since the bolt struck.
 */
public final class Lightning {
    public int lightningType;
    public int assetIndex;
    public float x;
    public float y;
    public float width;
    public float height;
    public float age = 0.0F;

    public Lightning(int lightningType, int assetIndex, float x, float y, float width, float height) {
        this.lightningType = lightningType;
        this.assetIndex = assetIndex;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
