/*
 * Shows a mode-selection screen with back, help, three mode buttons and a small hidden button, and
 * marks the current mode with an indicator drawn each frame in render. Touches are resolved in
 * touchUp, which passes the event to the parent screen first and then to the buttons in a fixed
 * order. Each mode callback plays sounds, writes the mode into the current ContentPack and hands
 * that pack and the level to the static method b of x.AO. The hidden button counts taps toward
 * switching GameApp into testing mode.
 */
package app.screens;

import java.lang.reflect.Method;

public final class PlayModeEntryScreen extends AbstractScreen
{
	/**
	 * load sets this to -1000, and touchUp treats that value as meaning no press has happened
	 * since load, so it swallows the release.
	 */
	private int activePointer;

	/**
	 * Counts taps on the hidden button; load does not reset it, so taps add up across every visit
	 * to the same screen instance.
	 */
	private int hiddenTapCount = 0;
	/**
	 * Asset index of the indicator texture; it is looked up once in the constructor and then
	 * indexes assets on every frame.
	 */
	private int selectedIndicatorFrame = -1;
	private float indicatorWidth = 44.0f;
	private float indicatorHeight = 9.0f;
	/**
	 * render picks this each frame from the pack's mode; when the mode matches none of the three
	 * cases it keeps its last value, which starts at 0.
	 */
	private float indicatorOffsetX = 0.0f;
	private float indicatorY = 140.0f;

	/*
	 * Instance of the back button
	 */
	private DialogButton backButton = new DialogButton(new Rectangle(5.0f, 5.0f, 50.0f, 50.0f), this, "backButtonCallback");

	/*
	 * Instance of the help button
	 */
	private DialogButton helpButton = new DialogButton(new Rectangle(69.0f, 4.0f, 100.0f, 44.0f), this, "helpButtonCallback");

	/**
	 * The mode buttons share a 95 by 95 size at y 116 and run left to right as normal, overload
	 * and clones; render centres the indicator on their x positions.
	 */
	private DialogButton normalButton;
	private DialogButton overloadButton;
	private DialogButton clonesButton;
	private DialogButton hiddenUnlockAllButton;

	public PlayModeEntryScreen()
	{
		super(true, 0);
		// The indicator asset is looked up under RobotOptionsScreen's class name, not this class's,
		// so the key must keep that prefix.
		final String dialogKey = RobotOptionsScreen.class.getName() + "_optionSelectedIndicator2";
		// render reads assets at this index on every frame, so the key has to be present in
		// assetIndex when this screen is built.
		selectedIndicatorFrame = GameApp.instance.assetCache.assetIndex.get(dialogKey);

		// Mode Select
		normalButton = new DialogButton(new Rectangle(75.0f, 116.0f, 95.0f, 95.0f), this, "normalButtonCallback");
		overloadButton = new DialogButton(new Rectangle(191.0f, 116.0f, 95.0f, 95.0f), this, "overloadButtonCallback");
		clonesButton = new DialogButton(new Rectangle(302.0f, 116.0f, 95.0f, 95.0f), this, "clonesButtonCallback");

		// The hidden button is a 20 by 20 square at 440, 284, clear of the other buttons.
		hiddenUnlockAllButton = new DialogButton(new Rectangle(440.0f, 284.0f, 20.0f, 20.0f), this, "hiddenUnlockAllButtonCallback");
	}

	@Override
	public void load() throws Throwable
	{
		super.load();
		// Sentinel value: until a touchDown on this screen replaces it, touchUp consumes every
		// release without pressing any button.
		this.activePointer = -1000;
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
		return 4;
	}

	@Override
	public void render() throws Throwable
	{
		super.render();

		// A null current info fails here, before spriteBatch.begin, so the batch is not left open;
		// a value that is not a ContentPack fails at the cast instead.
		final ContentPack pack = ((ContentPack) GameApp.instance.currentInfo);

		if (null == pack)
		{
			throw new RuntimeException("Attempt to render the PlayModeEntrySelectionScreen with a null QuariRoGame instance.");
		}

		GameApp.instance.spriteBatch.begin();

		// Each offset centres the 44-wide indicator on a 95-wide mode button: for normal, 75 + (95
		// - 44) / 2 = 100.5, drawn at 100; overload and clones use the same sum starting from 191
		// and 302.
		if (pack.mode == ContentPack.PackMode.NORMAL)
		{
			// Normal
			indicatorOffsetX = 100.0f;
		}
		else if (pack.mode == ContentPack.PackMode.OVERLOAD)
		{
			// Overload
			indicatorOffsetX = 216.0f;
		}
		else if (pack.mode == ContentPack.PackMode.CLONES)
		{
			// Clones
			indicatorOffsetX = 327.0f;
		}

		// Virtual coordinates plus the screen origin are multiplied by ppuX and ppuY; for example,
		// with ppuX 2 and originX 0, normal mode draws at x 200 with a width of 88.
		GameApp.instance.spriteBatch.draw(GameApp.instance.assetCache.assets[this.selectedIndicatorFrame].texture, (this.originX + this.indicatorOffsetX) * AbstractScreen.ppuX, (this.originY + this.indicatorY) * AbstractScreen.ppuY, this.indicatorWidth * AbstractScreen.ppuX, this.indicatorHeight * AbstractScreen.ppuY);

		GameApp.instance.spriteBatch.end();
	}

	@Override
	public boolean touchDown(final int screenX, final int screenY, final int pointer, final int button)
	{
		// Events while another screen is current are ignored without being consumed.
		if (GameApp.instance.currentScreen != this)
		{
			return false;
		}

		// touchUp only compares this value against the -1000 sentinel, so any stored press counts
		// as a press.
		activePointer = screenX;
		return false;
	}

	@Override
	public boolean touchUp(final int screenX, final int screenY, final int pointer, final int button)
	{
		if (GameApp.instance.currentScreen != this)
		{
			return false;
		}

		if (activePointer == -1000)
		{
			return true;
		}

		// A 1 by 1 rectangle at the raw touch point, tested against each button's bounds scaled by
		// ppuX and ppuY.
		final Rectangle touchRect = new Rectangle(screenX, screenY, 1.0f, 1.0f);

		// The parent screen sees the event first, and if it consumes the event no button here is
		// pressed. After that the first overlapping button in this order wins, so where bounds
		// overlap the earlier button takes the touch.
		if (super.touchUp(screenX, screenY, pointer, button))
		{
			return true;
		}
		else if (Intersector.overlaps(touchRect, backButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY)))
		{
			backButton.isPressed();
			return true;
		}
		else if (Intersector.overlaps(touchRect, helpButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY)))
		{
			helpButton.isPressed();
			return true;
		}
		else if (Intersector.overlaps(touchRect, normalButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY)))
		{
			normalButton.isPressed();
			return true;
		}
		else if (Intersector.overlaps(touchRect, overloadButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY)))
		{
			overloadButton.isPressed();
			return true;
		}
		else if (Intersector.overlaps(touchRect, clonesButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY)))
		{
			clonesButton.isPressed();
			return true;
		}
		else if (Intersector.overlaps(touchRect, hiddenUnlockAllButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY)))
		{
			// The hidden button is pressed, but the method still ends with return false, unlike
			// the other buttons.
			hiddenUnlockAllButton.isPressed();
		}

		return false;
	}

	/**
	 * Plays the click and mode sounds only when soundEnabled is set and the handle is loaded. It
	 * then sets the mode and passes the pack and level to the static method b of x.AO, which is
	 * looked up by name.
	 */
	public boolean normalButtonCallback() throws Throwable
	{
		// The click sound key is AbstractButton's class name followed by keyboardKeyPrefix.
		final SoundAsset clickSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
		if (GameApp.instance.gameConfig.soundEnabled)
		{
			if (clickSound.handle != null)
			{
				ParcelHelper.instance.play(clickSound.handle, 1.0f);
			}
		}
		final SoundAsset optionSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_normal")].sound;
		if (GameApp.instance.gameConfig.soundEnabled)
		{
			if (optionSound.handle != null)
			{
				ParcelHelper.instance.play(optionSound.handle, 1.0f);
			}
		}
		((ContentPack) GameApp.instance.currentInfo).mode = ContentPack.PackMode.NORMAL;

		// The mode is written first, and p0 is that same pack object, so b receives the pack with
		// its mode already updated.
		ContentPack p0 = ((ContentPack) GameApp.instance.currentInfo);
		ChunkData p1 = GameApp.instance.level;

		try
		{
			// Resolved by class name at runtime
			final Class c = ReflectLoader.loadClass("x.AO");

			// getMethod finds only public methods whose parameter types are exactly ContentPack
			// and ChunkData, and the null receiver passed to invoke requires b to be static.
			final Method m = c.getMethod("b",
					ContentPack.class,
					ChunkData.class);

			m.invoke(null,
					p0,
					p1);

			return true;
		}
		catch (final Throwable ex)
		{
			// An exception thrown inside b arrives wrapped in InvocationTargetException, and
			// getCause unwraps it so callers see the original; a failure with no cause is rethrown
			// unchanged.
			throw ex.getCause() != null ? ex.getCause() : ex;
		}
	}

	/**
	 * Follows the same steps as normalButtonCallback, using the xrb1_overload sound and OVERLOAD
	 * mode, and returns true only when b returns normally.
	 */
	public boolean overloadButtonCallback() throws Throwable
	{
		final SoundAsset clickSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
		if (GameApp.instance.gameConfig.soundEnabled)
		{
			if (clickSound.handle != null)
			{
				ParcelHelper.instance.play(clickSound.handle, 1.0f);
			}
		}

		final SoundAsset optionSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_overload")].sound;
		if (GameApp.instance.gameConfig.soundEnabled)
		{
			if (optionSound.handle != null)
			{
				ParcelHelper.instance.play(optionSound.handle, 1.0f);
			}
		}
		((ContentPack) GameApp.instance.currentInfo).mode = ContentPack.PackMode.OVERLOAD;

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

			return true;
		}
		catch (final Throwable ex)
		{
			throw ex.getCause() != null ? ex.getCause() : ex;
		}
	}

	/**
	 * Follows the same steps as normalButtonCallback, using the xrb1_clones sound and CLONES mode,
	 * with the same unwrapping of errors from b.
	 */
	public boolean clonesButtonCallback() throws Throwable
	{
		final SoundAsset clickSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
		if (GameApp.instance.gameConfig.soundEnabled)
		{
			if (clickSound.handle != null)
			{
				ParcelHelper.instance.play(clickSound.handle, 1.0f);
			}
		}

		final SoundAsset optionSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_clones")].sound;
		if (GameApp.instance.gameConfig.soundEnabled)
		{
			if (optionSound.handle != null)
			{
				ParcelHelper.instance.play(optionSound.handle, 1.0f);
			}
		}
		((ContentPack) GameApp.instance.currentInfo).mode = ContentPack.PackMode.CLONES;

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

			return true;
		}
		catch (final Throwable ex)
		{
			throw ex.getCause() != null ? ex.getCause() : ex;
		}
	}

	/**
	 * Taps 1 to 6 only add to the count; the seventh sets testingMode and plays levelWin. From
	 * then on every tap returns at once, so the count stops growing.
	 */
	public boolean hiddenUnlockAllButtonCallback()
	{
		if (GameApp.instance.testingMode)
		{
			return true;
		}

		this.hiddenTapCount++;
		if (this.hiddenTapCount >= 7)
		{
			GameApp.instance.testingMode = true;
			final SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("levelWin")].sound;
			if (GameApp.instance.gameConfig.soundEnabled)
			{
				if (sound.handle != null)
				{
					ParcelHelper.instance.play(sound.handle, 1.0f);
				}
			}
		}

		return true;
	}

	@Override
	protected String getScreenName()
	{
		return "PlayModeEntryScreen";
	}

}
