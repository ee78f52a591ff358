/*
 * Names this background segment BackgroundSegment9; the final getter fixes it.
 */
package app.screens;

public class BackgroundSegment9 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment9";
    }
}
