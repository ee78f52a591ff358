/*
 * Background segment whose getSegmentName returns the fixed name BackgroundSegment29.
 */
package app.screens;

public class BackgroundSegment29 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment29";
    }
}
