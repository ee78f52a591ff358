/*
 * Repeating background segment named BackgroundSegment1r whose successor is a fresh
 * BackgroundSegment1.
 */
package app.screens;

public class BackgroundSegment1Repeat extends BackgroundSegment {
	public BackgroundSegment1Repeat() {
		super();
		repeating = true;
		next = new BackgroundSegment1();
	}
	
	@Override
	public final String getSegmentName() {
		return "BackgroundSegment1r";
	}
}
