// Stand-in for x.AW, which wraps every image and particle file the game opens (the game's art
// is hidden from a reader). This stand-in hands the wrapped file on unchanged and decodes nothing.
package app.screens;

public class AW extends fJ {
    public AW(FileHandle file) {
        super(file);
    }

    public AW(AssetFile file) {
        super(file);
    }

    public AW(fJ file) {
        super(file);
    }
}
