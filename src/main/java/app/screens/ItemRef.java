package app.screens;

public final class ItemRef extends AssetDescriptor {
    public ItemPayload payload;
    public String label;

    /**
     * Clears flag and sets key and label; payload stays unset.
     */
    public ItemRef(String name, String label) {
        flag = false;
        this.key = name;
        this.label = label;
    }
}
