/*
 * Background segment whose getSegmentName returns the fixed name BackgroundSegment30.
 */
package app.screens;

public class BackgroundSegment30 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment30";
    }

}
