/*
 * Base for a row of HQ selection pages that the player moves through by tapping arrows or swiping.
 * touchDown only records the x where a press began. touchUp compares that x with the release x: a
 * tap is hit-tested against the back, help, arrow and full-screen buttons, and a wider drag moves
 * to the neighbouring page. Neighbours are found from this screen's slot in
 * GameApp.instance.hqSelectionScreens.
 */
package app.screens;

public abstract class AbstractHqSelectionScreen extends AbstractScreen implements TransitionTarget
{
	/**
	 * Grid cell sent to the editor when the page is tapped; it starts at -1.
	 */
	protected int gridX = -1;
	protected int gridY = -1;

	
	@Override
	public int getRobotCount()
	{
		return 1;
	}
	
	@Override
	public final String getName2()
	{
		return "AbstractHqSelectionScreen";
	}
	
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

	/**
	 * This button covers the whole base area, so touchUp tests it last; it only catches taps that
	 * missed every other button.
	 */
	private DialogButton hqSelectionButton = new DialogButton
	(
			new Rectangle(0f, 0f, GameConfig.instance.baseWidth, GameConfig.instance.baseHeight),
			this, "hqSelectionScreenButtonCallback"
	);

	/**
	 * Passes the grid cell to the editor screen through a class loaded by name, then shows the
	 * editor. If the reflective call fails, the cause is rethrown when there is one, so the
	 * handler sees the invoked method's own error.
	 */
	public boolean hqSelectionScreenButtonCallback() throws Throwable
	{
		AbstractScreen editorScreen = GameApp.instance.editorScreen;
		IntPairG gridPosition = new IntPairG(gridX, gridY);
		try
		{
			Class<?> editorClazz = ReflectLoader.loadClass("x.ED");
			editorClazz.getMethod("a", IntPairG.class)
				.invoke(editorScreen, gridPosition);
		}
		catch (Throwable ex) { throw ex.getCause() != null ? ex.getCause() : ex; }
		GameApp.instance.showEditorScreen();
		
		return true;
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

	private int touchX;

	@Override
	public boolean touchDown (int x, int y, int pointer, int button)
	{
		if (GameApp.instance.currentScreen != this) return false;

		touchX = x;

		return false;
	}

	@Override
	public boolean touchUp (int x, int y, int pointer, int button)
	{
		if (GameApp.instance.currentScreen != this) return false;

		// No touch down has been recorded since loading
		if (touchX == -1000) return true;

		// Horizontal movement under GameConfig.instance.frameRate pixels counts as a tap. For
		// example, with a value of 30, a press at 100 released at 90 is a tap, but released at 40
		// (moved 60) it is a swipe.
		if (Math.abs(touchX - x) < GameConfig.instance.frameRate)
		{
			GameApp.instance.gestureManager.hqTapped = true;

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
			else if (Intersector.overlaps(touchRect, slideRightButton.getScaledBounds(ppuX, ppuY)
				))
			{
				slideToNextScreen();
				
				return true;
			}
			else if (Intersector.overlaps(touchRect, hqSelectionButton.getScaledBounds(ppuX, ppuY)))
			{
				hqSelectionButton.click();
			}

			return true;
		}
		else
		{
			// A leftward drag (start right of release) goes to the next page and a rightward drag
			// to the previous one.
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

		// Index 2 is where the right pulse's flag switches to true, and index 0 is where the left
		// pulse's flag is true.
		if (GameApp.instance.currentHqSelectionScreenIndex < 2)
		{
			drawRightPulse(originX, originY, false);
		}
		else
		{
			drawRightPulse(originX, originY, true);
		}

		if (GameApp.instance.currentHqSelectionScreenIndex > 0)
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
		// Linear search; i ends at this screen's slot.
		int i = 0;
		for (; i < GameApp.instance.hqSelectionScreens.length; i++)
		{
			if (GameApp.instance.hqSelectionScreens[i] == this) break;
		}
				
		// The last slot has no next page, so the invalid-placement sound plays at full volume if
		// sound is on and its handle is loaded. Otherwise the gesture flag is set and the switch
		// fades to slot i+1.
		if (i == GameApp.instance.hqSelectionScreens.length - 1)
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
			GameApp.instance.gestureManager.hqSlidNext = true;
			GameApp.instance.switchHqSelection
			(
				this, i+1, TransitionScreen.TransitionType.FADE
			);
		}
	}
	
	private void slideToPreviousScreen()
	{
		int i = 0;
		for (; i < GameApp.instance.hqSelectionScreens.length; i++)
		{
			if (GameApp.instance.hqSelectionScreens[i] == this) break;
		}
		
		
		
		// Slot 0 beeps, and any other slot switches to i-1 with a HOLD transition instead of FADE.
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
			GameApp.instance.gestureManager.hqSlidPrevious = true;
			GameApp.instance.switchHqSelection
			(
				this, i-1, TransitionScreen.TransitionType.HOLD
			);
		}
	}

	protected AbstractHqSelectionScreen() 
	{
		super(true, 0);
	}
}
