/*
 * Spawns lightning bolts into a chunk and plays thunder. loadAssets must run first. It fills
 * textureIds from keys made of this class's name, "_lightning" and the variant number, and it
 * resolves the "thunder1" sound, whose index otherwise stays -1. addLightning picks a variant and
 * the bolt's geometry, appends a Lightning to the chunk's spawns under GameScreen.lock, and plays
 * thunder unless the game screen is paused. The stop, pause and resume methods all act on that
 * same thunder asset.
 */
package app.screens;

import java.util.ArrayList;

public class LightningEffect {
    public static String lightningTextureSuffix = "_lightningTexture";
    public static String lightningSuffix = "_lightning";
    private static short lightningVariantCount = 12;

    /**
     * One texture asset index per variant, looked up by the variant addLightning picks.
     */
    private int[] textureIds = new int[LightningEffect.lightningVariantCount];
    private int thunderSoundId = -1;

    private RandomSource random = new RandomSource(System.nanoTime());



    /**
     * <p>Looks up the asset indices of the lightning textures and of the thunder sound.</p>
     */
    public final void loadAssets() {
        for (int variantIndex = 0; variantIndex < LightningEffect.lightningVariantCount; variantIndex++) {
            this.textureIds[variantIndex]
                    = ((Short) GameApp.instance.assetCache.assetIndex.get(LightningEffect.class.getName().toString()
                    + LightningEffect.lightningSuffix + variantIndex)).shortValue();
        }

        this.thunderSoundId = ((Short) GameApp.instance.assetCache.assetIndex.get("thunder1")).shortValue();
    }



    /**
     * Geometry of the most recent bolt, overwritten on every addLightning call.
     */
    private float boltLength;
    private int variant;
    private float boltX;
    private float boltY;
    private float boltWidth;

    public final void addLightning(final GameScreen gameScreen,
                                   final ChunkData chunkData,
                                   final float topY) {
        if(!chunkData.lightningEnabled) {
            throw new RuntimeException("Attempt to add lightning to a Level that does not have lightning enabled.");
        }


        // all variants only when enabled in the game config, otherwise one of the first two
        if (GameApp.instance.gameConfig.multiColorLightning) {
            variant = this.random.nextInt(LightningEffect.lightningVariantCount);
        } else {
            variant = this.random.nextInt(2);
        }

        boltLength = this.random.nextInt(GameConfig.instance.hudSpacingX);
        if (boltLength < GameConfig.instance.hudSpacingY) {
            boltLength = GameConfig.instance.hudSpacingY;
        }

        // The width is a random draw bounded by baseHeight, raised to hudRowHeight when smaller.
        boltWidth = this.random.nextInt(GameConfig.instance.baseHeight);
        if (boltWidth < GameConfig.instance.hudRowHeight) {
            boltWidth = GameConfig.instance.hudRowHeight;
        }
        // The length becomes 40% of the width; for example, a width of 100 gives 40.
        boltLength = boltWidth * 0.4f;

        // Pulling boltX back keeps boltX + length within baseWidth. With a baseWidth of 480, a
        // draw of 470 and a length of 40, boltX becomes 440.
        boltX = this.random.nextInt(GameConfig.instance.baseWidth);
        if (boltX + boltLength > GameConfig.instance.baseWidth) {
            boltX = GameConfig.instance.baseWidth - boltLength;
        }

        // For example, a topY of 300 and a width of 100 give a boltY of 210.
        boltY = topY - boltWidth + 10;


        // The lock covers both creating the list and adding to it, so two callers here cannot both
        // find the list null and replace each other's list.
        synchronized (GameScreen.lock) {
            if(chunkData.spawns == null) {
                chunkData.spawns = new ArrayList();
            }

            chunkData.spawns.add(new Lightning(variant, this.textureIds[variant], boltX, boltY, boltLength, boltWidth));
        }

        // While the screen is paused the thunder is skipped, but the bolt is still added.
        if (gameScreen.state != GameScreen.ScreenState.PAUSED) {
            final SoundAsset thunderSound = GameApp.instance.assetCache.sprites[this.thunderSoundId].sound;
            if (GameApp.instance.gameConfig.soundEnabled && thunderSound.handle != null) {
                SoundPlayer.play(thunderSound.handle, 1.0f);
            }
        }
    }

    public final void stopSound() {
        // Before loadAssets, thunderSoundId is -1 and this array access throws
        // ArrayIndexOutOfBoundsException. Stopping pauses the handle, just as pauseSound does.
        final SoundAsset thunderSound = GameApp.instance.assetCache.sprites[this.thunderSoundId].sound;
        if (GameApp.instance.gameConfig.soundEnabled && thunderSound.handle != null) {
            thunderSound.handle.pause();
        }
    }

    public final void pauseSound() {
        final SoundAsset thunderSound = GameApp.instance.assetCache.sprites[this.thunderSoundId].sound;
        if (GameApp.instance.gameConfig.soundEnabled && thunderSound.handle != null) {
            thunderSound.handle.pause();
        }
    }

    /**
     * Resuming does not check soundEnabled; it needs only a loaded handle.
     */
    public final void resumeSound() {
        final SoundAsset thunderSound = GameApp.instance.assetCache.sprites[this.thunderSoundId].sound;
        if (thunderSound.handle != null) {
            thunderSound.handle.resume();
        }
    }
}
