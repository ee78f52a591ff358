/*
 * Holds an asset name and a loaded flag read across threads.
 */
package app.screens;

public class AssetEntry {
    public String name;
    public volatile boolean loaded = false;
}
