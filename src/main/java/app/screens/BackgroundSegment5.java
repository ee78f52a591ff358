/*
 * Names this background segment BackgroundSegment5; the final getter fixes it.
 */
package app.screens;

public class BackgroundSegment5 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment5";
    }
}
