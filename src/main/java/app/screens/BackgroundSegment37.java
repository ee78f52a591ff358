/*
 * Background segment whose getSegmentName returns the fixed name BackgroundSegment37.
 */
package app.screens;

public class BackgroundSegment37 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment37";
    }

}
