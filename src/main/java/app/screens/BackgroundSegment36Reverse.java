/*
 * Repeating background segment named BackgroundSegment36r; its constructor sets next to a new
 * BackgroundSegment36.
 */
package app.screens;

public class BackgroundSegment36Reverse extends BackgroundSegment {

    public BackgroundSegment36Reverse() {
        this.repeating = true;
        this.next = new BackgroundSegment36();
    }

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment36r";
    }

}
