/*
 * Background segment whose getSegmentName returns the fixed name BackgroundSegment23.
 */
package app.screens;

public class BackgroundSegment23 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment23";
    }
}
