/*
 * Background segment whose getSegmentName returns the fixed name BackgroundSegment36.
 */
package app.screens;

public class BackgroundSegment36 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment36";
    }

}
