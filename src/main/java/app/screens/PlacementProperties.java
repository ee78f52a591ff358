package app.screens;

/**
 * Position and dimension properties for placement
 */
final class PlacementProperties {

    /**
     * The left of the placed ad
     */
    int left = -1;


    /**
     * The top of the placed ad
     */
    int top = -1;


    /**
     * The width of the placed ad
     */
    int width = -1;


    /**
     * The height of the placed ad
     */
    int height = -1;

    /**
     * The anchor position.
     */
    String anchor = "top-right";


    /**
     * Defaults to true; hasBounds does not look at it.
     */
    boolean allowOffscreen = true;

    private final PropertyBag settings;

    private PlacementProperties(final PropertyBag settings) {
        this.settings = settings;
    }


    /**
     * Default constructor
     */
    public PlacementProperties() {
        this(new PropertyBag());
    }

    /**
     * Verify that the bounds have all been set.
     *
     * @return True if the bounds are all set.
     */
    public boolean hasBounds() {
        // -1 marks an unset value, so a real left of -1 counts as unset, while 0 counts as set.
        return left != -1 && top != -1 && width != -1 && height != -1;
    }

}
