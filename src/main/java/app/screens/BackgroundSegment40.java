/*
 * Background segment whose getSegmentName returns the fixed name BackgroundSegment40.
 */
package app.screens;

public class BackgroundSegment40 extends BackgroundSegment {

    @Override
    public final String getSegmentName() {
        return "BackgroundSegment40";
    }

}
