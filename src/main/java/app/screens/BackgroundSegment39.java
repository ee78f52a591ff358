/*
 * Background segment whose getSegmentName returns the fixed name BackgroundSegment39.
 */
package app.screens;

public class BackgroundSegment39 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment39";
    }

}
