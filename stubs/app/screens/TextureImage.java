// Stand-in for the engine's Texture under the name TextureImage; FilterMode holds the filter names.
package app.screens;

public class TextureImage extends Texture {
    public interface FilterMode {
        TextureFilter MipMapLinearNearest = TextureFilter.MipMapLinearNearest;
        TextureFilter Linear = TextureFilter.Linear;
    }

    public TextureImage(Pixmap pixmap, boolean useMipMaps) {
        super(pixmap, useMipMaps);
    }
}
