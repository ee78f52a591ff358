/*
 * Background segment whose getSegmentName returns the fixed name BackgroundSegment28.
 */
package app.screens;

public class BackgroundSegment28 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment28";
    }
}
