package app.screens;

import java.util.HashMap;

/**
 * Contains info about the view to attach to event propagations.
 */
final class ViewInfo {

    /**
     * The state the view is currently in.
     */
    final ViewState state;

    /**
     * Additional parameters associated with the event.
     */
    final HashMap<String, String> params = new HashMap<String, String>();

    /**
     * The state the ad view is currently in.
     */
    public enum ViewState {

        /**
         * The ad has been rendered.
         */
        RENDERED,

        /**
         * The ad has been placed.
         */
        PLACED,

        /**
         * The ad has been made visible.
         */
        VISIBLE,

        /**
         * The ad is currently hidden.
         */
        HIDDEN,

        /**
         * The ad is about to be destroyed.
         */
        DESTROYED,

        /**
         * The ad has been closed.
         */
        CLOSED,

        /**
         * The ad is ready to be displayed.
         */
        READY,

        /**
         * The ad has been resized.
         */
        RESIZED,

        /**
         * The bridge has been added.
         */
        BRIDGE_ADDED,

        /**
         * The back button has been pressed.
         */
        BACK_BUTTON_PRESSED,

        /**
         * The viewable state of the ad has changed.
         */
        VIEWABLE,

    }

    /**
     * The state is fixed at construction. params starts empty and can still be filled afterwards,
     * because only the reference is final. HashMap accepts null keys and values and is not
     * synchronized.
     */
    public ViewInfo(final ViewState state) {
        this.state = state;
    }

}
