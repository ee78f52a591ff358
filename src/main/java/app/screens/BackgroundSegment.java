package app.screens;

public abstract class BackgroundSegment {
	public abstract String getSegmentName();
	
	public short offsetX;
	public short offsetY;
	public boolean repeating;
	public BackgroundSegment next;
	
	/**
	 * Offsets default to -1; a segment doesn't repeat and has no successor unless changed.
	 */
	BackgroundSegment() {
		offsetX = -1;
		offsetY = -1;
		repeating = false;
		next = null;
	}
}
