/*
 * Confirmation dialog for deleting a named snapshot. Yes plays the click, the yes sound and the
 * click again, then deletes the snapshot through Audio.SoundPlayer. It then decrements the
 * snapshot screen's index, stores that value in the config, saves it and shows the snapshot
 * screen. No plays click and no sounds and shows the snapshot screen unchanged. Both return true.
 */
package app.screens;

/**
 * Displays the snapshot deletion confirmation dialog.
 */
public final class DeleteSnapshotConfirmationScreen extends DeleteConfirmationScreen {

	/**
	 * Name handed to deleteSnapshot; set once by the constructor.
	 */
	private String snapshotName;

	public DeleteSnapshotConfirmationScreen(String name) {
		snapshotName = name;
	}

	@Override
	protected final void initNative() {
		GameApp.nativeMethods.a(false);
	}

	@Override
	public final boolean yesButtonCallback() {
		SoundAsset clickSound = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get((AbstractButton.class.getName().toString()) + (AbstractButton.keyboardKeyPrefix))).shortValue()].sound;
		if (GameApp.instance.gameConfig.musicEnabled && clickSound.clip != null) {
			Audio.SoundPlayer.playSound(clickSound.clip, 1.0F);
		}
		SoundAsset yesSound = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get("s_menu_yes")).shortValue()].sound;
		if (GameApp.instance.gameConfig.musicEnabled && yesSound.clip != null) {
			Audio.SoundPlayer.playSound(yesSound.clip, 1.0F);
		}
		SoundAsset secondClickSound = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get((AbstractButton.class.getName().toString()) + (AbstractButton.keyboardKeyPrefix))).shortValue()].sound;
		if (GameApp.instance.gameConfig.musicEnabled && secondClickSound.clip != null) {
			Audio.SoundPlayer.playSound(secondClickSound.clip, 1.0F);
		}
		// Deletion runs before the index change and save, so the config is written only after
		// deleteSnapshot returns normally.
		Audio.SoundPlayer.deleteSnapshot(snapshotName);

		GameConfig2 gameConfig = GameApp.instance.gameConfig;
		// Pre-decrement lowers snapshotIndex first and writes the new value to both it and
		// timeLimit. Index 2 leaves both at 1, and index 0 leaves both at -1.
		gameConfig.timeLimit = --GameApp.instance.snapshotScreen.snapshotIndex;
		GameConfig2.save(gameConfig);

		GameApp.instance.showSnapshotScreen(this);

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

		GameApp.instance.showSnapshotScreen(this);
		return true;
	}

    @Override
    protected final String getScreenName() {
        return "DeleteSnapshotConfirmationScreen";
    }

}
