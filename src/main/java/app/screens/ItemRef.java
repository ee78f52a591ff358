package app.screens;

public final class ItemRef extends AssetDescriptor {
    public ParticleEffect payload;
    /** The payload under the names its readers use; set with it when the effect is loaded. */
    public ParticleEffect data, effect, emitter;
    public String label;

    /**
     * Clears flag and sets key and label; payload stays unset.
     */
    public ItemRef(String name, String label) {
        persistent = false;
        this.name = name;
        this.label = label;
    }
}
