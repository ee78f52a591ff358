// Stand-in for the engine's Texture under the name PackImage.
package app.screens;

public class PackImage extends Texture {
    public PackImage(FileHandle file, boolean useMipMaps) {
        super(file, useMipMaps);
    }
}
