/*
 * A Rectangle that also carries three float values, extraA to extraC, which the public constructor
 * sets and which otherwise stay at zero.
 */
package app.screens;

public final class ExtendedRect extends Rectangle
{
	public float extraA = 0.0f;
	public float extraB = 0.0f;
    public float extraC = 0.0f;

	@SuppressWarnings("unused")
    private ExtendedRect()
	{
		super();
	}

    public ExtendedRect(float x, float y, float width, float height, float extraA, float extraB, float extraC)
	{
		super(x, y, width, height);
		this.extraA = extraA;
		this.extraB = extraB;
        this.extraC = extraC;
	}
}
