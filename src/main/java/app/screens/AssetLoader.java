package app.screens;

import java.io.File;

/**
 * Registers every texture the game loads by filling the inherited blocks array and indexing each
 * entry by name. Each entry's key is "T:" plus a class name or a fixed label, and its slot number
 * is also passed to SetAsset.
 */
public final class AssetLoader extends AssetManager{
	/**
	 * Holds the result of the most recent assetIndex.put. After a run that finishes normally it is
	 * null. After a duplicate it holds the slot that was overwritten.
	 */
	private Object lastReplaced = null;	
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
				"T:" + Camera.class.getName().toString(),
				GameConfig.instance.imagesDir + Camera.TEXTURE_PATH,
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

}
