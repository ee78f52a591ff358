/*
 * Background segment whose getSegmentName returns the fixed name BackgroundSegment34.
 */
package app.screens;

public class BackgroundSegment34 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment34";
    }

}
