/*
 * Names this background segment BackgroundSegment6; the final getter fixes it.
 */
package app.screens;

public class BackgroundSegment6 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment6";
    }
}
