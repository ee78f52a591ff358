package app.screens;

/**
 * A rectangle something is placed by: the play screen's visible area of the world, in pixels.
 */
public final class Anchor {
    public Rectangle bounds = new Rectangle();
}
