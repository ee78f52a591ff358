/*
 * Background segment whose getSegmentName returns the fixed name BackgroundSegment31.
 */
package app.screens;

public class BackgroundSegment31 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment31";
    }
}
