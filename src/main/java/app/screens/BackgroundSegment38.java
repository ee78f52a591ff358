/*
 * Background segment whose getSegmentName returns the fixed name BackgroundSegment38.
 */
package app.screens;

public class BackgroundSegment38 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment38";
    }

}
