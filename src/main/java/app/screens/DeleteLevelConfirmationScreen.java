/*
 * Confirmation dialog for deleting a user level pack. Yes plays the click and yes sounds and calls
 * static methods a and then b on a class loaded by name, passing the pack to each. It then steps
 * the level selection page back by one and shows the selection again. No plays the click and no
 * sounds and shows the selection unchanged. Both callbacks return true.
 */
package app.screens;

/**
 * Displays the level deletion confirmation dialog.
 */
public final class DeleteLevelConfirmationScreen extends DeleteConfirmationScreen {

	/**
	 * Pack passed to both reflective calls; set once by the constructor.
	 */
	private ContentPack target;

	public DeleteLevelConfirmationScreen(ContentPack pack) {
		target = pack;
	}

	@Override
	protected final void initNative() {
		GameApp.nativeMethods.a(false);
	}

	@Override
	public final boolean yesButtonCallback() throws Throwable {
		// The key is AbstractButton's class name plus keyboardKeyPrefix and must be present in
		// assetIndex. A missing key gives null, and unboxing it throws NullPointerException. A
		// sound plays only when musicEnabled is on and its clip is loaded.
		SoundAsset clickSound = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get((AbstractButton.class.getName().toString()) + (AbstractButton.keyboardKeyPrefix))).shortValue()].sound;
		if (GameApp.instance.gameConfig.musicEnabled && clickSound.clip != null) {
			Audio.SoundPlayer.playSound(clickSound.clip, 1.0F);
		}
		SoundAsset yesSound = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get("s_menu_yes")).shortValue()].sound;
		if (GameApp.instance.gameConfig.musicEnabled && yesSound.clip != null) {
			Audio.SoundPlayer.playSound(yesSound.clip, 1.0F);
		}

		try{
			Object[] os = {target};
			ReflectLoader.loadClass("x.AO").getMethod("a", ContentPack.class).invoke(null, os);
		} catch (Throwable e) {
			// Invoke wraps the callee's exception in an InvocationTargetException, so rethrowing
			// the cause surfaces the original error. If a throws, b, the page change and the
			// screen switch are all skipped.
			throw e.getCause() != null ? e.getCause() : e;
		}
		try{
			Object[] os = {target};
			ReflectLoader.loadClass("x.AO").getMethod("b", ContentPack.class).invoke(null, os);
		} catch (Throwable e) {
			throw e.getCause() != null ? e.getCause() : e;
		}

		// Step back one page, but never below the first one
		int index = GameApp.instance.currentUserLevelSelectionScreenIndex-1;
		// Example: page 3 becomes 2, while page 0 gives -1 and is clamped to 0.
		GameApp.instance.currentUserLevelSelectionScreenIndex = index <= 0 ? 0 : index;

		GameApp.instance.showUserLevelSelection();

		return true;
	}

	@Override
	public final boolean noButtonCallback() {
		SoundAsset clickSound = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get((AbstractButton.class.getName().toString()) + (AbstractButton.keyboardKeyPrefix))).shortValue()].sound;
		if (GameApp.instance.gameConfig.musicEnabled && clickSound.clip != null) {
			Audio.SoundPlayer.playSound(clickSound.clip, 1.0F);
		}
		SoundAsset noSound = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get("s_menu_no")).shortValue()].sound;
		if (GameApp.instance.gameConfig.musicEnabled && noSound.clip != null) {
			Audio.SoundPlayer.playSound(noSound.clip, 1.0F);
		}

		GameApp.instance.showUserLevelSelection();
		return true;
	}

    @Override
    protected final String getScreenName() {
        return "DeleteLevelConfirmationScreen";
    }

}
