/*
 * Repeating background segment named BackgroundSegment38r; its constructor sets next to a new
 * BackgroundSegment38.
 */
package app.screens;

public class BackgroundSegment38Reverse extends BackgroundSegment {

    public BackgroundSegment38Reverse() {
        this.repeating = true;
        this.next = new BackgroundSegment38();
    }

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment38r";
    }

}
