/*
 * Background segment whose getSegmentName returns the fixed name BackgroundSegment32.
 */
package app.screens;

public class BackgroundSegment32 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment32";
    }
}
