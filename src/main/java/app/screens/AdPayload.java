package app.screens;

/**
 * AdPayload represents a unit of data associated with an ad feature.
 */
interface AdPayload {
    /**
     * Gets the AdSize object of this AdPayload.
     *
     * @return The AdSize object.
     */
    ViewStateListener.AdSize getAdSize();

    /**
     * Gets the ID of this AdPayload.
     *
     * @return The ID of this AdPayload.
     */
    String getAdId();

    /**
     * Gets the renderer of this AdPayload.
     *
     * @return The renderer.
     */
    String getRenderer();

    /**
     * Gets the slot id
     *
     * @return The NativeData
     */
    NativeData getSlotId();
}
