/*
 * Spawns clouds into a chunk's renderLayers list. loadSpriteIds must run first to map the five
 * variants to asset ids. addInitialClouds then seeds three stationary clouds once per chunk.
 * addCloud adds one randomly sized, randomly moving cloud at a time until a cap set by the chunk's
 * intensity is reached. Every addition to the list happens under GameScreen.cloudLock.
 */
package app.screens;

import java.io.File;
import java.util.ArrayList;

public class CloudManager {
	
	public static String cloudTextureFile = "managers" + File.separatorChar + "cloudManagerCloudsSpriteSheet.png";
	public static String cloudsTextureKey = "_cloudsTexture";
	public static String cloudKeyPrefix   = "_cloud";
	/**
	 * Sets both the size of cloudSpriteIds and the bound of every random variant pick, so the two
	 * always agree.
	 */
	private static short cloudVariantCount = 5;
	
	private int[] cloudSpriteIds = new int[cloudVariantCount];
	
	/**
	 * Seeded from System.nanoTime, so cloud layouts differ from run to run.
	 */
	private RandomSource random = new RandomSource(System.nanoTime());
	
	public final void loadSpriteIds() {
		for (int i = 0; i < cloudVariantCount; i++) {
			// Keys run from "app.screens.CloudManager_cloud0" to "_cloud4". A missing key yields
			// null, and calling shortValue() on it throws.
			cloudSpriteIds[i] = ((Short) GameApp.instance.assetCache.assetIndex.get(CloudManager.class.getName().toString() + cloudKeyPrefix + i)).shortValue();
		}
	}
	
	public final void addCloud(final ChunkData d) {
		if (!d.cloudsEnabled) {
			// Only addCloud checks cloudsEnabled; addInitialClouds adds clouds without this check.
			throw new RuntimeException("Attempt to add a cloud to a Level that does not have clouds enabled.");
		}
			
		if (d.renderLayers == null) {
			d.renderLayers = new ArrayList<CloudInstance>();
		}
		
		// The config values fpsMin, fpsTarget and fpsMax serve here as counts of clouds. An
		// intensity that matches none of the three, null included, sets no cap at all.
		if (d.cloudIntensity == ChunkData.Intensity.LOW) {
			if (d.renderLayers.size() >= GameConfig.instance.fpsMin) {
				return;
			}
		} else if (d.cloudIntensity == ChunkData.Intensity.MEDIUM) {
			if (d.renderLayers.size() >= GameConfig.instance.fpsTarget) {
				return;
			}
		} else if (d.cloudIntensity == ChunkData.Intensity.HIGH) {
			if (d.renderLayers.size() >= GameConfig.instance.fpsMax) {
				return;
			}
		}	
		
		final int cloudSpriteIndex = random.nextInt(cloudVariantCount);
		final Rectangle bounds = new Rectangle();
		bounds.y = random.nextInt(GameConfig.instance.gridTopScaled - 1);
		bounds.width  = random.nextInt(GameConfig.instance.maxSpriteWidth);
		// Width is raised to at least mapCenterX, and height becomes width / 3, raised to at least
		// mapQuarterY. For example, width 90 gives height 30.
		if (bounds.width < GameConfig.instance.mapCenterX) {
			bounds.width = GameConfig.instance.mapCenterX;
		}
		bounds.height = bounds.width / 3.0F;
		if (bounds.height < GameConfig.instance.mapQuarterY) {
			bounds.height = GameConfig.instance.mapQuarterY;
		}
		float cloudSpeed = 0.0F;
		// The direction comes from the width's parity: an even whole width gives a speed of zero
		// or more, and any other width gives a negative one. The speed is a draw divided by 10, so
		// a draw of 7 gives 0.7 or -0.7.
		if ((bounds.width % 2.0F) == 0) {
			cloudSpeed = random.nextInt(GameConfig.instance.lodLevels) / 10.0F;
		} else {
			cloudSpeed = -((random.nextInt(GameConfig.instance.lodLevels)) / 10.0F);	
		}
		// Clouds drifting left start at the right edge, the others just off the left edge
		if (cloudSpeed < 0.0F) {
			bounds.x = GameConfig.instance.baseWidth - 1;			
		} else {
			// The cloud starts with one unit inside the left edge, e.g. width 90 gives x = -89. A
			// zero draw on the negative branch gives -0.0F, which is not below 0.0F, so that
			// stationary cloud also starts here.
			bounds.x = 0.0F - bounds.width + 1.0F;
		}
		synchronized (GameScreen.cloudLock) {
			d.renderLayers.add(new CloudInstance(cloudSpriteIds[cloudSpriteIndex], bounds, cloudSpeed));
		}
	}
	
	/**
	 * The flag is set before anything is added, so every later call for the same chunk returns at
	 * once. No intensity cap applies to these three clouds.
	 */
	public final void addInitialClouds(final ChunkData d) {
		if (d.cloudsInitialized) {
			return;
		} else {
			d.cloudsInitialized = true;
		}

		// The three clouds share y = gridTopScaled, width baseWidth / 2, height width / 3 and
		// speed 0. With a baseWidth of 480 they are each 240 by 80, at x 0, 240 and 160.
		final int cloud1Index = random.nextInt(cloudVariantCount);
		final Rectangle bounds1 = new Rectangle();
		bounds1.y      = GameConfig.instance.gridTopScaled;
		bounds1.x      = 0.0F;
		bounds1.width  = GameConfig.instance.baseWidth / 2;
		bounds1.height = bounds1.width / 3.0F;
		synchronized (GameScreen.cloudLock) {
			// Here the list is created inside the lock, whereas addCloud creates it before taking
			// the lock.
			if (d.renderLayers == null) {
				d.renderLayers = new ArrayList<CloudInstance>();
			}
			d.renderLayers.add((CloudInstance) new CloudInstance(cloudSpriteIds[cloud1Index], bounds1, 0.0F));			
		}
		
		final int cloud2Index = random.nextInt(cloudVariantCount);
		final Rectangle bounds2 = new Rectangle();
		bounds2.y      = GameConfig.instance.gridTopScaled; 
		bounds2.width  = GameConfig.instance.baseWidth / 2;
		bounds2.x      = GameConfig.instance.baseWidth - bounds2.width;
		bounds2.height = bounds2.width / 3.0F;
		synchronized (GameScreen.cloudLock) {
			d.renderLayers.add((CloudInstance) new CloudInstance(cloudSpriteIds[cloud2Index], bounds2, 0.0F));			
		}

		final int cloud3Index = random.nextInt(cloudVariantCount);
		final Rectangle bounds3 = new Rectangle();
		bounds3.x      = GameConfig.instance.baseWidth / 3;
		bounds3.y      = GameConfig.instance.gridTopScaled; 
		bounds3.width  = GameConfig.instance.baseWidth / 2;
		bounds3.height = bounds3.width / 3.0F;
		synchronized (GameScreen.cloudLock) {
			d.renderLayers.add((CloudInstance) new CloudInstance(cloudSpriteIds[cloud3Index], bounds3, 0.0F));			
		}
	}
}
