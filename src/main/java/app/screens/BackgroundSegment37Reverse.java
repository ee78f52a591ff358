/*
 * Repeating background segment named BackgroundSegment37r; its constructor sets next to a new
 * BackgroundSegment37.
 */
package app.screens;

public class BackgroundSegment37Reverse extends BackgroundSegment {

    public BackgroundSegment37Reverse() {
        this.repeating = true;
        this.next = new BackgroundSegment37();
    }

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment37r";
    }

}
