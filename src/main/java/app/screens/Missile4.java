/*
 * Follows the same pattern as the other missile classes, at level 3. Static paths and class-name
 * keys name its assets, and the constructor reads its engine, lateral thrust and thrust sound
 * slots from the asset index by those keys. It then sets its size to 35 by 100 and its damage to
 * 10, and enables split.
 */
package app.screens;

import java.io.File;

public class Missile4 extends Missile {
	public static String missileSpriteSheet = "missiles" + File.separatorChar + "missile4SpriteSheet.png";
    public static String exhaustSpriteSheet = "missiles" + File.separatorChar + "missile4ExhaustSpriteSheet.png";
    
    public static String ascentSound = "sounds" + File.separatorChar + "missileAscent4.ogg";
    public static String descentSound = "sounds" + File.separatorChar + "missileDescent4.ogg";
    public static String impactSound = "sounds" + File.separatorChar + "missile4ImpactExplosion.ogg";
    /**
     * Static initializers run when the class is initialized, before any constructor, so these keys
     * are already built when the constructor looks them up.
     */
    public static String impactExplosionEffect = Missile4.class.getName().toString() + Missile.ascentSoundSuffix;
    public static String robotSplitEffect = Missile4.class.getName().toString() + Missile.descentSoundSuffix;
    public static String robotTearEffect = Missile4.class.getName().toString() + Missile.explosionSoundSuffix;
    public static String missileImpactEffect = Missile4.class.getName().toString() + "_missileImpactExplosionParticleEffect";

    public Missile4()
    {
        missileLevel = 3;
        engineSound = GameApp.instance.assetCache.assetIndex.get(impactExplosionEffect);
        lateralThrustSound = GameApp.instance.assetCache.assetIndex.get(robotSplitEffect);
        thrustSound = GameApp.instance.assetCache.assetIndex.get(robotTearEffect);
        setSize(35, 100);
        missileDamage = 10;
        // Flight time 100 and delay 200 are both far below Missile3's 1000 and 1200.
        missileFlightTime = 100;
        missileDelay = 200;
        smokeDuration = 0;
        effectDuration = 0;
        frameCount = 3;
        missileXDiff = 0;
        missileYDiff = 0;
        split = true;
        speedOffset = 1f;
        maxWidth = 300;
        maxHeight = 300;
        explosionDelayMilli = 0;
    }

}
