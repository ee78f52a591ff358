/*
 * Background segment with default fields that reports its name as BackgroundSegment1.
 */
package app.screens;

public class BackgroundSegment1 extends BackgroundSegment {
	@Override
	public final String getSegmentName() {
		return "BackgroundSegment1";
	}
}
