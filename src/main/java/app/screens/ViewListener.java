package app.screens;

/**
 * An interface to listen for view events.
 */
public interface ViewListener extends AdListener {
    /**
     * Show and hide callbacks, on top of those inherited from AdListener.
     */
    void onShow();

    void onHide();
}
