/*
 * Background segment whose getSegmentName returns the fixed name BackgroundSegment41.
 */
package app.screens;

public class BackgroundSegment41 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment41";
    }

}
