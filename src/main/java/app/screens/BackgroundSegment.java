package app.screens;

public abstract class BackgroundSegment {
	public abstract String getSegmentName();
	
	public short index;
	public short offsetY;
	public boolean repeating;
	public BackgroundSegment next;
	
	/**
	 * index and offsetY default to -1; a segment doesn't repeat and has no successor unless changed.
	 */
	BackgroundSegment() {
		index = -1;
		offsetY = -1;
		repeating = false;
		next = null;
	}
}
