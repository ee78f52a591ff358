/*
 * Heavy missile variant that drives two siren sounds alongside the inherited ones. One is a
 * one-shot handle on the sprite entry keyed by nuclearSirenEffect, played on the first update; the
 * other is a music slot at sirenSoundIndex, loaded by setEngineSound. stopAllSounds,
 * pauseAllSounds and resumeAllSounds first call the Missile versions. All four sound overrides
 * then handle the sirens, gated by gameConfig.soundEnabled and by the sirenPlaying and sirenPaused
 * flags.
 */
package app.screens;

import java.io.File;

// Missile that sounds a nuclear warning siren
public class Missile6 extends Missile {
	public static String missileSpriteSheet = "missiles" + File.separatorChar + "missile6SpriteSheet.png";
    public static String exhaustSpriteSheet = "missiles" + File.separatorChar + "missile6ExhaustSpriteSheet.png";
    public static String crackedGlassOverlayTexture = "missiles" + File.separatorChar + "missile6ExplosionCrackedGlassOverlay.png";
    public static String crackedGlassEffect = Missile6.class.getName().toString() + "_crackedGlassOverlay";

    public static String ascentSound = "sounds" + File.separatorChar + "missileAscent6.ogg";
    public static String descentSound = "sounds" + File.separatorChar + "missileDescent6.ogg";
    public static String impactSound = "sounds" + File.separatorChar + "missile6ImpactExplosion.ogg";
    public static String nuclearSirenSound = "sounds" + File.separatorChar + "nuclearWarningSiren.ogg";
    public static String impactExplosionEffect = Missile6.class.getName().toString() + Missile.ascentSoundSuffix;
    public static String robotSplitEffect = Missile6.class.getName().toString() + Missile.descentSoundSuffix;
    public static String robotTearEffect = Missile6.class.getName().toString() + Missile.explosionSoundSuffix;
    public static String nuclearSirenEffect = Missile6.class.getName().toString() + "_nuclearWarningSiren";
    public static String missileImpactEffect = Missile6.class.getName().toString() + "_missileImpactExplosionParticleEffect";

    /**
     * Slot in assetCache.musicSlots, looked up in the constructor by the key robotTearEffect.
     */
    private int sirenSoundIndex = -1;
    /**
     * Set once setEngineSound has loaded the music slot; cleared only by resumeAllSounds.
     */
    private boolean sirenPlaying = false;
    /**
     * True while pauseAllSounds holds the siren loop paused; resumePausedSounds plays it on.
     */
    private boolean sirenPaused = false;

    public Missile6()
    {
        missileLevel = 5;
        engineSound = GameApp.instance.assetCache.assetIndex.get(impactExplosionEffect);
        lateralThrustSound = GameApp.instance.assetCache.assetIndex.get(robotSplitEffect);
        // Unlike the other variants, this class stores the third lookup in sirenSoundIndex rather
        // than thrustSound.
        sirenSoundIndex = GameApp.instance.assetCache.assetIndex.get(robotTearEffect);
        setSize(40, 110);
        missileDamage = 30;
        missileDelay = 250;
        smokeDuration = 2100;
        effectDuration = 2001;
        missileXDiff = 17;
        missileYDiff = 32.5f;
        frameCount = 35;
        maxWidth = 360;
        maxHeight = 320;
        turnRate = 2f;
        targetRobot = false;
        speedOffset = 1.25f;
        // Starting true makes the first update call play the siren handle once; update then clears
        // it.
        sirenStarted = true;
        // explosionDelayMilli is 1000 here, while Missile3, Missile4 and Missile5 use 0.
        explosionDelayMilli = 1000;
    }

    @Override
    public final void update(GameScreen world, int index, long time)
    {
        super.update(world, index, time);

        if (sirenStarted)
        {
            sirenStarted = false;
            SoundAsset sirenStream = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(nuclearSirenEffect)].sound;
            // A null handle skips playback, yet sirenStarted has already been cleared, so the
            // siren is not tried again on later updates.
            if (sirenStream.handle != null)
            {
                sirenStream.handle.play();
            }
        }
    }

    @Override
    public final void resumeAllSounds()
    {
        super.resumeAllSounds();

        // Releases the music slot rather than resuming it and clears sirenPlaying, so the next
        // setEngineSound call with sound enabled loads it again.
        GameApp.instance.assetCache.musicSlots[sirenSoundIndex].sound.release();
        sirenPlaying = false;
    }

    @Override
    public final void stopAllSounds()
    {
        super.stopAllSounds();

        // The siren handle is stopped whether or not update has consumed sirenStarted,
        // and only with sound enabled.
        {
            SoundAsset sirenStream = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(nuclearSirenEffect)].sound;
            if (GameApp.instance.gameConfig.soundEnabled)
            {
                if (sirenStream.handle != null)
                {
                    sirenStream.handle.stop();
                }
            }
        }

        // The music slot is stopped whenever it has been loaded, regardless of soundEnabled.
        if (sirenPlaying)
        {
            GameApp.instance.assetCache.musicSlots[sirenSoundIndex].sound.stop();
        }
    }

    @Override
    public final void pauseAllSounds()
    {
        super.pauseAllSounds();

        // The siren handle is paused whether or not update has consumed sirenStarted;
        // resumePausedSounds resumes it.
        {
            SoundAsset sirenStream = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(nuclearSirenEffect)].sound;
            if (GameApp.instance.gameConfig.soundEnabled)
            {
                if (sirenStream.handle != null)
                {
                    sirenStream.handle.pause();
                }
            }
        }

        if (GameApp.instance.gameConfig.soundEnabled)
        {
            // The slot is paused only when it is loaded and isPlaying reports true, and only then
            // is sirenPaused set, so resumePausedSounds plays the slot again only in that case.
            if (sirenPlaying && GameApp.instance.assetCache.musicSlots[sirenSoundIndex].sound.isPlaying())
            {
                GameApp.instance.assetCache.musicSlots[sirenSoundIndex].sound.pause();
                sirenPaused = true;
            }
        }
    }

    @Override
    public final void resumePausedSounds()
    {
        SoundAsset sirenStream = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(nuclearSirenEffect)].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sirenStream.handle != null)
        {
            sirenStream.handle.resume();
        }
        if (sirenPaused && GameApp.instance.gameConfig.soundEnabled)
        {
            GameApp.instance.assetCache.musicSlots[sirenSoundIndex].sound.play();
        }
        // sirenPaused is cleared even when sound is disabled, so a pause taken before sound was
        // turned off is dropped.
        sirenPaused = false;
    }

    @Override
    protected final void setEngineSound(boolean engineOn)
    {
        // engineOn is not read. The first call with sound enabled loads the music slot and sets
        // sirenPlaying, and later calls do nothing until resumeAllSounds clears the flag.
        if (GameApp.instance.gameConfig.soundEnabled)
        {
            if (!sirenPlaying)
            {
                GameApp.instance.assetCache.musicSlots[sirenSoundIndex].sound.load();
                sirenPlaying = true;
            }
        }
    }

}
