/*
 * Provides a level-editor screen for choosing which background segment fills each of ten slots.
 * The constructor copies the level's tileIds into the inherited originalLevelSlots array, and
 * every edit on this screen goes to that copy. onStart loads four overlay textures and cuts one
 * thumbnail sprite per segment; render then draws each slot's thumbnail, a marker on repeating
 * slots, a large preview of the selected slot and an arrow at highlightY. Slot-button callbacks
 * change selectedIndex and highlightY, the arrow callbacks cycle the selected slot's segment with
 * wrap-around, and handleTap copies another slot's segment into the selected one. Each of these
 * paths calls slideRight to reload the preview, and onStop disposes and nulls the textures so a
 * later onStart reloads them.
 */
package app.screens;

/**
 * Uses originalLevelSlots, originX, originY, sizeX and sizeY without declaring them here, so they
 * come from the superclass chain, and render places everything relative to originX and originY.
 */
public final class CustomBackgroundSelectionScreen extends BackgroundSelectionScreen
{
	/**
	 * These four textures stay null until onStart loads them, and onStop sets them back to null.
	 * The null checks in onStart therefore load each texture once per start/stop cycle.
	 */
	private Texture arrowOverlay;
	private Texture microThumbs;
	private Texture flippedOverlay;
	private Texture microThumbFlippedIndicator;
	
	/**
	 * Each path is completed at load time by appending GameConfig.modelExtension before the file
	 * is resolved.
	 */
	private static String arrowOverlayAssetPath = GameConfig.Constants.screensDir + "CustomBackgroundSelectionScreen_arrowOverlay.png";
	private static String backgroundSegmentMicroThumbsAssetPath = GameConfig.Constants.screensDir + "CustomBackgroundSelectionScreen_backgroundSegmentMicroThumbs.png";
	private static String flippedOverlayAssetPath = GameConfig.Constants.screensDir + "CustomBackgroundSelectionScreen_flippedOverlay.png";
	private static String microThumbFlippedIndicatorAssetPath = GameConfig.Constants.screensDir + "CustomBackgroundSelectionScreen_microThumbFlippedIndicatorOverlay.png";

	/**
	 * Vertical offset of the arrow overlay in virtual units, which render multiplies by ppuY.
	 * Values run from 22 for slot index 0 to 202 for slot index 9, mostly in steps of 20 (the
	 * first step is 19).
	 */
	private int highlightY = 0;
	/**
	 * Index from 0 to 9 into originalLevelSlots for the slot being edited. slideRight and both
	 * arrow callbacks read it, and onStart sets it to 4.
	 */
	private short selectedIndex = (short)0;
	/**
	 * Indexed by a segment's index, not by slot number: render picks the sprite for slot n with
	 * originalLevelSlots[n].index.
	 */
	private Sprite[] segmentImages = new Sprite[GameConfig.Constants.segmentCount];
	/**
	 * Set by handleTap after it copies a segment. The next press on any of the ten slot-button
	 * callbacks clears it and skips the selection, because all ten share this one flag.
	 */
	private boolean ignoreNextClick = false;
	/**
	 * Full-size image of the selected slot's segment with its own Texture. slideRight disposes it
	 * before loading a replacement, and onStop disposes it as well. It is null when no preview has
	 * loaded, and render then skips it.
	 */
	private Sprite previewSegment;

	/**
	 * The number in each button's name is one more than the slot index its callback selects, so
	 * button 10 selects slot 9. All ten sit at x 10 and are 47 by 18 units, with y falling from
	 * 248 for button 1 to 64 for button 10. The third argument matches a public method name below,
	 * so renaming a callback means changing this string too.
	 */
	private DialogButton backgroundSegment10Button = new DialogButton(new Rectangle(10.0f, 64.0f, 47.0f, 18.0f), this, "backgroundSegment10ButtonCallback");
	private DialogButton backgroundSegment9Button = new DialogButton(new Rectangle(10.0f, 84.0f, 47.0f, 18.0f), this, "backgroundSegment9ButtonCallback");
	private DialogButton backgroundSegment8Button = new DialogButton(new Rectangle(10.0f, 105.0f, 47.0f, 18.0f), this, "backgroundSegment8ButtonCallback");
	private DialogButton backgroundSegment7Button = new DialogButton(new Rectangle(10.0f, 125.0f, 47.0f, 18.0f), this, "backgroundSegment7ButtonCallback");
	private DialogButton backgroundSegment6Button = new DialogButton(new Rectangle(10.0f, 146.0f, 47.0f, 18.0f), this, "backgroundSegment6ButtonCallback");
	private DialogButton backgroundSegment5Button = new DialogButton(new Rectangle(10.0f, 166.0f, 47.0f, 18.0f), this, "backgroundSegment5ButtonCallback");
	private DialogButton backgroundSegment4Button = new DialogButton(new Rectangle(10.0f, 187.0f, 47.0f, 18.0f), this, "backgroundSegment4ButtonCallback");
	private DialogButton backgroundSegment3Button = new DialogButton(new Rectangle(10.0f, 207.0f, 47.0f, 18.0f), this, "backgroundSegment3ButtonCallback");
	private DialogButton backgroundSegment2Button = new DialogButton(new Rectangle(10.0f, 228.0f, 47.0f, 18.0f), this, "backgroundSegment2ButtonCallback");
	private DialogButton backgroundSegment1Button = new DialogButton(new Rectangle(10.0f, 248.0f, 47.0f, 18.0f), this, "backgroundSegment1ButtonCallback");
	/**
	 * Both arrow buttons are 50 by 50 units at x 420; next sits at y 122, above previous at y 61.
	 * Their callback strings must match the method names further down.
	 */
	private NextArrowButton nextBackgroundSegmentButton = new NextArrowButton(new Rectangle(420.0f, 122.0f, 50.0f, 50.0f), this,
			"customBackgroundSelectionScreenNextBackgroundSegmentButtonCallback");
	private PreviousArrowButton previousBackgroundSegmentButton = new PreviousArrowButton(new Rectangle(420.0f, 61.0f, 50.0f, 50.0f), this,
			"customBackgroundSelectionScreenPreviousBackgroundSegmentButtonCallback");

	/**
	 * originalLevelSlots receives references to the level's slot objects. Reassigning entries on
	 * this screen leaves the level's own array as it was. originalLevelSlots must be at least as
	 * long as level.tileIds, or arraycopy throws IndexOutOfBoundsException.
	 */
	public CustomBackgroundSelectionScreen()
	{
		super();
		
		// Copy the level's current background slots
		System.arraycopy(GameApp.instance.level.tileIds, 0, originalLevelSlots, 0, GameApp.instance.level.tileIds.length);
	}

	/**
	 * Adds a 50 by 50 button in the same right-hand column as the arrows, at y 215, wired by name
	 * to selectBackgroundButtonCallback.
	 */
	@Override
	public final DialogButton createExtraButton()
	{
		return new DialogButton(new Rectangle(417.0f, 215.0f, 50.0f, 50.0f), this, "selectBackgroundButtonCallback");
	}
	
	/**
	 * Leaving this screen always opens a new LevelEditorScreen built from this screen, which is
	 * passed as the outgoing screen of the ScreenChange.
	 */
	@Override
	public final void onRelease()
	{
		Platform.ParcelHelper.screenChanger.changeScreen(new ScreenChange(this, new LevelEditorScreen(this)));
	}

	@Override
	public final int getRobotCount()
	{
		return 4;
	}

	/**
	 * Returns the same string as getScreenName, so the two should stay equal.
	 */
	@Override
	public final String getName2()
	{
		return "CustomBackgroundSelectionScreen";
	}
	
	/**
	 * The asset key is resolved through assetIndex into an index into sprites. If the lookup gives
	 * null, the shortValue call throws a NullPointerException.
	 */
	@Override
	public final void load() throws java.lang.Throwable
	{
		super.load();

		GameApp gameApp = GameApp.instance;
		AssetManager assetManager = gameApp.assetCache;
		SoundAsset sound;

		sound = assetManager.sprites[assetManager.assetIndex.get("xrb1_createYourOwn").shortValue()].sound;
		// Only sets the volume of an existing handle to 1.0; it does nothing when sound is
		// disabled or the handle is null.
		if (gameApp.gameConfig.soundEnabled && sound.handle != null)
		{
			Platform.ParcelHelper.setVolume(sound.handle, 1.0f);
		}
	}



	/**
	 * onStart declares no checked exceptions, but the reflective wrapping can throw any Throwable.
	 * The whole body is therefore caught and passed to sneakyThrow, which rethrows it unchanged.
	 */
	@Override
	public final void onStart()
	{
		try
		{
			super.onStart();
			
			// Loads only when the field is null, so calling onStart again without an onStop
			// between does not leak or reload the texture.
			if (this.arrowOverlay == null)
			{
				FileHandle fileHandle = Platform.ParcelHelper.files.resolve(this.arrowOverlayAssetPath + GameConfig.modelExtension);

				// Wrap the resolved file handle in an instance created by reflection
				try {final java.lang.Object[] methodParams = {fileHandle}; fileHandle = (FileHandle)ClassLookup.forName("x.AW").getDeclaredConstructor(new Class[] {FileHandle.class}).newInstance(methodParams); } catch (final java.lang.Throwable th) { throw th.getCause() != null ? th.getCause() : th; }

				// The true argument asks for mipmaps, which the MipMapLinearNearest minification
				// filter on the next line needs in order to sample smaller levels.
				this.arrowOverlay = new Texture(fileHandle, true);
				this.arrowOverlay.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
			}

			// This sheet is cut into one small sprite per non-repeating segment by the loop below.
			if (this.microThumbs == null)
			{
				FileHandle fileHandle = Platform.ParcelHelper.files.resolve(this.backgroundSegmentMicroThumbsAssetPath + GameConfig.modelExtension);

				// Wrap the resolved file handle in an instance created by reflection
				try {final java.lang.Object[] methodParams = {fileHandle}; fileHandle = (FileHandle)ClassLookup.forName("x.AW").getDeclaredConstructor(new Class[] {FileHandle.class}).newInstance(methodParams); } catch (final java.lang.Throwable th) { throw th.getCause() != null ? th.getCause() : th; }

				this.microThumbs = new Texture(fileHandle, true);
				this.microThumbs.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
			}

			// Drawn over the whole screen area by render when the preview's frame check passes.
			if (this.flippedOverlay == null)
			{
				FileHandle fileHandle = Platform.ParcelHelper.files.resolve(this.flippedOverlayAssetPath + GameConfig.modelExtension);

				// Wrap the resolved file handle in an instance created by reflection
				try {final java.lang.Object[] methodParams = {fileHandle}; fileHandle = (FileHandle)ClassLookup.forName("x.AW").getDeclaredConstructor(new Class[] {FileHandle.class}).newInstance(methodParams); } catch (final java.lang.Throwable th) { throw th.getCause() != null ? th.getCause() : th; }

				this.flippedOverlay = new Texture(fileHandle, true);
				this.flippedOverlay.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
			}

			// Drawn beside each repeating slot's thumbnail in render.
			if (this.microThumbFlippedIndicator == null)
			{
				FileHandle fileHandle = Platform.ParcelHelper.files.resolve(this.microThumbFlippedIndicatorAssetPath + GameConfig.modelExtension);

				// Wrap the resolved file handle in an instance created by reflection
				try {final java.lang.Object[] methodParams = {fileHandle}; fileHandle = (FileHandle)ClassLookup.forName("x.AW").getDeclaredConstructor(new Class[] {FileHandle.class}).newInstance(methodParams); } catch (final java.lang.Throwable th) { throw th.getCause() != null ? th.getCause() : th; }

				this.microThumbFlippedIndicator = new Texture(fileHandle, true);
				this.microThumbFlippedIndicator.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
			}

			// j is the sheet row, k the column and count the number of non-repeating segments
			// placed so far; repeating segments do not advance any of them.
			int j = 0;
			int k = 0;
			int count = 0;

			// Runs in ascending index order, which the repeating branch depends on, since it reads
			// the sprite built one step earlier.
			for (int i = 0; i < GameConfig.Constants.segmentCount; i++)
			{
				// A repeating segment copies the sprite of segment i - 1, so segment 0 must not be
				// repeating, or the index would be -1.
				if (GameApp.instance.backgroundSegmentManager.segments[i].repeating)
				{
					// Entries are built only when null, so they survive between starts unless
					// onStop has cleared them.
					if (this.segmentImages[i] == null)
					{
						// A linked segment reuses the previous segment's thumb, flipped vertically
						this.segmentImages[i] = new Sprite(this.segmentImages[i - 1]);
						// Flips only on the y axis; the x argument is false.
						this.segmentImages[i].setFlipped(false, true);
					}
				}
				else
				{
					// Calculate the row and column of the thumb on the sprite sheet
					j = count / 5;
					// k is reduced modulo 5 before use, so columns cycle 0 to 4 in step with
					// count. For example, on the seventh non-repeating segment count is 6 and k
					// has wrapped back to 1, which gives row 1, column 1.
					k = k % 5;

					if (this.segmentImages[i] == null)
					{
						// The source rectangle starts at labelSlotWidth times the column and
						// labelSlotHeight times the row, with one cell's width and height. The
						// sheet is therefore read as rows of five cells.
						this.segmentImages[i] = new Sprite(this.microThumbs, GameConfig.Constants.labelSlotWidth * k, GameConfig.Constants.labelSlotHeight * j, GameConfig.Constants.labelSlotWidth, GameConfig.Constants.labelSlotHeight);
					}

					// Both counters advance only here, so a repeating segment takes no cell on the
					// sheet.
					count++;
					k++;
				}
			}

			// Select the fifth slot and load its preview
			this.selectedIndex = (short)4;
			// Must follow the selectedIndex assignment, because slideRight loads the preview for
			// whatever index is set.
			slideRight();
			// 102 is the same offset backgroundSegment5ButtonCallback uses for slot index 4, so
			// the arrow matches the preview.
			this.highlightY = 102; // 5th image
		}
		catch (java.lang.Throwable thrown)
		{
			// sneakyThrow never returns, and the throw keyword tells the compiler this path ends
			// here.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final void onStop()
	{
		// Every disposed resource is also set to null, which is what makes the null checks in
		// onStart load it again on the next start.
		super.onStop();

		if (this.arrowOverlay != null)
		{
			this.arrowOverlay.dispose();
			this.arrowOverlay = null;
		}
		// Clearing every entry makes the onStart loop rebuild all thumbnails, including the
		// flipped copies for repeating segments.
		for (int i = 0; i < GameConfig.Constants.segmentCount; i++)
		{
			if (this.segmentImages[i] != null)
			{
				this.segmentImages[i].texture.dispose();
				this.segmentImages[i] = null;
			}
		}
		if (this.microThumbs != null)
		{
			this.microThumbs.dispose();
			this.microThumbs = null;
		}
		if (this.flippedOverlay != null)
		{
			this.flippedOverlay.dispose();
			this.flippedOverlay = null;
		}
		if (this.microThumbFlippedIndicator != null)
		{
			this.microThumbFlippedIndicator.dispose();
			this.microThumbFlippedIndicator = null;
		}
		// The preview owns its texture, so it is disposed here just as slideRight does before
		// replacing it.
		if (this.previewSegment != null)
		{
			this.previewSegment.texture.dispose();
			this.previewSegment = null;
		}
	}

	/**
	 * Tests the ten slot buttons in order from 1 to 10, then next, then previous. The first hit
	 * presses that button and returns true; the rectangles do not overlap, so at most one can
	 * match.
	 */
	@Override
	public final boolean onTouchUp(int x, int y, int pointer, int button)
	{
		// A 1 by 1 rectangle stands in for the touch point so that Intersector.overlaps can test
		// it against each button's bounds. Those bounds are scaled from virtual units to pixels by
		// ppuX and ppuY.
		Rectangle rect = new Rectangle(x, y, 1.0f, 1.0f);
		if (Intersector.overlaps(rect, backgroundSegment1Button.getScaledBounds(ScreenMetrics.ppuX, ScreenMetrics.ppuY)))
		{
			backgroundSegment1Button.press();
			return true;
		}
		if (Intersector.overlaps(rect, backgroundSegment2Button.getScaledBounds(ScreenMetrics.ppuX, ScreenMetrics.ppuY)))
		{
			backgroundSegment2Button.press();
			return true;
		}
		if (Intersector.overlaps(rect, backgroundSegment3Button.getScaledBounds(ScreenMetrics.ppuX, ScreenMetrics.ppuY)))
		{
			backgroundSegment3Button.press();
			return true;
		}
		if (Intersector.overlaps(rect, backgroundSegment4Button.getScaledBounds(ScreenMetrics.ppuX, ScreenMetrics.ppuY)))
		{
			backgroundSegment4Button.press();
			return true;
		}
		if (Intersector.overlaps(rect, backgroundSegment5Button.getScaledBounds(ScreenMetrics.ppuX, ScreenMetrics.ppuY)))
		{
			backgroundSegment5Button.press();
			return true;
		}
		if (Intersector.overlaps(rect, backgroundSegment6Button.getScaledBounds(ScreenMetrics.ppuX, ScreenMetrics.ppuY)))
		{
			backgroundSegment6Button.press();
			return true;
		}
		if (Intersector.overlaps(rect, backgroundSegment7Button.getScaledBounds(ScreenMetrics.ppuX, ScreenMetrics.ppuY)))
		{
			backgroundSegment7Button.press();
			return true;
		}
		if (Intersector.overlaps(rect, backgroundSegment8Button.getScaledBounds(ScreenMetrics.ppuX, ScreenMetrics.ppuY)))
		{
			backgroundSegment8Button.press();
			return true;
		}
		if (Intersector.overlaps(rect, backgroundSegment9Button.getScaledBounds(ScreenMetrics.ppuX, ScreenMetrics.ppuY)))
		{
			backgroundSegment9Button.press();
			return true;
		}
		if (Intersector.overlaps(rect, backgroundSegment10Button.getScaledBounds(ScreenMetrics.ppuX, ScreenMetrics.ppuY)))
		{
			backgroundSegment10Button.press();
			return true;
		}
		if (Intersector.overlaps(rect, nextBackgroundSegmentButton.getScaledBounds(ScreenMetrics.ppuX, ScreenMetrics.ppuY)))
		{
			nextBackgroundSegmentButton.press();
			return true;
		}
		if (Intersector.overlaps(rect, previousBackgroundSegmentButton.getScaledBounds(ScreenMetrics.ppuX, ScreenMetrics.ppuY)))
		{
			previousBackgroundSegmentButton.press();
			return true;
		}

		// A touch that hits none of these buttons is left to the superclass.
		return super.onTouchUp(x, y, pointer, button);
	}

	/**
	 * Replaces previewSegment with a freshly loaded full-size image of the segment in
	 * originalLevelSlots[selectedIndex]. If loading throws, the old preview has already been
	 * disposed and previewSegment stays null, so render draws no preview.
	 */
	private void slideRight()
	{
		try
		{
			// The old texture is disposed before the new one loads, so at most one preview texture
			// is held at a time.
			if (this.previewSegment != null)
			{
				this.previewSegment.texture.dispose();
				this.previewSegment = null;
			}
			// A repeating slot previews the image of its next segment, flipped vertically, while
			// any other slot previews its own segment unflipped.
			if (originalLevelSlots[selectedIndex].repeating)
			{
				// The file name is built as backgroundSegmentsDir, then the segment name, then
				// spriteExtension, then modelExtension.
				FileHandle fileHandle = Platform.ParcelHelper.files.resolve(GameConfig.Constants.backgroundSegmentsDir + originalLevelSlots[selectedIndex].next.getSegmentName() + GameConfig.spriteExtension + GameConfig.modelExtension);

				// Wrap the resolved file handle in an instance created by reflection
				try {final java.lang.Object[] methodParams = {fileHandle}; fileHandle = (FileHandle)ClassLookup.forName("x.AW").getDeclaredConstructor(new Class[] {FileHandle.class}).newInstance(methodParams); } catch (final java.lang.Throwable th) { throw th.getCause() != null ? th.getCause() : th; }

				Texture texture = new Texture(fileHandle, true);
				this.previewSegment = new Sprite(texture);
				// The filter is set through the sprite's texture, which is the texture just
				// created for this preview.
				this.previewSegment.texture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
				this.previewSegment.setFlipped(false, true); // Flip vertically
			}
			else
			{
				FileHandle fileHandle = Platform.ParcelHelper.files.resolve(GameConfig.Constants.backgroundSegmentsDir + originalLevelSlots[selectedIndex].getSegmentName() + GameConfig.spriteExtension + GameConfig.modelExtension);

				// Wrap the resolved file handle in an instance created by reflection
				try {final java.lang.Object[] methodParams = {fileHandle}; fileHandle = (FileHandle)ClassLookup.forName("x.AW").getDeclaredConstructor(new Class[] {FileHandle.class}).newInstance(methodParams); } catch (final java.lang.Throwable th) { throw th.getCause() != null ? th.getCause() : th; }

				// Same load as the repeating branch, with the slot's own segment name and without
				// the flip.
				Texture texture = new Texture(fileHandle, true);
				this.previewSegment = new Sprite(texture);
				this.previewSegment.texture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
			}
		}
		catch (java.lang.Throwable thrown)
		{
			// Rethrows unchanged; this private method declares no checked exceptions.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final void render() throws java.lang.Throwable
	{
		// The superclass draws first, so everything below lands on top of it.
		super.render();

		// Both arrow buttons are switched on again on every frame.
		nextBackgroundSegmentButton.enabled = true;
		previousBackgroundSegmentButton.enabled = true;

		// Within one begin/end pair, later draws cover earlier ones, so the order below sets what
		// appears on top.
		GameApp.instance.spriteBatch.begin();

		// Slot n's thumbnail is drawn at x 20 and y 56 + 20n in virtual units, scaled by ppuX and
		// ppuY; for example, slot 4 is drawn at y 136. The sprite comes from the slot's segment
		// index, so changing a slot's segment changes its thumbnail on the next frame.
		GameApp.instance.spriteBatch.draw(this.segmentImages[originalLevelSlots[0].index], originX + 20f * ScreenMetrics.ppuX, originY + 56f * ScreenMetrics.ppuY, GameConfig.Constants.stripWidth * ScreenMetrics.ppuX, GameConfig.Constants.stripHeight * ScreenMetrics.ppuY);
		// Repeating slots get the indicator at x 5, raised 2 units above the thumbnail's y, at 58
		// for slot 0. The same check and offset repeat for each slot below.
		if (originalLevelSlots[0].repeating)
		{
			GameApp.instance.spriteBatch.draw(this.microThumbFlippedIndicator, originX + 5f * ScreenMetrics.ppuX, originY + 58f * ScreenMetrics.ppuY, GameConfig.Constants.stripInset * ScreenMetrics.ppuX, GameConfig.Constants.stripGap * ScreenMetrics.ppuY);
		}
		GameApp.instance.spriteBatch.draw(this.segmentImages[originalLevelSlots[1].index], originX + 20f * ScreenMetrics.ppuX, originY + 76f * ScreenMetrics.ppuY, GameConfig.Constants.stripWidth * ScreenMetrics.ppuX, GameConfig.Constants.stripHeight * ScreenMetrics.ppuY);
		if (originalLevelSlots[1].repeating)
		{
			GameApp.instance.spriteBatch.draw(this.microThumbFlippedIndicator, originX + 5f * ScreenMetrics.ppuX, originY + 78f * ScreenMetrics.ppuY, GameConfig.Constants.stripInset * ScreenMetrics.ppuX, GameConfig.Constants.stripGap * ScreenMetrics.ppuY);
		}
		GameApp.instance.spriteBatch.draw(this.segmentImages[originalLevelSlots[2].index], originX + 20f * ScreenMetrics.ppuX, originY + 96f * ScreenMetrics.ppuY, GameConfig.Constants.stripWidth * ScreenMetrics.ppuX, GameConfig.Constants.stripHeight * ScreenMetrics.ppuY);
		if (originalLevelSlots[2].repeating)
		{
			GameApp.instance.spriteBatch.draw(this.microThumbFlippedIndicator, originX + 5f * ScreenMetrics.ppuX, originY + 98f * ScreenMetrics.ppuY, GameConfig.Constants.stripInset * ScreenMetrics.ppuX, GameConfig.Constants.stripGap * ScreenMetrics.ppuY);
		}
		GameApp.instance.spriteBatch.draw(this.segmentImages[originalLevelSlots[3].index], originX + 20f * ScreenMetrics.ppuX, originY + 116f * ScreenMetrics.ppuY, GameConfig.Constants.stripWidth * ScreenMetrics.ppuX, GameConfig.Constants.stripHeight * ScreenMetrics.ppuY);
		if (originalLevelSlots[3].repeating)
		{
			GameApp.instance.spriteBatch.draw(this.microThumbFlippedIndicator, originX + 5f * ScreenMetrics.ppuX, originY + 118f * ScreenMetrics.ppuY, GameConfig.Constants.stripInset * ScreenMetrics.ppuX, GameConfig.Constants.stripGap * ScreenMetrics.ppuY);
		}
		GameApp.instance.spriteBatch.draw(this.segmentImages[originalLevelSlots[4].index], originX + 20f * ScreenMetrics.ppuX, originY + 136f * ScreenMetrics.ppuY, GameConfig.Constants.stripWidth * ScreenMetrics.ppuX, GameConfig.Constants.stripHeight * ScreenMetrics.ppuY);
		if (originalLevelSlots[4].repeating)
		{
			GameApp.instance.spriteBatch.draw(this.microThumbFlippedIndicator, originX + 5f * ScreenMetrics.ppuX, originY + 138f * ScreenMetrics.ppuY, GameConfig.Constants.stripInset * ScreenMetrics.ppuX, GameConfig.Constants.stripGap * ScreenMetrics.ppuY);
		}
		GameApp.instance.spriteBatch.draw(this.segmentImages[originalLevelSlots[5].index], originX + 20f * ScreenMetrics.ppuX, originY + 156f * ScreenMetrics.ppuY, GameConfig.Constants.stripWidth * ScreenMetrics.ppuX, GameConfig.Constants.stripHeight * ScreenMetrics.ppuY);
		if (originalLevelSlots[5].repeating)
		{
			GameApp.instance.spriteBatch.draw(this.microThumbFlippedIndicator, originX + 5f * ScreenMetrics.ppuX, originY + 158f * ScreenMetrics.ppuY, GameConfig.Constants.stripInset * ScreenMetrics.ppuX, GameConfig.Constants.stripGap * ScreenMetrics.ppuY);
		}
		GameApp.instance.spriteBatch.draw(this.segmentImages[originalLevelSlots[6].index], originX + 20f * ScreenMetrics.ppuX, originY + 176f * ScreenMetrics.ppuY, GameConfig.Constants.stripWidth * ScreenMetrics.ppuX, GameConfig.Constants.stripHeight * ScreenMetrics.ppuY);
		if (originalLevelSlots[6].repeating)
		{
			GameApp.instance.spriteBatch.draw(this.microThumbFlippedIndicator, originX + 5f * ScreenMetrics.ppuX, originY + 178f * ScreenMetrics.ppuY, GameConfig.Constants.stripInset * ScreenMetrics.ppuX, GameConfig.Constants.stripGap * ScreenMetrics.ppuY);
		}
		GameApp.instance.spriteBatch.draw(this.segmentImages[originalLevelSlots[7].index], originX + 20f * ScreenMetrics.ppuX, originY + 196f * ScreenMetrics.ppuY, GameConfig.Constants.stripWidth * ScreenMetrics.ppuX, GameConfig.Constants.stripHeight * ScreenMetrics.ppuY);
		if (originalLevelSlots[7].repeating)
		{
			GameApp.instance.spriteBatch.draw(this.microThumbFlippedIndicator, originX + 5f * ScreenMetrics.ppuX, originY + 198f * ScreenMetrics.ppuY, GameConfig.Constants.stripInset * ScreenMetrics.ppuX, GameConfig.Constants.stripGap * ScreenMetrics.ppuY);
		}
		GameApp.instance.spriteBatch.draw(this.segmentImages[originalLevelSlots[8].index], originX + 20f * ScreenMetrics.ppuX, originY + 216f * ScreenMetrics.ppuY, GameConfig.Constants.stripWidth * ScreenMetrics.ppuX, GameConfig.Constants.stripHeight * ScreenMetrics.ppuY);
		if (originalLevelSlots[8].repeating)
		{
			GameApp.instance.spriteBatch.draw(this.microThumbFlippedIndicator, originX + 5f * ScreenMetrics.ppuX, originY + 218f * ScreenMetrics.ppuY, GameConfig.Constants.stripInset * ScreenMetrics.ppuX, GameConfig.Constants.stripGap * ScreenMetrics.ppuY);
		}
		GameApp.instance.spriteBatch.draw(this.segmentImages[originalLevelSlots[9].index], originX + 20f * ScreenMetrics.ppuX, originY + 236f * ScreenMetrics.ppuY, GameConfig.Constants.stripWidth * ScreenMetrics.ppuX, GameConfig.Constants.stripHeight * ScreenMetrics.ppuY);
		if (originalLevelSlots[9].repeating)
		{
			GameApp.instance.spriteBatch.draw(this.microThumbFlippedIndicator, originX + 5f * ScreenMetrics.ppuX, originY + 238f * ScreenMetrics.ppuY, GameConfig.Constants.stripInset * ScreenMetrics.ppuX, GameConfig.Constants.stripGap * ScreenMetrics.ppuY);
		}

		// Draw the navigation buttons
		nextBackgroundSegmentButton.draw(originX, originY);
		// The arrow buttons are drawn after all ten thumbnails.
		previousBackgroundSegmentButton.draw(originX, originY);

		// The preview fills a 280 by 198 unit area at x 123, y 60. It is skipped while
		// previewSegment is null, for example after a failed load.
		if (this.previewSegment != null)
		{
			GameApp.instance.spriteBatch.draw(this.previewSegment, originX + 123f * ScreenMetrics.ppuX, originY + 60f * ScreenMetrics.ppuY, 280f * ScreenMetrics.ppuX, 198f * ScreenMetrics.ppuY);
			// When the preview's currentFrame exceeds its frameLimit, flippedOverlay is stretched
			// over the full sizeX by sizeY area from the origin.
			if (this.previewSegment.currentFrame > this.previewSegment.frameLimit)
			{
				GameApp.instance.spriteBatch.draw(this.flippedOverlay, originX, originY, sizeX, sizeY);
			}
		}

		// The batch is ended before drawSlideButtons and begun again after it, so that call runs
		// outside this method's begin/end pairs.
		GameApp.instance.spriteBatch.end();

		drawSlideButtons();

		GameApp.instance.spriteBatch.begin();

		// The arrow is drawn in its own final pair, above everything else. Its x is 17 units and
		// its y is highlightY units, so for slot index 0 it sits at originY + 22 * ppuY.
		GameApp.instance.spriteBatch.draw(this.arrowOverlay, originX + 17f * ScreenMetrics.ppuX, originY + this.highlightY * ScreenMetrics.ppuY, 115f * ScreenMetrics.ppuX, 82f * ScreenMetrics.ppuY);

		GameApp.instance.spriteBatch.end();
	}

	/**
	 * Every slot-button callback follows the same steps: mark the gesture consumed, honour
	 * ignoreNextClick, set selectedIndex, reload the preview, move the arrow and set the volume of
	 * the backgroundSegmentSwitch sound. It returns false only for a skipped press.
	 */
	public final boolean backgroundSegment10ButtonCallback()
	{
		// Set before the ignore check, so even a skipped press marks the gesture as consumed.
		GameApp.instance.gestureManager.consumed = true;

		if (this.ignoreNextClick)
		{
			// The flag is cleared here, so only one press is skipped for each copy made in
			// handleTap.
			this.ignoreNextClick = false;
			return false;
		}

		// selectedIndex must change before slideRight, which reads it to choose the image to load.
		this.selectedIndex = (short)9;
		slideRight();
		
		// 202 is the largest highlight offset and pairs with slot index 9.
		this.highlightY = 202; // 10th image

		GameApp gameApp = GameApp.instance;
		AssetManager assetManager = gameApp.assetCache;
		SoundAsset sound;

		sound = assetManager.sprites[assetManager.assetIndex.get("backgroundSegmentSwitch").shortValue()].sound;
		if (gameApp.gameConfig.soundEnabled && sound.handle != null)
		{
			Platform.ParcelHelper.setVolume(sound.handle, 1.0f);
		}
		return true;
	}

	/**
	 * Button 1 selects slot index 0, the slot render draws at y 56, and moves the arrow to 22.
	 */
	public final boolean backgroundSegment1ButtonCallback()
	{
		GameApp.instance.gestureManager.consumed = true;

		if (this.ignoreNextClick)
		{
			this.ignoreNextClick = false;
			return false;
		}

		this.selectedIndex = (short)0;
		slideRight();
		
		this.highlightY = 22; // 1st image

		GameApp gameApp = GameApp.instance;
		AssetManager assetManager = gameApp.assetCache;
		SoundAsset sound;

		sound = assetManager.sprites[assetManager.assetIndex.get("backgroundSegmentSwitch").shortValue()].sound;
		if (gameApp.gameConfig.soundEnabled && sound.handle != null)
		{
			Platform.ParcelHelper.setVolume(sound.handle, 1.0f);
		}
		return true;
	}

	/**
	 * Button 2 selects slot index 1 and puts the arrow at 41, only 19 units above button 1's
	 * offset.
	 */
	public final boolean backgroundSegment2ButtonCallback()
	{
		GameApp.instance.gestureManager.consumed = true;

		if (this.ignoreNextClick)
		{
			this.ignoreNextClick = false;
			return false;
		}

		this.selectedIndex = (short)1;
		slideRight();
		
		this.highlightY = 41; // 2nd image

		GameApp gameApp = GameApp.instance;
		AssetManager assetManager = gameApp.assetCache;
		SoundAsset sound;

		sound = assetManager.sprites[assetManager.assetIndex.get("backgroundSegmentSwitch").shortValue()].sound;
		if (gameApp.gameConfig.soundEnabled && sound.handle != null)
		{
			Platform.ParcelHelper.setVolume(sound.handle, 1.0f);
		}
		return true;
	}

	/**
	 * Button 3 selects slot index 2; from here each button adds 20 to the highlight offset, giving
	 * 62.
	 */
	public final boolean backgroundSegment3ButtonCallback()
	{
		GameApp.instance.gestureManager.consumed = true;

		if (this.ignoreNextClick)
		{
			this.ignoreNextClick = false;
			return false;
		}

		this.selectedIndex = (short)2;
		slideRight();
		
		this.highlightY = 62; // 3rd image

		GameApp gameApp = GameApp.instance;
		AssetManager assetManager = gameApp.assetCache;
		SoundAsset sound;

		sound = assetManager.sprites[assetManager.assetIndex.get("backgroundSegmentSwitch").shortValue()].sound;
		if (gameApp.gameConfig.soundEnabled && sound.handle != null)
		{
			Platform.ParcelHelper.setVolume(sound.handle, 1.0f);
		}
		return true;
	}

	/**
	 * Button 4 selects slot index 3 with the arrow at 82.
	 */
	public final boolean backgroundSegment4ButtonCallback()
	{
		GameApp.instance.gestureManager.consumed = true;

		if (this.ignoreNextClick)
		{
			this.ignoreNextClick = false;
			return false;
		}

		this.selectedIndex = (short)3;
		slideRight();
		
		this.highlightY = 82; // 4th image

		GameApp gameApp = GameApp.instance;
		AssetManager assetManager = gameApp.assetCache;
		SoundAsset sound;

		sound = assetManager.sprites[assetManager.assetIndex.get("backgroundSegmentSwitch").shortValue()].sound;
		if (gameApp.gameConfig.soundEnabled && sound.handle != null)
		{
			Platform.ParcelHelper.setVolume(sound.handle, 1.0f);
		}
		return true;
	}

	/**
	 * Button 5 selects slot index 4 with the arrow at 102, the same state onStart sets up.
	 */
	public final boolean backgroundSegment5ButtonCallback()
	{
		GameApp.instance.gestureManager.consumed = true;

		if (this.ignoreNextClick)
		{
			this.ignoreNextClick = false;
			return false;
		}

		this.selectedIndex = (short)4;
		slideRight();
		
		this.highlightY = 102; // 5th image

		GameApp gameApp = GameApp.instance;
		AssetManager assetManager = gameApp.assetCache;
		SoundAsset sound;

		sound = assetManager.sprites[assetManager.assetIndex.get("backgroundSegmentSwitch").shortValue()].sound;
		if (gameApp.gameConfig.soundEnabled && sound.handle != null)
		{
			Platform.ParcelHelper.setVolume(sound.handle, 1.0f);
		}
		return true;
	}

	/**
	 * Button 6 selects slot index 5 with the arrow at 122.
	 */
	public final boolean backgroundSegment6ButtonCallback()
	{
		GameApp.instance.gestureManager.consumed = true;

		if (this.ignoreNextClick)
		{
			this.ignoreNextClick = false;
			return false;
		}

		this.selectedIndex = (short)5;
		slideRight();
		
		this.highlightY = 122; // 6th image

		GameApp gameApp = GameApp.instance;
		AssetManager assetManager = gameApp.assetCache;
		SoundAsset sound;

		sound = assetManager.sprites[assetManager.assetIndex.get("backgroundSegmentSwitch").shortValue()].sound;
		if (gameApp.gameConfig.soundEnabled && sound.handle != null)
		{
			Platform.ParcelHelper.setVolume(sound.handle, 1.0f);
		}
		return true;
	}

	/**
	 * Button 7 selects slot index 6 with the arrow at 142.
	 */
	public final boolean backgroundSegment7ButtonCallback()
	{
		GameApp.instance.gestureManager.consumed = true;

		if (this.ignoreNextClick)
		{
			this.ignoreNextClick = false;
			return false;
		}

		this.selectedIndex = (short)6;
		slideRight();
		
		this.highlightY = 142; // 7th image

		GameApp gameApp = GameApp.instance;
		AssetManager assetManager = gameApp.assetCache;
		SoundAsset sound;

		sound = assetManager.sprites[assetManager.assetIndex.get("backgroundSegmentSwitch").shortValue()].sound;
		if (gameApp.gameConfig.soundEnabled && sound.handle != null)
		{
			Platform.ParcelHelper.setVolume(sound.handle, 1.0f);
		}
		return true;
	}

	/**
	 * Button 8 selects slot index 7 with the arrow at 162.
	 */
	public final boolean backgroundSegment8ButtonCallback()
	{
		GameApp.instance.gestureManager.consumed = true;

		if (this.ignoreNextClick)
		{
			this.ignoreNextClick = false;
			return false;
		}

		this.selectedIndex = (short)7;
		slideRight();
		
		this.highlightY = 162; // 8th image

		GameApp gameApp = GameApp.instance;
		AssetManager assetManager = gameApp.assetCache;
		SoundAsset sound;

		sound = assetManager.sprites[assetManager.assetIndex.get("backgroundSegmentSwitch").shortValue()].sound;
		if (gameApp.gameConfig.soundEnabled && sound.handle != null)
		{
			Platform.ParcelHelper.setVolume(sound.handle, 1.0f);
		}
		return true;
	}

	/**
	 * Button 9 selects slot index 8 with the arrow at 182.
	 */
	public final boolean backgroundSegment9ButtonCallback()
	{
		GameApp.instance.gestureManager.consumed = true;

		if (this.ignoreNextClick)
		{
			this.ignoreNextClick = false;
			return false;
		}

		this.selectedIndex = (short)8;
		slideRight();
		
		this.highlightY = 182; // 9th image

		GameApp gameApp = GameApp.instance;
		AssetManager assetManager = gameApp.assetCache;
		SoundAsset sound;

		sound = assetManager.sprites[assetManager.assetIndex.get("backgroundSegmentSwitch").shortValue()].sound;
		if (gameApp.gameConfig.soundEnabled && sound.handle != null)
		{
			Platform.ParcelHelper.setVolume(sound.handle, 1.0f);
		}
		return true;
	}

	/**
	 * Sets the selected slot to the next segment by index, wrapping from the last to the first. It
	 * marks consumedNav rather than consumed and does not check ignoreNextClick.
	 */
	public final boolean customBackgroundSelectionScreenNextBackgroundSegmentButtonCallback()
	{
		GameApp.instance.gestureManager.consumedNav = true;

		int index = originalLevelSlots[this.selectedIndex].index;

		// With segmentCount N, an index of N - 1 wraps to 0. Any index above N - 1 wraps to 0 as
		// well, because the test is >= rather than ==.
		if (index >= GameConfig.Constants.segmentCount - 1)
		{
			index = 0; // Reached last segment, wrap around at the start
		}
		else
		{
			index++;
		}

		// Stores the manager's segment object for the new index in this screen's copy; the level's
		// own tileIds array is not written here.
		originalLevelSlots[this.selectedIndex] = GameApp.instance.backgroundSegmentManager.segments[index];

		// Reloads the preview so that it shows the segment just stored; the thumbnail follows on
		// the next render.
		slideRight();
		
		GameApp gameApp = GameApp.instance;
		AssetManager assetManager = gameApp.assetCache;
		SoundAsset sound;
		
		// The sound key is the AbstractButton class name followed by keyboardKeyPrefix, the same
		// key handleTap uses.
		sound = assetManager.sprites[assetManager.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix).shortValue()].sound;
		if (gameApp.gameConfig.soundEnabled && sound.handle != null)
		{
			Platform.ParcelHelper.setVolume(sound.handle, 1.0f);
		}
		return true;
	}

	/**
	 * Mirror of the next callback: the selected slot steps one segment index down, wrapping from
	 * the first to the last.
	 */
	public final boolean customBackgroundSelectionScreenPreviousBackgroundSegmentButtonCallback()
	{
		GameApp.instance.gestureManager.consumedNav = true;

		int index = originalLevelSlots[this.selectedIndex].index;

		// An index of 0, or any negative index, wraps to segmentCount - 1.
		if (index <= 0)
		{
			index = GameConfig.Constants.segmentCount - 1; // Reached first segment, wrap around at the end
		}
		else
		{
			index--;
		}

		// As in the next callback, only this screen's slot copy is replaced.
		originalLevelSlots[this.selectedIndex] = GameApp.instance.backgroundSegmentManager.segments[index];

		slideRight();
		
		GameApp gameApp = GameApp.instance;
		AssetManager assetManager = gameApp.assetCache;
		SoundAsset sound;
		
		sound = assetManager.sprites[assetManager.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix).shortValue()].sound;
		if (gameApp.gameConfig.soundEnabled && sound.handle != null)
		{
			Platform.ParcelHelper.setVolume(sound.handle, 1.0f);
		}
		return true;
	}


	/**
	 * Returns false when another screen is current. Otherwise it returns true, even when no slot
	 * button is under the tap.
	 */
	@Override
	public final boolean handleTap(float x, float y)
	{
		if (GameApp.instance.currentScreen != this)
		{
			return false;
		}

		// Only the ten slot buttons are tested here, from 1 to 10; the arrow buttons are left to
		// onTouchUp.
		Rectangle rect = new Rectangle(x, y, 1.0f, 1.0f);
		
		if (Intersector.overlaps(rect, backgroundSegment1Button.getScaledBounds(ScreenMetrics.ppuX, ScreenMetrics.ppuY)))
		{
			// A tap on the selected slot's own button changes nothing and leaves ignoreNextClick
			// clear.
			if (this.selectedIndex == 0)
			{
				return true;
			}

			// Copies the tapped slot's segment into the selected slot, looked up through the
			// manager by index. selectedIndex and highlightY are unchanged. For example, with slot
			// 4 selected, tapping button 2 sets originalLevelSlots[4] to
			// segments[originalLevelSlots[1].index].
			originalLevelSlots[this.selectedIndex] = GameApp.instance.backgroundSegmentManager.segments[originalLevelSlots[0].index];

			// The preview is reloaded because the selected slot now holds a different segment.
			slideRight();
			
			this.ignoreNextClick = true; // Makes the button's callback skip its next press
			
			GameApp gameApp = GameApp.instance;
			AssetManager assetManager = gameApp.assetCache;
			SoundAsset sound;
			
			sound = assetManager.sprites[assetManager.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix).shortValue()].sound;
			if (gameApp.gameConfig.soundEnabled && sound.handle != null)
			{
				Platform.ParcelHelper.setVolume(sound.handle, 1.0f);
			}
			return true;
		}
		if (Intersector.overlaps(rect, backgroundSegment2Button.getScaledBounds(ScreenMetrics.ppuX, ScreenMetrics.ppuY)))
		{
			if (this.selectedIndex == 1)
			{
				return true;
			}

			originalLevelSlots[this.selectedIndex] = GameApp.instance.backgroundSegmentManager.segments[originalLevelSlots[1].index];

			slideRight();
			
			this.ignoreNextClick = true; // Makes the button's callback skip its next press
			
			GameApp gameApp = GameApp.instance;
			AssetManager assetManager = gameApp.assetCache;
			SoundAsset sound;
			
			sound = assetManager.sprites[assetManager.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix).shortValue()].sound;
			if (gameApp.gameConfig.soundEnabled && sound.handle != null)
			{
				Platform.ParcelHelper.setVolume(sound.handle, 1.0f);
			}
			return true;
		}
		if (Intersector.overlaps(rect, backgroundSegment3Button.getScaledBounds(ScreenMetrics.ppuX, ScreenMetrics.ppuY)))
		{
			if (this.selectedIndex == 2)
			{
				return true;
			}

			originalLevelSlots[this.selectedIndex] = GameApp.instance.backgroundSegmentManager.segments[originalLevelSlots[2].index];

			slideRight();
			
			this.ignoreNextClick = true; // Makes the button's callback skip its next press
			
			GameApp gameApp = GameApp.instance;
			AssetManager assetManager = gameApp.assetCache;
			SoundAsset sound;
			
			sound = assetManager.sprites[assetManager.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix).shortValue()].sound;
			if (gameApp.gameConfig.soundEnabled && sound.handle != null)
			{
				Platform.ParcelHelper.setVolume(sound.handle, 1.0f);
			}
			return true;
		}
		if (Intersector.overlaps(rect, backgroundSegment4Button.getScaledBounds(ScreenMetrics.ppuX, ScreenMetrics.ppuY)))
		{
			if (this.selectedIndex == 3)
			{
				return true;
			}

			originalLevelSlots[this.selectedIndex] = GameApp.instance.backgroundSegmentManager.segments[originalLevelSlots[3].index];

			slideRight();
			
			this.ignoreNextClick = true; // Makes the button's callback skip its next press
			
			// playSound is given the same key and volume of 1.0 that the neighbouring branches
			// look up inline.
			playSound(AbstractButton.class.getName() + AbstractButton.keyboardKeyPrefix, 1.0f);
			return true;
		}
		if (Intersector.overlaps(rect, backgroundSegment5Button.getScaledBounds(ScreenMetrics.ppuX, ScreenMetrics.ppuY)))
		{
			if (this.selectedIndex == 4)
			{
				return true;
			}

			originalLevelSlots[this.selectedIndex] = GameApp.instance.backgroundSegmentManager.segments[originalLevelSlots[4].index];

			slideRight();
			
			this.ignoreNextClick = true; // Makes the button's callback skip its next press
			
			GameApp gameApp = GameApp.instance;
			AssetManager assetManager = gameApp.assetCache;
			SoundAsset sound;
			
			sound = assetManager.sprites[assetManager.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix).shortValue()].sound;
			if (gameApp.gameConfig.soundEnabled && sound.handle != null)
			{
				Platform.ParcelHelper.setVolume(sound.handle, 1.0f);
			}
			return true;
		}
		if (Intersector.overlaps(rect, backgroundSegment6Button.getScaledBounds(ScreenMetrics.ppuX, ScreenMetrics.ppuY)))
		{
			if (this.selectedIndex == 5)
			{
				return true;
			}

			originalLevelSlots[this.selectedIndex] = GameApp.instance.backgroundSegmentManager.segments[originalLevelSlots[5].index];

			slideRight();
			
			this.ignoreNextClick = true; // Makes the button's callback skip its next press
			
			playSound(AbstractButton.class.getName() + AbstractButton.keyboardKeyPrefix, 1.0f);
			return true;
		}
		if (Intersector.overlaps(rect, backgroundSegment7Button.getScaledBounds(ScreenMetrics.ppuX, ScreenMetrics.ppuY)))
		{
			if (this.selectedIndex == 6)
			{
				return true;
			}

			originalLevelSlots[this.selectedIndex] = GameApp.instance.backgroundSegmentManager.segments[originalLevelSlots[6].index];

			slideRight();
			
			this.ignoreNextClick = true; // Makes the button's callback skip its next press
			
			GameApp gameApp = GameApp.instance;
			AssetManager assetManager = gameApp.assetCache;
			SoundAsset sound;
			
			sound = assetManager.sprites[assetManager.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix).shortValue()].sound;
			if (gameApp.gameConfig.soundEnabled && sound.handle != null)
			{
				Platform.ParcelHelper.setVolume(sound.handle, 1.0f);
			}
			return true;
		}
		if (Intersector.overlaps(rect, backgroundSegment8Button.getScaledBounds(ScreenMetrics.ppuX, ScreenMetrics.ppuY)))
		{
			if (this.selectedIndex == 7)
			{
				return true;
			}

			originalLevelSlots[this.selectedIndex] = GameApp.instance.backgroundSegmentManager.segments[originalLevelSlots[7].index];

			slideRight();
			
			this.ignoreNextClick = true; // Makes the button's callback skip its next press
			
			GameApp gameApp = GameApp.instance;
			AssetManager assetManager = gameApp.assetCache;
			SoundAsset sound;
			
			sound = assetManager.sprites[assetManager.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix).shortValue()].sound;
			if (gameApp.gameConfig.soundEnabled && sound.handle != null)
			{
				Platform.ParcelHelper.setVolume(sound.handle, 1.0f);
			}
			return true;
		}
		if (Intersector.overlaps(rect, backgroundSegment9Button.getScaledBounds(ScreenMetrics.ppuX, ScreenMetrics.ppuY)))
		{
			if (this.selectedIndex == 8)
			{
				return true;
			}

			originalLevelSlots[this.selectedIndex] = GameApp.instance.backgroundSegmentManager.segments[originalLevelSlots[8].index];

			slideRight();
			
			this.ignoreNextClick = true; // Makes the button's callback skip its next press
			
			GameApp gameApp = GameApp.instance;
			AssetManager assetManager = gameApp.assetCache;
			SoundAsset sound;
			
			sound = assetManager.sprites[assetManager.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix).shortValue()].sound;
			if (gameApp.gameConfig.soundEnabled && sound.handle != null)
			{
				Platform.ParcelHelper.setVolume(sound.handle, 1.0f);
			}
			return true;
		}
		if (Intersector.overlaps(rect, backgroundSegment10Button.getScaledBounds(ScreenMetrics.ppuX, ScreenMetrics.ppuY)))
		{
			if (this.selectedIndex == 9)
			{
				return true;
			}

			originalLevelSlots[this.selectedIndex] = GameApp.instance.backgroundSegmentManager.segments[originalLevelSlots[9].index];

			slideRight();
			
			this.ignoreNextClick = true; // Makes the button's callback skip its next press
			
			GameApp gameApp = GameApp.instance;
			AssetManager assetManager = gameApp.assetCache;
			SoundAsset sound;
			
			sound = assetManager.sprites[assetManager.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix).shortValue()].sound;
			if (gameApp.gameConfig.soundEnabled && sound.handle != null)
			{
				Platform.ParcelHelper.setVolume(sound.handle, 1.0f);
			}
			return true;
		}

		// A tap that misses every slot button still counts as handled.
		return true;
	}


	/**
	 * Returns the same string as getName2.
	 */
	@Override
	protected final java.lang.String getScreenName()
	{
		return "CustomBackgroundSelectionScreen";
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(java.lang.Throwable thrown) throws T
	{
		// At each call site T is inferred as RuntimeException, and the cast to T is erased, so the
		// original Throwable propagates unchanged even when it is a checked exception. Callers
		// write throw sneakyThrow(thrown) so the compiler treats the path as ended.
		throw (T) thrown;
	}
	
}
