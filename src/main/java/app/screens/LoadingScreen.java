/*
 * Shows a loading screen: a background image, a spinner that turns a few degrees each frame, an
 * optional two-digit percentage drawn as LED glyphs, and two panels that slide apart before the
 * screen marks itself finished. The constructor reads two images into pixel data. onStart turns
 * that data into textures and regions, but only while the textures are null; onStop disposes the
 * textures, and onUpdateFrame releases the pixel data. Progress is fed in through the static
 * percentage fields and the panels through the public fields. reset returns the animation state to
 * its start so the same instance can play again.
 */
package app.screens;

public final class LoadingScreen extends AbstractScreen {
	/**
	 * Static and volatile, so values written on another thread are seen by the next render; any
	 * percentage above 99 is shown as 99.
	 */
	public static volatile boolean showPercentage = false;
	public static volatile short percentage = 0;
	private long frameTime;
	public BaseScreen overlay = null;
	private PixelImage primaryTextureData = null;
	private TextureImage primaryTexture = null;
	private PixelImage secondaryTextureData = null;
	private TextureImage secondaryTexture = null;
	private SpriteState spinnerState;
	private ImageRegion launchBanner;
	public ImageRegion leftPanel;
	public ImageRegion rightPanel;
	/**
	 * Set by render one second after the panels have fully opened; reset clears it.
	 */
	public boolean finished = false;
	public Texture transitionTexture = null;
	/**
	 * Distance in pixels that the panels have moved apart. It is an int, so each step of 10 * ppuX
	 * is truncated: with ppuX 1.5 it adds 15.
	 */
	private int slideOffset = 0;
	/**
	 * nanoTime of the first frame after the slide ends; 0 means the one-second wait has not begun.
	 */
	private long startTime = 0;

	public LoadingScreen() throws Throwable {
		super(true, 0);
		AssetFile primaryFile = ParcelHelper.instance.files.resolve(GameConfig.instance.screensDir + this.getScreenName() + GameConfig.pngSuffix + GameConfig.modelExtension);
		AssetFile primaryImageFile;
		// The file wrapper class is looked up by name at runtime.
		try {
			Object[] args = {primaryFile};
			primaryImageFile = (AssetFile) ClassResolver.resolve("x.AW").getDeclaredConstructor(AssetFile.class).newInstance(args);
		} catch (Throwable t) {
			// Reflective construction wraps constructor failures, so the underlying cause is
			// rethrown when there is one.
			throw t.getCause() != null ? t.getCause() : t;
		}
		primaryTextureData = new PixelImage(primaryImageFile);
		// Same path as the first image, with componentsDir inserted after the screen name.
		AssetFile secondaryFile = ParcelHelper.instance.files.resolve(GameConfig.instance.screensDir + this.getScreenName() + GameConfig.instance.componentsDir + GameConfig.pngSuffix + GameConfig.modelExtension);
		AssetFile secondaryImageFile;
		try {
			Object[] args = {secondaryFile};
			secondaryImageFile = (AssetFile) ClassResolver.resolve("x.AW").getDeclaredConstructor(AssetFile.class).newInstance(args);
		} catch (Throwable t) {
			throw t.getCause() != null ? t.getCause() : t;
		}
		secondaryTextureData = new PixelImage(secondaryImageFile);
		spinnerState = new SpriteState(new Point2(0f, 0f));
		// SpriteState starts at 55 by 56, so the spinner is drawn at 105 by 106 base units.
		spinnerState.height += (50);
		spinnerState.width += (50);
	}
	
	/**
	 * Puts the slide, the wait and the viewport back to their starting values so a reused instance
	 * replays the animation; the panels must be assigned again after this.
	 */
	public final void reset() {
		this.finished = false;
		this.leftPanel = null;
		this.rightPanel = null;
		this.slideOffset = 0;
		this.startTime = 0;
		this.prevPpuX = 1f;
		this.prevPpuY = 1f;
		this.viewport = null;
		this.width = GameConfig.instance.baseWidth;
		this.height = GameConfig.instance.baseHeight;
		this.originX = 0;
		this.originY = 0;
	}
	
	@Override
	public final void initGame() {
		ParcelHelper.instance.diagnostics.setEnabled(true);
	}
	
	@Override
	public final void onStart() {
		// Built once; the textures survive repeated onStart calls until onStop disposes them and
		// sets them to null.
		if (primaryTexture == null) {
			primaryTexture = new TextureImage(primaryTextureData, true);
			primaryTexture.setFilter(TextureImage.FilterMode.MipMapLinearNearest, TextureImage.FilterMode.Linear);
			backgroundSprite = new ImageRegion(primaryTexture, GameConfig.instance.screenWidth, GameConfig.instance.screenHeight);
		}

		if (secondaryTexture == null) {
			secondaryTexture = new TextureImage(secondaryTextureData, true);
			secondaryTexture.setFilter(TextureImage.FilterMode.MipMapLinearNearest, TextureImage.FilterMode.Linear);
			// The spinner and the launch banner are sub-regions of the second texture, sized by
			// the configured scale factors.
			spinnerState.sprite = new ImageRegion(secondaryTexture, 0, 0, (int)(GameConfig.instance.scaleX * 149), (int)(GameConfig.instance.scaleY * 152));
			launchBanner = new ImageRegion(secondaryTexture, (int)(GameConfig.instance.scaleX * 150), 0, (int)(GameConfig.instance.scaleX * 407), (int)(GameConfig.instance.scaleY * 106));
		}
	}
	
	@Override
	public final void onStop() {
		if (primaryTexture != null) {
			primaryTexture.dispose();
			primaryTexture = null;
		}
		
		if (secondaryTexture != null) {
			secondaryTexture.dispose();
			secondaryTexture = null;
		}
	}
	
	@Override
	public final void onUpdateFrame() {
		// The pixel data is released after the first frame. On later frames the fields are null,
		// the call throws, and the empty catch turns the call into a no-op.
		try {
			primaryTextureData.dispose();
			primaryTextureData = null;
		} catch (Throwable t) {}
		
		try {
			secondaryTextureData.dispose();
			secondaryTextureData = null;
		} catch (Throwable t) {}
	}
	
	@Override
	protected final String getScreenName() {
		return "LoadingScreen";
	}

	@Override
	public final boolean onTouchDown(int x, int y, int pointer, int button) {
		// While this is the current screen, every touch is consumed without any action.
		if (GameApp.instance.currentScreen != this) return false;
		
		return true;
	}
	
	@Override
	public final void render() {
		frameTime = System.nanoTime();
		GameApp.instance.spriteBatch.begin();
		GameApp.instance.spriteBatch.drawRegion(backgroundSprite, originX, originY, GameConfig.instance.baseWidth * AbstractScreen.ppuX, GameConfig.instance.baseHeight * AbstractScreen.ppuY);
		// A new sprite is built each frame, so the accumulated angle in spinnerState.rotation is
		// the only rotation it carries.
		AnimatedSprite spinner = new AnimatedSprite(spinnerState.sprite);
		spinner.setPosition(5 * AbstractScreen.ppuX, 205 * AbstractScreen.ppuY);
		// Both dimensions use ppuY so the spinner keeps its shape when the x and y scales differ;
		// the origin is its centre, so it turns in place.
		spinner.setSize(spinnerState.width * AbstractScreen.ppuY, spinnerState.height * AbstractScreen.ppuY);
		float spinnerOriginX = (spinnerState.width / 2) * AbstractScreen.ppuY;
		float spinnerOriginY = (spinnerState.height / 2) * AbstractScreen.ppuY;
		spinner.originX = spinnerOriginX;
		spinner.originY = spinnerOriginY;
		spinner.dirty = true;
		float rotation = spinnerState.rotation;
		if (rotation != 0f) {
			spinner.rotation += rotation;
			spinner.dirty = true;
		}
		GameApp.instance.spriteBatch.drawVertices(spinner.texture, spinner.getVertices(), 0, 20);
		// Six degrees per frame; the float angle keeps growing and is never wrapped.
		spinnerState.rotation -= 6;
		
		// Loading progress as LED digits.
		if (showPercentage) {
			// For example, 7 becomes "07%", 42 stays "42%", and 150 becomes "99%".
			String myPercentage = percentage > 99 ? "99" : String.valueOf(percentage);
			myPercentage = (percentage < 10 ? "0" + myPercentage : myPercentage) + "%";
			TouchPoint dest = new TouchPoint(230 * AbstractScreen.ppuX, 202 * AbstractScreen.ppuY, 0f);
			viewport.project(dest);
			for (short i = 0; i < myPercentage.length(); i++) {
				Sprite myDebugFont = GameApp.instance.greenLedTextData.glyphFor(myPercentage.charAt(i));
				// A character with no glyph, or a glyph without a texture, is skipped but still
				// keeps its slot in the spacing.
				if (myDebugFont == null || myDebugFont.texture == null) continue;
				int digitWidth = 39;
				int padding = 4;
				// Each glyph is 39 wide with 4 of padding, giving offsets 4, 47 and 90 for i = 0,
				// 1 and 2.
				int spacing = (digitWidth * i) + ((i + 1)* padding);
				GameApp.instance.spriteBatch.drawRegion(GameApp.instance.greenLedTextData.glyphFor(Character.valueOf(myPercentage.charAt(i))), dest.x + (spacing * AbstractScreen.ppuX), dest.y, digitWidth * AbstractScreen.ppuX, 41 * AbstractScreen.ppuY);
			}
		}
		
		// Slide the panels apart, then wait one second before finishing.
		if (slideOffset < GameConfig.instance.halfBaseWidth * AbstractScreen.ppuX) {
			// The slide runs first, moving 10 * ppuX per frame until it reaches half the base
			// width. Then startTime is recorded, and finishing waits until a full second has
			// passed.
			slideOffset += (10 * AbstractScreen.ppuX);
		} else if (startTime == 0 || ((frameTime - startTime) / 1000000000f) < 1) {
			if (startTime == 0) {
				startTime = frameTime;
			}
		} else {
			finished = true;
			if (transitionTexture != null) {
				transitionTexture.dispose();
				transitionTexture = null;
			}
		}
		
		// The banner is drawn only for an import launch or resume, between the spinner and the
		// panels.
		if (GameApp.instance.isImportLaunchOrResume) {
			GameApp.instance.spriteBatch.drawRegion(launchBanner, originX + (201 * AbstractScreen.ppuX), originY + (114 * AbstractScreen.ppuY), 204 * AbstractScreen.ppuX, 46 * AbstractScreen.ppuY);
		}
		
		// The panels are drawn last so they cover everything else. The left panel moves left, and
		// the right panel, which starts at the centre line, moves right, each by slideOffset.
		if (!finished){
			if (leftPanel != null) GameApp.instance.spriteBatch.drawRegion(leftPanel, originX - slideOffset, originY, (GameConfig.instance.baseWidth / 2) * AbstractScreen.ppuX, GameConfig.instance.baseHeight * AbstractScreen.ppuY);
			if (rightPanel != null) GameApp.instance.spriteBatch.drawRegion(rightPanel, originX + ((GameConfig.instance.baseWidth / 2) * AbstractScreen.ppuX) + slideOffset, originY, (GameConfig.instance.baseWidth / 2) * AbstractScreen.ppuX, GameConfig.instance.baseHeight * AbstractScreen.ppuY);
		}
		GameApp.instance.spriteBatch.end();
	}
}
