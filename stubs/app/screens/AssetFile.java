// Stand-in for the engine's file handle under the name AssetFile; the same as FileHandle.
package app.screens;

public class AssetFile extends FileHandle {
    public AssetFile(String path, int type) {
        super(path, type);
    }

    public AssetFile(FileHandle other) {
        super(other);
    }
}
