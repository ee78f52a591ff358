/*
 * Info screen tied to a parent GameScreen. It loads a mipmapped background texture lazily on
 * start, exposes it as the overlay, and frees it on stop. Its back button and per-frame check on
 * the parent's state return control to the game screen once that screen reports RETURNING.
 */
package app.screens;

public abstract class AbstractMissileInfoScreen extends AbstractScreen 
{
	@Override
	public int getRobotCount()
	{
		return 0;
	}
	
	private Texture background;
	private GameScreen parentScreen = null;
		
	@Override
	public void onStart()
	{
		try
		{
			// The texture is built once per start/stop cycle; onStop disposes and nulls it, so the
			// next onStart loads it again.
			if (background == null)
			{
				FileHandle backgroundFile = Platform
					.instance
					.files
					.get
					(
						GameConfig.instance.screensDir + 
						"AbstractMissileInfoScreen" + 
						GameConfig.instance.pngSuffix + 
						GameConfig.modelExtension
					);
				FileHandle unscaled;
				try
				{
					// The background file handle is wrapped by a class loaded by name; a
					// reflection failure is rethrown as its cause when it has one.
					Class<?> unscaledClazz = ReflectLoader.loadClass("x.AW");
					unscaled = (FileHandle)unscaledClazz.getDeclaredConstructor(FileHandle.class)
						.newInstance(backgroundFile);
				}
				catch (Throwable ex) { throw ex.getCause() != null ? ex.getCause() : ex; }
				// true asks for mipmaps, which the MipMapLinearNearest filter set below depends
				// on.
				background = 
					new Texture
					(
						unscaled,
						true
					);
			    background.setFilter
				(
					Texture.TextureFilter.MipMapLinearNearest, 
					Texture.TextureFilter.MipMapLinearNearest
				);			
			}
			super.onStart();
		}
		catch (Throwable t)
		{
			// onStart declares no checked exceptions, so any failure is passed on unchecked.
			throw rethrowUnchecked(t);
		}
	}
			
	@Override
	protected final Texture getOverlayTexture()
	{
		return background;
	}
	
	private DialogButton backButton = new DialogButton
	(
		new Rectangle(5f, 5f, 50f, 50f), this, "backButtonCallback"
	);
	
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

		if (Intersector.overlaps(touchRect, backButton.getScaledBounds(ppuX, ppuY)))
		{
			backButton.click();
		}

		return true;
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
		
		if (background != null) background.dispose();
		background = null;
	}
	
	@Override
	public void render() throws Throwable
	{
		super.render();

		// This runs on every frame while the parent stays RETURNING; with a null parent it never
		// runs.
		if 
		(
			parentScreen != null && 
			parentScreen.state == GameScreen.ScreenState.RETURNING
		)
		{
			try
			{
				//Make sound
				SoundAsset sound = 
				GameApp.instance.assetCache.sounds[
				GameApp.instance.assetCache.soundIds
				.get("screenTransition")].asset;
				if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null)
				{
					Platform.instance.playSound(sound.handle, 0.25f);
				}

				if (GameApp.instance.gameScreen == null)
				{
					throw new RuntimeException
					(
						"Null GameScreen on return from " + 
						"MissileSelectionScreen"
					);
				}
				else
				{
					GameApp.instance.gameScreen.resume();
					GameApp.instance.showGameScreen();
				}
			}
			catch (Throwable t)
			{
				// Errors, including a missing GameScreen, go to GameApp.handleError instead of
				// leaving render.
				GameApp.handleError(t);
			}
		}
	}

	protected AbstractMissileInfoScreen(GameScreen parentScreen) 
	{
		super(true, 0);
		this.parentScreen = parentScreen;
	}

	// Rethrows a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
	{
		// T is inferred as RuntimeException at the call site, so the compiler accepts the
		// unchecked cast and the original throwable propagates unchanged. The return type only
		// lets callers write throw rethrowUnchecked(t).
		throw (T) thrown;
	}
}
