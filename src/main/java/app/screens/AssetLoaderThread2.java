/*
 * Loads one SoundAsset on its own thread by calling its load() from run().
 */
package app.screens;

public final class AssetLoaderThread2 extends Thread {
	private SoundAsset asset;
	
	public AssetLoaderThread2(SoundAsset inSoundAssetBeingTargetted) {
		super();
		asset = inSoundAssetBeingTargetted;
	}
	
	@Override
	public final void run() {
		asset.load();
	}
}
