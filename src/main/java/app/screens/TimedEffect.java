/*
 * Draws a texture whose y position is capped at maxY and, once enough frame time has added up,
 * calls onFinished exactly once.
 */
package app.screens;

public abstract class TimedEffect extends CreditsElement
{
    private float maxY = 0;
    private int duration = 0;
    private float elapsed = 0;
    private boolean finished = false;

    public TimedEffect(String _name, float _centerX, float _y,
        float _textureWidth, float _textureHeight,
        String _textureName, float _maxY, int _duration)
    {
        super(_name, _centerX, _y, _textureWidth, _textureHeight, _textureName);

        this.maxY = _maxY;
        this.duration = _duration;
    }

    @Override
    public final void draw(float deltaTime, SpriteBatch spriteBatch)
    {
        // The clamp writes back into bounds.y, so the position stays capped at maxY on every later
        // frame, not only in this draw.
        if (this.bounds.y >= this.maxY)
        {
            this.bounds.y = this.maxY;
        }

        spriteBatch.draw(this.texture,
                            this.bounds.x * AbstractScreen.ppuX,
                            this.bounds.y * AbstractScreen.ppuY,
                            this.bounds.width * AbstractScreen.ppuX,
                            this.bounds.height * AbstractScreen.ppuY);

		this.elapsed += deltaTime;

		// With duration 3 and a deltaTime of 0.5 per draw, the sixth draw brings elapsed to 3 and
		// fires onFinished.
		if (this.elapsed >= this.duration)
		{
            // Drawing and the growth of elapsed continue after the duration; this flag alone keeps
            // onFinished from running again.
            if (!this.finished)
			{
                this.finished = true;

                this.onFinished();
			}
		}
    }

    public abstract void onFinished();
}
