/*
 * Describes one sprite: its index, an optional crop rectangle, flip flags and the solid flag, plus
 * the loaded frame. Every constructor chains to the nine-argument one, and those without crop
 * arguments pass a zero crop and mark the asset simple.
 */
package app.screens;

public class SpriteAsset extends AssetDescriptor {
	public int index;
	/**
	 * True only for the constructors that take no crop rectangle.
	 */
	boolean simple;
	public Sprite frame;
	/** The frame under the names its readers use; set and cleared together with it. */
	public Sprite sprite, texture, region, image;
	public int cropX, cropY, cropWidth, cropHeight;
	
	public boolean flipX = false;
	public boolean flipY = false;
	
	public boolean solid = false;
	/** solid under the name the renderer reads; set with it. */
	public boolean additive = false;
	
	public SpriteAsset(String inName, int inIndex, short inAssetID, int inCropX, int inCropY, int inCropWidth, int inCropHeight, boolean isSolid, boolean isSpriteFont) {
		// The name goes in AssetDescriptor's first argument with null in its second, and
		// isSpriteFont fills its boolean flag.
		super(inName, null, inAssetID, isSpriteFont);
		index = -1;
		simple = false;
		
		index = inIndex;
		cropX = inCropX;
		cropY = inCropY;
		cropWidth = inCropWidth;
		cropHeight = inCropHeight;
		solid = isSolid;
		additive = isSolid;
	} // constructor
	
	public SpriteAsset(String inName, int inIndex, short inAssetID, boolean isSolid, boolean isSpriteFont) {
		this(inName, inIndex, inAssetID, 0, 0, 0, 0, isSolid, isSpriteFont);
		// Set after delegating, because the delegated constructor leaves simple false.
		simple = true;
	} // constructor
	
	public SpriteAsset(String inName, int inIndex, short inAssetID, boolean isSolid, boolean isSpriteFont, boolean flippingHorizontally, boolean flippingVertically) {
		this(inName, inIndex, inAssetID, 0, 0, 0, 0, isSolid, isSpriteFont, flippingHorizontally, flippingVertically);
		simple = true;
	} // constructor
	
	public SpriteAsset(String inName, int inIndex, short inAssetID, int inCropX, int inCropY, int inCropWidth, int inCropHeight, boolean isSolid, boolean isSpriteFont, boolean flippingHorizontally, boolean flippingVertically) {
		this(inName, inIndex, inAssetID, inCropX, inCropY, inCropWidth, inCropHeight, isSolid, isSpriteFont);
		// Flips are applied after the nine-argument constructor, which leaves both false.
		flipX = flippingHorizontally;
		flipY = flippingVertically;
	} // constructor
	
}
