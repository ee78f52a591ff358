/*
 * Shows an options screen for one object of the current level, picked by levelIndex, with back,
 * help and three buttons that set that object's variant. render marks the current variant with an
 * indicator and throws if the variant is not one of the three. Touches are handled on press in
 * touchDown, which consumes them. Each option callback plays sounds, writes the variant, passes
 * the pack and level to the static method b of x.AO and then shows the editor screen; the back
 * callback only plays sounds and shows the editor screen.
 */
package app.screens;

import java.io.File;
import java.lang.reflect.Method;

public class RobotOptionsScreen extends AbstractScreen
{
	/*
	 * Instance of the back button
	 */
	private DialogButton backButton;

	/*
	 * Instance of the help button
	 */
	private DialogButton helpButton;

	private DialogButton neverButton;
	private DialogButton randomButton;
	private DialogButton alwaysButton;

	/**
	 * Asset index of the indicator texture; the constructor sets it and render uses it on every
	 * frame.
	 */
	private int selectedIndicatorFrame = -1;
	/**
	 * render sets this each frame from the object's variant before drawing.
	 */
	private float intensityOffsetX = 0;
	/**
	 * Vertical position of the indicator in screen units, added to originY and scaled by ppuY; it
	 * is protected, so a subclass can move it.
	 */
	protected float buttonY = 156.0f;
	private float indicatorWidth = 44.0f;
	private float indicatorHeight = 9.0f;

	/**
	 * Index into GameApp.instance.level.objects, read by render and by each option callback, so it
	 * has to be valid for the level in use.
	 */
	int levelIndex = -1;

	static
	{
		// Built but not kept
		new StringBuilder("screens").append(File.separatorChar).append("robotOptionsScreen.png");
	}

	private long lastTime = 0L;

	public RobotOptionsScreen(final int levelIndex)
	{
		super(true, 0);
		// Stored before any asset lookup; nothing here checks it against the level's object count.
		this.levelIndex = levelIndex;

		// Uses suffix 1, while PlayModeEntryScreen reads the same class-name prefix with suffix 2.
		final String dialogKey = RobotOptionsScreen.class.getName() + "_optionSelectedIndicator1";
		selectedIndicatorFrame = GameApp.instance.assetCache.assetIndex.get(dialogKey);

		this.backButton = new DialogButton(new Rectangle(5.0f, 5.0f, 50.0f, 50.0f), this, "backButtonCallback");
		this.helpButton = new DialogButton(new Rectangle(69.0f, 4.0f, 100.0f, 44.0f), this, "helpButtonCallback");

		// The option buttons are 95 by 95 at y 90 and run left to right as never, random and
		// always.
		this.neverButton = new DialogButton(new Rectangle(78.0f, 90.0f, 95.0f, 95.0f), this, "neverButtonCallback");
		this.randomButton = new DialogButton(new Rectangle(192.0f, 90.0f, 95.0f, 95.0f), this, "randomButtonCallback");
		this.alwaysButton = new DialogButton(new Rectangle(309.0f, 90.0f, 95.0f, 95.0f), this, "alwaysButtonCallback");
	}

	@Override
	public void load() throws Throwable
	{
		super.load();

		// Plays on every load, only when soundEnabled is set and the handle is loaded.
		final SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_robotOptions")].sound;
		if (GameApp.instance.gameConfig.soundEnabled)
		{
			if (sound.handle != null)
			{
				ParcelHelper.instance.play(sound.handle, 1.0f);
			}
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	public int getRobotCount()
	{
		return 3;
	}

	@Override
	public void render() throws Throwable
	{
		super.render();

		GameApp.instance.spriteBatch.begin();

		// Set intensity indicator X position
		if (GameApp.instance.level.objects[levelIndex].variant == RobotState.Variant.ONE)
		{
			// Never
			intensityOffsetX = 104.0f;
		}
		else if (GameApp.instance.level.objects[levelIndex].variant == RobotState.Variant.THREE)
		{
			// Random
			intensityOffsetX = 218.0f;
		}
		else if (GameApp.instance.level.objects[levelIndex].variant == RobotState.Variant.TWO)
		{
			// Always
			intensityOffsetX = 334.0f;
		}
		else
		{
			// Any other variant, including null, ends rendering with this exception.
			throw new RuntimeException("Unknown value for earthquake intensity.");
		}

		GameApp.instance.spriteBatch.draw(GameApp.instance.assetCache.assets[this.selectedIndicatorFrame].texture, (this.originX + this.intensityOffsetX) * AbstractScreen.ppuX, (this.originY + this.buttonY) * AbstractScreen.ppuY, this.indicatorWidth * AbstractScreen.ppuX, this.indicatorHeight * AbstractScreen.ppuY);

		GameApp.instance.spriteBatch.end();
	}

	@Override
	public boolean touchDown(final int screenX, final int screenY, final int pointer, final int button)
	{
		if (GameApp.instance.currentScreen != this)
		{
			return false;
		}

		// The touch point becomes a 1 by 1 rectangle in raw screen coordinates and is tested
		// against bounds scaled by ppuX and ppuY.
		final TouchPoint tp = new TouchPoint(screenX, screenY, 0.0f);
		final Rectangle touchRect = new Rectangle();
		touchRect.x = tp.x;
		touchRect.y = tp.y;
		touchRect.height = 1.0f;
		touchRect.width = 1.0f;

		// The first overlapping button in this order wins; always is tested before random, which
		// differs from their order on screen.
		if (Intersector.overlaps(touchRect, backButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY)))
		{
			backButton.isPressed();
		}
		else if (Intersector.overlaps(touchRect, helpButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY)))
		{
			helpButton.isPressed();
		}
		else if (Intersector.overlaps(touchRect, neverButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY)))
		{
			neverButton.isPressed();
		}
		else if (Intersector.overlaps(touchRect, alwaysButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY)))
		{
			alwaysButton.isPressed();
		}
		else if (Intersector.overlaps(touchRect, randomButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY)))
		{
			randomButton.isPressed();
		}

		// Returns true even when no button was hit, so every press on this screen is reported as
		// handled.
		return true;
	}

	/**
	 * Plays the click sound and then the never sound, each only when soundEnabled is set and its
	 * handle is loaded, and then sets the object's variant to ONE.
	 */
	public boolean neverButtonCallback() throws Throwable
	{
		// Click
		final SoundAsset clickSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
		if (GameApp.instance.gameConfig.soundEnabled)
		{
			if (clickSound.handle != null)
			{
				ParcelHelper.instance.play(clickSound.handle, 1.0f);
			}
		}
		// Robot options
		final SoundAsset neverSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_never")].sound;
		if (GameApp.instance.gameConfig.soundEnabled)
		{
			if (neverSound.handle != null)
			{
				ParcelHelper.instance.play(neverSound.handle, 1.0f);
			}
		}

		// Written before b is called, and p1 is the same level object, so b receives the level
		// with the new variant already in place.
		GameApp.instance.level.objects[levelIndex].variant = RobotState.Variant.ONE;

		ContentPack p0 = ((ContentPack) GameApp.instance.currentInfo);
		ChunkData p1 = GameApp.instance.level;

		try
		{
			// Resolved by class name at runtime
			final Class c = ReflectLoader.loadClass("x.AO");

			final Method m = c.getMethod("b",
					ContentPack.class,
					ChunkData.class);

			// The null receiver requires b to be static, and getMethod finds it only if its public
			// parameters are exactly ContentPack and ChunkData.
			m.invoke(null,
					p0,
					p1);

		}
		catch (final Throwable ex)
		{
			// Unwraps the InvocationTargetException from b so the caller sees the original error;
			// in that case showEditorScreen is never reached.
			throw ex.getCause() != null ? ex.getCause() : ex;
		}

		// Runs only after b has returned normally.
		GameApp.instance.showEditorScreen();

		return true;
	}

	/**
	 * Follows the same steps as neverButtonCallback, with the xrb1_random sound and Variant.THREE.
	 */
	public boolean randomButtonCallback() throws Throwable
	{
		// Click
		final SoundAsset clickSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
		if (GameApp.instance.gameConfig.soundEnabled)
		{
			if (clickSound.handle != null)
			{
				ParcelHelper.instance.play(clickSound.handle, 1.0f);
			}
		}
		// Robot options
		final SoundAsset randomSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_random")].sound;
		if (GameApp.instance.gameConfig.soundEnabled)
		{
			if (randomSound.handle != null)
			{
				ParcelHelper.instance.play(randomSound.handle, 1.0f);
			}
		}

		GameApp.instance.level.objects[levelIndex].variant = RobotState.Variant.THREE;

		ContentPack p0 = ((ContentPack) GameApp.instance.currentInfo);
		ChunkData p1 = GameApp.instance.level;

		try
		{
			// Resolved by class name at runtime
			final Class c = ReflectLoader.loadClass("x.AO");

			final Method m = c.getMethod("b",
					ContentPack.class,
					ChunkData.class);

			m.invoke(null,
					p0,
					p1);

		}
		catch (final Throwable ex)
		{
			throw ex.getCause() != null ? ex.getCause() : ex;
		}

		GameApp.instance.showEditorScreen();

		return true;
	}

	/**
	 * Follows the same steps as neverButtonCallback, with the xrb1_always sound and Variant.TWO.
	 */
	public boolean alwaysButtonCallback() throws Throwable
	{
		// Click
		final SoundAsset clickSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
		if (GameApp.instance.gameConfig.soundEnabled)
		{
			if (clickSound.handle != null)
			{
				ParcelHelper.instance.play(clickSound.handle, 1.0f);
			}
		}
		// Robot options
		final SoundAsset alwaysSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_always")].sound;
		if (GameApp.instance.gameConfig.soundEnabled)
		{
			if (alwaysSound.handle != null)
			{
				ParcelHelper.instance.play(alwaysSound.handle, 1.0f);
			}
		}

		GameApp.instance.level.objects[levelIndex].variant = RobotState.Variant.TWO;

		ContentPack p0 = ((ContentPack) GameApp.instance.currentInfo);
		ChunkData p1 = GameApp.instance.level;

		try
		{
			// Resolved by class name at runtime
			final Class c = ReflectLoader.loadClass("x.AO");

			final Method m = c.getMethod("b",
					ContentPack.class,
					ChunkData.class);

			m.invoke(null,
					p0,
					p1);

		}
		catch (final Throwable ex)
		{
			throw ex.getCause() != null ? ex.getCause() : ex;
		}

		GameApp.instance.showEditorScreen();

		return true;
	}

	/**
	 * Plays the click and s_menu_previous sounds and goes back to the editor without calling b, so
	 * the variant stays unchanged.
	 */
	@Override
	public boolean backButtonCallback()
	{
		// Click
		final SoundAsset clickSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
		if (GameApp.instance.gameConfig.soundEnabled)
		{
			if (clickSound.handle != null)
			{
				ParcelHelper.instance.play(clickSound.handle, 1.0f);
			}
		}
		// Back
		final SoundAsset backSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_previous")].sound;
		if (GameApp.instance.gameConfig.soundEnabled)
		{
			if (backSound.handle != null)
			{
				ParcelHelper.instance.play(backSound.handle, 1.0f);
			}
		}

		GameApp.instance.showEditorScreen();

		return true;
	}

	@Override
	protected String getScreenName()
	{
		return "RobotOptionsScreen";
	}
}
