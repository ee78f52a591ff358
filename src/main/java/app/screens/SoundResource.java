package app.screens;

/**
 * Descriptor that owns a SoundAsset built from the same path.
 */
public final class SoundResource extends AssetDescriptor {
	public SoundAsset sound;
	
	public SoundResource(String inAssetFilenameWithFilepath, String inFullyQualifiedName, short inAssetID, boolean inIsCacheable) {
		super(inAssetFilenameWithFilepath, inFullyQualifiedName, inAssetID, false);
		sound = new SoundAsset(inAssetFilenameWithFilepath);
	}
}
