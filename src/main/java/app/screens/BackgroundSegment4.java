/*
 * Background segment whose getSegmentName returns the fixed name BackgroundSegment4.
 */
package app.screens;

public class BackgroundSegment4 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment4";
    }
}
