/*
 * Repeating background segment named BackgroundSegment39r; its constructor sets next to a new
 * BackgroundSegment39.
 */
package app.screens;

public class BackgroundSegment39Reverse extends BackgroundSegment {

    public BackgroundSegment39Reverse() {
        this.repeating = true;
        this.next = new BackgroundSegment39();
    }

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment39r";
    }

}
