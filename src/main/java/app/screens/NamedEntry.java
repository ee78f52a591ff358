package app.screens;

public final class NamedEntry extends AssetDescriptor {
    /**
     * Not set by the constructor; stays null until assigned.
     */
    public EntryExtra extra = null;
    /** The track under the names its readers use; the loader sets them with it. */
    public EntryExtra music = null, sound = null;

    public NamedEntry(String key, String relativePath, short category, EntryExtra extraValue, boolean flag) {
        super(key, relativePath, category, false);
    }
}
