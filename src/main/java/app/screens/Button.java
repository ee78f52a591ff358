package app.screens;

/**
 * Button base class with bounds, an optional native call on touch, and one-time
 * initialization and disposal.
 */
public abstract class Button {
	/**
	 * The color name of this button.
	 */
	public enum ColorName {
		RED,
		GREEN,
		BLUE,
		YELLOW
	}

	/**
	 * Whether the button has been initialized.
	 */
	private boolean initialized = false;

	/**
	 * Whether the button has been disposed.
	 */
	private boolean disposed = false;

	/**
	 * The name passed to the native methods when a touch intersects this button, or null if none.
	 */
	public String nativeName = null;

	/**
	 * The bounds of the button.
	 */
	Rectangle bounds = new Rectangle();

	/**
	 * Constructor.
	 * @param x        The x-position of the button.
	 * @param y        The y-position of the button.
	 * @param width    The width of the button.
	 * @param height   The height of the button.
	 * @param nativeName The name passed to the native methods when the button is touched, or null.
	 *
	 */
	protected Button( float x, float y, float width, float height, final String nativeName )
	{
		bounds.x = x;
		bounds.y = y;
		bounds.width = width;
		bounds.height = height;
		bounds = new Rectangle( x, y, width, height );
		this.nativeName = nativeName;
	}

	/**
	 * Initializes the button.
	 *
	 * @throws Throwable if exceptions occurred during initialization.
	 */
	public final void init() throws Throwable {
		// Repeated calls do nothing; if onInit throws, initialized stays false and the next init
		// tries again.
		if (initialized)
			return;
		onInit();
		initialized = true;
	}

	/**
	 * Disposes the button.
	 */
	public final void dispose() {
		// onDispose runs at most once, whether or not init ran, and is retried if it threw.
		if (disposed)
			return;
		onDispose();
		disposed = true;
	}

	/**
	 * Callback function for rendering.
	 * 
	 * @param delta The time since the last render.
	 * @param spriteBatch The {@link SpriteBatch} to draw with.
	 */
	public abstract void draw(float delta, SpriteBatch spriteBatch);

	/**
	 * Callback function for handling the event when a touch intersects the
	 * bounds of this button.
	 *
	 * <p>
	 * The default implementation calls the native methods with
	 * {@link #nativeName} if it is set.
	 * </p>
	 *
	 * @param touchPoint The location of the touch.
	 * @return <code>true</code> if the touch is handled, <code>false</code> otherwise.
	 */
	public boolean onTouch(Rectangle touchPoint) {
		// Any non-null name counts as handled; touchPoint is not used by this default.
		if (nativeName != null) {
			GameApp.nativeMethods.invoke(nativeName);
			return true;
		}
		return false;
	}

	/**
	 * Initializes this button.
	 *
	 * @throws Throwable
	 *             if exceptions occurred during initialization.
	 */
	protected abstract void onInit() throws Throwable;

	/**
	 * Disposes this button.
	 */
	protected abstract void onDispose();

}
