package app.screens;

public final class NamedEntry extends AssetDescriptor {
    /**
     * Not set by the constructor; stays null until assigned.
     */
    public EntryExtra extra = null;

    public NamedEntry(String key, String relativePath, short category, EntryExtra extraValue, boolean flag) {
        super(key, relativePath, category, false);
    }
}
