/*
 * Background segment whose getSegmentName returns the fixed name BackgroundSegment33.
 */
package app.screens;

public class BackgroundSegment33 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment33";
    }

}
