// Stand-in for the engine's Texture under its short name; a holds the filter names.
package app.screens;

public class fZ extends Texture {
    public interface a {
        TextureFilter MipMapLinearNearest = TextureFilter.MipMapLinearNearest;
        TextureFilter Linear = TextureFilter.Linear;
    }

    public fZ(FileHandle file, boolean useMipMaps) {
        super(file, useMipMaps);
    }

    public fZ(Pixmap pixmap, boolean useMipMaps) {
        super(pixmap, useMipMaps);
    }
}
