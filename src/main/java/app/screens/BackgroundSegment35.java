/*
 * Background segment whose getSegmentName returns the fixed name BackgroundSegment35.
 */
package app.screens;

public class BackgroundSegment35 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment35";
    }
}
