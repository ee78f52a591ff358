/*
 * Names this background segment BackgroundSegment8; the final getter fixes it.
 */
package app.screens;

public class BackgroundSegment8 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment8";
    }
}
