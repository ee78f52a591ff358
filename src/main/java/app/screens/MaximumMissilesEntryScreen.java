/*
 * Lets the user type the level's maximum missile count on a number pad. The constructor lays out
 * the pad, back, help and accept buttons and seeds currentValue and validEntry from the current
 * ContentPack. render draws the value as LED digits, green when valid and red otherwise, and
 * enables the accept button to match. A touch is checked first against back, delete and accept; it
 * is then refused once the value has hudStackCount digits, and only after that can it reach the
 * digit and help keys. Accepting writes the value into the info, stores it with the level through
 * a method resolved by name, and returns to the editor options.
 */
package app.screens;

public final class MaximumMissilesEntryScreen extends AbstractScreen {
	private Vector3Buffer vector3Buffer = new Vector3Buffer();
	private long startTime = 0;
	/**
	 * True when currentValue does not exceed maxHudValue; it controls the accept button and the
	 * LED colour.
	 */
	public boolean validEntry = false;
	public int currentValue = 0;
	private NumberPadKey digitButton0, digitButton1, digitButton2, digitButton3, digitButton4, digitButton5, digitButton6, digitButton7, digitButton8, digitButton9, deleteButton;
	private DialogButton backButton, helpButton;
	private ToolButton acceptButton;
	
	// Space kept above the number pad for the accept button.
	private short acceptOffset = 58;
	
	public MaximumMissilesEntryScreen() {
		super(true, 0);
		// Keys that share a second coordinate form a row: 7 to 9 at 61, 4 to 6 at 97, 1 to 3 at
		// 134, and 0 with delete at 170, across columns 345, 388 and 431.
		digitButton0 = new NumberPadKey(new Bounds(388, 170, 38, 33), "0", this);
		deleteButton = new NumberPadKey(new Bounds(431, 170, 38, 33), "delete", this);
		digitButton1 = new NumberPadKey(new Bounds(345, 134, 38, 33), "1", this);
		digitButton2 = new NumberPadKey(new Bounds(388, 134, 38, 33), "2", this);
		digitButton3 = new NumberPadKey(new Bounds(431, 134, 38, 33), "3", this);
		digitButton4 = new NumberPadKey(new Bounds(345, 97, 38, 33), "4", this);
		digitButton5 = new NumberPadKey(new Bounds(388, 97, 38, 33), "5", this);
		digitButton6 = new NumberPadKey(new Bounds(431, 97, 38, 33), "6", this);
		digitButton7 = new NumberPadKey(new Bounds(345, 61, 38, 33), "7", this);
		digitButton8 = new NumberPadKey(new Bounds(388, 61, 38, 33), "8", this);
		digitButton9 = new NumberPadKey(new Bounds(431, 61, 38, 33), "9", this);
		// With acceptOffset at 58, the second coordinate is 320 - 58 - 50 = 212.
		acceptButton = new ToolButton(new Bounds(418, 320 - acceptOffset - 50, 50, 50), this, "acceptButtonCallback");
		backButton = new DialogButton(new Bounds(5, 5, 50, 50), this, "backButtonCallback");
		helpButton = new DialogButton(new Bounds(69, 4, 100, 44), this, "helpButtonCallback");
		currentValue = ((ContentPack) GameApp.instance.currentInfo).maxMissiles;
		// A stored count above maxHudValue starts out red, with accept disabled.
		if (currentValue > GameConfig.instance.maxHudValue) {
			this.validEntry = false;
		} else {
			this.validEntry = true;
		}
	}
	
	@Override
	protected final String getScreenName() {
		return "MaximumMissilesEntryScreen";
	}
	
	@Override
	public final void onStop() {
	}
	
	@Override
	public final int getRobotCount() {
		return 2;
	}
	
	@Override
	public final void render() throws Throwable {
		// The base render runs first; the digits and the accept button are drawn after it in their
		// own batch pass.
		super.render();
		GameApp.instance.spriteBatch.begin();
		
		TouchPoint dest = new TouchPoint(25 * AbstractScreen.ppuX, 255 * AbstractScreen.ppuY, 0f);
		viewport.project(dest);
		
		
		String myDebugString = String.valueOf(currentValue);
		// Left-pads with spaces to two characters: 5 becomes " 5", while 123 keeps all three
		// characters.
		while (myDebugString.length() < 2) {
			myDebugString = (" " + myDebugString);
		}
		
		for (short i = 0; i < myDebugString.length(); i++) {
			int digitWidth = 39;
			int padding = 4;
			// Same spacing as the loading percentage: offsets 4, 47 and 90 for i = 0, 1 and 2.
			int spacing = (digitWidth * i) + ((i + 1) * padding);
			if (this.validEntry) {
				GameApp.instance.spriteBatch.drawRegion(GameApp.instance.greenLedTextData.glyphFor(Character.valueOf(myDebugString.charAt(i))), dest.x + (spacing * AbstractScreen.ppuX), dest.y, digitWidth * AbstractScreen.ppuX, 41 * AbstractScreen.ppuY);
			} else {
				GameApp.instance.spriteBatch.drawRegion(GameApp.instance.redLedTextData.glyphFor(Character.valueOf(myDebugString.charAt(i))), dest.x + (spacing * AbstractScreen.ppuX), dest.y, digitWidth * AbstractScreen.ppuX, 41 * AbstractScreen.ppuY);
			}
		}
		
		// Reassigned every frame, so the button's enabled state follows validEntry as of the
		// latest frame.
		acceptButton.enabled = this.validEntry;
		
		acceptButton.draw();
		GameApp.instance.spriteBatch.end();
	}
	
	@Override
	public final boolean onTouchDown (int x, int y, int pointer, int button) {
		if (GameApp.instance.currentScreen != this) return false;
		
		TouchPoint testPoint = new TouchPoint(x, y, 0f);
		Bounds testBounds = new Bounds();
		testBounds.x = testPoint.x;
		testBounds.y = testPoint.y;
		testBounds.height = 1;
		testBounds.width = 1;
		
		if (Collision.overlaps(testBounds, backButton.getBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
			backButton.press();
		} else if (Collision.overlaps(testBounds, deleteButton.getBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
			deleteButton.press();
		} else if (Collision.overlaps(testBounds, acceptButton.getBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
			// A tap on accept while the entry is invalid plays the invalid sound instead of
			// pressing.
			if (validEntry) {
				acceptButton.press();
			} else {
				SoundAsset invalidSound = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")].sound;
				if (GameApp.instance.gameConfig.soundEnabled && invalidSound.handle != null) {ParcelHelper.instance.playSound(invalidSound.handle, 1f);}
			}
		} else if (String.valueOf(currentValue).length() >= GameConfig.instance.hudStackCount) {
			SoundAsset invalidSound = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")].sound;
			if (GameApp.instance.gameConfig.soundEnabled && invalidSound.handle != null) {ParcelHelper.instance.playSound(invalidSound.handle, 1f);}
		} else if (Collision.overlaps(testBounds, digitButton0.getBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
			digitButton0.press();
		} else if (Collision.overlaps(testBounds, digitButton1.getBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
			digitButton1.press();
		} else if (Collision.overlaps(testBounds, digitButton2.getBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
			digitButton2.press();
		} else if (Collision.overlaps(testBounds, digitButton3.getBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
			digitButton3.press();
		} else if (Collision.overlaps(testBounds, digitButton4.getBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
			digitButton4.press();
		} else if (Collision.overlaps(testBounds, digitButton5.getBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
			digitButton5.press();
		} else if (Collision.overlaps(testBounds, digitButton6.getBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
			digitButton6.press();
		} else if (Collision.overlaps(testBounds, digitButton7.getBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
			digitButton7.press();
		} else if (Collision.overlaps(testBounds, digitButton8.getBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
			digitButton8.press();
		} else if (Collision.overlaps(testBounds, digitButton9.getBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
			digitButton9.press();
		} else if (Collision.overlaps(testBounds, helpButton.getBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
			helpButton.press();
		}
 		
		return true;
	}
	
	@Override
	public final boolean backButtonCallback() {
		SoundAsset keyboardKeySound = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
		if (GameApp.instance.gameConfig.soundEnabled && keyboardKeySound.handle != null) {
			ParcelHelper.instance.playSound(keyboardKeySound.handle, 1f);
		}
		GameApp.instance.showEditorOptions();
		return true;
	}
	
	public final boolean acceptButtonCallback() throws Throwable {
		SoundAsset keyboardKeySound = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
		if (GameApp.instance.gameConfig.soundEnabled && keyboardKeySound.handle != null) {
			ParcelHelper.instance.playSound(keyboardKeySound.handle, 1f);
		}
		
		// Storage is checked before anything is written; without it, nothing is saved and the
		// notice screen opens.
		if (GameApp.instance.deviceType != GameApp.DeviceType.KINDLE_FIRE_G1 && ParcelHelper.instance.files.hasExternalStorage() == false) {
			SoundAsset invalidSound = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")].sound;
			if (GameApp.instance.gameConfig.soundEnabled && invalidSound.handle != null) {
				ParcelHelper.instance.playSound(invalidSound.handle, 1f);
			}
			
			GameApp.instance.showExternalStorageRequiredScreen(this);
			return true;
		}
		
		
		SoundAsset okSound = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get("s_menu_ok")].sound;
		if (GameApp.instance.gameConfig.soundEnabled && okSound.handle != null) {
			ParcelHelper.instance.playSound(okSound.handle, 1f);
		}
		
		((ContentPack) GameApp.instance.currentInfo).maxMissiles = this.currentValue;
		
		// Stores the updated info through a class looked up by name.
		LevelInfo currentInfo = (LevelInfo) GameApp.instance.currentInfo;
		Level level = GameApp.instance.level;
		// Invoked as a static method with the info and the level. If it fails, the cause is
		// rethrown and the return to the editor options is skipped.
		try {ClassResolver.resolve("x.AO").getMethod("b", LevelInfo.class, Level.class).invoke(null, currentInfo, level);} catch (Throwable e) {throw e.getCause() != null ? e.getCause() : e;}
		GameApp.instance.showEditorOptions();
		return true;
	}
}
