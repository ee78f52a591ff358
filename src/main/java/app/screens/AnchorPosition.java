package app.screens;

import java.util.HashMap;

/**
 * Relative position on screen to anchor.
 */
enum AnchorPosition {
    TOP_LEFT,
    TOP_RIGHT,
    CENTER,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    TOP_CENTER,
    BOTTOM_CENTER;

    private static final HashMap<String, AnchorPosition> positionsByName = new HashMap<String, AnchorPosition>();

    static {
        // Names are lowercase and hyphenated, e.g. "top-left" maps to TOP_LEFT.
        positionsByName.put("top-left", TOP_LEFT);
        positionsByName.put("top-right", TOP_RIGHT);
        positionsByName.put("top-center", TOP_CENTER);
        positionsByName.put("bottom-left", BOTTOM_LEFT);
        positionsByName.put("bottom-right", BOTTOM_RIGHT);
        positionsByName.put("bottom-center", BOTTOM_CENTER);
        positionsByName.put("center", CENTER);
    }

    /**
     * Look up a position name and return the corresponding enum.
     *
     * @param name Position name
     * @return Enum with the specified name
     */
    public static AnchorPosition fromName(final String name) {
        // The lookup is exact and case-sensitive. Unknown names and null both return null.
        return positionsByName.get(name);
    }

}
