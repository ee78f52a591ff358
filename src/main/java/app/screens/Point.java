/*
 * A mutable integer x,y pair with value equality.
 */
package app.screens;

public final class Point {
    public int x = 0;
    public int y = 0;

    public Point() {
    }

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        return !(other instanceof Point) ? false : this.x == ((Point) other).x && this.y == ((Point) other).y;
    }

    @Override
    public final int hashCode() {
        // Hashes the text x:y, so (3,4) hashes "3:4" and equal points hash alike.
        return (this.x + ":" + this.y).hashCode();
    }
}
