package app.screens;

/**
 * AdState defines potential states of an ad.
 */
public enum AdState {
    /**
     * Indicates that the ad is ready to be loaded.
     */
    READY_TO_LOAD,
    /**
     * Indicates that the ad is currently being loaded.
     */
    LOADING,
    /**
     * Indicates that the ad has been loaded but not rendered.
     */
    LOADED,
    /**
     * Indicates that the ad is currently being rendered.
     */
    RENDERING,
    /**
     * Indicates that the ad has been rendered and is ready to be shown.
     */
    RENDERED,
    /**
     * Indicates that the ad background is being drawn in the view hierarchy.
     */
    DRAWING,
    /**
     * Indicates that the ad is currently being shown.
     */
    SHOWING,
    /**
     * Indicates that an expandable ad has had its creative expanded.
     */
    EXPANDED,
    /**
     * Indicates that the ad has been hidden from view.
     */
    HIDDEN,
    /**
     * Indicates that the ad is invalid.
     */
    INVALID,
    /**
     * Indicates that the ad has been destroyed and can no longer be reused.
     */
    DESTROYED
}
