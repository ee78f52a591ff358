// Stand-in for the engine's Pixmap under the name fW.
package app.screens;

public class fW extends Pixmap {
    public fW(FileHandle file) {
        super(file);
    }
}
