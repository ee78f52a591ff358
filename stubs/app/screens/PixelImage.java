// Stand-in for the engine's Pixmap under the name PixelImage.
package app.screens;

public class PixelImage extends Pixmap {
    public PixelImage(FileHandle file) {
        super(file);
    }
}
