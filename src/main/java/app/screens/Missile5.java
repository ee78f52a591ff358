package app.screens;

import java.io.File;

// Missile whose blast stops robots caught in its area
public class Missile5 extends Missile {
	public static String missileSpriteSheet = "missiles" + File.separatorChar + "missile5SpriteSheet.png";
    public static String exhaustSpriteSheet = "missiles" + File.separatorChar + "missile5ExhaustSpriteSheet.png";
    
    public static String ascentSound = "sounds" + File.separatorChar + "missileAscent5.ogg";
    public static String descentSound = "sounds" + File.separatorChar + "missileDescent5.ogg";
    public static String impactSound = "sounds" + File.separatorChar + "missile5ImpactExplosion.ogg";
    public static String impactExplosionEffect = Missile5.class.getName().toString() + Missile.ascentSoundSuffix;
    public static String robotSplitEffect = Missile5.class.getName().toString() + Missile.descentSoundSuffix;
    public static String robotTearEffect = Missile5.class.getName().toString() + Missile.explosionSoundSuffix;
    public static String missileImpactEffect = Missile5.class.getName().toString() + "_missileImpactExplosionParticleEffect";


    public Missile5()
    {
        // Missile5Blast adds maxWidth and maxHeight to the bounds, so 92 widens the blast area by
        // 92 in total on each axis.
        maxWidth = 92;
        maxHeight = 92;
        missileLevel = 4;
        engineSound = GameApp.instance.assetCache.assetIndex.get(impactExplosionEffect);
        lateralThrustSound = GameApp.instance.assetCache.assetIndex.get(robotSplitEffect);
        thrustSound = GameApp.instance.assetCache.assetIndex.get(robotTearEffect);
        turnRate = 3f;
        setSize(20, 60);
        missileDamage = 8;
        missileFlightTime = 2000;
        missileDelay = 0;
        frameCount = 1;
        smokeDuration = 0;
        effectDuration = 0;
        missileXDiff = 0;
        missileYDiff = 0;
        autoDetonate = true;
        explosionDelayMilli = 0;
    }

    @Override
    protected final EntityBehavior createExplosionEffect()
    {
        // Swaps in the blast behavior so robots are stopped on every update. impactParticleId serves
        // both as the behavior's index and as the slot read from assetCache.effects, so it must be
        // a valid effects slot.
        return new Missile5Blast(this,
                impactParticleId,
                GameApp.instance.assetCache.effects[impactParticleId].emitter);
    }
}
