/*
 * Background segment whose getSegmentName returns the fixed name BackgroundSegment25.
 */
package app.screens;

public class BackgroundSegment25 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment25";
    }
}
