// Stand-in for the engine's file handle under its short name fJ; the same as FileHandle. The
// files module hands out this type, so it can be assigned to every name of the handle.
package app.screens;

public class fJ extends StoredFile {
    public fJ(String path, int type) {
        super(path, type);
    }

    public fJ(FileHandle other) {
        super(other);
    }
}
