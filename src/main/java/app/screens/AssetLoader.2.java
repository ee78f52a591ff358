package app.screens;

/**
 * Registers the application's sprite assets and indexes them by name.
 */
public final class AssetLoader extends AssetManager {

	/**
	 * Value previously mapped to a name in the asset index; non-<code>null</code> means a name collision.
	 */
	private Object lastReplaced = null;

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
						(GameConfig.instance.midPanelX / 2) + 1, (GameConfig.instance.midPanelY / 4) * j, GameConfig.instance.midPanelX / 2, GameConfig.instance.midPanelY / 4,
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
						true, true);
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

			assets[count] = new SpriteAsset(Projectile1.class.getName().toString(),
					lookupId("T:" + Projectile1.class.getName().toString()), count++,
					true, true);
			assets[count] = new SpriteAsset(Projectile2.class.getName().toString(),
					lookupId("T:" + Projectile2.class.getName().toString()), count++,
					true, true);
			assets[count] = new SpriteAsset(Projectile3.class.getName().toString(),
					lookupId("T:" + Projectile3.class.getName().toString()), count++,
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

			assets[count] = new SpriteAsset(ActionButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					1087, 200, 100, 100,
					false, false);
			assets[count] = new SpriteAsset(ActionButton.class.getName().toString() + ".textureDisabled",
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

			assets[count] = new SpriteAsset(SwitchButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					987, 200, 100, 100,
					false, false);
			assets[count] = new SpriteAsset(SwitchButton.class.getName().toString() + ".textureDisabled",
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
			assets[count] = new SpriteAsset(PreviousButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					200, 0, 100, 100,
					false, false);
			assets[count] = new SpriteAsset(PreviousButton.class.getName().toString() + ".textureDisabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					716, 300, 100, 100,
					false, false);

			assets[count] = new SpriteAsset(NextButton.class.getName().toString() + ".textureEnabled",
					lookupId("T:" + AbstractButton.class.getName().toString()), count++,
					300, 0, 100, 100,
					false, false);
			assets[count] = new SpriteAsset(NextButton.class.getName().toString() + ".textureDisabled",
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
			assets[count] = new SpriteAsset(LevelOptionsScreen.class.getName().toString() + "_optionSelectedIndicator1",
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
}
