/*
 * Background segment whose getSegmentName returns the fixed name BackgroundSegment27.
 */
package app.screens;

public class BackgroundSegment27 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment27";
    }
}
