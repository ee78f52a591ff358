// Stand-in for the engine's Texture. Nothing is uploaded or decoded: a texture made from a file
// opens that file, so a wrong path fails, and keeps the size its PNG header gives. Filters are
// accepted and ignored.
package app.screens;

public class Texture {
    public enum TextureFilter {
        MipMapLinearNearest, Linear
    }

    private final int width;
    private final int height;

    public Texture(FileHandle file) {
        this(file, false);
    }

    public Texture(FileHandle file, boolean useMipMaps) {
        int[] size = Pixmap.readSize(file);
        width = size[0];
        height = size[1];
    }

    public Texture(Pixmap pixmap, boolean useMipMaps) {
        width = pixmap.getWidth();
        height = pixmap.getHeight();
    }

    public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void dispose() {
    }
}
