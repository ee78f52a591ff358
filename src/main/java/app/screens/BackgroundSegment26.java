/*
 * Background segment whose getSegmentName returns the fixed name BackgroundSegment26.
 */
package app.screens;

public class BackgroundSegment26 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment26";
    }
}
