/*
 * After the inherited load runs, plays the sound stored under "s_menu_smakbuster" at full volume
 * when sound is enabled and its handle exists, and reports the name "MissileInfoScreen_6".
 */
package app.screens;

public final class MissileInfoScreen6 extends MissileInfoScreen { public MissileInfoScreen6(GameScreen screenManager) {
         super(screenManager); } @Override public final void load()
 throws Throwable { super.load(); SoundAsset sfx = GameApp.instance.assetCache.sprites[(Short) GameApp.instance.assetCache.assetIds.get(
"s_menu_smakbuster")].sound; if (GameApp.instance.gameConfig.soundEnabled && sfx.handle != null) {
Platform.ParcelHelper.playSound(sfx.handle, 1.0f);  }} @Override protected final String getScreenName()
{ return "MissileInfoScreen_6"; } }
