/*
 * Background segment whose getSegmentName returns the fixed name BackgroundSegment3.
 */
package app.screens;

public class BackgroundSegment3 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment3";
    }
}
