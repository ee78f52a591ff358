/*
 * Asset descriptor carrying a public Pixmap and Texture, both starting null, and a set of items
 * that starts empty.
 */
package app.screens;

import java.util.HashSet;

public final class SetAsset extends AssetDescriptor {
	public Pixmap handler = null;
	public Texture owner = null;
	public HashSet items = new HashSet();
	
	public SetAsset(String inAssetPath, String inName, short inAssetID, Texture inTexture, Pixmap inAllegedlyHandler) {
		super(inAssetPath, inName, inAssetID, true);
	}
}
