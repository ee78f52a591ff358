package app.screens;

/**
 * An interface for objects that wish to propagate view state change events.
 */
interface ViewStateListener {

    /**
     * Callback that fires when the view's state has changed.
     *
     * @param viewInfo Info about the view whose state changed.
     */
    void onStateChanged(ViewInfo viewInfo, StateEvent event);

    /**
     * The size of an ad, as an AdPayload reports it.
     */
    class AdSize {
    }
}
