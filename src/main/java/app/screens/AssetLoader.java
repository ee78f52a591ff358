package app.screens;

import com.quariro.kernel.blocks.AbstractBlockData;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Registers every texture the game loads by filling the inherited blocks array and indexing each
 * entry by name. Each entry's key is "T:" plus a class name or a fixed label, and its slot number
 * is also passed to SetAsset.
 * <p>
 * Registers the application's sprite assets and indexes them by name.
 * <p>
 * Fills the sound slots of the inherited sprites array, then indexes every filled slot by its name
 * in assetIndex and queues the non-persistent ones in pendingSprites.
 * <p>
 * Fills the music, effect and sprite slot tables and maps each asset name to its slot in the
 * shared assetIndex.
 */
public final class AssetLoader extends AssetManager{
	/**
	 * Holds the result of the most recent assetIndex.put. After a run that finishes normally it is
	 * null. After a duplicate it holds the slot that was overwritten.
	 */
	private Object lastReplaced = null;	
    private Object tmp = null; // reference holder for index collision verification
	/**
	 * Fills slots 0 through 109 in order and then builds the name-to-slot index. No exception
	 * leaves this method; any failure goes to GameApp.handleError. Slots and index entries made
	 * before the failure stay in place.
	 */
	@Override
	protected final void registerAssets(){
		// Every entry reads GameConfig.instance. If that is not yet set, the first access throws
		// and nothing is registered.
		try{
		// The short passed as the fourth argument always equals the array slot. Keep the two equal
		// when adding or moving an entry.
		blocks[0] = new SetAsset(
				"T:" + AbstractScreen.class.getName().toString(),
				GameConfig.instance.imagesDir + AbstractScreen.TEXTURE_PATH,
				(short)(0), null, null);	
		// The four font textures take slots 1 to 4 and share the "text" subfolder of imagesDir.
		// File.separatorChar joins the parts, so the separator matches the host platform.
		blocks[1] = new SetAsset(
				"T:" + GlyphFontBold.class.getName().toString(),
				GameConfig.instance.imagesDir + "text"+
				File.separatorChar +"RedLedTextData.png",
				(short)(1), null, null);	
		blocks[2] = new SetAsset(
				"T:" + GlyphFontLarge.class.getName().toString(),
				GameConfig.instance.imagesDir + "text"+
				File.separatorChar +"GreenLedTextData.png",
				(short)(2), null, null);
		blocks[3] = new SetAsset(
				"T:" + GlyphFontItalic.class.getName().toString(),
				GameConfig.instance.imagesDir + "text"+
				File.separatorChar +"YellowLedTextData.png",
				(short)(3), null, null);
		blocks[4] = new SetAsset(
				"T:" + GlyphFontSmall.class.getName().toString().toString(),
				GameConfig.instance.imagesDir + "text"+
				File.separatorChar +"BlueLedTextData.png",
				(short)(4), null, null);						
		// The block sprite sheet path is a static GameConfig field, but the folder comes from
		// GameConfig.instance, as in the other entries.
		blocks[5] = new SetAsset(
				"T:" + BlockRegistry.class.getName().toString(),
				GameConfig.instance.imagesDir + GameConfig.blockSpriteSheetPath,
				(short)(5), null, null);
		// Slots 6 to 17 hold six palettes in pairs: the plain texture first, then the hdSuffix
		// variant. Palette k sits at slot 4 + 2k and its hd copy at 5 + 2k, so palette 3 uses 10
		// and 11.
		blocks[6] = new SetAsset(
				"T:BlockPalette_1",
				GameConfig.instance.imagesDir + "blocks"+ 
				File.separatorChar + "blockPalette_1.png",
				(short)(6), null, null);
		// This key differs from the one in the slot above only by hdSuffix. If that suffix adds no
		// characters, the two names match and the duplicate check below throws.
		blocks[7] = new SetAsset(
				"T:BlockPalette_1" + GameConfig.instance.hdSuffix,
				GameConfig.instance.imagesDir + "blocks"+ File.separatorChar +
				"blockPalette_1" + GameConfig.instance.hdSuffix + ".png",
				(short)(7), null, null);
		blocks[8] = new SetAsset(
				"T:BlockPalette_2",
				GameConfig.instance.imagesDir + "blocks"+ 
				File.separatorChar + "blockPalette_2.png",
				(short)(8), null, null);
		blocks[9] = new SetAsset(
				"T:BlockPalette_2" + GameConfig.instance.hdSuffix,
				GameConfig.instance.imagesDir + "blocks"+ File.separatorChar +
				"blockPalette_2" + GameConfig.instance.hdSuffix + ".png",
				(short)(9), null, null);
		blocks[10] = new SetAsset(
				"T:BlockPalette_3",
				GameConfig.instance.imagesDir + "blocks"+ 
				File.separatorChar + "blockPalette_3.png",
				(short)(10), null, null);
		blocks[11] = new SetAsset(
				"T:BlockPalette_3" + GameConfig.instance.hdSuffix,
				GameConfig.instance.imagesDir + "blocks"+ File.separatorChar +
				"blockPalette_3" + GameConfig.instance.hdSuffix + ".png",
				(short)(11), null, null);
		blocks[12] = new SetAsset(
				"T:BlockPalette_4",
				GameConfig.instance.imagesDir + "blocks"+ 
				File.separatorChar + "blockPalette_4.png",
				(short)(12), null, null);
		blocks[13] = new SetAsset(
				"T:BlockPalette_4" + GameConfig.instance.hdSuffix,
				GameConfig.instance.imagesDir + "blocks"+	File.separatorChar +
				"blockPalette_4" + GameConfig.instance.hdSuffix + ".png",
				(short)(13), null, null);
		blocks[14] = new SetAsset(
				"T:BlockPalette_5",
				GameConfig.instance.imagesDir + "blocks"+
				File.separatorChar + "blockPalette_5.png",
				(short)(14), null, null);
		blocks[15] = new SetAsset(
				"T:BlockPalette_5" + GameConfig.instance.hdSuffix,
				GameConfig.instance.imagesDir + "blocks"+	File.separatorChar +
				"blockPalette_5" + GameConfig.instance.hdSuffix + ".png",
				(short)(15), null, null);
		blocks[16] = new SetAsset(
				"T:BlockPalette_6",
				GameConfig.instance.imagesDir + "blocks"+
				File.separatorChar + "blockPalette_6.png",
				(short)(16), null, null);		
		blocks[17] = new SetAsset(
				"T:BlockPalette_6" + GameConfig.instance.hdSuffix,
				GameConfig.instance.imagesDir + "blocks"+	File.separatorChar +
				"blockPalette_6" + GameConfig.instance.hdSuffix + ".png",
				(short)(17), null, null);
		// Slots 18 to 58 hold BackgroundSegment1 to BackgroundSegment41 at slot N + 17, so
		// BackgroundSegment10 is at 27. These paths are built from backgroundSegmentsDir and
		// spriteExtension, not from imagesDir.
		blocks[18] = new SetAsset(
				"T:" + BackgroundSegment1.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment1"+
				GameConfig.spriteExtension,
				(short)(18), null, null);
		blocks[19] = new SetAsset(
				"T:" + BackgroundSegment2.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment2"+
				GameConfig.spriteExtension,
				(short)(19), null, null);
		blocks[20] = new SetAsset(
				"T:" + BackgroundSegment3.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment3"+
				GameConfig.spriteExtension,
				(short)(20), null, null);
		blocks[21] = new SetAsset(
				"T:" + BackgroundSegment4.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment4"+
				GameConfig.spriteExtension,
				(short)(21), null, null);
		blocks[22] = new SetAsset(
				"T:" + BackgroundSegment5.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment5"+
				GameConfig.spriteExtension,
				(short)(22), null, null);
		blocks[23] = new SetAsset(
				"T:" + BackgroundSegment6.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment6"+
				GameConfig.spriteExtension,
				(short)(23), null, null);
		blocks[24] = new SetAsset(
				"T:" + BackgroundSegment7.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment7"+
				GameConfig.spriteExtension,
				(short)(24), null, null);
		blocks[25] = new SetAsset(
				"T:" + BackgroundSegment8.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment8"+
				GameConfig.spriteExtension,
				(short)(25), null, null);
		blocks[26] = new SetAsset(
				"T:" + BackgroundSegment9.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment9"+
				GameConfig.spriteExtension,
				(short)(26), null, null);
		blocks[27] = new SetAsset(
				"T:" + BackgroundSegment10.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment10"+
				GameConfig.spriteExtension,
				(short)(27), null, null);
		blocks[28] = new SetAsset(
				"T:" + BackgroundSegment11.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment11"+
				GameConfig.spriteExtension,
				(short)(28), null, null);
		blocks[29] = new SetAsset(
				"T:" + BackgroundSegment12.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment12"+
				GameConfig.spriteExtension,
				(short)(29), null, null);
		blocks[30] = new SetAsset(
				"T:" + BackgroundSegment13.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment13"+
				GameConfig.spriteExtension,
				(short)(30), null, null);
		blocks[31] = new SetAsset(
				"T:" + BackgroundSegment14.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment14"+
				GameConfig.spriteExtension,
				(short)(31), null, null);
		blocks[32] = new SetAsset(
				"T:" + BackgroundSegment15.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment15"+
				GameConfig.spriteExtension,
				(short)(32), null, null);
		blocks[33] = new SetAsset(
				"T:" + BackgroundSegment16.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment16"+
				GameConfig.spriteExtension,
				(short)(33), null, null);
		blocks[34] = new SetAsset(
				"T:" + BackgroundSegment17.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment17"+
				GameConfig.spriteExtension,
				(short)(34), null, null);
		blocks[35] = new SetAsset(
				"T:" + BackgroundSegment18.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment18"+
				GameConfig.spriteExtension,
				(short)(35), null, null);
		blocks[36] = new SetAsset(
				"T:" + BackgroundSegment19.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment19"+
				GameConfig.spriteExtension,
				(short)(36), null, null);
		blocks[37] = new SetAsset(
				"T:" + BackgroundSegment20.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment20"+
				GameConfig.spriteExtension,
				(short)(37), null, null);
		blocks[38] = new SetAsset(
				"T:" + BackgroundSegment21.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment21"+
				GameConfig.spriteExtension,
				(short)(38), null, null);
		blocks[39] = new SetAsset(
				"T:" + BackgroundSegment22.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment22"+
				GameConfig.spriteExtension,
				(short)(39), null, null);
		blocks[40] = new SetAsset(
				"T:" + BackgroundSegment23.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment23"+
				GameConfig.spriteExtension,
				(short)(40), null, null);
		blocks[41] = new SetAsset(
				"T:" + BackgroundSegment24.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment24"+
				GameConfig.spriteExtension,
				(short)(41), null, null);
		blocks[42] = new SetAsset(
				"T:" + BackgroundSegment25.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment25"+
				GameConfig.spriteExtension,
				(short)(42), null, null);
		blocks[43] = new SetAsset(
				"T:" + BackgroundSegment26.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment26"+
				GameConfig.spriteExtension,
				(short)(43), null, null);
		blocks[44] = new SetAsset(
				"T:" + BackgroundSegment27.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment27"+
				GameConfig.spriteExtension,
				(short)(44), null, null);
		blocks[45] = new SetAsset(
				"T:" + BackgroundSegment28.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment28"+
				GameConfig.spriteExtension,
				(short)(45), null, null);
		blocks[46] = new SetAsset(
				"T:" + BackgroundSegment29.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment29"+
				GameConfig.spriteExtension,
				(short)(46), null, null);
		blocks[47] = new SetAsset(
				"T:" + BackgroundSegment30.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment30"+
				GameConfig.spriteExtension,
				(short)(47), null, null);
		blocks[48] = new SetAsset(
				"T:" + BackgroundSegment31.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment31"+
				GameConfig.spriteExtension,
				(short)(48), null, null);
		blocks[49] = new SetAsset(
				"T:" + BackgroundSegment32.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment32"+
				GameConfig.spriteExtension,
				(short)(49), null, null);
		blocks[50] = new SetAsset(
				"T:" + BackgroundSegment33.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment33"+
				GameConfig.spriteExtension,
				(short)(50), null, null);
		blocks[51] = new SetAsset(
				"T:" + BackgroundSegment34.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment34"+
				GameConfig.spriteExtension,
				(short)(51), null, null);
		blocks[52] = new SetAsset(
				"T:" + BackgroundSegment35.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment35"+
				GameConfig.spriteExtension,
				(short)(52), null, null);
		blocks[53] = new SetAsset(
				"T:" + BackgroundSegment36.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment36"+
				GameConfig.spriteExtension,
				(short)(53), null, null);
		blocks[54] = new SetAsset(
				"T:" + BackgroundSegment37.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment37"+
				GameConfig.spriteExtension,
				(short)(54), null, null);
		blocks[55] = new SetAsset(
				"T:" + BackgroundSegment38.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment38"+
				GameConfig.spriteExtension,
				(short)(55), null, null);
		blocks[56] = new SetAsset(
				"T:" + BackgroundSegment39.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment39"+
				GameConfig.spriteExtension,
				(short)(56), null, null);
		blocks[57] = new SetAsset(
				"T:" + BackgroundSegment40.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment40"+
				GameConfig.spriteExtension,
				(short)(57), null, null);
		blocks[58] = new SetAsset(
				"T:" + BackgroundSegment41.class.getName().toString() + "_backgroundSegmentTextureKey",
				GameConfig.instance.backgroundSegmentsDir + "BackgroundSegment41"+
				GameConfig.spriteExtension,
				(short)(58), null, null);	
		// This key adds "_electrifiedSpriteSheet" to the class name, so it can never clash with a
		// key that is the bare class name.
		blocks[59] = new SetAsset(
				"T:" + RobotManager.class.getName().toString() + "_electrifiedSpriteSheet",
				GameConfig.instance.imagesDir + GameConfig.robotSpriteSheetPath,
				(short)(59), null, null);
		// Each robot takes three slots: image, hdSuffix image and left sprite sheet. Robot2 and
		// Robot5 each add a fourth, so the starting slots run 60, 63, 67, 70, 73, 77 rather than
		// following a fixed step.
		blocks[60] = new SetAsset(
				"T:" + Robot1.class.getName().toString(),
				GameConfig.instance.imagesDir + Robot1.imagePath,
				(short)(60), null, null);
		// The key adds hdSuffix to the class name, while the path comes from scaledImagePath
		// instead of adding the suffix to imagePath.
		blocks[61] = new SetAsset(
				"T:" + Robot1.class.getName().toString() + GameConfig.instance.hdSuffix,
				GameConfig.instance.imagesDir + Robot1.scaledImagePath,
				(short)(61), null, null);
		blocks[62] = new SetAsset(
				"T:" + Robot1.class.getName().toString() + "_spriteSheetLeft",
				GameConfig.instance.imagesDir + Robot1.spriteSheetPath,
				(short)(62), null, null);
		blocks[63] = new SetAsset(
				"T:" + Robot2.class.getName().toString(),
				GameConfig.instance.imagesDir + Robot2.imagePath,
				(short)(63), null, null);
		blocks[64] = new SetAsset(
				"T:" + Robot2.class.getName().toString() + GameConfig.instance.hdSuffix,
				GameConfig.instance.imagesDir + Robot2.scaledImagePath,
				(short)(64), null, null);
		blocks[65] = new SetAsset(
				"T:" + Robot2.class.getName().toString() + "_spriteSheetLeft",
				GameConfig.instance.imagesDir + Robot2.spriteSheetPath,
				(short)(65), null, null);
		// This extra Robot2 slot moves Robot3 and every later robot up by one.
		blocks[66] = new SetAsset(
				"T:" + Robot2.class.getName().toString() + "_repairSpriteSheetLeft",
				GameConfig.instance.imagesDir + Robot2.repairSpriteSheetPath,
				(short)(66), null, null);
		blocks[67] = new SetAsset(
				"T:" + Robot3.class.getName().toString(),
				GameConfig.instance.imagesDir + Robot3.imagePath,
				(short)(67), null, null);
		blocks[68] = new SetAsset(
				"T:" + Robot3.class.getName().toString() + GameConfig.instance.hdSuffix,
				GameConfig.instance.imagesDir + Robot3.scaledImagePath,
				(short)(68), null, null);
		blocks[69] = new SetAsset(
				"T:" + Robot3.class.getName().toString() + "_spriteSheetLeft",
				GameConfig.instance.imagesDir + Robot3.spriteSheetPath,
				(short)(69), null, null);
		blocks[70] = new SetAsset(
				"T:" + Robot4.class.getName().toString(),
				GameConfig.instance.imagesDir + Robot4.imagePath,
				(short)(70), null, null);
		blocks[71] = new SetAsset(
				"T:" + Robot4.class.getName().toString() + GameConfig.instance.hdSuffix,
				GameConfig.instance.imagesDir + Robot4.scaledImagePath,
				(short)(71), null, null);
		blocks[72] = new SetAsset(
				"T:" + Robot4.class.getName().toString() + "_spriteSheetLeft",
				GameConfig.instance.imagesDir + Robot4.spriteSheetPath,
				(short)(72), null, null);
		blocks[73] = new SetAsset(
				"T:" + Robot5.class.getName().toString(),
				GameConfig.instance.imagesDir + Robot5.imagePath,
				(short)(73), null, null);
		blocks[74] = new SetAsset(
				"T:" + Robot5.class.getName().toString() + GameConfig.instance.hdSuffix,
				GameConfig.instance.imagesDir + Robot5.scaledImagePath,
				(short)(74), null, null);
		blocks[75] = new SetAsset(
				"T:" + Robot5.class.getName().toString() + "_spriteSheetLeft",
				GameConfig.instance.imagesDir + Robot5.spriteSheetPath,
				(short)(75), null, null);
		// This extra Robot5 slot moves Robot6 up by one.
		blocks[76] = new SetAsset(
				"T:" + Robot5.class.getName().toString() + "_spriteSheetStomp",
				GameConfig.instance.imagesDir + Robot5.stompSpriteSheetPath,
				(short)(76), null, null);
		blocks[77] = new SetAsset(
				"T:" + Robot6.class.getName().toString(),
				GameConfig.instance.imagesDir + Robot6.imagePath,
				(short)(77), null, null);
		blocks[78] = new SetAsset(
				"T:" + Robot6.class.getName().toString() + GameConfig.instance.hdSuffix,
				GameConfig.instance.imagesDir + Robot6.scaledImagePath,
				(short)(78), null, null);
		blocks[79] = new SetAsset(
				"T:" + Robot6.class.getName().toString() + "_spriteSheetLeft",
				GameConfig.instance.imagesDir + Robot6.spriteSheetPath,
				(short)(79), null, null);
		// Each HQ launcher is keyed by its class name alone, so no other entry may use the bare
		// name of these classes.
		blocks[80] = new SetAsset(
				"T:" + Hq1Launcher.class.getName().toString(),
				GameConfig.instance.imagesDir + Hq1Launcher.hq1SpriteSheetPath,
				(short)(80), null, null);
		blocks[81] = new SetAsset(
				"T:" + Hq2Launcher.class.getName().toString(),
				GameConfig.instance.imagesDir + Hq2Launcher.hq2SpriteSheetPath,
				(short)(81), null, null);
		blocks[82] = new SetAsset(
				"T:" + Hq3Launcher.class.getName().toString(),
				GameConfig.instance.imagesDir + Hq3Launcher.hq3SpriteSheetPath,
				(short)(82), null, null);
		blocks[83] = new SetAsset(
				"T:" + ForceField.class.getName().toString() + "_forceFieldTexture",
				GameConfig.instance.imagesDir + ForceField.forceFieldSpriteSheetFile,
				(short)(83), null, null);
		blocks[84] = new SetAsset(
				"T:" + CloudManager.class.getName().toString() + CloudManager.cloudsTextureKey,
				GameConfig.instance.imagesDir + CloudManager.cloudTextureFile,
				(short)(84), null, null);
		blocks[85] = new SetAsset(
				"T:" + LightningEffect.class.getName().toString() + LightningEffect.lightningTextureSuffix,
				GameConfig.instance.imagesDir + GameConfig.lightningSpriteSheetPath,
				(short)(85), null, null);
		blocks[86] = new SetAsset(
				"T:" + HandState.class.getName().toString() + HandState.handsTextureKey,
				GameConfig.instance.imagesDir + GameConfig.gestureSpriteSheetPath,
				(short)(86), null, null);
		blocks[87] = new SetAsset(
				"T:" + AbstractButton.class.getName().toString(),
				GameConfig.instance.imagesDir + AbstractButton.buttonAtlasFile,
				(short)(87), null, null);
		// Slots 88 to 99 pair each missile's sprite sheet with its exhaust sheet. Missile k is at
		// 86 + 2k and its exhaust at 87 + 2k, so Missile4 uses 94 and 95.
		blocks[88] = new SetAsset(
				"T:" + Missile1.class.getName().toString() + "_spriteSheet",
				GameConfig.instance.imagesDir + Missile1.missileSpritePath,
				(short)(88), null, null);
		blocks[89] = new SetAsset(
				"T:" + Missile1.class.getName().toString() + "_missileExhaustSpriteSheet",
				GameConfig.instance.imagesDir + Missile1.exhaustSpritePath,
				(short)(89), null, null);
		blocks[90] = new SetAsset(
				"T:" + Missile2.class.getName().toString() + "_spriteSheet",
				GameConfig.instance.imagesDir + Missile2.missileSpritePath,
				(short)(90), null, null);
		blocks[91] = new SetAsset(
				"T:" + Missile2.class.getName().toString() + "_missileExhaustSpriteSheet",
				GameConfig.instance.imagesDir + Missile2.exhaustSpritePath,
				(short)(91), null, null);
		blocks[92] = new SetAsset(
				"T:" + Missile3.class.getName().toString() + "_spriteSheet",
				GameConfig.instance.imagesDir + Missile3.missileSpriteSheet,
				(short)(92), null, null);
		blocks[93] = new SetAsset(
				"T:" + Missile3.class.getName().toString() + "_missileExhaustSpriteSheet",
				GameConfig.instance.imagesDir + Missile3.exhaustSpriteSheet,
				(short)(93), null, null);
		blocks[94] = new SetAsset(
				"T:" + Missile4.class.getName().toString() + "_spriteSheet",
				GameConfig.instance.imagesDir + Missile4.missileSpriteSheet,
				(short)(94), null, null);
		blocks[95] = new SetAsset(
				"T:" + Missile4.class.getName().toString() + "_missileExhaustSpriteSheet",
				GameConfig.instance.imagesDir + Missile4.exhaustSpriteSheet,
				(short)(95), null, null);
		blocks[96] = new SetAsset(
				"T:" + Missile5.class.getName().toString() + "_spriteSheet",
				GameConfig.instance.imagesDir + Missile5.missileSpriteSheet,
				(short)(96), null, null);
		blocks[97] = new SetAsset(
				"T:" + Missile5.class.getName().toString() + "_missileExhaustSpriteSheet",
				GameConfig.instance.imagesDir + Missile5.exhaustSpriteSheet,
				(short)(97), null, null);
		blocks[98] = new SetAsset(
				"T:" + Missile6.class.getName().toString() + "_spriteSheet",
				GameConfig.instance.imagesDir + Missile6.missileSpriteSheet,
				(short)(98), null, null);
		blocks[99] = new SetAsset(
				"T:" + Missile6.class.getName().toString() + "_missileExhaustSpriteSheet",
				GameConfig.instance.imagesDir + Missile6.exhaustSpriteSheet,
				(short)(99), null, null);
		// Missile6 takes a third slot. Its key suffix comes from the Missile6.crackedGlassEffect
		// field instead of a literal, so that field must differ from the two suffixes above.
		blocks[100] = new SetAsset(
				"T:" + Missile6.class.getName().toString() + Missile6.crackedGlassEffect,
				GameConfig.instance.imagesDir + Missile6.crackedGlassOverlayTexture,
				(short)(100), null, null);
		blocks[101] = new SetAsset(
				"T:" + PackagedLevelSelectionScreen.class.getName().toString(),
				GameConfig.instance.imagesDir + PackagedLevelSelectionScreen.animatedLaunchButtonSpritePath,
				(short)(101), null, null);
		blocks[102] = new SetAsset(
				"T:" + UserLevelSelectionScreen.class.getName().toString(),
				GameConfig.instance.imagesDir + UserLevelSelectionScreen.SPRITE_PATH,
				(short)(102), null, null);
		// The GameScreen entries use their paths exactly as given, with no imagesDir or other
		// folder added in front. Their keys come from GameScreen fields, not from a class name.
		blocks[103] = new SetAsset(
				"T:" + GameScreen.levelBgKey,
				GameScreen.levelBgPath,
				(short)(103), null, null);	
		blocks[104] = new SetAsset(
				"T:" + GameScreen.ringKey,
				GameScreen.ringPath,
				(short)(104), null, null);
		blocks[105] = new SetAsset(
				"T:" + GameScreen.dustKey,
				GameScreen.dustPath,
				(short)(105), null, null);
		blocks[106] = new SetAsset(
				"T:" + GameScreen.flashKey,
				GameScreen.flashPath,
				(short)(106), null, null);
		blocks[107] = new SetAsset(
				"T:" + GameScreen.glowKey,
				GameScreen.glowPath,
				(short)(107), null, null);
		blocks[108] = new SetAsset(
				"T:" + GameScreen.smokeKey,
				GameScreen.smokePath,
				(short)(108), null, null);	
		blocks[109] = new SetAsset(
				"T:" + GameScreen.sparkKey,
				GameScreen.sparkPath,
				(short)(109), null, null);
		// map each asset name to its slot; a duplicate name is a fatal setup error
		for (short i = 0; i < 125; ++i){
			// The loop reads slots 0 through 124, so blocks must have at least 125 entries. Slots
			// after 109 are not filled here and are skipped while they stay null.
			if (null != blocks[i]){
				// assetIndex.put is expected to return the slot previously stored under the same
				// name, or null. The new slot replaces the old one before the check runs.
				lastReplaced = assetIndex.put(blocks[i].name, i);
				// A non-null result means two entries built the same key string, even if their
				// paths differ.
				if (lastReplaced != null){
	// This is thrown inside the try, so it reaches GameApp.handleError instead of the caller.
	// Entries indexed before the collision remain in assetIndex.
	throw new RuntimeException(
							"Asset by index collision; previous value: '" +
									lastReplaced.toString() + 
									"' mapped to key: '" +
									blocks[i].name + "'"
									);
				}
			}
		}
		}
		catch(Throwable e){
			// This catches Throwable, not only Exception, so errors such as a missing class or an
			// index outside blocks are also handled here and are not passed on.
			GameApp.handleError(e);
		}
	}

	/**
	 * Registers every sprite asset, indexes it by name and queues the ones that still have to be loaded.
	 */
	@Override
	protected final void registerSprites() {
		try {
			short count = 0;
			assets[count] = new SpriteAsset(AbstractScreen.class.getName().toString(),
					lookupId("T:" + AbstractScreen.class.getName().toString()), count++, false, false);

			// Fonts
			count	= loadCharacterSprites(count, GlyphFontBold.class);
			count	= loadCharacterSprites(count, GlyphFontLarge.class);
			count	= loadCharacterSprites(count, GlyphFontItalic.class);
			count	= loadCharacterSprites(count, GlyphFontSmall.class);

			assets[count] = new SpriteAsset(BlockRegistry.class.getName().toString() + BlockRegistry.steamCloudKey,
					lookupId("T:" + BlockRegistry.class.getName().toString()), count++,
					0, 0, 100, 100,
					true, false);
			assets[count] = new SpriteAsset(BlockRegistry.class.getName().toString() + BlockRegistry.flameKey,
					lookupId("T:" + BlockRegistry.class.getName().toString()), count++,
					100, 0, 100, 100,
					true, false);

			// Background segments
			assets[count] = new SpriteAsset(BackgroundSegment1.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment1.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment1Repeat.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment1.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true, false, true);
			assets[count] = new SpriteAsset(BackgroundSegment2.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment2.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment2Reverse.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment2.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true, false, true);
			assets[count] = new SpriteAsset(BackgroundSegment3.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment3.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment4.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment4.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment5.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment5.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment6.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment6.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment7.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment7.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment8.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment8.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment9.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment9.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment9Reversed.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment9.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true, false, true);
			assets[count] = new SpriteAsset(BackgroundSegment10.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment10.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment11.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment11.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment12.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment12.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment13.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment13.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);

			assets[count] = new SpriteAsset(BackgroundSegment14.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment14.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment15.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment15.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment16.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment16.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment17.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment17.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment18.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment18.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment19.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment19.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment20.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment20.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment21.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment21.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);

			assets[count] = new SpriteAsset(BackgroundSegment22.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment22.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment23.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment23.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment24.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment24.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment25.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment25.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment26.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment26.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment27.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment27.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment28.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment28.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment29.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment29.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment30.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment30.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment31.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment31.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);

			assets[count] = new SpriteAsset(BackgroundSegment32.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment32.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment33.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment33.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment34.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment34.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment35.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment35.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment36.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment36.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment36Reverse.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment36.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true, false, true);
			assets[count] = new SpriteAsset(BackgroundSegment37.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment37.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment37Reverse.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment37.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true, false, true);
			assets[count] = new SpriteAsset(BackgroundSegment38.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment38.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment38Reverse.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment38.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true, false, true);
			assets[count] = new SpriteAsset(BackgroundSegment39.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment39.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment39Reverse.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment39.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true, false, true);
			assets[count] = new SpriteAsset(BackgroundSegment40.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment40.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);
			assets[count] = new SpriteAsset(BackgroundSegment41.class.getName().toString() + "_backgroundSegmentTextureRegionKey",
					lookupId("T:" + BackgroundSegment41.class.getName().toString() + "_backgroundSegmentTextureKey"), count++,
					false, true);


			// Electrified animation frames: first row, then second row of the sheet
			for(int i = 0; i < 2; ++i) {
				assets[count] = new SpriteAsset(RobotManager.class.getName() + "_electrified" + i,
						lookupId("T:" + RobotManager.class.getName().toString() + "_electrifiedSpriteSheet"), count++,
						i * 350, 0,
						350, 350,
						true, true);
			}
			for(int i = 2, j = 0; i < 4; ++i, ++j) {
				assets[count] = new SpriteAsset(RobotManager.class.getName() + "_electrified" + i,
						lookupId("T:" + RobotManager.class.getName().toString() + "_electrifiedSpriteSheet"), count++,
						j * 350, 350,
						350, 350,
						true, true);
			}

			// Robots
			assets[count] = new SpriteAsset(Robot1.class.getName().toString() + "_idle",
					lookupId("T:" + Robot1.class.getName().toString()), count++,
					true, true);
			assets[count] = new SpriteAsset(Robot1.class.getName().toString() + Robot.IDLE_SUFFIX,
					lookupId("T:" + Robot1.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
					true, true);
			assets[count] = new SpriteAsset(Robot1.class.getName().toString() + "_explodingTexture1",
					lookupId("T:" + Robot1.class.getName().toString()), count++,
					true, true);

			for(int i = 0; i < 11; ++i) {
				assets[count] = new SpriteAsset(Robot1.class.getName().toString() + "_movementLeft" + i,
						lookupId("T:" + Robot1.class.getName().toString() + "_spriteSheetLeft"), count++,
						i * GameConfig.instance.markerWidth, 0, GameConfig.instance.markerWidth, GameConfig.instance.markerHeight,
						true, true);
				assets[count] = new SpriteAsset(Robot1.class.getName().toString() + "_movementRight" + i,
						lookupId("T:" + Robot1.class.getName().toString() + "_spriteSheetLeft"), count++,
						i * GameConfig.instance.markerWidth, 0, GameConfig.instance.markerWidth, GameConfig.instance.markerHeight,
						true, true, true, false);
			}

			assets[count] = new SpriteAsset(Robot1.class.getName().toString() + "_split0",
					lookupId("T:" + Robot1.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
					0, 0, GameConfig.instance.leftPanelX / 2, GameConfig.instance.leftPanelY,
					true, true);

			assets[count] = new SpriteAsset(Robot1.class.getName().toString() + "_split1",
					lookupId("T:" + Robot1.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
					(GameConfig.instance.leftPanelX / 2) + 1, 0, GameConfig.instance.leftPanelX / 2, GameConfig.instance.leftPanelY,
					true, true);

			for(int i = 0, j = 0; i < 4; i += 2, j++) {
				assets[count] = new SpriteAsset(Robot1.class.getName().toString() + "_shatter" + i,
						lookupId("T:" + Robot1.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
						0, (GameConfig.instance.leftPanelY / 2) * j, GameConfig.instance.leftPanelX / 2, GameConfig.instance.leftPanelY / 2,
						true, true);
				assets[count] = new SpriteAsset(Robot1.class.getName().toString() + "_shatter" + (i + 1),
						lookupId("T:" + Robot1.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
						(GameConfig.instance.leftPanelX / 2) + 1, (GameConfig.instance.leftPanelY / 2) * j, GameConfig.instance.leftPanelX / 2, GameConfig.instance.leftPanelY / 2,
						true, true);
			}

			assets[count] = new SpriteAsset(Robot2.class.getName().toString() + "_idle",
					lookupId("T:" + Robot2.class.getName().toString()), count++,
					true, true);
			assets[count] = new SpriteAsset(Robot2.class.getName().toString() + Robot.IDLE_SUFFIX,
					lookupId("T:" + Robot2.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
					true, true);
			assets[count] = new SpriteAsset(Robot2.class.getName().toString() + "_explodingTexture1",
					lookupId("T:" + Robot2.class.getName().toString()), count++,
					true, true);

			for(int i = 0; i < 11; ++i) {
				assets[count] = new SpriteAsset(Robot2.class.getName().toString() + "_movementLeft" + i,
						lookupId("T:" + Robot2.class.getName().toString() + "_spriteSheetLeft"), count++,
						i * GameConfig.instance.tileWidth, 0, GameConfig.instance.tileWidth, GameConfig.instance.tileHeight,
						true, true);
				assets[count] = new SpriteAsset(Robot2.class.getName().toString() + "_movementRight" + i,
						lookupId("T:" + Robot2.class.getName().toString() + "_spriteSheetLeft"), count++,
						i * GameConfig.instance.tileWidth, 0, GameConfig.instance.tileWidth, GameConfig.instance.tileHeight,
						true, true, true, false);
			}

			assets[count] = new SpriteAsset(Robot2.class.getName().toString() + "_split0",
					lookupId("T:" + Robot2.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
					0, 0, GameConfig.instance.midPanelX / 2, GameConfig.instance.midPanelY,
					true, true);

			assets[count] = new SpriteAsset(Robot2.class.getName().toString() + "_split1",
					lookupId("T:" + Robot2.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
					(GameConfig.instance.midPanelX / 2) + 1, 0, GameConfig.instance.midPanelX / 2, GameConfig.instance.midPanelY,
					true, true);

			for(int i = 0, j = 0; i < 4; i += 2, j++) {
				assets[count] = new SpriteAsset(Robot2.class.getName().toString() + "_shatter" + i,
						lookupId("T:" + Robot2.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
						0, (GameConfig.instance.midPanelY / 2) * j, (GameConfig.instance.midPanelX / 2), GameConfig.instance.midPanelY / 2,
						true, true);
				assets[count] = new SpriteAsset(Robot2.class.getName().toString() + "_shatter" + (i + 1),
						lookupId("T:" + Robot2.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
						(GameConfig.instance.midPanelX / 2) + 1, (GameConfig.instance.midPanelY / 2) * j, GameConfig.instance.midPanelX / 2, GameConfig.instance.midPanelY / 2,
						true, true);
			}
			assets[count] = new SpriteAsset(Robot2.class.getName().toString() + "_repairMovementLeft",
					lookupId("T:" + Robot2.class.getName().toString() + "_repairSpriteSheetLeft"), count++,
					0, 0, GameConfig.instance.tileWidth, GameConfig.instance.tileHeight,
					true, true);
			assets[count] = new SpriteAsset(Robot2.class.getName().toString() + "_repairStationaryLeft",
					lookupId("T:" + Robot2.class.getName().toString() + "_repairSpriteSheetLeft"), count++,
					GameConfig.instance.tileWidth + 1, 0, GameConfig.instance.cornerX, GameConfig.instance.tileHeight,
					true, true);
			assets[count] = new SpriteAsset(Robot2.class.getName().toString() + "_repairMovementRight",
					lookupId("T:" + Robot2.class.getName().toString() + "_repairSpriteSheetLeft"), count++,
					0, 0, GameConfig.instance.tileWidth, GameConfig.instance.tileHeight,
					true, true, true, false);
			assets[count] = new SpriteAsset(Robot2.class.getName().toString() + "_repairStationaryRight",
					lookupId("T:" + Robot2.class.getName().toString() + "_repairSpriteSheetLeft"), count++,
					GameConfig.instance.tileWidth + 1, 0, GameConfig.instance.cornerX, GameConfig.instance.tileHeight,
					true, true, true, false);

			assets[count] = new SpriteAsset(Robot3.class.getName().toString() + "_idle",
					lookupId("T:" + Robot3.class.getName().toString()), count++,
					true, true);
			assets[count] = new SpriteAsset(Robot3.class.getName().toString() + Robot.IDLE_SUFFIX,
					lookupId("T:" + Robot3.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
					true, true);
			assets[count] = new SpriteAsset(Robot3.class.getName().toString() + "_explodingTexture1",
					lookupId("T:" + Robot3.class.getName().toString()), count++,
					true, true);

			for(int i = 0; i < 11; ++i) {
				assets[count] = new SpriteAsset(Robot3.class.getName().toString() + "_movementLeft" + i,
						lookupId("T:" + Robot3.class.getName().toString() + "_spriteSheetLeft"), count++,
						i * GameConfig.instance.tileStride, 0, GameConfig.instance.tileStride, GameConfig.instance.tileStrideHeight,
						true, true);
				assets[count] = new SpriteAsset(Robot3.class.getName().toString() + "_movementRight" + i,
						lookupId("T:" + Robot3.class.getName().toString() + "_spriteSheetLeft"), count++,
						i * GameConfig.instance.tileStride, 0, GameConfig.instance.tileStride, GameConfig.instance.tileStrideHeight,
						true, true, true, false);
			}

			assets[count] = new SpriteAsset(Robot3.class.getName().toString() + "_split0",
					lookupId("T:" + Robot3.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
					0, 0, (GameConfig.instance.rightPanelX / 2), GameConfig.instance.rightPanelY,
					true, true);

			assets[count] = new SpriteAsset(Robot3.class.getName().toString() + "_split1",
					lookupId("T:" + Robot3.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
					(GameConfig.instance.rightPanelX / 2) + 1, 0, GameConfig.instance.rightPanelX / 2, GameConfig.instance.rightPanelY,
					true, true);

			for(int i = 0, j = 0; i < 4; i += 2, j++) {
				assets[count] = new SpriteAsset(Robot3.class.getName().toString() + "_shatter" + i,
						lookupId("T:" + Robot3.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
						0, (GameConfig.instance.rightPanelY / 2) * j, (GameConfig.instance.rightPanelX / 2), GameConfig.instance.rightPanelY / 2,
						true, true);
				assets[count] = new SpriteAsset(Robot3.class.getName().toString() + "_shatter" + (i + 1),
						lookupId("T:" + Robot3.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
						(GameConfig.instance.rightPanelX / 2) + 1, (GameConfig.instance.rightPanelY / 2) * j, GameConfig.instance.rightPanelX / 2, GameConfig.instance.rightPanelY / 2,
						true, true);
			}

			assets[count] = new SpriteAsset(Robot4.class.getName().toString() + "_idle",
					lookupId("T:" + Robot4.class.getName().toString()), count++,
					true, true);
			assets[count] = new SpriteAsset(Robot4.class.getName().toString() + Robot.IDLE_SUFFIX,
					lookupId("T:" + Robot4.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
					true, true);
			assets[count] = new SpriteAsset(Robot4.class.getName().toString() + "_explodingTexture1",
					lookupId("T:" + Robot4.class.getName().toString()), count++,
					true, true);

			for(int i = 0; i < 11; ++i) {
				assets[count] = new SpriteAsset(Robot4.class.getName().toString() + "_movementLeft" + i,
						lookupId("T:" + Robot4.class.getName().toString() + "_spriteSheetLeft"), count++,
						i * GameConfig.instance.robot4FrameWidth, 0, GameConfig.instance.robot4FrameWidth, GameConfig.instance.robot4FrameHeight,
						true, true);
				assets[count] = new SpriteAsset(Robot4.class.getName().toString() + "_movementRight" + i,
						lookupId("T:" + Robot4.class.getName().toString() + "_spriteSheetLeft"), count++,
						i * GameConfig.instance.robot4FrameWidth, 0, GameConfig.instance.robot4FrameWidth, GameConfig.instance.robot4FrameHeight,
						true, true, true, false);
			}

			assets[count] = new SpriteAsset(Robot4.class.getName().toString() + "_split0",
					lookupId("T:" + Robot4.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
					0, 0, (GameConfig.instance.bottomPanelX / 2), GameConfig.instance.bottomPanelY,
					true, true);

			assets[count] = new SpriteAsset(Robot4.class.getName().toString() + "_split1",
					lookupId("T:" + Robot4.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
					(GameConfig.instance.bottomPanelX / 2) + 1, 0, GameConfig.instance.bottomPanelX / 2, GameConfig.instance.bottomPanelY,
					true, true);

			for(int i = 0, j = 0; i < 4; i += 2, j++) {
				assets[count] = new SpriteAsset(Robot4.class.getName().toString() + "_shatter" + i,
						lookupId("T:" + Robot4.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
						0, (GameConfig.instance.bottomPanelY / 2) * j, (GameConfig.instance.bottomPanelX / 2), GameConfig.instance.bottomPanelY / 2,
						true, true);
				assets[count] = new SpriteAsset(Robot4.class.getName().toString() + "_shatter" + (i + 1),
						lookupId("T:" + Robot4.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
						(GameConfig.instance.bottomPanelX / 2) + 1, (GameConfig.instance.bottomPanelY / 2) * j, GameConfig.instance.bottomPanelX / 2, GameConfig.instance.bottomPanelY / 2,
						true, true);
			}

			assets[count] = new SpriteAsset(Robot5.class.getName().toString() + "_idle",
					lookupId("T:" + Robot5.class.getName().toString()), count++,
					true, true);
			assets[count] = new SpriteAsset(Robot5.class.getName().toString() + Robot.IDLE_SUFFIX,
					lookupId("T:" + Robot5.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
					true, true);
			assets[count] = new SpriteAsset(Robot5.class.getName().toString() + "_explodingTexture1",
					lookupId("T:" + Robot5.class.getName().toString()), count++,
					true, true);

			// Movement frames span two rows of the sheet: 6 on the first, 5 on the second
			for(int i = 0; i < 6; ++i) {
				assets[count] = new SpriteAsset(Robot5.class.getName().toString() + "_movementLeft" + i,
						lookupId("T:" + Robot5.class.getName().toString() + "_spriteSheetLeft"), count++,
						i * GameConfig.instance.cellSize, 0, GameConfig.instance.cellSize, GameConfig.instance.cellGap,
						true, true);
			}
			for(int i = 0; i < 5; ++i) {
				assets[count] = new SpriteAsset(Robot5.class.getName().toString() + "_movementLeft" + (i + 6),
						lookupId("T:" + Robot5.class.getName().toString() + "_spriteSheetLeft"), count++,
						i * GameConfig.instance.cellSize, GameConfig.instance.cellGap, GameConfig.instance.cellSize, GameConfig.instance.cellGap,
						true, true);
			}
			for(int i = 0; i < 6; ++i) {
				assets[count] = new SpriteAsset(Robot5.class.getName().toString() + "_movementRight" + i,
						lookupId("T:" + Robot5.class.getName().toString() + "_spriteSheetLeft"), count++,
						i * GameConfig.instance.cellSize, 0, GameConfig.instance.cellSize, GameConfig.instance.cellGap,
						true, true, true, false);
			}
			for(int i = 0; i < 5; ++i) {
				assets[count] = new SpriteAsset(Robot5.class.getName().toString() + "_movementRight" + (i + 6),
						lookupId("T:" + Robot5.class.getName().toString() + "_spriteSheetLeft"), count++,
						i * GameConfig.instance.cellSize, GameConfig.instance.cellGap, GameConfig.instance.cellSize, GameConfig.instance.cellGap,
						true, true, true, false);
			}

			for(int i = 0; i < 4; ++i) {
				assets[count] = new SpriteAsset(Robot5.class.getName().toString() + Robot5.stompSuffix + i,
						lookupId("T:" + Robot5.class.getName().toString() + "_spriteSheetStomp"), count++,
						i * GameConfig.instance.stompFrameWidth, 0, GameConfig.instance.stompFrameWidth, GameConfig.instance.cellGap,
						true, true);
			}
			for(int i = 0; i < 4; ++i) {
				assets[count] = new SpriteAsset(Robot5.class.getName().toString() + Robot5.stompSuffix + (i + 4),
						lookupId("T:" + Robot5.class.getName().toString() + "_spriteSheetStomp"), count++,
						i * GameConfig.instance.stompFrameWidth, GameConfig.instance.cellGap, GameConfig.instance.stompFrameWidth, GameConfig.instance.cellGap,
						true, true);
			}

			assets[count] = new SpriteAsset(Robot5.class.getName().toString() + "_split0",
					lookupId("T:" + Robot5.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
					0, 0, (GameConfig.instance.robot5SheetWidth / 2), GameConfig.instance.cornerY,
					true, true);

			assets[count] = new SpriteAsset(Robot5.class.getName().toString() + "_split1",
					lookupId("T:" + Robot5.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
					(GameConfig.instance.robot5SheetWidth / 2) + 1, 0, GameConfig.instance.robot5SheetWidth / 2, GameConfig.instance.cornerY,
					true, true);

			for(int i = 0, j = 0; i < 4; i += 2, j++) {
				assets[count] = new SpriteAsset(Robot5.class.getName().toString() + "_shatter" + i,
						lookupId("T:" + Robot5.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
						0, (GameConfig.instance.cornerY / 2) * j, (GameConfig.instance.robot5SheetWidth / 2), GameConfig.instance.cornerY / 2,
						true, true);
				assets[count] = new SpriteAsset(Robot5.class.getName().toString() + "_shatter" + (i + 1),
						lookupId("T:" + Robot5.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
						(GameConfig.instance.robot5SheetWidth / 2) + 1, (GameConfig.instance.cornerY / 2) * j, GameConfig.instance.robot5SheetWidth / 2, GameConfig.instance.cornerY / 2,
						true, true);
			}

			assets[count] = new SpriteAsset(Robot6.class.getName().toString() + "_idle",
					lookupId("T:" + Robot6.class.getName().toString()), count++,
					true, true);
			assets[count] = new SpriteAsset(Robot6.class.getName().toString() + Robot.IDLE_SUFFIX,
					lookupId("T:" + Robot6.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
					true, true);
			assets[count] = new SpriteAsset(Robot6.class.getName().toString() + "_explodingTexture1",
					lookupId("T:" + Robot6.class.getName().toString()), count++,
					true, true);

			for(int i = 0; i < 6; ++i) {
				assets[count] = new SpriteAsset(Robot6.class.getName().toString() + "_movementLeft" + i,
						lookupId("T:" + Robot6.class.getName().toString() + "_spriteSheetLeft"), count++,
						i * GameConfig.instance.dialogWidth, 0, GameConfig.instance.dialogWidth, GameConfig.instance.dialogHeight,
						true, true);
			}
			for(int i = 0; i < 5; ++i) {
				assets[count] = new SpriteAsset(Robot6.class.getName().toString() + "_movementLeft" + (i + 6),
						lookupId("T:" + Robot6.class.getName().toString() + "_spriteSheetLeft"), count++,
						i * GameConfig.instance.dialogWidth, GameConfig.instance.dialogHeight, GameConfig.instance.dialogWidth, GameConfig.instance.dialogHeight,
						true, true);
			}
			for(int i = 0; i < 6; ++i) {
				assets[count] = new SpriteAsset(Robot6.class.getName().toString() + "_movementRight" + i,
						lookupId("T:" + Robot6.class.getName().toString() + "_spriteSheetLeft"), count++,
						i * GameConfig.instance.dialogWidth, 0, GameConfig.instance.dialogWidth, GameConfig.instance.dialogHeight,
						true, true, true, false);
			}
			for(int i = 0; i < 5; ++i) {
				assets[count] = new SpriteAsset(Robot6.class.getName().toString() + "_movementRight" + (i + 6),
						lookupId("T:" + Robot6.class.getName().toString() + "_spriteSheetLeft"), count++,
						i * GameConfig.instance.dialogWidth, GameConfig.instance.dialogHeight, GameConfig.instance.dialogWidth, GameConfig.instance.dialogHeight,
						true, true, true, false);
			}

			assets[count] = new SpriteAsset(Robot6.class.getName().toString() + "_split0",
					lookupId("T:" + Robot6.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
					0, 0, (GameConfig.instance.dialogX / 2), GameConfig.instance.dialogY,
					true, true);

			assets[count] = new SpriteAsset(Robot6.class.getName().toString() + "_split1",
					lookupId("T:" + Robot6.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
					(GameConfig.instance.dialogX / 2) + 1, 0, GameConfig.instance.dialogX / 2, GameConfig.instance.dialogY,
					true, true);

			for(int i = 0, j = 0; i < 4; i += 2, j++) {
				assets[count] = new SpriteAsset(Robot6.class.getName().toString() + "_shatter" + i,
						lookupId("T:" + Robot6.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
						0, (GameConfig.instance.dialogY / 2) * j, (GameConfig.instance.dialogX / 2), GameConfig.instance.dialogY / 2,
						true, true);
				assets[count] = new SpriteAsset(Robot6.class.getName().toString() + "_shatter" + (i + 1),
						lookupId("T:" + Robot6.class.getName().toString() + GameConfig.instance.hdSuffix), count++,
						(GameConfig.instance.dialogX / 2) + 1, (GameConfig.instance.dialogY / 2) * j, GameConfig.instance.dialogX / 2, GameConfig.instance.dialogY / 2,
						true, true);
			}

			assets[count] = new SpriteAsset(Hq1Launcher.class.getName().toString(),
					lookupId("T:" + Hq1Launcher.class.getName().toString()), count++,
					true, true);
			assets[count] = new SpriteAsset(Hq2Launcher.class.getName().toString(),
					lookupId("T:" + Hq2Launcher.class.getName().toString()), count++,
					true, true);
			assets[count] = new SpriteAsset(Hq3Launcher.class.getName().toString(),
					lookupId("T:" + Hq3Launcher.class.getName().toString()), count++,
					true, true);

			assets[count] = new SpriteAsset(ForceField.class.getName().toString() + "_forceField",
					lookupId("T:" + ForceField.class.getName().toString() + "_forceFieldTexture"), count++,
					true, false);

			count = loadBlockDatas(count);

			// Buttons
			assets[count] = new SpriteAsset(UndoButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					1200, 0, 100, 100,
					false, false);
			assets[count] = new SpriteAsset(UndoButton.class.getName().toString() + ".textureDisabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					1100, 0, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(PanelButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					1347, 100, 200, 100,
					false, false);

			assets[count] = new SpriteAsset(PanelButton.class.getName().toString() + ".textureDisabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					0, 0, 200, 100,
					false, false);

			assets[count] = new SpriteAsset(StateButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					1087, 200, 100, 100,
					false, false);
			assets[count] = new SpriteAsset(StateButton.class.getName().toString() + ".textureDisabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					1187, 200, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(ToolButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					1087, 200, 100, 100,
					false, false);
			assets[count] = new SpriteAsset(ToolButton.class.getName().toString() + ".textureDisabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					1187, 200, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(ProgressButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					1087, 200, 100, 100,
					false, false);
			assets[count] = new SpriteAsset(ProgressButton.class.getName().toString() + ".textureDisabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					1187, 200, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(UndoTextureButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					687, 200, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(UndoTextureButton.class.getName().toString() + ".textureDisabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					787, 200, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(ScrollButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					500, 0, 100, 100,
					false, false);
			assets[count] = new SpriteAsset(ScrollButton.class.getName().toString() + ".textureDisabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					400, 0, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(PauseSoundSprite.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					587, 200, 100, 100,
					false, false);
			assets[count] = new SpriteAsset(PauseSoundSprite.class.getName().toString() + ".textureDisabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					587, 200, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(PauseMenuButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					947, 100, 100, 100,
					false, false);
			assets[count] = new SpriteAsset(PauseMenuButton.class.getName().toString() + ".textureDisabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					1047, 100, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(EditSoundButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					547, 100, 100, 100,
					false, false);
			assets[count] = new SpriteAsset(EditSoundButton.class.getName().toString() + ".textureDisabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					647, 100, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(EditToolButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					1147, 100, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(EditToolButton.class.getName().toString() + ".textureDisabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					1247, 100, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(EditMenuButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					747, 100, 100, 100,
					false, false);
			assets[count] = new SpriteAsset(EditMenuButton.class.getName().toString() + ".textureDisabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					847, 100, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(CreditsSprite.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					987, 200, 100, 100,
					false, false);
			assets[count] = new SpriteAsset(CreditsSprite.class.getName().toString() + ".textureDisabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					887, 200, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(EditIconButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					987, 200, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(EditLabelButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					887, 200, 100, 100,
					false, false);
			assets[count] = new SpriteAsset(PreviousArrowButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					200, 0, 100, 100,
					false, false);
			assets[count] = new SpriteAsset(PreviousArrowButton.class.getName().toString() + ".textureDisabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					716, 300, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(NextArrowButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					300, 0, 100, 100,
					false, false);
			assets[count] = new SpriteAsset(NextArrowButton.class.getName().toString() + ".textureDisabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					816, 300, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(EditButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					547, 100, 100, 100,
					false, false);
			assets[count] = new SpriteAsset(EditButton.class.getName().toString() + ".textureDisabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					647, 100, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(PauseButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					587, 200, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(RestartButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					700, 0, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(IconButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					800, 0, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(QuitButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					600, 0, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(ConfirmButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					1287, 200, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(ScreenWidget.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					1000, 0, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(UndoSoundButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					1387, 200, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(UndoSoundWidget.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					900, 0, 100, 100,
					false, false);
			assets[count] = new SpriteAsset(MenuButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					1487, 200, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(ToggleButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					1187, 300, 100, 100,
					false, false);
			assets[count] = new SpriteAsset(ToggleButton.class.getName().toString() + ".textureDisabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					1287, 300, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(BulkSelectionIndicator.class.getName().toString() + BulkSelectionIndicator.bulkSelectionModeIndicatorKey,
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					1500, 0, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(BulkSelectionIndicator.class.getName().toString() + BulkSelectionIndicator.bulkSelectionEraseModeIndicatorKey,
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					1400, 0, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(GameScreen.class.getName().toString() + GameConfig.instance.robot1BelowSuffix,
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					491, 201, GameConfig.instance.spriteWidth, GameConfig.instance.spriteHeight,
					false, false);

			assets[count] = new SpriteAsset(GameScreen.class.getName().toString() + GameConfig.instance.robot1AboveSuffix,
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					491, 230, GameConfig.instance.spriteWidth, GameConfig.instance.spriteHeight,
					false, false);

			assets[count] = new SpriteAsset(GameScreen.class.getName().toString() + GameConfig.instance.robot2BelowSuffix,
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					347, 201, GameConfig.instance.spriteWidth, GameConfig.instance.spriteHeight,
					false, false);

			assets[count] = new SpriteAsset(GameScreen.class.getName().toString() + GameConfig.instance.robot2AboveSuffix,
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					347, 230, GameConfig.instance.spriteWidth, GameConfig.instance.spriteHeight,
					false, false);

			assets[count] = new SpriteAsset(GameScreen.class.getName().toString() + GameConfig.instance.robot3BelowSuffix,
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					539, 201, GameConfig.instance.spriteWidth, GameConfig.instance.spriteHeight,
					false, false);

			assets[count] = new SpriteAsset(GameScreen.class.getName().toString() + GameConfig.instance.robot3AboveSuffix,
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					539, 230, GameConfig.instance.spriteWidth, GameConfig.instance.spriteHeight,
					false, false);

			assets[count] = new SpriteAsset(GameScreen.class.getName().toString() + GameConfig.instance.robot4BelowSuffix,
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					395, 201, GameConfig.instance.spriteWidth, GameConfig.instance.spriteHeight,
					false, false);

			assets[count] = new SpriteAsset(GameScreen.class.getName().toString() + GameConfig.instance.robot4AboveSuffix,
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					395, 230, GameConfig.instance.spriteWidth, GameConfig.instance.spriteHeight,
					false, false);

			assets[count] = new SpriteAsset(GameScreen.class.getName().toString() + GameConfig.instance.robot5BelowSuffix,
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					443, 201, GameConfig.instance.spriteWidth, GameConfig.instance.spriteHeight,
					false, false);

			assets[count] = new SpriteAsset(GameScreen.class.getName().toString() + GameConfig.instance.robot5AboveSuffix,
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					443, 230, GameConfig.instance.spriteWidth, GameConfig.instance.spriteHeight,
					false, false);

			assets[count] = new SpriteAsset(GameScreen.class.getName().toString() + GameConfig.instance.robot6BelowSuffix,
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					916, 300, GameConfig.instance.spriteWidth, GameConfig.instance.spriteHeight,
					false, false);

			assets[count] = new SpriteAsset(GameScreen.class.getName().toString() + GameConfig.instance.robot6AboveSuffix,
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					916, 329, GameConfig.instance.spriteWidth, GameConfig.instance.spriteHeight,
					false, false);

			// Clouds
			assets[count] = new SpriteAsset(CloudManager.class.getName().toString() + CloudManager.cloudKeyPrefix + "0",
					lookupId("T:" + CloudManager.class.getName().toString() + CloudManager.cloudsTextureKey), count++,
					0, 0, 254, 92,
					true, false);
			assets[count] = new SpriteAsset(CloudManager.class.getName().toString() + CloudManager.cloudKeyPrefix + "1",
					lookupId("T:" + CloudManager.class.getName().toString() + CloudManager.cloudsTextureKey), count++,
					0, 92, 254, 101,
					true, false);
			assets[count] = new SpriteAsset(CloudManager.class.getName().toString() + CloudManager.cloudKeyPrefix + "2",
					lookupId("T:" + CloudManager.class.getName().toString() + CloudManager.cloudsTextureKey), count++,
					0, 193, 254, 86,
					true, false);
			assets[count] = new SpriteAsset(CloudManager.class.getName().toString() + CloudManager.cloudKeyPrefix + "3",
					lookupId("T:" + CloudManager.class.getName().toString() + CloudManager.cloudsTextureKey), count++,
					0, 279, 254, 96,
					true, false);
			assets[count] = new SpriteAsset(CloudManager.class.getName().toString() + CloudManager.cloudKeyPrefix + "4",
					lookupId("T:" + CloudManager.class.getName().toString() + CloudManager.cloudsTextureKey), count++,
					0, 375, 254, 76,
					true, false);

			// Lightning
			assets[count] = new SpriteAsset(LightningEffect.class.getName().toString() + LightningEffect.lightningSuffix + "0",
					lookupId("T:" + LightningEffect.class.getName().toString() + LightningEffect.lightningTextureSuffix), count++,
					0, 0, 189, 471,
					true, false);
			assets[count] = new SpriteAsset(LightningEffect.class.getName().toString() + LightningEffect.lightningSuffix + "1",
					lookupId("T:" + LightningEffect.class.getName().toString() + LightningEffect.lightningTextureSuffix), count++,
					0, 0, 189, 471,
					true, false, true, false);
			assets[count] = new SpriteAsset(LightningEffect.class.getName().toString() + LightningEffect.lightningSuffix + "2",
					lookupId("T:" + LightningEffect.class.getName().toString() + LightningEffect.lightningTextureSuffix), count++,
					189, 0, 189, 471,
					true, false);
			assets[count] = new SpriteAsset(LightningEffect.class.getName().toString() + LightningEffect.lightningSuffix + "3",
					lookupId("T:" + LightningEffect.class.getName().toString() + LightningEffect.lightningTextureSuffix), count++,
					189, 0, 189, 471,
					true, false, true, false);
			assets[count] = new SpriteAsset(LightningEffect.class.getName().toString() + LightningEffect.lightningSuffix + "4",
					lookupId("T:" + LightningEffect.class.getName().toString() + LightningEffect.lightningTextureSuffix), count++,
					378, 0, 189, 471,
					true, false);
			assets[count] = new SpriteAsset(LightningEffect.class.getName().toString() + LightningEffect.lightningSuffix + "5",
					lookupId("T:" + LightningEffect.class.getName().toString() + LightningEffect.lightningTextureSuffix), count++,
					378, 0, 189, 471,
					true, false, true, false);
			assets[count] = new SpriteAsset(LightningEffect.class.getName().toString() + LightningEffect.lightningSuffix + "6",
					lookupId("T:" + LightningEffect.class.getName().toString() + LightningEffect.lightningTextureSuffix), count++,
					0, 472, 189, 471,
					true, false);
			assets[count] = new SpriteAsset(LightningEffect.class.getName().toString() + LightningEffect.lightningSuffix + "7",
					lookupId("T:" + LightningEffect.class.getName().toString() + LightningEffect.lightningTextureSuffix), count++,
					0, 472, 189, 471,
					true, false, true, false);
			assets[count] = new SpriteAsset(LightningEffect.class.getName().toString() + LightningEffect.lightningSuffix + "8",
					lookupId("T:" + LightningEffect.class.getName().toString() + LightningEffect.lightningTextureSuffix), count++,
					189, 472, 189, 471,
					true, false);
			assets[count] = new SpriteAsset(LightningEffect.class.getName().toString() + LightningEffect.lightningSuffix + "9",
					lookupId("T:" + LightningEffect.class.getName().toString() + LightningEffect.lightningTextureSuffix), count++,
					189, 472, 189, 471,
					true, false, true, false);
			assets[count] = new SpriteAsset(LightningEffect.class.getName().toString() + LightningEffect.lightningSuffix + "10",
					lookupId("T:" + LightningEffect.class.getName().toString() + LightningEffect.lightningTextureSuffix), count++,
					378, 472, 189, 471,
					true, false);
			assets[count] = new SpriteAsset(LightningEffect.class.getName().toString() + LightningEffect.lightningSuffix + "11",
					lookupId("T:" + LightningEffect.class.getName().toString() + LightningEffect.lightningTextureSuffix), count++,
					378, 472, 189, 471,
					true, false, true, false);

			// Hand sprites
			assets[count] = new SpriteAsset(HandState.class.getName().toString() + HandState.handTexture1Key,
					lookupId("T:" + HandState.class.getName().toString() + HandState.handsTextureKey), count++,
					0, 0, 197, 128,
					true, false);
			assets[count] = new SpriteAsset(HandState.class.getName().toString() + HandState.handTexture2Key,
					lookupId("T:" + HandState.class.getName().toString() + HandState.handsTextureKey), count++,
					0, 0, 197, 128,
					true, false, true, false);
			assets[count] = new SpriteAsset(HandState.class.getName().toString() + HandState.handTexture3Key,
					lookupId("T:" + HandState.class.getName().toString() + HandState.handsTextureKey), count++,
					0, 130, 151, 200,
					true, false);
			assets[count] = new SpriteAsset(HandState.class.getName().toString() + HandState.handTexture4Key,
					lookupId("T:" + HandState.class.getName().toString() + HandState.handsTextureKey), count++,
					152, 130, 151, 200,
					true, false);
			assets[count] = new SpriteAsset(HandState.class.getName().toString() + HandState.handTexture5Key,
					lookupId("T:" + HandState.class.getName().toString() + HandState.handsTextureKey), count++,
					0, 130, 151, 200,
					true, false, true, false);
			assets[count] = new SpriteAsset(HandState.class.getName().toString() + HandState.handTexture6Key,
					lookupId("T:" + HandState.class.getName().toString() + HandState.handsTextureKey), count++,
					0, 332, 165, 200,
					true, false);
			assets[count] = new SpriteAsset(HandState.class.getName().toString() + HandState.handTexture7Key,
					lookupId("T:" + HandState.class.getName().toString() + HandState.handsTextureKey), count++,
					165, 332, 165, 200,
					true, false);

			assets[count] = new SpriteAsset(HandState.class.getName().toString() + HandState.handTexture8Key,
					lookupId("T:" + HandState.class.getName().toString() + HandState.handsTextureKey), count++,
					0, 528, 151, 200,
					true, false);

			assets[count] = new SpriteAsset(RobotOptionsScreen.class.getName().toString() + "_optionSelectedIndicator1",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					0, 100 * 3, 179 * 2, 100 - 24,
					true, false);
			assets[count] = new SpriteAsset(RobotOptionsScreen.class.getName().toString() + "_optionSelectedIndicator2",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					179 * 2, 100 * 3, 179 * 2, 100 - 24,
					true, false);
			assets[count] = new SpriteAsset(PlayModeEntryScreen.class.getName().toString() + "_optionSelectedIndicator1",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					0, 100 * 3, 179 * 2, 100 - 24,
					true, false);
			assets[count] = new SpriteAsset("fuelGauge",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					0, 100, 300, 100,
					true, false);

			assets[count] = new SpriteAsset(GameScreen.bannerKey,
					lookupId("T:" + GameScreen.bannerPath), count++,
					true, true);

			assets[count] = new SpriteAsset(GameScreen.buttonKey,
					lookupId("T:" + GameScreen.buttonPath), count++,
					true, true);

			assets[count] = new SpriteAsset(GameScreen.lockKey,
					lookupId("T:" + GameScreen.lockPath), count++,
					true, true);

			assets[count] = new SpriteAsset(GameScreen.notchKey,
					lookupId("T:" + GameScreen.notchPath), count++,
					true, true);

			assets[count] = new SpriteAsset(GameScreen.hintKey,
					lookupId("T:" + GameScreen.hintPath), count++,
					true, true);

			assets[count] = new SpriteAsset(GameScreen.cursorKey,
					lookupId("T:" + GameScreen.cursorPath), count++,
					true, true);

			assets[count] = new SpriteAsset(GameScreen.badgeKey,
					lookupId("T:" + GameScreen.badgePath), count++,
					true, true);

			// Missile1
			assets[count] = new SpriteAsset(Missile1.class.getName().toString() + "_lateralThrustNone",
					lookupId("T:" + Missile1.class.getName().toString() + "_spriteSheet"), count++,
					0, 0, GameConfig.instance.marginX, GameConfig.instance.marginY,
					true, false);
			assets[count] = new SpriteAsset(Missile1.class.getName().toString() + "_lateralThrustRight",
					lookupId("T:" + Missile1.class.getName().toString() + "_spriteSheet"), count++,
					GameConfig.instance.marginX, 0, GameConfig.instance.marginX, GameConfig.instance.marginY,
					true, false);

			assets[count] = new SpriteAsset(Missile1.class.getName().toString() + "_lateralThrustLeft",
					lookupId("T:" + Missile1.class.getName().toString() + "_spriteSheet"), count++,
					GameConfig.instance.marginX << 1, 0, GameConfig.instance.marginX, GameConfig.instance.marginY,
					true, false);
			assets[count] = new SpriteAsset(Missile1.class.getName().toString() + "_rotateClockwise",
					lookupId("T:" + Missile1.class.getName().toString() + "_spriteSheet"), count++,
					0, 0, GameConfig.instance.marginX, GameConfig.instance.marginY,
					true, false);
			assets[count] = new SpriteAsset(Missile1.class.getName().toString() + "_rotateCounterClockwise",
					lookupId("T:" + Missile1.class.getName().toString() + "_spriteSheet"), count++,
					0, 0, GameConfig.instance.marginX, GameConfig.instance.marginY,
					true, false);
			for(int i = 0; i < 11; ++i) {
				assets[count] = new SpriteAsset(Missile1.class.getName().toString() + "_exhaust" + i,
						lookupId("T:" + Missile1.class.getName().toString() + "_missileExhaustSpriteSheet"), count++,
						i * GameConfig.instance.marginX, 0, GameConfig.instance.marginX, GameConfig.instance.marginY,
						true, false);
			}

			// Missile2
			assets[count] = new SpriteAsset(Missile2.class.getName().toString() + "_lateralThrustNone",
					lookupId("T:" + Missile2.class.getName().toString() + "_spriteSheet"), count++,
					0, 0, GameConfig.instance.paddingX, GameConfig.instance.paddingY,
					true, false);
			assets[count] = new SpriteAsset(Missile2.class.getName().toString() + "_lateralThrustRight",
					lookupId("T:" + Missile2.class.getName().toString() + "_spriteSheet"), count++,
					GameConfig.instance.paddingX, 0, GameConfig.instance.paddingX, GameConfig.instance.paddingY,
					true, false);

			assets[count] = new SpriteAsset(Missile2.class.getName().toString() + "_lateralThrustLeft",
					lookupId("T:" + Missile2.class.getName().toString() + "_spriteSheet"), count++,
					GameConfig.instance.paddingX << 1, 0, GameConfig.instance.paddingX, GameConfig.instance.paddingY,
					true, false);
			assets[count] = new SpriteAsset(Missile2.class.getName().toString() + "_rotateClockwise",
					lookupId("T:" + Missile2.class.getName().toString() + "_spriteSheet"), count++,
					0, 0, GameConfig.instance.paddingX, GameConfig.instance.paddingY,
					true, false);
			assets[count] = new SpriteAsset(Missile2.class.getName().toString() + "_rotateCounterClockwise",
					lookupId("T:" + Missile2.class.getName().toString() + "_spriteSheet"), count++,
					0, 0, GameConfig.instance.paddingX, GameConfig.instance.paddingY,
					true, false);
			for(int i = 0; i < 11; ++i) {
				assets[count] = new SpriteAsset(Missile2.class.getName().toString() + "_exhaust" + i,
						lookupId("T:" + Missile2.class.getName().toString() + "_missileExhaustSpriteSheet"), count++,
						i * GameConfig.instance.paddingX, 0, GameConfig.instance.paddingX, GameConfig.instance.paddingY,
						true, false);
			}

			// Missile3
			assets[count] = new SpriteAsset(Missile3.class.getName().toString() + "_lateralThrustNone",
					lookupId("T:" + Missile3.class.getName().toString() + "_spriteSheet"), count++,
					0, 0, GameConfig.instance.gapX, GameConfig.instance.gapY,
					true, false);
			assets[count] = new SpriteAsset(Missile3.class.getName().toString() + "_lateralThrustRight",
					lookupId("T:" + Missile3.class.getName().toString() + "_spriteSheet"), count++,
					GameConfig.instance.gapX, 0, GameConfig.instance.gapX, GameConfig.instance.gapY,
					true, false);

			assets[count] = new SpriteAsset(Missile3.class.getName().toString() + "_lateralThrustLeft",
					lookupId("T:" + Missile3.class.getName().toString() + "_spriteSheet"), count++,
					GameConfig.instance.gapX << 1, 0, GameConfig.instance.gapX, GameConfig.instance.gapY,
					true, false);
			assets[count] = new SpriteAsset(Missile3.class.getName().toString() + "_rotateClockwise",
					lookupId("T:" + Missile3.class.getName().toString() + "_spriteSheet"), count++,
					GameConfig.instance.gapX * 3, 0, GameConfig.instance.gapX, GameConfig.instance.gapY,
					true, false);
			assets[count] = new SpriteAsset(Missile3.class.getName().toString() + "_rotateCounterClockwise",
					lookupId("T:" + Missile3.class.getName().toString() + "_spriteSheet"), count++,
					GameConfig.instance.gapX << 2, 0, GameConfig.instance.gapX, GameConfig.instance.gapY,
					true, false);
			for(int i = 0; i < 11; ++i) {
				assets[count] = new SpriteAsset(Missile3.class.getName().toString() + "_exhaust" + i,
						lookupId("T:" + Missile3.class.getName().toString() + "_missileExhaustSpriteSheet"), count++,
						i * GameConfig.instance.gapX, 0, GameConfig.instance.gapX, GameConfig.instance.gapY,
						true, false);
			}

			// Missile4
			assets[count] = new SpriteAsset(Missile4.class.getName().toString() + "_lateralThrustNone",
					lookupId("T:" + Missile4.class.getName().toString() + "_spriteSheet"), count++,
					0, 0, GameConfig.instance.missile4Width, GameConfig.instance.missile4Height,
					true, false);
			assets[count] = new SpriteAsset(Missile4.class.getName().toString() + "_lateralThrustRight",
					lookupId("T:" + Missile4.class.getName().toString() + "_spriteSheet"), count++,
					GameConfig.instance.missile4Width, 0, GameConfig.instance.missile4Width, GameConfig.instance.missile4Height,
					true, false);

			assets[count] = new SpriteAsset(Missile4.class.getName().toString() + "_lateralThrustLeft",
					lookupId("T:" + Missile4.class.getName().toString() + "_spriteSheet"), count++,
					GameConfig.instance.missile4Width << 1, 0, GameConfig.instance.missile4Width, GameConfig.instance.missile4Height,
					true, false);
			assets[count] = new SpriteAsset(Missile4.class.getName().toString() + "_rotateClockwise",
					lookupId("T:" + Missile4.class.getName().toString() + "_spriteSheet"), count++,
					0, 0, GameConfig.instance.missile4Width, GameConfig.instance.missile4Height,
					true, false);
			assets[count] = new SpriteAsset(Missile4.class.getName().toString() + "_rotateCounterClockwise",
					lookupId("T:" + Missile4.class.getName().toString() + "_spriteSheet"), count++,
					0, 0, GameConfig.instance.missile4Width, GameConfig.instance.missile4Height,
					true, false);
			for(int i = 0; i < 11; ++i) {
				assets[count] = new SpriteAsset(Missile4.class.getName().toString() + "_exhaust" + i,
						lookupId("T:" + Missile4.class.getName().toString() + "_missileExhaustSpriteSheet"), count++,
						i * GameConfig.instance.missile4Width, 0, GameConfig.instance.missile4Width, GameConfig.instance.missile4Height,
						true, false);
			}

			// Missile5
			assets[count] = new SpriteAsset(Missile5.class.getName().toString() + "_lateralThrustNone",
					lookupId("T:" + Missile5.class.getName().toString() + "_spriteSheet"), count++,
					0, 0, GameConfig.instance.bannerWidth, GameConfig.instance.bannerHeight,
					true, false);
			assets[count] = new SpriteAsset(Missile5.class.getName().toString() + "_lateralThrustRight",
					lookupId("T:" + Missile5.class.getName().toString() + "_spriteSheet"), count++,
					GameConfig.instance.bannerWidth, 0, GameConfig.instance.bannerWidth, GameConfig.instance.bannerHeight,
					true, false);

			assets[count] = new SpriteAsset(Missile5.class.getName().toString() + "_lateralThrustLeft",
					lookupId("T:" + Missile5.class.getName().toString() + "_spriteSheet"), count++,
					GameConfig.instance.bannerWidth << 1, 0, GameConfig.instance.bannerWidth, GameConfig.instance.bannerHeight,
					true, false);
			assets[count] = new SpriteAsset(Missile5.class.getName().toString() + "_rotateClockwise",
					lookupId("T:" + Missile5.class.getName().toString() + "_spriteSheet"), count++,
					0, 0, GameConfig.instance.bannerWidth, GameConfig.instance.bannerHeight,
					true, false);
			assets[count] = new SpriteAsset(Missile5.class.getName().toString() + "_rotateCounterClockwise",
					lookupId("T:" + Missile5.class.getName().toString() + "_spriteSheet"), count++,
					0, 0, GameConfig.instance.bannerWidth, GameConfig.instance.bannerHeight,
					true, false);
			for(int i = 0; i < 11; ++i) {
				assets[count] = new SpriteAsset(Missile5.class.getName().toString() + "_exhaust" + i,
						lookupId("T:" + Missile5.class.getName().toString() + "_missileExhaustSpriteSheet"), count++,
						i * GameConfig.instance.bannerWidth, 0, GameConfig.instance.bannerWidth, GameConfig.instance.bannerHeight,
						true, false);
			}

			// Missile6
			assets[count] = new SpriteAsset(Missile6.class.getName().toString() + "_lateralThrustNone",
					lookupId("T:" + Missile6.class.getName().toString() + "_spriteSheet"), count++,
					0, 0, GameConfig.instance.boxHeight, GameConfig.instance.boxLength,
					true, false);
			assets[count] = new SpriteAsset(Missile6.class.getName().toString() + "_lateralThrustRight",
					lookupId("T:" + Missile6.class.getName().toString() + "_spriteSheet"), count++,
					GameConfig.instance.boxHeight, 0, GameConfig.instance.boxHeight, GameConfig.instance.boxLength,
					true, false);

			assets[count] = new SpriteAsset(Missile6.class.getName().toString() + "_lateralThrustLeft",
					lookupId("T:" + Missile6.class.getName().toString() + "_spriteSheet"), count++,
					GameConfig.instance.boxHeight << 1, 0, GameConfig.instance.boxHeight, GameConfig.instance.boxLength,
					true, false);
			assets[count] = new SpriteAsset(Missile6.class.getName().toString() + "_rotateClockwise",
					lookupId("T:" + Missile6.class.getName().toString() + "_spriteSheet"), count++,
					0, 0, GameConfig.instance.boxHeight, GameConfig.instance.boxLength,
					true, false);
			assets[count] = new SpriteAsset(Missile6.class.getName().toString() + "_rotateCounterClockwise",
					lookupId("T:" + Missile6.class.getName().toString() + "_spriteSheet"), count++,
					0, 0, GameConfig.instance.boxHeight, GameConfig.instance.boxLength,
					true, false);
			for(int i = 0; i < 11; ++i) {
				assets[count] = new SpriteAsset(Missile6.class.getName().toString() + "_exhaust" + i,
						lookupId("T:" + Missile6.class.getName().toString() + "_missileExhaustSpriteSheet"), count++,
						i * GameConfig.instance.boxHeight, 0, GameConfig.instance.boxHeight, GameConfig.instance.boxLength,
						true, false);
			}

			assets[count] = new SpriteAsset(Missile6.crackedGlassEffect,
					lookupId("T:" + Missile6.class.getName().toString() + Missile6.crackedGlassEffect), count++,
					0, 0, GameConfig.instance.screenWidth, GameConfig.instance.screenHeight,
					true, false);

			// Animated launch buttons, laid out five frames per row
			for(int i = 0; i < 30; ++i) {
				assets[count] = new SpriteAsset(PackagedLevelSelectionScreen.class.getName().toString() + "_animatedLaunchButton" + i,
						lookupId("T:" + PackagedLevelSelectionScreen.class.getName().toString()), count++,
						GameConfig.instance.launchButtonWidth * (i % 5), GameConfig.instance.launchButtonHeight * (i / 5),
						GameConfig.instance.launchButtonWidth, GameConfig.instance.launchButtonHeight,
						false, false);
			}
			for(int i = 0; i < 30; ++i) {
				assets[count] = new SpriteAsset(UserLevelSelectionScreen.class.getName().toString() + "_animatedLaunchButton" + i,
						lookupId("T:" + UserLevelSelectionScreen.class.getName().toString()), count++,
						GameConfig.instance.launchButtonWidth * (i % 5), GameConfig.instance.launchButtonHeight * (i / 5),
						GameConfig.instance.launchButtonWidth, GameConfig.instance.launchButtonHeight,
						false, false);
			}

			// Index every registered asset by name and queue the ones that are not persistent
			for(short i = 0; i < 1950; ++i) {
				if(assets[i] == null) {
					continue;
				}
				// Do not proceed if there is a collision
				lastReplaced = assetIndex.put(assets[i].name, i);
				if(lastReplaced != null) {
					throw new RuntimeException("Asset by index collision; previous value: '" + lastReplaced.toString() + "' mapped to key: '" + assets[i].name + "'");
				}
				if(!assets[i].persistent) {
					pendingLoads.add(assets[i]);
				}
			}
		} catch(Throwable t) {
			GameApp.handleError(t);
		}
	}

	/**
	 * Registers all sounds and indexes them by name.
	 */
	@Override
	final protected void registerSounds () {
		// All work happens inside one try, with every entry built before any indexing starts. A
		// failure while building an entry therefore leaves no name indexed at all. Any Throwable
		// goes to GameApp.handleError, and the method then returns normally.
		try {
			// Each entry's short id equals its slot number. The loop below stores the slot number,
			// not this id, in assetIndex, so keep the two equal when inserting or moving an entry.
			// Every slot used here fits in a short.
			sprites[0] = new SoundResource("robots", "sounds" + File.separatorChar + "robots.ogg", (short) 0, false);
			// The key is the fully qualified class name with a prefix appended, so moving or
			// renaming AbstractButton changes the lookup key. The same holds for every key below that
			// is built from a class name.
			sprites[1] = new SoundResource(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix, AbstractButton.keyboardKeySoundFile, (short) 1, false);
			sprites[2] = new SoundResource("xrb1_pleaseConfirm", "sounds" + File.separatorChar + "xrb1_pleaseConfirm.ogg", (short) 2, false);
			sprites[3] = new SoundResource("s_menu_yes", "sounds" + File.separatorChar + "xrb1_yes.ogg", (short) 3, false);
			sprites[4] = new SoundResource("s_menu_no", "sounds" + File.separatorChar + "xrb1_no.ogg", (short) 4, false);
			sprites[5] = new SoundResource("s_menu_ok", "sounds" + File.separatorChar + "xrb1_ok.ogg", (short) 5, false);
			sprites[6] = new SoundResource("invalidRobotPlacement", "sounds" + File.separatorChar + "invalidRobotPlacement.ogg", (short) 6, false);
			sprites[7] = new SoundResource("xrb1_accept", "sounds" + File.separatorChar + "xrb1_accept.ogg", (short) 7, false);
			sprites[8] = new SoundResource("xrb1_reject", "sounds" + File.separatorChar + "xrb1_reject.ogg", (short) 8, false);
			sprites[9] = new SoundResource("s_menu_previous", "sounds" + File.separatorChar + "xrb1_previous.ogg", (short) 9, false);
			sprites[10] = new SoundResource("s_menu_help", "sounds" + File.separatorChar + "xrb1_help.ogg", (short) 10, false);
			sprites[11] = new SoundResource("loadingScreenSplit", "sounds" + File.separatorChar + "loadingScreenSplit.ogg", (short) 11, false);
			sprites[12] = new SoundResource("s_menu_play", "sounds" + File.separatorChar + "xrb1_play.ogg", (short) 12, false);
			sprites[13] = new SoundResource("s_menu_story", "sounds" + File.separatorChar + "xrb1_story.ogg", (short) 13, false);
			sprites[14] = new SoundResource("s_menu_myLevels", "sounds" + File.separatorChar + "xrb1_myLevels.ogg", (short) 14, false);
			sprites[15] = new SoundResource("s_menu_create", "sounds" + File.separatorChar + "xrb1_create.ogg", (short) 15, false);
			sprites[16] = new SoundResource("s_menu_edit", "sounds" + File.separatorChar + "xrb1_edit.ogg", (short) 16, false);
			sprites[17] = new SoundResource("s_menu_share", "sounds" + File.separatorChar + "xrb1_share.ogg", (short) 17, false);
			sprites[18] = new SoundResource("s_menu_delete", "sounds" + File.separatorChar + "xrb1_delete.ogg", (short) 18, false);
			sprites[19] = new SoundResource("s_menu_launch", "sounds" + File.separatorChar + "xrb1_launch.ogg", (short) 19, false);
			sprites[20] = new SoundResource("s_menu_other", "sounds" + File.separatorChar + "xrb1_other.ogg", (short) 20, false);
			sprites[21] = new SoundResource("s_menu_endUserLicenseAgreement", "sounds" + File.separatorChar + "xrb1_endUserLicenseAgreement.ogg", (short) 21, false);
			sprites[22] = new SoundResource("s_menu_licenses", "sounds" + File.separatorChar + "xrb1_licenses.ogg", (short) 22, false);
			sprites[23] = new SoundResource("s_menu_credits", "sounds" + File.separatorChar + "xrb1_credits.ogg", (short) 23, false);
			sprites[24] = new SoundResource("s_menu_options", "sounds" + File.separatorChar + "xrb1_options.ogg", (short) 24, false);
			sprites[25] = new SoundResource("s_menu_snapshots", "sounds" + File.separatorChar + "xrb1_snapshots.ogg", (short) 25, false);
			sprites[26] = new SoundResource("screenTransition", "sounds" + File.separatorChar + "screenTransition.ogg", (short) 26, false);
			// Slots 27 to 32 take the ascentSoundPath or ascentSound field of each Missile class,
			// slots 33 to 38 the descent field, and slots 39 to 43 the impact field of Missile1 to
			// Missile5 only. These keys come from static fields of those classes, so they must
			// stay distinct from each other and from every literal name in this method.
			sprites[27] = new SoundResource(Missile1.explosionKey, Missile1.ascentSoundPath, (short) 27, false);
			sprites[28] = new SoundResource(Missile2.explosionKey, Missile2.ascentSoundPath, (short) 28, false);
			sprites[29] = new SoundResource(Missile3.impactExplosionEffect, Missile3.ascentSound, (short) 29, false);
			sprites[30] = new SoundResource(Missile4.impactExplosionEffect, Missile4.ascentSound, (short) 30, false);
			sprites[31] = new SoundResource(Missile5.impactExplosionEffect, Missile5.ascentSound, (short) 31, false);
			sprites[32] = new SoundResource(Missile6.impactExplosionEffect, Missile6.ascentSound, (short) 32, false);
			sprites[33] = new SoundResource(Missile1.exhaustKey, Missile1.descentSoundPath, (short) 33, false);
			sprites[34] = new SoundResource(Missile2.exhaustKey, Missile2.descentSoundPath, (short) 34, false);
			sprites[35] = new SoundResource(Missile3.robotSplitEffect, Missile3.descentSound, (short) 35, false);
			sprites[36] = new SoundResource(Missile4.robotSplitEffect, Missile4.descentSound, (short) 36, false);
			sprites[37] = new SoundResource(Missile5.robotSplitEffect, Missile5.descentSound, (short) 37, false);
			sprites[38] = new SoundResource(Missile6.robotSplitEffect, Missile6.descentSound, (short) 38, false);
			sprites[39] = new SoundResource(Missile1.smokeKey, Missile1.impactSoundPath, (short) 39, false);
			sprites[40] = new SoundResource(Missile2.smokeKey, Missile2.impactSoundPath, (short) 40, false);
			sprites[41] = new SoundResource(Missile3.robotTearEffect, Missile3.impactSound, (short) 41, false);
			sprites[42] = new SoundResource(Missile4.robotTearEffect, Missile4.impactSound, (short) 42, false);
			sprites[43] = new SoundResource(Missile5.robotTearEffect, Missile5.impactSound, (short) 43, false);
			// This is a literal key paired with a path taken from the Missile class. It must not
			// equal any key field of a Missile subclass.
			sprites[44] = new SoundResource("_nonImpactExplosionSound", Missile.nonImpactExplosionSoundPath, (short) 44, false);
			sprites[45] = new SoundResource(Missile6.nuclearSirenEffect, Missile6.nuclearSirenSound, (short) 45, false);
			sprites[46] = new SoundResource("s_menu_selectMissile", "sounds" + File.separatorChar + "xrb1_selectMissile.ogg", (short) 46, false);
			sprites[47] = new SoundResource("s_menu_smakMarkOne", "sounds" + File.separatorChar + "xrb1_smakMarkOne.ogg", (short) 47, false);
			sprites[48] = new SoundResource("s_menu_smakMarkTwo", "sounds" + File.separatorChar + "xrb1_smakMarkTwo.ogg", (short) 48, false);
			sprites[49] = new SoundResource("s_menu_kinetattack", "sounds" + File.separatorChar + "xrb1_kinetattack.ogg", (short) 49, false);
			sprites[50] = new SoundResource("s_menu_stealthEMP", "sounds" + File.separatorChar + "xrb1_stealthEMP.ogg", (short) 50, false);
			sprites[51] = new SoundResource("s_menu_smakbuster", "sounds" + File.separatorChar + "xrb1_smakbuster.ogg", (short) 51, false);
			sprites[52] = new SoundResource("s_menu_theSolidifier", "sounds" + File.separatorChar + "xrb1_theSolidifier.ogg", (short) 52, false);
			sprites[53] = new SoundResource("missileEngineFlameout", "sounds" + File.separatorChar + "missileEngineFlameout.ogg", (short) 53, false);
			sprites[54] = new SoundResource("strikebyte_laserBlast", "sounds" + File.separatorChar + "strikebyte_laserBlast.ogg", (short) 54, false);
			sprites[55] = new SoundResource("tankklops_cannonFire", "sounds" + File.separatorChar + "tankklops_cannonFire.ogg", (short) 55, false);
			sprites[56] = new SoundResource("newMissile", "sounds" + File.separatorChar + "newMissile.ogg", (short) 56, false);
			// Some paths come from static fields of other classes, and only the names here are
			// fixed. Changing one of those fields changes the file loaded, not the lookup key.
			sprites[57] = new SoundResource("thunder1", GameConfig.thunderSoundPath, (short) 57, false);
			sprites[58] = new SoundResource("s_explosiveBlock", BlockRegistry.explosiveBlockSoundPath, (short) 58, false);
			sprites[59] = new SoundResource("s_steam", BlockRegistry.steamSoundPath, (short) 59, false);
			sprites[60] = new SoundResource("s_flame", BlockRegistry.flameSoundPath, (short) 60, false);
			sprites[61] = new SoundResource("s_blockHit", BlockRegistry.blockDropSoundPath, (short) 61, false);
			sprites[62] = new SoundResource("slowMoStart", "sounds" + File.separatorChar + "slowMoStart.ogg", (short) 62, false);
			sprites[63] = new SoundResource("slowMoStop", "sounds" + File.separatorChar + "slowMoStop.ogg", (short) 63, false);
			sprites[64] = new SoundResource("electrified", "sounds" + File.separatorChar + "electrified.ogg", (short) 64, false);
			sprites[65] = new SoundResource("forceField", "sounds" + File.separatorChar + "forceField.ogg", (short) 65, false);
			sprites[66] = new SoundResource("abortMissileKlaxon", "sounds" + File.separatorChar + "abortMissileKlaxon.ogg", (short) 66, false);
			sprites[67] = new SoundResource("abortMissileExplosion", "sounds" + File.separatorChar + "abortMissileExplosion.ogg", (short) 67, false);
			sprites[68] = new SoundResource("missileLateralThrust", "sounds" + File.separatorChar + "missileLateralThrust.ogg", (short) 68, false);
			sprites[69] = new SoundResource("missileRotationThrust", "sounds" + File.separatorChar + "missileRotationThrust.ogg", (short) 69, false);
			sprites[70] = new SoundResource("s_missile_splash", "sounds" + File.separatorChar + "missileSplash.ogg", (short) 70, false);
			sprites[71] = new SoundResource("xrb1_pause", "sounds" + File.separatorChar + "xrb1_pause.ogg", (short) 71, false);
			sprites[72] = new SoundResource("xrb1_resume", "sounds" + File.separatorChar + "xrb1_resume.ogg", (short) 72, false);
			sprites[73] = new SoundResource("xrb1_restart", "sounds" + File.separatorChar + "xrb1_restart.ogg", (short) 73, false);
			sprites[74] = new SoundResource("xrb1_config", "sounds" + File.separatorChar + "xrb1_config.ogg", (short) 74, false);
			sprites[75] = new SoundResource("xrb1_quit", "sounds" + File.separatorChar + "xrb1_quit.ogg", (short) 75, false);
			sprites[76] = new SoundResource("xrb1_takingSnapshotPleaseWait", "sounds" + File.separatorChar + "xrb1_takingSnapshotPleaseWait.ogg", (short) 76, false);
			sprites[77] = new SoundResource("xrb1_backgroundMusic", "sounds" + File.separatorChar + "xrb1_backgroundMusic.ogg", (short) 77, false);
			// This key is the bare class name with no suffix. It stays unique only while no other
			// entry uses the same class name as its key.
			sprites[78] = new SoundResource(RestartButton.class.getName().toString(), RestartButton.restartSoundPath, (short) 78, false);
			sprites[79] = new SoundResource(EditSoundButton.class.getName().toString(), EditSoundButton.editSoundPath, (short) 79, false);
			sprites[80] = new SoundResource(QuitButton.class.getName().toString(), QuitButton.quitSoundPath, (short) 80, false);
			sprites[81] = new SoundResource("xrb1_slowMoOnImpactOn", "sounds" + File.separatorChar + "xrb1_slowMoOnImpactOn.ogg", (short) 81, false);
			sprites[82] = new SoundResource("xrb1_slowMoOnImpactOff", "sounds" + File.separatorChar + "xrb1_slowMoOnImpactOff.ogg", (short) 82, false);
			sprites[83] = new SoundResource("xrb1_multicolorLightningOn", "sounds" + File.separatorChar + "xrb1_multicolorLightningOn.ogg", (short) 83, false);
			sprites[84] = new SoundResource("xrb1_multicolorLightningOff", "sounds" + File.separatorChar + "xrb1_multicolorLightningOff.ogg", (short) 84, false);
			sprites[85] = new SoundResource("xrb1_more", "sounds" + File.separatorChar + "xrb1_more.ogg", (short) 85, false);
			sprites[86] = new SoundResource("xrb1_less", "sounds" + File.separatorChar + "xrb1_less.ogg", (short) 86, false);
			sprites[87] = new SoundResource(Missile3.robotTearSound, Missile3.robotSplitSound, (short) 87, false);
			sprites[88] = new SoundResource("s_konstruktron_digging", "sounds" + File.separatorChar + "konstruktron_digging.ogg", (short) 88, false);
			sprites[89] = new SoundResource("s_konstruktron_rubbleKick", "sounds" + File.separatorChar + "konstruktron_rubbleKick.ogg", (short) 89, false);
			sprites[90] = new SoundResource("s_konstruktron_walking", "sounds" + File.separatorChar + "konstruktron_walking.ogg", (short) 90, false);
			sprites[91] = new SoundResource("s_xrb1_walking", "sounds" + File.separatorChar + "xrb1_walking.ogg", (short) 91, false);
			sprites[92] = new SoundResource("s_roboh2o_walking", "sounds" + File.separatorChar + "roboh2o_walking.ogg", (short) 92, false);
			sprites[93] = new SoundResource("s_tankklops_walking", "sounds" + File.separatorChar + "tankklops_walking.ogg", (short) 93, false);
			sprites[94] = new SoundResource("s_strikebyte_walking", "sounds" + File.separatorChar + "strikebyte_walking.ogg", (short) 94, false);
			sprites[95] = new SoundResource("s_transportalbot_walking", "sounds" + File.separatorChar + "transportalbot_walking.ogg", (short) 95, false);
			sprites[96] = new SoundResource("s_transportalbot_teleport", "sounds" + File.separatorChar + "transportalbot_teleport.ogg", (short) 96, false);
			// Keys are the Robot class name followed by "_s_explosionExpulsion". Robot1 to Robot6
			// must be distinct classes, or two slots get the same name and the loop below throws.
			sprites[97] = new SoundResource(Robot1.class.getName() + "_s_explosionExpulsion", "sounds" + File.separatorChar + "xrb1_ah.ogg", (short) 97, false);
			sprites[98] = new SoundResource(Robot2.class.getName() + "_s_explosionExpulsion", "sounds" + File.separatorChar + "roboh2o_ah.ogg", (short) 98, false);
			sprites[99] = new SoundResource(Robot3.class.getName() + "_s_explosionExpulsion", "sounds" + File.separatorChar + "tankklops_ah.ogg", (short) 99, false);
			sprites[100] = new SoundResource(Robot4.class.getName() + "_s_explosionExpulsion", "sounds" + File.separatorChar + "strikebyte_ah.ogg", (short) 100, false);
			sprites[101] = new SoundResource(Robot5.class.getName() + "_s_explosionExpulsion", "sounds" + File.separatorChar + "konstruktron_ah.ogg", (short) 101, false);
			sprites[102] = new SoundResource(Robot6.class.getName() + "_s_explosionExpulsion", "sounds" + File.separatorChar + "transportalbot_walking.ogg", (short) 102, false);
			sprites[103] = new SoundResource("timerSwitch", "sounds" + File.separatorChar + "timerSwitch.ogg", (short) 103, false);
			sprites[104] = new SoundResource("timerSwitchLessThan30", "sounds" + File.separatorChar + "timerSwitchLessThan30.ogg", (short) 104, false);
			sprites[105] = new SoundResource("timerSwitchLessThan10", "sounds" + File.separatorChar + "timerSwitchLessThan10.ogg", (short) 105, false);
			sprites[106] = new SoundResource("cloneSound", "sounds" + File.separatorChar + "cloneSound.ogg", (short) 106, false);
			sprites[107] = new SoundResource("robotsCloneSpeech", "sounds" + File.separatorChar + "xrb1_robotsClone.ogg", (short) 107, false);
			sprites[108] = new SoundResource("levelWin", "sounds" + File.separatorChar + "levelWin.ogg", (short) 108, false);
			sprites[109] = new SoundResource("levelLoss", "sounds" + File.separatorChar + "levelLoss.ogg", (short) 109, false);
			sprites[110] = new SoundResource("levelHighScore", "sounds" + File.separatorChar + "levelHighScore.ogg", (short) 110, false);
			// Paths may repeat across slots; only names must be unique. For example, slots 110 and
			// 111 both load levelHighScore.ogg, and slots 96 and 140 both load
			// transportalbot_teleport.ogg, each pair under two different names.
			sprites[111] = new SoundResource("levelBestTime", "sounds" + File.separatorChar + "levelHighScore.ogg", (short) 111, false);
			sprites[112] = new SoundResource("nextLevelUnlocked", "sounds" + File.separatorChar + "nextLevelUnlocked.ogg", (short) 112, false);
			sprites[113] = new SoundResource("newRobotUnlocked", "sounds" + File.separatorChar + "newRobotUnlocked.ogg", (short) 113, false);
			sprites[114] = new SoundResource("xrb1_eraserModeOn", "sounds" + File.separatorChar + "xrb1_eraserModeOn.ogg", (short) 114, false);
			sprites[115] = new SoundResource("xrb1_eraserModeOff", "sounds" + File.separatorChar + "xrb1_eraserModeOff.ogg", (short) 115, false);
			sprites[116] = new SoundResource("xrb1_undo", "sounds" + File.separatorChar + "xrb1_undo.ogg", (short) 116, false);
			sprites[117] = new SoundResource("editorTap", "sounds" + File.separatorChar + "editorTap.ogg", (short) 117, false);
			sprites[118] = new SoundResource(UndoButton.class.getName().toString(), UndoButton.undoSoundPath, (short) 118, false);
			sprites[119] = new SoundResource("bulkSelectionModeIndicator", "sounds" + File.separatorChar + "bulkSelectionIndicator.ogg", (short) 119, false);
			sprites[120] = new SoundResource("s_controlPanelShow", "sounds" + File.separatorChar + "controlPanelShow.ogg", (short) 120, false);
			sprites[121] = new SoundResource("s_menu_editorOptions", "sounds" + File.separatorChar + "xrb1_editorOptions.ogg", (short) 121, false);
			sprites[122] = new SoundResource("s_menu_blocks", "sounds" + File.separatorChar + "xrb1_blocks.ogg", (short) 122, false);
			sprites[123] = new SoundResource("s_menu_robots", "sounds" + File.separatorChar + "xrb1_robots.ogg", (short) 123, false);
			sprites[124] = new SoundResource("s_menu_save", "sounds" + File.separatorChar + "xrb1_save.ogg", (short) 124, false);
			sprites[125] = new SoundResource("s_menu_test", "sounds" + File.separatorChar + "xrb1_test.ogg", (short) 125, false);
			sprites[126] = new SoundResource("s_menu_music", "sounds" + File.separatorChar + "xrb1_music.ogg", (short) 126, false);
			sprites[127] = new SoundResource("s_menu_timer", "sounds" + File.separatorChar + "xrb1_timer.ogg", (short) 127, false);
			sprites[128] = new SoundResource("s_menu_headquarters", "sounds" + File.separatorChar + "xrb1_headquarters.ogg", (short) 128, false);
			sprites[129] = new SoundResource("s_menu_backgrounds", "sounds" + File.separatorChar + "xrb1_backgrounds.ogg", (short) 129, false);
			sprites[130] = new SoundResource("s_menu_weather", "sounds" + File.separatorChar + "xrb1_weather.ogg", (short) 130, false);
			sprites[131] = new SoundResource("s_menu_playMode", "sounds" + File.separatorChar + "xrb1_playMode.ogg", (short) 131, false);
			sprites[132] = new SoundResource("s_menu_blocksToWin", "sounds" + File.separatorChar + "xrb1_blocksToWin.ogg", (short) 132, false);
			sprites[133] = new SoundResource("s_menu_maximumMissiles", "sounds" + File.separatorChar + "xrb1_maximumMissiles.ogg", (short) 133, false);
			sprites[134] = new SoundResource("s_menu_missileTypes", "sounds" + File.separatorChar + "xrb1_missileTypes.ogg", (short) 134, false);
			sprites[135] = new SoundResource("xrb1_xrb1", "sounds" + File.separatorChar + "xrb1_xrb1.ogg", (short) 135, false);
			sprites[136] = new SoundResource("roboh2o_roboh2o", "sounds" + File.separatorChar + "roboh2o_roboh2o.ogg", (short) 136, false);
			sprites[137] = new SoundResource("tankklops_tankklops", "sounds" + File.separatorChar + "tankklops_tankklops.ogg", (short) 137, false);
			sprites[138] = new SoundResource("strikebyte_strikebyte", "sounds" + File.separatorChar + "strikebyte_strikebyte.ogg", (short) 138, false);
			sprites[139] = new SoundResource("konstruktron_konstruktron", "sounds" + File.separatorChar + "konstruktron_konstruktron.ogg", (short) 139, false);
			sprites[140] = new SoundResource("transportalbot_teleport", "sounds" + File.separatorChar + "transportalbot_teleport.ogg", (short) 140, false);
			sprites[141] = new SoundResource("xrb1_theSmakSilo", "sounds" + File.separatorChar + "xrb1_theSmakSilo.ogg", (short) 141, false);
			sprites[142] = new SoundResource("xrb1_ussSmak", "sounds" + File.separatorChar + "xrb1_ussSmak.ogg", (short) 142, false);
			sprites[143] = new SoundResource("xrb1_smakStationOne", "sounds" + File.separatorChar + "xrb1_smakStationOne.ogg", (short) 143, false);
			sprites[144] = new SoundResource("xrb1_weak", "sounds" + File.separatorChar + "xrb1_weak.ogg", (short) 144, false);
			sprites[145] = new SoundResource("xrb1_strong", "sounds" + File.separatorChar + "xrb1_strong.ogg", (short) 145, false);
			sprites[146] = new SoundResource("xrb1_maximum", "sounds" + File.separatorChar + "xrb1_maximum.ogg", (short) 146, false);
			sprites[147] = new SoundResource("xrb1_none", "sounds" + File.separatorChar + "xrb1_none.ogg", (short) 147, false);
			sprites[148] = new SoundResource("xrb1_few", "sounds" + File.separatorChar + "xrb1_few.ogg", (short) 148, false);
			sprites[149] = new SoundResource("xrb1_some", "sounds" + File.separatorChar + "xrb1_some.ogg", (short) 149, false);
			sprites[150] = new SoundResource("xrb1_many", "sounds" + File.separatorChar + "xrb1_many.ogg", (short) 150, false);
			sprites[151] = new SoundResource("xrb1_water", "sounds" + File.separatorChar + "xrb1_water.ogg", (short) 151, false);
			sprites[152] = new SoundResource("xrb1_lava", "sounds" + File.separatorChar + "xrb1_lava.ogg", (short) 152, false);
			sprites[153] = new SoundResource("xrb1_rare", "sounds" + File.separatorChar + "xrb1_rare.ogg", (short) 153, false);
			sprites[154] = new SoundResource("xrb1_much", "sounds" + File.separatorChar + "xrb1_much.ogg", (short) 154, false);
			sprites[155] = new SoundResource("xrb1_rain", "sounds" + File.separatorChar + "xrb1_rain.ogg", (short) 155, false);
			sprites[156] = new SoundResource("xrb1_hail", "sounds" + File.separatorChar + "xrb1_hail.ogg", (short) 156, false);
			sprites[157] = new SoundResource("xrb1_light", "sounds" + File.separatorChar + "xrb1_light.ogg", (short) 157, false);
			sprites[158] = new SoundResource("xrb1_medium", "sounds" + File.separatorChar + "xrb1_medium.ogg", (short) 158, false);
			sprites[159] = new SoundResource("xrb1_hard", "sounds" + File.separatorChar + "xrb1_hard.ogg", (short) 159, false);
			sprites[160] = new SoundResource("xrb1_default", "sounds" + File.separatorChar + "xrb1_default.ogg", (short) 160, false);
			sprites[161] = new SoundResource("xrb1_cityAtNight", "sounds" + File.separatorChar + "xrb1_cityAtNight.ogg", (short) 161, false);
			sprites[162] = new SoundResource("xrb1_island", "sounds" + File.separatorChar + "xrb1_island.ogg", (short) 162, false);
			sprites[163] = new SoundResource("xrb1_createYourOwn", "sounds" + File.separatorChar + "xrb1_createYourOwn.ogg", (short) 163, false);
			sprites[164] = new SoundResource("backgroundSegmentSwitch", "sounds" + File.separatorChar + "backgroundSegmentSwitch.ogg", (short) 164, false);
			sprites[165] = new SoundResource("xrb1_a", "sounds" + File.separatorChar + "xrb1_a.ogg", (short) 165, false);
			sprites[166] = new SoundResource("xrb1_b", "sounds" + File.separatorChar + "xrb1_b.ogg", (short) 166, false);
			sprites[167] = new SoundResource("xrb1_c", "sounds" + File.separatorChar + "xrb1_c.ogg", (short) 167, false);
			sprites[168] = new SoundResource("xrb1_d", "sounds" + File.separatorChar + "xrb1_d.ogg", (short) 168, false);
			sprites[169] = new SoundResource("xrb1_e", "sounds" + File.separatorChar + "xrb1_e.ogg", (short) 169, false);
			sprites[170] = new SoundResource("xrb1_f", "sounds" + File.separatorChar + "xrb1_f.ogg", (short) 170, false);
			sprites[171] = new SoundResource("xrb1_g", "sounds" + File.separatorChar + "xrb1_g.ogg", (short) 171, false);
			sprites[172] = new SoundResource("xrb1_h", "sounds" + File.separatorChar + "xrb1_h.ogg", (short) 172, false);
			sprites[173] = new SoundResource("xrb1_i", "sounds" + File.separatorChar + "xrb1_i.ogg", (short) 173, false);
			sprites[174] = new SoundResource("xrb1_j", "sounds" + File.separatorChar + "xrb1_j.ogg", (short) 174, false);
			sprites[175] = new SoundResource("xrb1_k", "sounds" + File.separatorChar + "xrb1_k.ogg", (short) 175, false);
			sprites[176] = new SoundResource("xrb1_l", "sounds" + File.separatorChar + "xrb1_l.ogg", (short) 176, false);
			sprites[177] = new SoundResource("xrb1_m", "sounds" + File.separatorChar + "xrb1_m.ogg", (short) 177, false);
			sprites[178] = new SoundResource("xrb1_n", "sounds" + File.separatorChar + "xrb1_n.ogg", (short) 178, false);
			sprites[179] = new SoundResource("xrb1_o", "sounds" + File.separatorChar + "xrb1_o.ogg", (short) 179, false);
			sprites[180] = new SoundResource("xrb1_p", "sounds" + File.separatorChar + "xrb1_p.ogg", (short) 180, false);
			sprites[181] = new SoundResource("xrb1_q", "sounds" + File.separatorChar + "xrb1_q.ogg", (short) 181, false);
			sprites[182] = new SoundResource("xrb1_r", "sounds" + File.separatorChar + "xrb1_r.ogg", (short) 182, false);
			sprites[183] = new SoundResource("xrb1_s", "sounds" + File.separatorChar + "xrb1_s.ogg", (short) 183, false);
			sprites[184] = new SoundResource("xrb1_t", "sounds" + File.separatorChar + "xrb1_t.ogg", (short) 184, false);
			sprites[185] = new SoundResource("xrb1_u", "sounds" + File.separatorChar + "xrb1_u.ogg", (short) 185, false);
			sprites[186] = new SoundResource("xrb1_v", "sounds" + File.separatorChar + "xrb1_v.ogg", (short) 186, false);
			sprites[187] = new SoundResource("xrb1_w", "sounds" + File.separatorChar + "xrb1_w.ogg", (short) 187, false);
			sprites[188] = new SoundResource("xrb1_x", "sounds" + File.separatorChar + "xrb1_x.ogg", (short) 188, false);
			sprites[189] = new SoundResource("xrb1_y", "sounds" + File.separatorChar + "xrb1_y.ogg", (short) 189, false);
			sprites[190] = new SoundResource("xrb1_z", "sounds" + File.separatorChar + "xrb1_z.ogg", (short) 190, false);
			sprites[191] = new SoundResource("xrb1_0", "sounds" + File.separatorChar + "xrb1_0.ogg", (short) 191, false);
			sprites[192] = new SoundResource("xrb1_1", "sounds" + File.separatorChar + "xrb1_1.ogg", (short) 192, false);
			sprites[193] = new SoundResource("xrb1_2", "sounds" + File.separatorChar + "xrb1_2.ogg", (short) 193, false);
			sprites[194] = new SoundResource("xrb1_3", "sounds" + File.separatorChar + "xrb1_3.ogg", (short) 194, false);
			sprites[195] = new SoundResource("xrb1_4", "sounds" + File.separatorChar + "xrb1_4.ogg", (short) 195, false);
			sprites[196] = new SoundResource("xrb1_5", "sounds" + File.separatorChar + "xrb1_5.ogg", (short) 196, false);
			sprites[197] = new SoundResource("xrb1_6", "sounds" + File.separatorChar + "xrb1_6.ogg", (short) 197, false);
			sprites[198] = new SoundResource("xrb1_7", "sounds" + File.separatorChar + "xrb1_7.ogg", (short) 198, false);
			sprites[199] = new SoundResource("xrb1_8", "sounds" + File.separatorChar + "xrb1_8.ogg", (short) 199, false);
			sprites[200] = new SoundResource("xrb1_9", "sounds" + File.separatorChar + "xrb1_9.ogg", (short) 200, false);
			sprites[201] = new SoundResource("xrb1_space", "sounds" + File.separatorChar + "xrb1_space.ogg", (short) 201, false);
			sprites[202] = new SoundResource("xrb1_delete", "sounds" + File.separatorChar + "xrb1_delete.ogg", (short) 202, false);
			sprites[203] = new SoundResource("xrb1_helpGesturesOn", "sounds" + File.separatorChar + "xrb1_helpGesturesOn.ogg", (short) 203, false);
			sprites[204] = new SoundResource("xrb1_helpGesturesOff", "sounds" + File.separatorChar + "xrb1_helpGesturesOff.ogg", (short) 204, false);
			sprites[205] = new SoundResource("xrb1_soundsOn", "sounds" + File.separatorChar + "xrb1_soundsOn.ogg", (short) 205, false);
			sprites[206] = new SoundResource("xrb1_soundsOff", "sounds" + File.separatorChar + "xrb1_soundsOff.ogg", (short) 206, false);
			sprites[207] = new SoundResource("xrb1_socialOn", "sounds" + File.separatorChar + "xrb1_socialOn.ogg", (short) 207, false);
			sprites[208] = new SoundResource("xrb1_socialOff", "sounds" + File.separatorChar + "xrb1_socialOff.ogg", (short) 208, false);
			sprites[209] = new SoundResource("xrb1_normal", "sounds" + File.separatorChar + "xrb1_normal.ogg", (short) 209, false);
			sprites[210] = new SoundResource("xrb1_overload", "sounds" + File.separatorChar + "xrb1_overload.ogg", (short) 210, false);
			sprites[211] = new SoundResource("xrb1_clones", "sounds" + File.separatorChar + "xrb1_clones.ogg", (short) 211, false);
			sprites[212] = new SoundResource("xrb1_robotOptions", "sounds" + File.separatorChar + "xrb1_robotOptions.ogg", (short) 212, false);
			sprites[213] = new SoundResource("xrb1_never", "sounds" + File.separatorChar + "xrb1_never.ogg", (short) 213, false);
			sprites[214] = new SoundResource("xrb1_random", "sounds" + File.separatorChar + "xrb1_random.ogg", (short) 214, false);
			sprites[215] = new SoundResource("xrb1_always", "sounds" + File.separatorChar + "xrb1_always.ogg", (short) 215, false);
			sprites[216] = new SoundResource("glassImpact", "sounds" + File.separatorChar + "glassImpact.ogg", (short) 216, false);

			// The bound 225 runs past slot 216, the last one filled here, so the sprites array
			// must hold at least 225 slots. A shorter array throws ArrayIndexOutOfBoundsException
			// into the catch below, after the lower slots have already been indexed. Empty slots
			// are skipped, so gaps in the numbering are allowed.
			for (short mapKey = 0; mapKey < 225; mapKey++) {
				if (null == this.sprites[mapKey]) {
					continue;
				}
				// put returns the slot previously stored under this name, or null if the name is
				// new. Only slot numbers are stored as values here, so null can only mean a first
				// registration. The result is kept in a field so the exception message below can
				// report it. After a normal return it is null.
				this.lastReplaced = this.assetIndex.put(this.sprites[mapKey].name, mapKey);

				// A non-null result means two slots share a name. By now the map already holds the
				// newer slot. Throwing stops the loop, so later slots are neither indexed nor
				// queued. The outer catch then passes the error to GameApp.handleError instead of
				// letting it escape.
				if (null != this.lastReplaced) {
					throw new RuntimeException("Asset by index collision; previous value: '" + this.lastReplaced + "' mapped to key: '" + this.sprites[mapKey].name + "'");
				}

				// Only non-persistent entries are queued in pendingSprites. Persistent ones are
				// indexed but not queued. Every entry built above passes false as its last
				// constructor argument.
				if (false == this.sprites[mapKey].persistent) {
					this.pendingSprites.add(this.sprites[mapKey]);
				}
			} // for(sprites)
		} catch (Throwable t) { GameApp.handleError(t); }
	} // final protected void registerSounds()

    @Override
    protected final void registerTasks() {
        try {
            musicSlots[0] = new NamedEntry("mainMenuMusic", "sounds" + File.separatorChar + "uplift" + ".ogg", (short) 0, null, false);
            musicSlots[1] = new NamedEntry(Missile6.robotTearEffect, Missile6.impactSound, (short) 1, null, false);
            musicSlots[2] = new NamedEntry("earthquake1", GameConfig.earthquakeSoundPath, (short) 2, null, false);
            musicSlots[3] = new NamedEntry("timedOverloadLevelMusic", "sounds" + File.separatorChar + "highVoltage" + ".ogg", (short) 3, null, false);
            musicSlots[4] = new NamedEntry("timedClonesLevelMusic", "sounds" + File.separatorChar + "roboFunk" + ".ogg", (short) 4, null, false);

            // The bound of 20 requires musicSlots to hold at least 20 entries. The slot number
            // becomes the stored index.
            for (short i = 0; i < 20; i++) {
                // Empty slots are skipped, so the numbering can have gaps.
                if (musicSlots[i] != null) {
                    // put returns the value already mapped to this name. Music and effects share
                    // assetIndex, so a name may appear only once across both, and a repeat throws.
                    tmp = assetIndex.put(musicSlots[i].name, i);
                    if (tmp != null)
                        throw new RuntimeException("Asset by index collision; previous value: '" + tmp.toString() + "' mapped to: '" + musicSlots[i].name + "'");
                    else if (!musicSlots[i].persistent)
                        pendingMusic.add(musicSlots[i]);
                }
            }

        } catch (Throwable e) {
            // Failures are passed on here rather than rethrown. Names registered before the
            // failure stay in assetIndex and in the pending list.
            GameApp.handleError(e);
        }
    }

    @Override
    protected final void registerEffects() {
        try {
            // For example, "robotDamage_level1." + 'p' + the extension gives
            // "robotDamage_level1.p" followed by GameConfig.modelExtension.
            effects[0] = new ItemRef("robotDamage_level1", "robotDamage_level1." + 'p' + GameConfig.modelExtension);
            effects[1] = new ItemRef("robotDamage_level2", "robotDamage_level2." + 'p' + GameConfig.modelExtension);
            effects[2] = new ItemRef("robotDamage_level3", "robotDamage_level3." + 'p' + GameConfig.modelExtension);
            effects[3] = new ItemRef("robotDamage_level4", "robotDamage_level4." + 'p' + GameConfig.modelExtension);
            effects[4] = new ItemRef("robotDamage_level5", "robotDamage_level5." + 'p' + GameConfig.modelExtension);
            effects[5] = new ItemRef("transportalbotLight", "transportalbotLight." + 'p' + GameConfig.modelExtension);
            effects[6] = new ItemRef("tankklopsCannon", "tankklopsCannon." + 'p' + GameConfig.modelExtension);
            effects[7] = new ItemRef("tankklopsCannonReversed", "tankklopsCannonReversed." + 'p' + GameConfig.modelExtension);
            // Here the key differs from the file name.
            effects[8] = new ItemRef("_missileExhaustParticleEffect", "missileEngineExhaust." + 'p' + GameConfig.modelExtension);
            effects[9] = new ItemRef("_missileEnginePopParticleEffect", "missileEnginePop." + 'p' + GameConfig.modelExtension);
            // The key comes from BlockRegistry, so it must not clash with any music or effect
            // name.
            effects[10] = new ItemRef(BlockRegistry.explosiveBlockKey, "explosiveBlock." + 'p' + GameConfig.modelExtension);
            effects[11] = new ItemRef("steam", "steam." + 'p' + GameConfig.modelExtension);
            effects[12] = new ItemRef("flame", "flame." + 'p' + GameConfig.modelExtension);
            // Unlike the others, this file name is the key followed directly by the extension,
            // with no ".p" in between.
            effects[13] = new ItemRef(RobotManager.trailAssetName, RobotManager.trailAssetName + GameConfig.modelExtension);
            effects[14] = new ItemRef(Missile1.impactParticleKey, "missile1ImpactExplosion." + 'p' + GameConfig.modelExtension);
            effects[15] = new ItemRef(Missile2.impactParticleKey, "missile2ImpactExplosion." + 'p' + GameConfig.modelExtension);
            effects[16] = new ItemRef(Missile3.missileImpactEffect, "missile3ImpactExplosion." + 'p' + GameConfig.modelExtension);
            effects[17] = new ItemRef(Missile4.missileImpactEffect, "missile4ImpactExplosion." + 'p' + GameConfig.modelExtension);
            effects[18] = new ItemRef(Missile5.missileImpactEffect, "missile5ImpactExplosion." + 'p' + GameConfig.modelExtension);
            effects[19] = new ItemRef(Missile6.missileImpactEffect, "missile6ImpactExplosion." + 'p' + GameConfig.modelExtension);
            effects[20] = new ItemRef("_missileNonImpactExplosionParticleEffect", "missileNonImpactExplosion." + 'p' + GameConfig.modelExtension);

            // The bound of 25 requires effects to hold at least 25 entries. Slots 21 to 24 are
            // empty and skipped.
            for (short i = 0; i < 25; i++) {
                if (effects[i] != null) {
                    tmp = assetIndex.put(effects[i].name, i);
                    if (tmp != null)
                        throw new RuntimeException("Asset by index collision; previous value: '" + tmp.toString() + "' mapped to: '" + effects[i].name + "'");
                    else
                        pendingTasks.add(effects[i]);
                }
            }
        } catch (Throwable e) {
            // Failures go to the same handler as for music, and entries already registered stay.
            GameApp.handleError(e);
        }
    }

    /**
     * Fills assets from startIndex with a regular and an HD sprite for every cell of a 10 by 60
     * grid, then returns startIndex + 1200 as the next free slot.
     */
    private short loadBlockDatas(short startIndex) {
        try {
            final int iconW = GameConfig.instance.iconWidth;
            final int iconH = GameConfig.instance.iconHeight;
            final int boxW = GameConfig.instance.boxWidth;
            final int boxH = GameConfig.instance.boxHeight;

            int count = 0;
            boolean isWall;
            // Each of the 600 cells writes two entries, so this advances by 1200. A start above
            // 31567 wraps the short negative, the array write throws, and the catch returns -1.
            short offsetIdx = startIndex;
            final String PKG = AbstractBlockData.class.getPackage().getName();
            Set<String> BDKlasses = new HashSet<>();

            // A cell whose built name is in this set is flagged as a wall, which here means row 1,
            // columns 2 to 5, and row 10, columns 54 to 57.
            BDKlasses.add(PKG + ".BD_1x2");
            BDKlasses.add(PKG + ".BD_1x3");
            BDKlasses.add(PKG + ".BD_1x4");
            BDKlasses.add(PKG + ".BD_1x5");
            BDKlasses.add(PKG + ".BD_10x54");
            BDKlasses.add(PKG + ".BD_10x55");
            BDKlasses.add(PKG + ".BD_10x56");
            BDKlasses.add(PKG + ".BD_10x57");
            BDKlasses.add(PKG + ".BD_10x57");

            outer:
            for (int y = 0; y < 10; y++) {
                for (int x = 0; x < 60; x++) {
                    final short WALL_LEVEL = (short) ((x / 10) + 1); // Lvl1 from [0 -> 9]; lvl2 from [10 -> 19]; lvl3 from [20 -> 29]; lvl4 from [30 -> 39]; lvl5 from [40 -> 49]; lvl6 from [50 -> 59];
                    // Builds names such as "BD_1x2" for y = 0, x = 1. Rows and columns count from
                    // 1 here. The names are only compared and used as keys.
                    final String blocksKlass = PKG + ".BD_" + (y + 1) + 'x' + (x + 1);
                    isWall = BDKlasses.contains(blocksKlass);

                    // each block gets a regular sprite and a high-resolution one
                    assets[offsetIdx++] = new SpriteSpec(blocksKlass, (short) (WALL_LEVEL - 1), (Short) assetIndex.get("T:BlockPalette_" + WALL_LEVEL), (short) (offsetIdx - 1), x * iconW - ((WALL_LEVEL - 1) * (iconW * 10)), y * iconH, iconW, iconH, isWall, true);
                    // In both entries, offsetIdx - 1 is the slot being written, because the array
                    // index, with its increment, is evaluated before the arguments. The source x
                    // is (x mod 10) times the cell width: for x = 23 the level is 3, so 23*w -
                    // 20*w = 3*w. The HD entry uses box sizes and the palette key with hdSuffix
                    // appended.
                    assets[offsetIdx++] = new SpriteSpec(blocksKlass + GameConfig.instance.hdSuffix, (short) (WALL_LEVEL - 1), (Short) assetIndex.get("T:BlockPalette_" + WALL_LEVEL + GameConfig.instance.hdSuffix), (short) (offsetIdx - 1), x * boxW - ((WALL_LEVEL - 1) * (boxW * 10)), y * boxH, boxW, boxH, isWall, true);

                    // 600 is exactly 10 rows by 60 columns, so this break fires on the last cell
                    // and ends the loops where they would end anyway.
                    if (++count == 600)
                        break outer;
                }
            }

            return offsetIdx;

        } catch (Throwable e) {
            GameApp.handleError(e);
            // -1 is the failure value, so callers must check for it before using the result as the
            // next start index.
            return -1;
        }
    }

    /**
     * Writes 50 glyph sprites for one font from startIndex and returns startIndex + 50. Each is 78
     * by 91 px, cut from the texture registered as "T:" plus the class name. There is no catch
     * here, so failures reach the caller.
     */
    private short loadCharacterSprites(short startIndex, final Class alphabet) {
        short offsetIdx = startIndex;//lowercase alphabet

        // The first glyph takes startIndex as its own index, which equals offsetIdx - 1 after the
        // increment.
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_a", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), startIndex, 47, 42, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_b", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 135, 42, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_c", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 222, 42, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_d", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 310, 42, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_e", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 397, 42, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_f", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 484, 42, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_g", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 571, 42, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_h", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 659, 42, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_i", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 746, 42, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_j", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 833, 42, 78, 91, false, false);
        // Rows on the sheet start about 109 px apart (42, 151, 260) and columns about 87 px apart,
        // so k starts a new row at x = 48.
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_k", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 48, 151, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_l", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 135, 151, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_m", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 222, 151, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_n", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 310, 151, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_o", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 397, 151, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_p", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 484, 151, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_q", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 571, 151, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_r", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 659, 151, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_s", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 746, 151, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_t", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 833, 151, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_u", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 48, 260, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_v", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 135, 260, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_w", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 222, 260, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_x", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 310, 260, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_y", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 397, 260, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_z", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 484, 260, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_SPACE", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 571, 260, 78, 91, false, false);

        // Digits sit on a lower row, at y = 587.
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_0", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 48, 587, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_1", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 135, 587, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_2", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 222, 587, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_3", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 310, 587, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_4", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 397, 587, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_5", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 484, 587, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_6", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 571, 587, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_7", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 659, 587, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_8", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 746, 587, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_9", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 833, 587, 78, 91, false, false);

        // From here on, glyphs are listed out of sheet order. Indices follow listing order, so
        // inserting a glyph shifts every later index and the returned value.
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_%", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 310, 478, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_:", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 484, 368, 78, 91, false, false);

        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_-", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 135, 476, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_.", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 48, 368, 78, 91, false, false);

        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_>", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 570, 369, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_<", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 658, 369, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_!", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 221, 369, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_(", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 309, 369, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_)", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 397, 369, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_+", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 47, 477, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_=", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 221, 477, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_$", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 396, 477, 78, 91, false, false);
        assets[offsetIdx++] = new SpriteAsset(alphabet.getName().toString() + "_,", (Short) assetIndex.get("T:" + (alphabet.getName().toString())), (short) (offsetIdx - 1), 746, 369, 78, 91, false, false);

        return offsetIdx;
    }
} // final public class AssetLoader extends AssetManager
