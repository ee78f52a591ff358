package app.screens;

/**
 * The AdSlot combines the AdController with its associated AdRequestOptions.
 */
final class AdSlot {

    /**
     * The ad controller is used to represent the ad's state.
     */
    final AdController ad;

    /**
     * The ad request options for this ad.
     * When the AdRequestOptions are not provided, a default object is constructed.
     */
    final AdRequestOptions options;

    /**
     * The index of this slot.
     */
    int slotIndex;

    /**
     * A flag to indicate whether the AdSlot has finished loading.
     */
    boolean loaded;

    /**
     * An error received if the ad request has failed.
     */
    AdError error;

    /**
     * AdSlotId that can be used to identify an ad.
     */
    final String slotId;

    private final String slotIdKey = "slotId";

    /**
     * Construct an AdSlot with the given AdController.
     *
     * @param ad      The AdController associated with this slot.
     * @param options The options associated with this ad.
     */
    AdSlot(final AdController ad, final AdRequestOptions options) {
        this.loaded = false;

        this.ad = ad;
        // Without options, a default options object is used and slotId stays null.
        if (options == null) {
            this.options = new AdRequestOptions();
            slotId = null;
        } else {
            this.options = options;
            // slotId is read once from the "slotId" parameter; a value that is not a String throws
            // ClassCastException, and later changes to the parameters do not update it.
            slotId = (String) (this.options.parameters.get(slotIdKey));
        }
    }
}
