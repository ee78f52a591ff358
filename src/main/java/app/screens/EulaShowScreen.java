/*
 * Screen with a single OK button. A touch inside it plays the click sound and returns to the
 * previous screen, passing this screen along. onStart and onStop wrap the superclass calls with
 * nativeMethods.c, passing true after start and false before stop.
 */
package app.screens;

public final class EulaShowScreen extends AbstractScreen {

	private long elapsedTime = 0l;

	private boolean pressed = false;

	/**
	 * OK bounds: x 214, y 268 (630 minus 362), 50 by 50, scaled by ppuX and ppuY on each touch.
	 */
	private DialogButton okButton = new DialogButton(new Rectangle(0f+214f, 630f-362f, 50f, 50f), this, "okButtonCallback");

    public EulaShowScreen() {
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
		// Ignores touches unless this is the current screen. When it is current, it returns true
		// whether or not OK was hit.
		if (GameApp.instance.currentScreen != this)
			return false;

		TouchPoint touch = new TouchPoint(screenX, screenY, 0);
		Rectangle rectangle = new Rectangle();
		rectangle.x = touch.x;
		rectangle.y = touch.y;
		rectangle.height = 1;
		rectangle.width = 1;

		if (Intersector.overlaps(rectangle, okButton.getScaledBounds(ppuX,ppuY))) {
			okButton.click();
		}

		return true;
	}

	public final boolean okButtonCallback() {
		SoundAsset clickSound = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get((AbstractButton.class.getName().toString()) + (AbstractButton.keyboardKeyPrefix))).shortValue()].sound;
		if (GameApp.instance.gameConfig.musicEnabled && clickSound.clip != null) {
			Audio.SoundPlayer.playSound(clickSound.clip, 1.0F);
		}

		GameApp.instance.returnToPreviousScreen(this);

		return true;
	}

    @Override
    protected final String getScreenName() {
        return "EulaShowScreen";
    }

	@Override
	protected final void initNative() {
		GameApp.nativeMethods.a(false);
	}

}
