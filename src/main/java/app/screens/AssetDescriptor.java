/*
 * Base record for a named asset with a path, a private short id, a persistent flag and a volatile
 * loaded flag other threads can read.
 */
package app.screens;

public abstract class AssetDescriptor {

    public volatile boolean loaded = false;
    public String name;
    public String path;
    public boolean persistent = false;
    private short id;

    protected AssetDescriptor() {}

    public AssetDescriptor(String name, String path, short id, boolean persistent) {
        this.name = name;
        this.path = path;
        this.id = id;
        this.persistent = persistent;
    }
}
