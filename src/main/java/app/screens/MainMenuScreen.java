/*
 * Runs the main menu: seven buttons laid out in base units, each given the name of one of the
 * callbacks, plus looping menu music. A touch is turned into a 1 by 1 box and tested against each
 * button's bounds scaled by the current ppu factors, and the first overlap presses that button.
 * Each callback plays a key click and then a menu-specific sound, each only when sound is enabled
 * and its handle is non-null. It then asks GameApp to show another screen. The create and snapshot
 * paths first check for external storage and divert to a notice screen when it is missing.
 */
package app.screens;

import java.io.File;

public final class MainMenuScreen extends AbstractScreen {
	private DialogButton backButton, helpButton, playButton, createButton, snapshotsButton, licensesButton, creditsButton;
	private long startTime = 0;
	private boolean started = false;
	private int offsetX;
	private int offsetY;
	
	// Builds the menu image path; the result is not kept.
	static { new StringBuilder("screens").append(File.separatorChar).append("mainMenuScreen.png"); }

	
	public MainMenuScreen(int offsetX, int offsetY) {
		super(true, 0);
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		// Each button receives the name of its callback method as a string, together with this
		// screen.
		backButton = new DialogButton(new Bounds(5, 5, 50, 50), this, "backButtonCallback");
		helpButton = new DialogButton(new Bounds(69, 4, 100, 44), this, "helpButtonCallback");
		playButton = new DialogButton(new Bounds(14, 88, 45, 45), this, "playButtonCallback");
		createButton = new DialogButton(new Bounds(14, 141, 45, 45), this, "createButtonCallback");
		snapshotsButton = new DialogButton(new Bounds(14, 192, 45, 45), this, "snapshotsButtonCallback");
		licensesButton = new DialogButton(new Bounds(8, 271, 100, 45), this, "licensesButtonCallback");
		creditsButton = new DialogButton(new Bounds(369, 271, 100, 45), this, "creditsButtonCallback");
				 
		// Looping is set once here; playback itself starts in load.
		GameApp.instance.assetCache.musicSlots[(Short) GameApp.instance.assetCache.assetIndex.get("mainMenuMusic")].music.setLooping(true);
		}
	
	@Override
	public final void load() throws Throwable {
		super.load();
		// The isPlaying check keeps a return to this menu from restarting music that is already
		// running.
		if (GameApp.instance.gameConfig.soundEnabled && !GameApp.instance.assetCache.musicSlots[(Short) GameApp.instance.assetCache.assetIndex.get("mainMenuMusic")].music.isPlaying()) GameApp.instance.assetCache.musicSlots[(Short) GameApp.instance.assetCache.assetIndex.get("mainMenuMusic")].music.play();
	}
	
	@Override
	public final int getRobotCount() {
		return 5;
	}
	
	@Override
	protected final String getScreenName() {
		return "MainMenuScreen";
	}

	@Override
	public final boolean onTouchDown(int x, int y, int pointer, int button) {
		if (GameApp.instance.currentScreen != this) return false;
		// The touch point becomes a 1 by 1 box so the box overlap test can serve as a point test.
		TouchPoint testPoint = new TouchPoint(x, y, 0f);
		Bounds testBounds = new Bounds();
		testBounds.x = testPoint.x;
		testBounds.y = testPoint.y;
		testBounds.height = 1;
		testBounds.width = 1;
		// Buttons are tested in a fixed order and only the first hit is pressed; every touch
		// returns true, whether or not it hit a button.
		if (Collision.overlaps(testBounds, backButton.getBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
			backButton.press();
		} else if (Collision.overlaps(testBounds, playButton.getBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
			playButton.press();
		} else if (Collision.overlaps(testBounds, createButton.getBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
			createButton.press();			
		} else if (Collision.overlaps(testBounds, helpButton.getBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
			helpButton.press();
		} else if (Collision.overlaps(testBounds, snapshotsButton.getBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
			snapshotsButton.press();
		} else if (Collision.overlaps(testBounds, licensesButton.getBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
			licensesButton.press();
		} else if (Collision.overlaps(testBounds, creditsButton.getBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
			creditsButton.press();
		}
		
		return true;
	}

	/**
	 * No button built in this class is given this name. It plays the click and the other-menu
	 * sound, then opens the other screen with this menu passed in.
	 */
	public final boolean otherButtonCallback() {
		// The click sound is found by a key made of the button class name plus keyboardKeyPrefix;
		// assetIndex maps that key to a slot in sprites.
		SoundAsset keyboardKeySound = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
		
		// A sound plays only when sound is on and the asset has a handle; otherwise the step is
		// skipped silently.
		if (GameApp.instance.gameConfig.soundEnabled && keyboardKeySound.handle != null) {
			ParcelHelper.instance.playSound(keyboardKeySound.handle, 1f);
		}
		SoundAsset otherSound = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get(("s_menu_other"))].sound;
		if (GameApp.instance.gameConfig.soundEnabled && otherSound.handle != null) {
			ParcelHelper.instance.playSound(otherSound.handle, 1f);
		}
		GameApp.instance.showOtherScreen(MainMenuScreen.this);
		return true;
	}

	@Override
	public final boolean backButtonCallback() {
		SoundAsset keyboardKeySound = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
		if (GameApp.instance.gameConfig.soundEnabled && keyboardKeySound.handle != null) {
			ParcelHelper.instance.playSound(keyboardKeySound.handle, 1f);
		}
		// Only the click sound plays here; there is no menu-specific sound before the exit
		// confirmation opens.
		GameApp.instance.showExitConfirmationScreen(MainMenuScreen.this);
		return true;
	}
	
	public final boolean createButtonCallback() {
		SoundAsset keyboardKeySound = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
		if (GameApp.instance.gameConfig.soundEnabled && keyboardKeySound.handle != null) {
			ParcelHelper.instance.playSound(keyboardKeySound.handle, 1f);
		}
		
		SoundAsset createSound = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get("s_menu_create")].sound;
		if (GameApp.instance.gameConfig.soundEnabled && createSound.handle != null) {
			ParcelHelper.instance.playSound(createSound.handle, 1f);
		}
		
		// Without external storage the editor cannot be opened, except on the first Kindle Fire.
		if (GameApp.instance.deviceType != GameApp.DeviceType.KINDLE_FIRE_G1 && ParcelHelper.instance.files.hasExternalStorage() == false) {
			SoundAsset invalidSound = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")].sound;
			if (GameApp.instance.gameConfig.soundEnabled && invalidSound.handle != null) {
				ParcelHelper.instance.playSound(invalidSound.handle, 1f);
			}
			
			GameApp.instance.showExternalStorageRequiredScreen(this);
			// Returning here keeps the editor from opening.
			return true;
		}
		
		
		GameApp.instance.showEditorFromMainMenu();
		return true;
	}

	public final boolean playButtonCallback() {
		SoundAsset keyboardKeySound = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
		if (GameApp.instance.gameConfig.soundEnabled && keyboardKeySound.handle != null) {
			ParcelHelper.instance.playSound(keyboardKeySound.handle, 1f);
		}
		
		SoundAsset playSound = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get(("s_menu_play"))].sound;
		if (GameApp.instance.gameConfig.soundEnabled && playSound.handle != null) {
			ParcelHelper.instance.playSound(playSound.handle, 1f);
		}
		
		// Unlike the other navigations in this class, the play menu is opened without passing this
		// screen.
		GameApp.instance.showPlayMenu();
		return true;
	}
	
	public final boolean licensesButtonCallback() {
		SoundAsset keyboardKeySound = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
		if (GameApp.instance.gameConfig.soundEnabled && keyboardKeySound.handle != null) {
			ParcelHelper.instance.playSound(keyboardKeySound.handle, 1f);
		}
		SoundAsset licensesSound = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get(("s_menu_licenses"))].sound;
		if (GameApp.instance.gameConfig.soundEnabled && licensesSound.handle != null) {
			ParcelHelper.instance.playSound(licensesSound.handle, 1f);
		}
		// The licenses button leads to the generic secondary screen, with this menu passed in.
		GameApp.instance.showSecondaryScreen(this);
		return true;
	}

	public final boolean creditsButtonCallback() {
		SoundAsset keyboardKeySound = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
		if (GameApp.instance.gameConfig.soundEnabled && keyboardKeySound.handle != null) {
			ParcelHelper.instance.playSound(keyboardKeySound.handle, 1f);
		}
		SoundAsset creditsSound = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get(("s_menu_credits"))].sound;
		if (GameApp.instance.gameConfig.soundEnabled && creditsSound.handle != null) {
			ParcelHelper.instance.playSound(creditsSound.handle, 1f);
		}
		GameApp.instance.showCreditsScreen(this);
		return true;
	}
	
	public final boolean snapshotsButtonCallback() {
		SoundAsset keyboardKeySound = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
		if (GameApp.instance.gameConfig.soundEnabled && keyboardKeySound.handle != null) {
			ParcelHelper.instance.playSound(keyboardKeySound.handle, 1f);
		}
		SoundAsset snapshotsSound = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get(("s_menu_snapshots"))].sound;
		if (GameApp.instance.gameConfig.soundEnabled && snapshotsSound.handle != null) {
			ParcelHelper.instance.playSound(snapshotsSound.handle, 1f);
		}
		
		// Same storage rule as createButtonCallback, applied before the snapshot screen opens.
		if (GameApp.instance.deviceType != GameApp.DeviceType.KINDLE_FIRE_G1 && ParcelHelper.instance.files.hasExternalStorage() == false) {
			SoundAsset invalidSound = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")].sound;
			if (GameApp.instance.gameConfig.soundEnabled && invalidSound.handle != null) {
				ParcelHelper.instance.playSound(invalidSound.handle, 1f);
			}
			
			GameApp.instance.showExternalStorageRequiredScreen(this);
			return true;
		}
		
		GameApp.instance.showSnapshotScreen(this);
		return true;
	}
}
