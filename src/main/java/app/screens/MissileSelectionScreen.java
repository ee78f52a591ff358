/*
 * Menu screen offering six missiles plus back and help buttons, where each missile is usable only
 * while the current ContentPack sets its flag (visible, visible2 … visible6). onStart loads one
 * overlay texture per missile, render draws the overlays whose flag is set, and onStop disposes
 * them, so textures live only between those two calls. touchDown records which button is pressed;
 * touchUp repeats the hit test for the missile buttons and either plays a rejection sound or opens
 * the matching missile info screen. The missile callbacks check the same flags, then show the
 * missile class on the game screen and resume it. onEnter drives an idle indicator from two
 * nanosecond timestamps.
 */
package app.screens;

import java.io.File;

public final class MissileSelectionScreen extends AbstractScreen {
	/**
	 * Returned by getScreenName; it is public and not final, so other code can reassign it.
	 */
	public static String SCREEN_NAME = "MissileSelectionScreen";
	/**
	 * File.separatorChar inserts the host platform's path separator, so these relative paths
	 * differ between operating systems.
	 */
	final static String IMAGE_FILENAME = "screens" + File.separatorChar + "missileSelectionScreen.png";
	final static String TOAST_IMAGE_FILENAME = "images" + File.separatorChar + "screens" + File.separatorChar + "missileSelectionScreenToasts.png";
	
	/**
	 * Each path is screensDir, a fixed file name and GameConfig.modelExtension joined once when
	 * the class is initialized, so GameConfig.instance must already be set before this class is
	 * first used; a null instance fails class initialization.
	 */
	private static String missile1OverlayPath = GameConfig.instance.screensDir + "MissileSelectionScreen_missile1Overlay.png"+GameConfig.modelExtension;
	private static String missile2OverlayPath = GameConfig.instance.screensDir + "MissileSelectionScreen_missile2Overlay.png"+GameConfig.modelExtension;
	private static String missile3OverlayPath = GameConfig.instance.screensDir + "MissileSelectionScreen_missile3Overlay.png"+GameConfig.modelExtension;
	private static String missile4OverlayPath = GameConfig.instance.screensDir + "MissileSelectionScreen_missile4Overlay.png"+GameConfig.modelExtension;
	private static String missile5OverlayPath = GameConfig.instance.screensDir + "MissileSelectionScreen_missile5Overlay.png"+GameConfig.modelExtension;
	private static String missile6OverlayPath = GameConfig.instance.screensDir + "MissileSelectionScreen_missile6Overlay.png"+GameConfig.modelExtension;
	
    /**
     * Null until onStart loads them and set back to null by onStop, which is how onStart knows to
     * load them again after a stop.
     */
    private Texture missile1OverlayTexture = null;
    private Texture missile2OverlayTexture = null;
    private Texture missile3OverlayTexture = null;
    private Texture missile4OverlayTexture = null;
    private Texture missile5OverlayTexture = null;
    private Texture missile6OverlayTexture = null;
    
    /**
     * Parent screen whose state render polls for a pending back press.
     */
    private GameScreen screenManager = null;
    
    /**
     * Zero means the timer has not started; onEnter sets each stamp once and nothing in this class
     * resets it to zero.
     */
    private long idleStartNanos = 0;
	private long idleWarnStartNanos = 0;

    /**
     * Each button is built from unscaled bounds, this screen and the name of one of the callback
     * methods below as a string, so renaming a callback means changing its string too.
     */
    private DialogButton backButton;
    private DialogButton missile1Button;
    private DialogButton missile2Button;
    private DialogButton missile3Button;
    private DialogButton missile4Button;
    private DialogButton missile5Button;
    private DialogButton missile6Button;
    private DialogButton helpButton;
    
    /**
     * Snapshot of the pack's mode taken in the constructor; later changes to the pack's mode are
     * not seen here.
     */
    private ContentPack.PackMode placementState;
	
	public MissileSelectionScreen(GameScreen parentScreen) {
        super(true, 0);

		this.screenManager = parentScreen;
		// Play a sound
		SoundAsset sfx = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIds.get("s_menu_selectMissile")].sound;
		if (GameApp.instance.gameConfig.soundEnabled && sfx.handle != null) {
			Platform.ParcelHelper.playSound(sfx.handle, 1.0f);
		}

        // Initialize the UI buttons
        // Back button
        backButton = new DialogButton(new Rectangle(5, 5, 50, 50), this, "backButtonCallback");

        // Missile Buttons
        missile1Button = new DialogButton(new Rectangle(26, 204, 25, 60), this, "missile1ButtonCallback");
        missile2Button = new DialogButton(new Rectangle(78, 143, 25, 122), this, "missile2ButtonCallback");
        missile3Button = new DialogButton(new Rectangle(140, 84, 43, 180), this, "missile3ButtonCallback");
        missile4Button = new DialogButton(new Rectangle(215, 84, 60, 180), this, "missile4ButtonCallback");
        missile5Button = new DialogButton(new Rectangle(310, 146, 39, 121), this, "missile5ButtonCallback");
        missile6Button = new DialogButton(new Rectangle(377, 62, 79, 201), this, "missile6ButtonCallback");
        helpButton = new DialogButton(new Rectangle(69, 4, 100, 44), this, "helpButtonCallback");
        
        // currentInfo must be a ContentPack here, otherwise the cast throws ClassCastException
        // while the screen is being built.
        placementState = ((ContentPack)GameApp.instance.currentInfo).mode;
        
        // Shows the level music only if sound is on, the music object exists and it is not already
        // shown, so entering this screen never starts it twice.
        if (GameApp.instance.gameConfig.soundEnabled && GameApp.instance.gameScreen.levelMusic != null && !GameApp.instance.gameScreen.levelMusic.isShown()) {
        	GameApp.instance.gameScreen.levelMusic.show();
        }
    }

    @Override
    public int getRobotCount() {
        // Fixed count, independent of the pack or which missiles are enabled.
        return 2;
    }
    
    @Override
    public void onStart() {
      // Everything is wrapped so that any throwable from loading, checked or not, can leave
      // through sneakyThrow.
      try {
    	super.onStart();
    	
		// Loads only when the texture is null, so a second onStart without an onStop keeps the
		// existing texture instead of leaking a new one.
		if (missile1OverlayTexture == null) {
            // The resolved handle is replaced by an instance of a class loaded by name whose
            // constructor takes a FileHandle; the catch unwraps the cause that reflective
            // construction wraps around a constructor failure and rethrows it, otherwise rethrows
            // the error itself.
            FileHandle file = Platform.ParcelHelper.fileResolver.resolve(missile1OverlayPath);
            // Wrap the handle in the class loaded by name
            try { file = (FileHandle) ReflectLoader.loadClass("x.AW").getDeclaredConstructor(new Class[] { FileHandle.class }).newInstance(new Object[] {file}); } catch (Throwable t) { throw t.getCause() != null ? t.getCause() : t; }
            // In libGDX the true argument asks for mipmaps, which the MipMapLinearNearest
            // minification filter set next relies on; magnification uses plain linear filtering.
            missile1OverlayTexture = new Texture(file, true);
            missile1OverlayTexture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
    	}
		
		if (missile2OverlayTexture == null) {
            FileHandle file = Platform.ParcelHelper.fileResolver.resolve(missile2OverlayPath);
            try { file = (FileHandle) ReflectLoader.loadClass("x.AW").getDeclaredConstructor(new Class[] { FileHandle.class }).newInstance(new Object[] {file}); } catch (Throwable t) { throw t.getCause() != null ? t.getCause() : t; }
            missile2OverlayTexture = new Texture(file, true);
            missile2OverlayTexture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
    	}
		
		if (missile3OverlayTexture == null) {
            FileHandle file = Platform.ParcelHelper.fileResolver.resolve(missile3OverlayPath);
            try { file = (FileHandle) ReflectLoader.loadClass("x.AW").getDeclaredConstructor(new Class[] { FileHandle.class }).newInstance(new Object[] {file}); } catch (Throwable t) { throw t.getCause() != null ? t.getCause() : t; }
            missile3OverlayTexture = new Texture(file, true);
            missile3OverlayTexture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
    	}
		
		if (missile4OverlayTexture == null) {
            FileHandle file = Platform.ParcelHelper.fileResolver.resolve(missile4OverlayPath);
            try { file = (FileHandle) ReflectLoader.loadClass("x.AW").getDeclaredConstructor(new Class[] { FileHandle.class }).newInstance(new Object[] {file}); } catch (Throwable t) { throw t.getCause() != null ? t.getCause() : t; }
            missile4OverlayTexture = new Texture(file, true);
            missile4OverlayTexture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
    	}

		if (missile5OverlayTexture == null) {
            FileHandle file = Platform.ParcelHelper.fileResolver.resolve(missile5OverlayPath);
            try { file = (FileHandle) ReflectLoader.loadClass("x.AW").getDeclaredConstructor(new Class[] { FileHandle.class }).newInstance(new Object[] {file}); } catch (Throwable t) { throw t.getCause() != null ? t.getCause() : t; }
            missile5OverlayTexture = new Texture(file, true);
            missile5OverlayTexture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
    	}
    	
		if (missile6OverlayTexture == null) {
            FileHandle file = Platform.ParcelHelper.fileResolver.resolve(missile6OverlayPath);
            try { file = (FileHandle) ReflectLoader.loadClass("x.AW").getDeclaredConstructor(new Class[] { FileHandle.class }).newInstance(new Object[] {file}); } catch (Throwable t) { throw t.getCause() != null ? t.getCause() : t; }
            missile6OverlayTexture = new Texture(file, true);
            missile6OverlayTexture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
    	}
      } catch (Throwable t) {
        // onStart declares no checked exceptions, so they leave unchanged through sneakyThrow.
        throw sneakyThrow(t);
      }
    }

    @Override
    public void onStop() {
    	// The inherited stop runs first; each texture is disposed only if loaded and then nulled,
    	// so calling onStop before onStart or twice in a row does nothing extra.
    	super.onStop();
		if (missile1OverlayTexture != null) {
			missile1OverlayTexture.dispose();
			missile1OverlayTexture = null;
		}
		if (missile2OverlayTexture != null) {
			missile2OverlayTexture.dispose();
			missile2OverlayTexture = null;
		}
		if (missile3OverlayTexture != null) {
			missile3OverlayTexture.dispose();
			missile3OverlayTexture = null;
		}
		if (missile4OverlayTexture != null) {
			missile4OverlayTexture.dispose();
			missile4OverlayTexture = null;
		}
		if (missile5OverlayTexture != null) {
			missile5OverlayTexture.dispose();
			missile5OverlayTexture = null;
		}
		if (missile6OverlayTexture != null) {
			missile6OverlayTexture.dispose();
			missile6OverlayTexture = null;
		}
    }

	@Override
	public void render() throws Throwable {
		// The inherited render draws first, so the overlays land on top of it.
		super.render();
        GameApp.instance.spriteBatch.begin();
        // Render the missile overlays
        ContentPack pack = ((ContentPack)GameApp.instance.currentInfo);
        if (pack.visible) GameApp.instance.spriteBatch.draw(missile1OverlayTexture, originX, originY, sizeX, sizeY);
        if (pack.visible2) GameApp.instance.spriteBatch.draw(missile2OverlayTexture, originX, originY, sizeX, sizeY);
        if (pack.visible3) GameApp.instance.spriteBatch.draw(missile3OverlayTexture, originX, originY, sizeX, sizeY);
        if (pack.visible4) GameApp.instance.spriteBatch.draw(missile4OverlayTexture, originX, originY, sizeX, sizeY);
        if (pack.visible5) GameApp.instance.spriteBatch.draw(missile5OverlayTexture, originX, originY, sizeX, sizeY);
        if (pack.visible6) GameApp.instance.spriteBatch.draw(missile6OverlayTexture, originX, originY, sizeX, sizeY);

        GameApp.instance.spriteBatch.end();
        // Flushed after the batch has ended so the overlays are pushed out before the back-press
        // check.
        Platform.ParcelHelper.renderer.flush();
		
		// Go back when the game screen asks for it
		if (screenManager.state == GameScreen.ScreenState.BACK_PRESSED) backButtonCallback();
	}

	@Override
	public void onRelease() {
		// Hands a ScreenChange built from this screen and a ScreenTransition of this screen to the
		// platform's transitions object.
		Platform.ParcelHelper.transitions.playSound(new ScreenChange(this, new ScreenTransition(this)));
	}

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {

        // Touches arriving while another screen is current are reported as not handled.
        if (GameApp.instance.currentScreen != this) return false;
        // Store input coordinates
        TouchPoint point = new TouchPoint(x, y, 0);

        // The touch becomes a 1x1 rectangle so the rectangle overlap test can be used; for example
        // a touch at (30, 210) with ppuX and ppuY of 1 overlaps missile 1's span of x 26 to 51 and
        // y 204 to 264.
        Rectangle touchZone = new Rectangle();

        touchZone.x = point.x;
        touchZone.y = point.y;
        // Treat the touch as a 1x1 area
        touchZone.width = 1;
        touchZone.height = 1;

        // Check to see if we are clicking on the back button
        if (Intersector.overlaps(touchZone, backButton.getScaledBounds(ppuX, ppuY))) {
        	backButton.isPressed();
        }

        else if (Intersector.overlaps(touchZone, missile1Button.getScaledBounds(ppuX, ppuY))) {
            GameApp.instance.gestureManager.gestureActive = true;
        	missile1Button.isPressed();
        }

        else if (Intersector.overlaps(touchZone, missile2Button.getScaledBounds(ppuX, ppuY))) {
            GameApp.instance.gestureManager.gestureActive = true;
        	missile2Button.isPressed();
        }

        else if (Intersector.overlaps(touchZone, missile3Button.getScaledBounds(ppuX, ppuY))) {
            GameApp.instance.gestureManager.gestureActive = true;
        	missile3Button.isPressed();
        }

        else if (Intersector.overlaps(touchZone, missile4Button.getScaledBounds(ppuX, ppuY))) {
            GameApp.instance.gestureManager.gestureActive = true;
        	missile4Button.isPressed();
        }

        else if (Intersector.overlaps(touchZone, missile5Button.getScaledBounds(ppuX, ppuY))) {
            GameApp.instance.gestureManager.gestureActive = true;
        	missile5Button.isPressed();
        }

        else if (Intersector.overlaps(touchZone, missile6Button.getScaledBounds(ppuX, ppuY))) {
            GameApp.instance.gestureManager.gestureActive = true;
        	missile6Button.isPressed();
        }

        else if (Intersector.overlaps(touchZone, helpButton.getScaledBounds(ppuX, ppuY))) {
        	helpButton.isPressed();
        }

        // Reports handled for every touch while this screen is current, even one that hits no
        // button.
        return true;
    }

    @Override
    public boolean touchUp(float x, float y) {

        // Only the six missile buttons are tested on release; back and help are not handled in
        // this method.
        if (GameApp.instance.currentScreen != this) return false;
        // Store input coordinates
        TouchPoint point = new TouchPoint(x, y, 0);

        Rectangle touchZone = new Rectangle();

        touchZone.x = point.x;
        touchZone.y = point.y;
        // Treat the touch as a 1x1 area
        touchZone.width = 1;
        touchZone.height = 1;

        if (Intersector.overlaps(touchZone, missile1Button.getScaledBounds(ppuX, ppuY))) {

            // A disabled missile plays the "invalidRobotPlacement" sound and returns before
            // gesturePlacing is set or any screen opens.
            if(!((ContentPack)GameApp.instance.currentInfo).visible) {

                SoundAsset sfx = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIds.get("invalidRobotPlacement")].sound;
                if (GameApp.instance.gameConfig.soundEnabled && sfx.handle != null) {
                    Platform.ParcelHelper.playSound(sfx.handle, 1.0f);
                }

                return false;
            }

        	// Sets the gesture-placing flag, then opens the missile's info screen with this screen
        	// passed in; the same pattern repeats for missiles 2 to 6.
        	GameApp.instance.gestureManager.gesturePlacing = true;
        	GameApp.instance.showMissileInfoScreen1(this);
        }

        else if (Intersector.overlaps(touchZone, missile2Button.getScaledBounds(ppuX, ppuY))) {

            if(!((ContentPack)GameApp.instance.currentInfo).visible2) {

                SoundAsset sfx = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIds.get("invalidRobotPlacement")].sound;
                if (GameApp.instance.gameConfig.soundEnabled && sfx.handle != null) {
                    Platform.ParcelHelper.playSound(sfx.handle, 1.0f);
                }

                return false;
            }

			GameApp.instance.gestureManager.gesturePlacing = true;
			GameApp.instance.showMissileInfoScreen2(this);
        }

        else if (Intersector.overlaps(touchZone, missile3Button.getScaledBounds(ppuX, ppuY))) {

            if(!((ContentPack)GameApp.instance.currentInfo).visible3) {

                SoundAsset sfx = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIds.get("invalidRobotPlacement")].sound;
                if (GameApp.instance.gameConfig.soundEnabled && sfx.handle != null) {
                    Platform.ParcelHelper.playSound(sfx.handle, 1.0f);
                }

                return false;
            }

			GameApp.instance.gestureManager.gesturePlacing = true;
			GameApp.instance.showMissileInfoScreen3(this);
        }

        else if (Intersector.overlaps(touchZone, missile4Button.getScaledBounds(ppuX, ppuY))) {

            if(!((ContentPack)GameApp.instance.currentInfo).visible4) {

                SoundAsset sfx = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIds.get("invalidRobotPlacement")].sound;
                if (GameApp.instance.gameConfig.soundEnabled && sfx.handle != null) {
                    Platform.ParcelHelper.playSound(sfx.handle, 1.0f);
                }

                return false;
            }

			GameApp.instance.gestureManager.gesturePlacing = true;
			GameApp.instance.showMissileInfoScreen4(this);
        }

        else if (Intersector.overlaps(touchZone, missile5Button.getScaledBounds(ppuX, ppuY))) {

            if(!((ContentPack)GameApp.instance.currentInfo).visible5) {

                SoundAsset sfx = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIds.get("invalidRobotPlacement")].sound;
                if (GameApp.instance.gameConfig.soundEnabled && sfx.handle != null) {
                    Platform.ParcelHelper.playSound(sfx.handle, 1.0f);
                }

                return false;
            }

			GameApp.instance.gestureManager.gesturePlacing = true;
			GameApp.instance.showMissileInfoScreen5(this);
        }

        else if (Intersector.overlaps(touchZone, missile6Button.getScaledBounds(ppuX, ppuY))) {

            if(!((ContentPack)GameApp.instance.currentInfo).visible6) {

                SoundAsset sfx = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIds.get("invalidRobotPlacement")].sound;
                if (GameApp.instance.gameConfig.soundEnabled && sfx.handle != null) {
                    Platform.ParcelHelper.playSound(sfx.handle, 1.0f);
                }

                return false;
            }

			GameApp.instance.gestureManager.gesturePlacing = true;
			GameApp.instance.showMissileInfoScreen6(this);
        }

        // Every path, including a successful open, reports the release as not handled.
        return false;
    }

    @Override
    public void onEnter()
    {
        // Guards the cast below; with no current pack the indicator is left as it was.
        if (GameApp.instance.currentInfo == null) return; // Make sure current content pack is not null
        // When the pack disables the idle timer, neither stamp is set and indicatorIndex is left
        // unchanged.
        if (!((ContentPack) GameApp.instance.currentInfo).idleTimerEnabled) {
            return;
        }
        // Elapsed time is the difference of two nanoTime readings divided by 1e9f, giving seconds
        // as a float.
        long currentTime = System.nanoTime();
        // First idle period: start the timer and keep the indicator at 0 for five seconds
        if (idleStartNanos == 0 || (currentTime - idleStartNanos) / 1e9f < 5.0f) {
            if (idleStartNanos == 0) {
                idleStartNanos = currentTime;
            }

            indicatorIndex = 0;
            return;
        }
        // Second idle period over: hide the indicator
        if (idleWarnStartNanos != 0 && (currentTime - idleWarnStartNanos) / 1e9f >= 5.0f) {
            indicatorIndex = -1;
            return;
        }
        // The first call past the initial five seconds starts the second period; the indicator
        // stays at 0 until it ends.
        if (idleWarnStartNanos == 0) idleWarnStartNanos = currentTime;

        indicatorIndex = 0;
    }

    @Override
    public boolean backButtonCallback() {

		// Play a sound
		SoundAsset sfx = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIds.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
		if (GameApp.instance.gameConfig.soundEnabled && sfx.handle != null) {
			Platform.ParcelHelper.playSound(sfx.handle, 1.0f);
		}

		// Play the previous-menu sound
		sfx = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIds.get("s_menu_previous")].sound;
		if (GameApp.instance.gameConfig.soundEnabled && sfx.handle != null) {
			Platform.ParcelHelper.playSound(sfx.handle, 1.0f);
		}

		// Returns to the game screen regardless of whether either sound played.
		GameApp.instance.resumeGameScreen();

        return true;
    }

	/**
	 * Returns true on both paths; a disabled missile only plays the rejection sound and leaves the
	 * game screen untouched.
	 */
	public boolean missile1ButtonCallback() {

        if(!((ContentPack)GameApp.instance.currentInfo).visible) {

            SoundAsset sfx = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIds.get("invalidRobotPlacement")].sound;
            if (GameApp.instance.gameConfig.soundEnabled && sfx.handle != null) {
                Platform.ParcelHelper.playSound(sfx.handle, 1.0f);
            }

            return true;
        }
		
        // Showing the missile and unpausing happen together under GameScreen.lock, so other code
        // holding that lock never sees one change without the other; resuming happens after the
        // lock is released.
        synchronized(GameScreen.lock) {
            GameApp.instance.gameScreen.showScreen(Missile1.class);
            GameApp.instance.gameScreen.setPaused(false);
        }

        GameApp.instance.resumeGameScreen();
        return true;
	}
	
	/**
	 * Same steps as missile 1, gated by visible2 and showing Missile2.
	 */
	public boolean missile2ButtonCallback() {

        if(!((ContentPack)GameApp.instance.currentInfo).visible2) {

            SoundAsset sfx = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIds.get("invalidRobotPlacement")].sound;
            if (GameApp.instance.gameConfig.soundEnabled && sfx.handle != null) {
                Platform.ParcelHelper.playSound(sfx.handle, 1.0f);
            }

            return true;
        }
		
        synchronized(GameScreen.lock) {
            GameApp.instance.gameScreen.showScreen(Missile2.class);
            GameApp.instance.gameScreen.setPaused(false);
        }

        GameApp.instance.resumeGameScreen();
        return true;
	}
	
	/**
	 * Same steps as missile 1, gated by visible3 and showing Missile3.
	 */
	public boolean missile3ButtonCallback() {

        if(!((ContentPack)GameApp.instance.currentInfo).visible3) {

            SoundAsset sfx = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIds.get("invalidRobotPlacement")].sound;
            if (GameApp.instance.gameConfig.soundEnabled && sfx.handle != null) {
                Platform.ParcelHelper.playSound(sfx.handle, 1.0f);
            }

            return true;
        }
		
        synchronized(GameScreen.lock) {
            GameApp.instance.gameScreen.showScreen(Missile3.class);
            GameApp.instance.gameScreen.setPaused(false);
        }

        GameApp.instance.resumeGameScreen();
        return true;
	}
	
	/**
	 * Same steps as missile 1, gated by visible4 and showing Missile4.
	 */
	public boolean missile4ButtonCallback() {

        if(!((ContentPack)GameApp.instance.currentInfo).visible4) {

            SoundAsset sfx = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIds.get("invalidRobotPlacement")].sound;
            if (GameApp.instance.gameConfig.soundEnabled && sfx.handle != null) {
                Platform.ParcelHelper.playSound(sfx.handle, 1.0f);
            }

            return true;
        }
		
        synchronized(GameScreen.lock) {
            GameApp.instance.gameScreen.showScreen(Missile4.class);
            GameApp.instance.gameScreen.setPaused(false);
        }

        GameApp.instance.resumeGameScreen();
        return true;
	}
	
	/**
	 * Same steps as missile 1, gated by visible5 and showing Missile5.
	 */
	public boolean missile5ButtonCallback() {

        if(!((ContentPack)GameApp.instance.currentInfo).visible5) {

            SoundAsset sfx = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIds.get("invalidRobotPlacement")].sound;
            if (GameApp.instance.gameConfig.soundEnabled && sfx.handle != null) {
                Platform.ParcelHelper.playSound(sfx.handle, 1.0f);
            }

            return true;
        }

        synchronized(GameScreen.lock) {
            GameApp.instance.gameScreen.showScreen(Missile5.class);
            GameApp.instance.gameScreen.setPaused(false);
        }

        GameApp.instance.resumeGameScreen();
        return true;
	}
	
	/**
	 * Same steps as missile 1, gated by visible6 and showing Missile6.
	 */
	public boolean missile6ButtonCallback() {

        if(!((ContentPack)GameApp.instance.currentInfo).visible6) {

            SoundAsset sfx = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIds.get("invalidRobotPlacement")].sound;
            if (GameApp.instance.gameConfig.soundEnabled && sfx.handle != null) {
                Platform.ParcelHelper.playSound(sfx.handle, 1.0f);
            }

            return true;
        }

        synchronized(GameScreen.lock) {
            GameApp.instance.gameScreen.showScreen(Missile6.class);
            GameApp.instance.gameScreen.setPaused(false);
        }

        GameApp.instance.resumeGameScreen();
        return true;
	}
	
	@Override
	protected String getScreenName() {
		// Reads the static field at call time, so a reassigned SCREEN_NAME changes the reported
		// name.
		return SCREEN_NAME;
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, so the compiler accepts any
		// throwable; the cast is erased at runtime, so the original object is thrown unchanged,
		// and the RuntimeException return type lets callers write "throw sneakyThrow(t)" even
		// though no value is ever returned.
		throw (T) thrown;
	}
}
