/*
 * Reuses MissileInfoScreen under the screen name "MissileInfoScreen_1" and, after the parent load,
 * plays one menu sound when sound is enabled and its handle is non-null.
 */
package app.screens;

public final class MissileInfoScreen2 extends MissileInfoScreen {
	@Override
	protected final String getScreenName() {
		return "MissileInfoScreen_1";
	}
	
	public MissileInfoScreen2(GameScreen gameScreen) {super(gameScreen);}

	@Override
	public final void load() throws Throwable {
		super.load();
		SoundAsset smakMarkSound = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIndex.get(("s_menu_smakMarkOne"))].sound;
		if (GameApp.instance.gameConfig.soundEnabled && smakMarkSound.handle != null) ParcelHelper.instance.playSound(smakMarkSound.handle, 1f);
	}
}
