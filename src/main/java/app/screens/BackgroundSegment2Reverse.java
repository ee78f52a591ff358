/*
 * Repeating background segment named BackgroundSegment2r; its constructor sets next to a new
 * BackgroundSegment2.
 */
package app.screens;

public class BackgroundSegment2Reverse extends BackgroundSegment {

    public BackgroundSegment2Reverse() {
        this.repeating = true;
        this.next = new BackgroundSegment2();
    }

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment2r";
    }

}
