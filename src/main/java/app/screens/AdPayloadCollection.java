package app.screens;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Collection of AdPayload objects which allows access
 * to the objects by ad ID.
 */
public final class AdPayloadCollection implements Iterable<AdPayload> {
    /**
     * Maps ad ID to AdPayload object.
     */
    public final HashMap<String, AdPayload> payloads;

    /**
     * Constructor.
     */
    public AdPayloadCollection() {
        this.payloads = new HashMap<>();
    }

    @Override
    public final Iterator<AdPayload> iterator() {
        // The iteration order is unspecified because the iterator comes from the HashMap.
        return payloads.values().iterator();
    }
}
