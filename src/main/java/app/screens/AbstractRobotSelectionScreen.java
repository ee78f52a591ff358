/*
 * Base for the pages of robot selection screens. touchDown records where a press began, and
 * touchUp either hit-tests a tap against the back, help, arrow and full-screen buttons or treats a
 * wider horizontal drag as a swipe. A swipe moves to the neighbouring page, found by this screen's
 * slot in GameApp.instance.robotSelectionScreens.
 */
package app.screens;

public abstract class AbstractRobotSelectionScreen extends AbstractScreen
{
	@Override
	public int getRobotCount()
	{
		return 2;
	}
	
	@Override
	public final String getName2()
	{
		return "AbstractRobotSelectionScreen";
	}
	
	/**
	 * This static path is built from screensDir when the class initialises, so GameConfig.instance
	 * must already exist by then.
	 */
	public static String lockedOverlayPath =
		GameConfig.instance.screensDir +
		"RobotSelectionScreen_lockedOverlay.png";
	protected Texture lockedOverlay;

	@Override
	public void load() throws Throwable
	{
		super.load();
		
		// The -1000 sentinel makes touchUp ignore releases until a touchDown on this screen
		// records a real start x.
		touchX = -1000;
	}
	
	private DialogButton backButton = new DialogButton
	(
		new Rectangle(5f, 5f, 50f, 50f), this, "backButtonCallback"
	);

	private DialogButton helpButton = new DialogButton
	(
		new Rectangle(69f, 4f, 100f, 44f), this, "helpButtonCallback"
	);
	
	@Override
	public void initGame()
	{
		Platform.instance.input.setCatchBackKey(true);
	}

	private DialogButton slideLeftButton = new DialogButton
	(
		new Rectangle(5f, 275f, 127f, 40f), this, "slideLeftButtonCallback"
	);

	public boolean slideLeftButtonCallback()
	{
		slideToPreviousScreen();
		
		return true;
	}

	private DialogButton slideRightButton = new DialogButton
	(
		new Rectangle(344f, 275f, 127f, 40f), this, "slideRightButtonCallback"
	);

	public boolean slideRightButtonCallback()
	{
		slideToNextScreen();
		
		return true;
	}

	/**
	 * This button spans the whole base area, so touchUp tests it last, after every smaller button.
	 */
	private DialogButton robotSelectionButton = new DialogButton
	(
		new Rectangle
		(
			0f, 0f, GameConfig.instance.baseWidth, GameConfig.instance.baseHeight
		),
		this, "robotSelectionScreenButtonCallback"
	);

	protected int gridX = -1;
	protected int gridY = -1;

	/**
	 * Sends the grid cell, -1 unless changed, to the editor screen through a class loaded by name,
	 * then shows the editor. A failed reflective call is rethrown as its cause when there is one.
	 */
	public boolean robotSelectionScreenButtonCallback() throws Throwable
	{
		AbstractScreen editorScreen = GameApp.instance.editorScreen;
		IntPairH gridPosition = new IntPairH(gridX, gridY);
		try
		{
			Class<?> editorClazz = ReflectLoader.loadClass("x.ED");
			editorClazz.getMethod("a", IntPairH.class)
				.invoke(editorScreen, gridPosition);
		}
		catch (Throwable ex) { throw ex.getCause() != null ? ex.getCause() : ex; }
		GameApp.instance.showEditorScreen();

		return true;
	}

	private int touchX;

	@Override
	public boolean touchDown (int x, int y, int pointer, int button) 
	{
		if (GameApp.instance.currentScreen != this) return false;

		// touchUp reads this value; returning false reports the press itself as unhandled.
		touchX = x;

		return false;
	}

	@Override
	public boolean touchUp (int x, int y, int pointer, int button) 
	{
		if (GameApp.instance.currentScreen != this) return false;
		
		// No touch down has been recorded since loading
		if (touchX == -1000) return true;

		// Movement under GameConfig.instance.frameRate pixels is a tap. For example, with 30, a
		// press at 200 released at 185 (moved 15) is a tap and released at 120 (moved 80) is a
		// swipe.
		if (Math.abs(touchX - x) < GameConfig.instance.frameRate)
		{
			GameApp.instance.gestureManager.robotTapped = true;
			
			Rectangle touchRect = new Rectangle(x, y, 1f, 1f);

			if (Intersector.overlaps(touchRect, backButton.getScaledBounds(ppuX, ppuY)))
			{
				backButton.click();

				return true;
			}
			else if (Intersector.overlaps(touchRect, helpButton.getScaledBounds(ppuX, ppuY)))
			{
				helpButton.click();
				
				return true;
			}
			else if (Intersector.overlaps(touchRect, slideLeftButton.getScaledBounds(ppuX, ppuY)
				))
			{
				slideToPreviousScreen();
				
				return true;
			}
			else if (Intersector.overlaps(touchRect, slideRightButton.getScaledBounds(ppuX, ppuY)))
			{
				slideToNextScreen();
				
				return true;
			}
			else if (Intersector.overlaps(touchRect, robotSelectionButton.getScaledBounds(ppuX, ppuY)	))
			{
				robotSelectionButton.click();
				
				return true;
			}

			// A tap that hits no button returns false here and reports it unhandled, while every
			// swipe returns true.
			return false;
		}
		else
		{
			// Releasing left of the start goes to the next page and releasing right of it goes to
			// the previous one.
			if (touchX > x)
			{
				slideToNextScreen();
			}
			else if (touchX < x)
			{
				slideToPreviousScreen();
			}

			return true;
		}
	}

	@Override
	public void render() throws Throwable
	{
		super.render();

		GameApp.instance.spriteBatch.a();

		// Indices 0–4 pass false to the right pulse and 5 onward pass true; the left pulse gets
		// true only at index 0.
		if (GameApp.instance.currentRobotSelectionScreenIndex < 5)
		{
			drawRightPulse(originX, originY, false);
		}
		else
		{
			drawRightPulse(originX, originY, true);
		}

		if (GameApp.instance.currentRobotSelectionScreenIndex > 0)
		{
			drawLeftPulse(originX, originY, false);
		}
		else
		{
			drawLeftPulse(originX, originY, true);
		}

		GameApp.instance.spriteBatch.b();
	}
	
	private void slideToNextScreen()
	{
		int i = 0;
		for (; i < GameApp.instance.robotSelectionScreens.length; i++)
		{
			if (GameApp.instance.robotSelectionScreens[i] == this) break;
		}
				
		// On the last slot the invalid-placement sound plays at full volume when sound is on and
		// its handle is loaded. Otherwise the gesture flag is set and the switch fades to slot
		// i+1.
		if (i == GameApp.instance.robotSelectionScreens.length - 1)
		{
			//beep
			SoundAsset sound = 
				GameApp.instance.assetCache.sounds[
					GameApp.instance.assetCache.soundIds
						.get("invalidRobotPlacement")].asset;
			if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null)
			{
				Platform.instance.playSound(sound.handle, 1f);
			}
		}
		else
		{
			GameApp.instance.gestureManager.robotSlidNext = true;
			GameApp.instance.switchRobotSelection
			(
				this, i+1, TransitionScreen.TransitionType.FADE
			);
		}
	}
	
	private void slideToPreviousScreen()
	{
		int i = 0;
		for (; i < GameApp.instance.robotSelectionScreens.length; i++)
		{
			if (GameApp.instance.robotSelectionScreens[i] == this) break;
		}
		
		
		
		// Slot 0 beeps in the same way, and any other slot switches to i-1 with a HOLD transition
		// rather than FADE.
		if (i == 0)
		{
			//Beep
			SoundAsset sound = 
				GameApp.instance.assetCache.sounds[
					GameApp.instance.assetCache.soundIds.get("invalidRobotPlacement")].asset;
			if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null)
			{
				Platform.instance.playSound(sound.handle, 1f);
			}
		}
		else
		{
			GameApp.instance.gestureManager.robotSlidPrevious = true;
			
			GameApp.instance.switchRobotSelection
			(
				this, i-1, TransitionScreen.TransitionType.HOLD
			);
		}
	}

	protected AbstractRobotSelectionScreen() 
	{
		super(true, 0);
	}
}
