/*
 * Background segment whose getSegmentName returns the fixed name BackgroundSegment24.
 */
package app.screens;

public class BackgroundSegment24 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment24";
    }
}
