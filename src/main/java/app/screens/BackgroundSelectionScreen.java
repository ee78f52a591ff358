package app.screens;

/**
 * The screen that allows a user to select the background of a level.
 * 
 */
public abstract class BackgroundSelectionScreen extends AbstractScreen implements
		TransitionTarget {
	/**
	 * The touch down coordinate X, for handling slides.
	 */
	private int touchDownX;

	/**
	 * Constructor.
	 */
	protected BackgroundSelectionScreen() {
		super(true, 0);
	}

	/**
	 * The background segments that are applied to the level on selection.
	 */
	protected BackgroundSegment[] originalLevelSlots = new BackgroundSegment[GameConfig.instance.capsuleHeight];

	/**
	 * The button created by {@link #createExtraButton()}.
	 */
	private DialogButton extraButton = createExtraButton();

	/**
	 * The {@link DialogButton} that calls {@code helpButtonCallback}.
	 */
	private DialogButton helpButton = new DialogButton(
			new Rectangle(69, 4, 100, 44), this, "helpButtonCallback");

	/**
	 * The {@link DialogButton} that calls {@code backButtonCallback}. It is
	 * located in the upper left corner of the screen.
	 */
	private DialogButton backButton = new DialogButton(new Rectangle(5, 5, 50,
			50), this, "backButtonCallback");

	/**
	 * The {@link DialogButton} that slides the selection to the previous
	 * background.
	 */
	private DialogButton slideLeftButton = new DialogButton(new Rectangle(5,
			275, 127, 40), this, "slideLeftButtonCallback");

	/**
	 * The {@link DialogButton} that slides the selection to the next
	 * background.
	 */
	private DialogButton slideRightButton = new DialogButton(new Rectangle(
			344, 275, 127, 40), this, "slideRightButtonCallback");

	/**
	 * Creates the additional button of this screen.
	 * 
	 * @return The button.
	 */
	public abstract DialogButton createExtraButton();

	@Override
	public void load() throws Throwable {
		super.load();
		// -1000 marks that no touch down was seen since load; onTouchUp then swallows the release.
		touchDownX = -1000;
	}

	@Override
	public int getRobotCount() {
		return 1;
	}

	/**
	 * Returns the name of this screen.
	 * 
	 * @return The name of this screen.
	 */
	@Override
	public String getName2() {
		return "AbstractBackgroundSelectionScreen";
	}

	@Override
	public void initGame() {
		Platform.audio.input.setEnabled(true);
	}

	@Override
	public boolean onTouchDown(int x, int y, int pointer, int button) {
		if (GameApp.instance.currentScreen != this)
			return false;

		touchDownX = x;
		return false;
	}

	@Override
	public boolean onTouchUp(int x, int y, int pointer, int button) {
		if (GameApp.instance.currentScreen != this)
			return false;

		// A release with no recorded touch down is consumed and does nothing else.
		if (touchDownX == -1000)
			return true;

		// A tap: check the buttons.
		if (Math.abs(touchDownX - x) < GameConfig.instance.frameRate) {
			GameApp.instance.gestureManager.tappedBackgroundSelection = true;

			// The touch becomes a 1x1 rectangle and is tested against bounds scaled by ppuX and
			// ppuY.
			Rectangle touchPoint = new Rectangle(x, y, 1, 1);
			Rectangle buttonBounds = backButton.getScaledBounds(ppuX, ppuY);

			if (Intersector.overlaps(touchPoint, buttonBounds)) {
				backButton.isPressed();
				return true;
			}

			buttonBounds = helpButton.getScaledBounds(ppuX, ppuY);
			if (Intersector.overlaps(touchPoint, buttonBounds)) {
				helpButton.isPressed();
				return true;
			}

			buttonBounds = slideLeftButton.getScaledBounds(ppuX, ppuY);
			if (Intersector.overlaps(touchPoint, buttonBounds)) {
				slideLeft();
				return true;
			}
			buttonBounds = slideRightButton.getScaledBounds(ppuX, ppuY);
			if (Intersector.overlaps(touchPoint, buttonBounds)) {
				slideRight();
				return true;
			}
			// The subclass's extra button is checked last, after back, help and both slide
			// buttons.
			buttonBounds = extraButton.getScaledBounds(ppuX, ppuY);
			if (Intersector.overlaps(touchPoint, buttonBounds)) {
				extraButton.isPressed();
				return true;
			}
		} else {
			// A swipe: slide in its direction.
			if (touchDownX > x)
				slideRight();
			else if (touchDownX < x)
				slideLeft();
			// Swipes are always consumed.
			return true;
		}

		// A tap that misses every button is not consumed, and nothing is applied.
		return false;
	}

	/**
	 * Applies the selected background segments to the level, saves it and
	 * returns to the editor.
	 */
	public boolean selectBackgroundButtonCallback() throws Throwable {
		// The old segments' assets are released and their keys removed from the flags before the
		// copy overwrites them, while those keys can still be read.
		for (int i = 0; i < GameConfig.instance.capsuleHeight; ++i) {
			GameApp.instance.assetCache
					.release(GameApp.instance.level.tileIds[i].offsetY);
			GameApp.instance.level.flags
					.remove(GameApp.instance.level.tileIds[i].offsetY);
		}

		// The array is created with capsuleHeight slots, the count both loops use.
		System.arraycopy(originalLevelSlots, 0,
				GameApp.instance.level.tileIds, 0, originalLevelSlots.length);

		// Every copied slot must be non-null, since its assetKey is read here.
		for (int i = 0; i < GameConfig.instance.capsuleHeight; ++i) {
			GameApp.instance.assetCache
					.requestLoad(GameApp.instance.level.tileIds[i].offsetY);
			GameApp.instance.level.flags
					.add(GameApp.instance.level.tileIds[i].offsetY);
		}

		ContentPack currentInfo = (ContentPack) GameApp.instance.currentInfo;
		ChunkData level = GameApp.instance.level;
		try {
            // The arguments follow the getMethod signature: ContentPack first, then ChunkData.
            Object[] args = new Object[2];
            args[1] = level;
            args[0] = currentInfo;
			// The null receiver makes this a static call to "b".
			ReflectLoader.loadClass("x.AO").getMethod("b", ContentPack.class, ChunkData.class)
					.invoke(null, args);
		} catch (Throwable e) {
			// Unwraps the reflection wrapper so the caller gets the method's own exception.
			throw e.getCause() != null ? e.getCause() : e;
		}

		// The editor is shown only after the call to "b" returned without throwing.
		GameApp.instance.showEditorScreen();
		return true;
	}

	/**
	 * Draws the left and right slide indicators.
	 */
	protected final void drawSlideButtons() {
		GameApp.instance.spriteBatch.begin();

		// The flag is set when there is no further background to the right.
		if (GameApp.instance.currentBackgroundSelectionScreenIndex < GameConfig.instance.capsuleCount - 1) {
			// The last index is capsuleCount - 1: with capsuleCount 5 the right pulse is flagged
			// at index 4.
			drawRightPulse(originX, originY, false);
		} else {
			drawRightPulse(originX, originY, true);
		}

		// The flag is set when there is no further background to the left.
		if (GameApp.instance.currentBackgroundSelectionScreenIndex > 0) {
			drawLeftPulse(originX, originY, false);
		} else {
			drawLeftPulse(originX, originY, true);
		}

		GameApp.instance.spriteBatch.end();
	}

	/**
	 * Slides to the next background, or plays the invalid sound if this is the
	 * last one.
	 */
	private void slideRight() {
		// At the last index the slide is refused with the invalid sound, so the index never passes
		// capsuleCount - 1.
		if (GameApp.instance.currentBackgroundSelectionScreenIndex == GameConfig.instance.capsuleCount - 1) {
			SoundResource clickSound = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex
					.get("invalidRobotPlacement")];

			if (GameApp.instance.gameConfig.soundEnabled
					&& clickSound.sound.handle != null)
				Platform.audio.playEffect(clickSound.sound.handle, 1);
		} else {
			// Right slides use a FADE transition and left slides use HOLD.
			GameApp.instance.gestureManager.slidBackgroundRight = true;
			GameApp.instance.switchBackground(this,
					GameApp.instance.currentBackgroundSelectionScreenIndex
							+ 1, TransitionScreen.TransitionType.FADE);
		}
	}

	/**
	 * Slides to the previous background, or plays the invalid sound if this is
	 * the first one.
	 */
	private void slideLeft() {
		// At index 0 the slide is refused, so the index never goes below 0.
		if (GameApp.instance.currentBackgroundSelectionScreenIndex == 0) {
			SoundResource clickSound = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex
					.get("invalidRobotPlacement")];

			if (GameApp.instance.gameConfig.soundEnabled
					&& clickSound.sound.handle != null)
				Platform.audio.playEffect(clickSound.sound.handle, 1);
		} else {
			GameApp.instance.gestureManager.slidBackgroundLeft = true;
			GameApp.instance.switchBackground(this,
					GameApp.instance.currentBackgroundSelectionScreenIndex
							- 1, TransitionScreen.TransitionType.HOLD);
		}
	}

	public boolean slideLeftButtonCallback() {
		slideLeft();
		return true;
	}

	public boolean slideRightButtonCallback() {
		slideRight();
		return true;
	}

}
