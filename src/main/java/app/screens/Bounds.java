package app.screens;

/**
 * A weather debug record (kind, tag, left, top, size, duration), and also a plain rectangle
 * where the menu screens use it so: width and height are the rectangle's.
 */
public class Bounds extends Rectangle
{
	public short kind;
	private short tag;
	public float left;
	public float top;
	public long duration = 0;

	public Bounds()
	{
	}

	public Bounds(float x, float y, float width, float height)
	{
		super(x, y, width, height);
	}
	
	/**
	 * Copies every field except duration, which starts at 0 in the copy.
	 */
	public Bounds(Bounds other)
	{
		kind = other.kind;
		tag = other.tag;
		x = other.x;
		y = other.y;
		left = other.left;
		top = other.top;
		width = other.width;
		height = other.height;
	}
	
	public Bounds(short kind,short tag, float left, float top, float width, float height)
	{
		this.kind = kind;
		this.tag = tag;
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
	}
}
