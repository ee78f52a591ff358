// Stand-in for the engine's file handle under the name StoredFile; the same as FileHandle.
package app.screens;

public class StoredFile extends AssetFile {
    public StoredFile(String path, int type) {
        super(path, type);
    }

    public StoredFile(FileHandle other) {
        super(other);
    }
}
