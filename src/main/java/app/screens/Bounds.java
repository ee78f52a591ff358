package app.screens;

public final class Bounds
{
	public short kind;
	private short tag;
	public float left;
	public float top;
	public float width;
	public float height;
	public long duration = 0;
	
	/**
	 * Copies every field except duration, which starts at 0 in the copy.
	 */
	public Bounds(Bounds other)
	{
		kind = other.kind;
		tag = other.tag;
		left = other.left;
		top = other.top;
		width = other.width;
		height = other.height;
	}
	
	public Bounds(short kind,short tag, float left, float top, float width, float height)
	{
		this.kind = 2;
		this.tag = tag;
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
	}
}
