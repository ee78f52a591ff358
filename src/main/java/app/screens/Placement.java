/*
 * Holds a point position plus x and y offsets, and compares instances by value on all three
 * fields.
 */
package app.screens;

/**
 * A position with x and y offsets.
 */
final class Placement {

    Point2 position;
    int offsetX;
    int offsetY;

    /**
     * The no-argument form starts at position (0, 0) with both offsets zero.
     */
    public Placement() {
        position = new Point2(0, 0);
        offsetX = 0;
        offsetY = 0;
    }

    public Placement(final Point2 position, final int offsetX,
        final int offsetY) {
        this.position = position;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public boolean equals(final Object object) {
        if (object instanceof Placement) {
            final Placement otherPlacement = (Placement) object;
            return position.equals(otherPlacement.position)
                && offsetX == otherPlacement.offsetX
                && offsetY == otherPlacement.offsetY;
        }
        // Any non-Placement argument, including null, gives false, because instanceof is false for
        // null.
        return false;
    }
}
