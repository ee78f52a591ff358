package app.screens;

/**
 * Descriptor that owns a SoundAsset built from the same path.
 */
public final class SoundResource extends AssetDescriptor {
	public SoundAsset sound;
	/** The sound under the names its readers use; set with it in the constructor. */
	public final SoundAsset asset, soundAsset, player;
	
	public SoundResource(String inAssetFilenameWithFilepath, String inFullyQualifiedName, short inAssetID, boolean inIsCacheable) {
		super(inAssetFilenameWithFilepath, inFullyQualifiedName, inAssetID, false);
		sound = new SoundAsset(path);
		asset = soundAsset = player = sound;
	}
}
