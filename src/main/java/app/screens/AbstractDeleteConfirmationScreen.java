/*
 * Abstract yes/no confirmation dialog built on WarningScreen. It turns native methods off when
 * initialised, picks its own texture on start, and sends a touch on either of two fixed buttons to
 * an abstract callback that subclasses implement.
 */
package app.screens;

public abstract class AbstractDeleteConfirmationScreen extends WarningScreen
{
	@Override
	protected void initNative()
	{
		GameApp.instance.nativeMethods.setActive(false);
	}
	
	@Override
	public void onStart()
	{
		// The name is assigned before super.onStart() runs, so it is already in place for the
		// inherited start-up.
		textureName = "AbstractDeleteConfirmationScreen" + GameConfig.instance.pngSuffix;
		super.onStart();
	}
	
	private DialogButton yesButton = new DialogButton
	(
		new Rectangle(167f, 175f, 50f, 50f), this, "yesButtonCallback"
	);

	public abstract boolean yesButtonCallback() throws Throwable;
	
	private DialogButton noButton = new DialogButton
	(
		new Rectangle(256f, 175f, 50f, 50f), this, "noButtonCallback"
	);

	public abstract boolean noButtonCallback();
	
	@Override
	public boolean touchDown (int x, int y, int pointer, int button) 
	{
		if (GameApp.instance.currentScreen != this) return false;
		
		TouchPoint touchPoint = new TouchPoint((float)x, (float)y, 0f);

		Rectangle touchRect = new Rectangle();
		touchRect.x = touchPoint.x;
		touchRect.y = touchPoint.y;
		touchRect.width = 1f;
		touchRect.height = 1f;

		// The touch becomes a 1x1 rectangle tested against bounds scaled by ppuX/ppuY. The boxes
		// span x 167–217 and 256–306 before scaling, so they never both match, and the touch is
		// consumed even when it misses both.
		if (Intersector.overlaps(touchRect, yesButton.getScaledBounds(ppuX, ppuY)))
		{
			yesButton.click();
		}
		else if (Intersector.overlaps(touchRect, noButton.getScaledBounds(ppuX, ppuY)))
		{
			noButton.click();
		}

		return true;
	}
		
	@Override
	public void onUpdateFrame() 
	{

	}

	public AbstractDeleteConfirmationScreen() 
	{
		super(true, 0);
	}
}
