/*
 * Names this background segment BackgroundSegment7; the final getter fixes it.
 */
package app.screens;

public class BackgroundSegment7 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment7";
    }
}
