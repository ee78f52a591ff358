/*
 * Screen that asks for EULA acceptance with two buttons. A touch inside accept plays sounds,
 * records acceptance in the saved config and opens the main menu. A touch inside reject plays
 * sounds and opens the exit confirmation. onStart calls nativeMethods.c with true after
 * super.onStart, and onStop calls it with false before super.onStop.
 */
package app.screens;

public final class EulaDecisionScreen extends AbstractScreen {

	private long elapsedTime = 0l;

	private boolean pressed = false;

	/**
	 * Bounds are in layout units: accept sits at x 78, y 268 (630 minus 362), 100 by 50, and
	 * reject shares its y and size at x 301. The string names the callback method declared below.
	 */
	private DialogButton acceptButton = new DialogButton(new Rectangle(0f+78f, 630f-362f, 100f, 50f), this, "acceptButtonCallback");
	private DialogButton rejectButton = new DialogButton(new Rectangle(301f, 630f-362f, 100f, 50f), this, "rejectButtonCallback");

    public EulaDecisionScreen() {
		super(true, 0);
    }

    @Override
    public final void onStart() {
        super.onStart();
        GameApp.nativeMethods.c(true);
    }

    @Override
    public final void onStop() {
        GameApp.nativeMethods.c(false);
        super.onStop();
    }

	@Override
	public final void load() throws Throwable {
		super.load();
	}

    @Override
    public final int getRobotCount() {
        return 0;
    }

	@Override
	public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Returns false while another screen is current, so only the active screen reacts to
		// touches.
		if (GameApp.instance.currentScreen != this)
			return false;

		// A 1 by 1 rectangle at the touch point's coordinates is tested against each button's
		// bounds scaled by ppuX and ppuY.
		TouchPoint touch = new TouchPoint(screenX, screenY, 0);
		Rectangle rectangle = new Rectangle();
		rectangle.x = touch.x;
		rectangle.y = touch.y;
		rectangle.height = 1;
		rectangle.width = 1;

		// Accept is checked first, so if both overlap only accept clicks. A touch on neither
		// button still returns true.
		if (Intersector.overlaps(rectangle, acceptButton.getScaledBounds(ppuX,ppuY))) {
			acceptButton.click();
		} else
		if (Intersector.overlaps(rectangle, rejectButton.getScaledBounds(ppuX,ppuY))) {
			rejectButton.click();
		}

		return true;
	}

	public final boolean rejectButtonCallback() {
		// The sound block and its one-second sleep, which delays the screen change, run only with
		// music enabled. With music off, the exit confirmation opens at once. An interrupted sleep
		// is ignored.
		if (GameApp.instance.gameConfig.musicEnabled) {
			SoundAsset clickSound = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get((AbstractButton.class.getName().toString()) + (AbstractButton.keyboardKeyPrefix))).shortValue()].sound;
			if (GameApp.instance.gameConfig.musicEnabled && clickSound.clip != null) {
				Audio.SoundPlayer.playSound(clickSound.clip, 1.0F);
			}
			SoundAsset rejectSound = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get("xrb1_reject")).shortValue()].sound;
			if (GameApp.instance.gameConfig.musicEnabled && rejectSound.clip != null) {
				Audio.SoundPlayer.playSound(rejectSound.clip, 1.0F);
			}
			try{ Thread.sleep(1000l); }catch (Throwable e) {}
		}

		GameApp.instance.showExitConfirmationScreen(this);
		return true;
	}

	public final boolean acceptButtonCallback() {
		if (GameApp.instance.gameConfig.musicEnabled) {
			SoundAsset clickSound = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get((AbstractButton.class.getName().toString()) + (AbstractButton.keyboardKeyPrefix))).shortValue()].sound;
			if (GameApp.instance.gameConfig.musicEnabled && clickSound.clip != null) {
				Audio.SoundPlayer.playSound(clickSound.clip, 1.0F);
			}
			SoundAsset acceptSound = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get("xrb1_accept")).shortValue()].sound;
			if (GameApp.instance.gameConfig.musicEnabled && acceptSound.clip != null) {
				Audio.SoundPlayer.playSound(acceptSound.clip, 1.0F);
			}
			try{ Thread.sleep(1000l); }catch (Throwable e) {}
		}

		// Only accepting writes config: eulaAccepted is set and saved before the main menu is shown.
		GameApp.instance.gameConfig.eulaAccepted = true;
    	GameConfig2.save(GameApp.instance.gameConfig);

		GameApp.instance.showMainMenu();

		return true;
	}

	@Override
	protected final void initNative() {
		GameApp.nativeMethods.a(false);
	}

    @Override
    protected final String getScreenName() {
        return "EulaDecisionScreen";
    }

}
