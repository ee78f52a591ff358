/*
 * A repeating segment whose next is a new BackgroundSegment9 of its own; its name ends in "9r".
 */
package app.screens;

public class BackgroundSegment9Reversed extends BackgroundSegment {

    public BackgroundSegment9Reversed() {
        this.repeating = true;
        this.next = new BackgroundSegment9();
    }

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment9r";
    }
}
