/*
 * Sets up one missile variant. Its static strings give its sprite-sheet and sound paths, plus
 * asset index keys built from the class name. The constructor uses those keys to fetch three sound
 * slots from GameApp's asset cache, then sets the flight, size and explosion tuning fields it
 * inherits from Missile.
 */
package app.screens;

import java.io.File;

public class Missile3 extends Missile {
	
	public static String missileSpriteSheet = "missiles" + File.separatorChar + "missile3SpriteSheet.png";
    public static String exhaustSpriteSheet = "missiles" + File.separatorChar + "missile3ExhaustSpriteSheet.png";
    
    public static String ascentSound = "sounds" + File.separatorChar + "missileAscent3.ogg";
    public static String descentSound = "sounds" + File.separatorChar + "missileDescent3.ogg";
    public static String impactSound = "sounds" + File.separatorChar + "missile3ImpactExplosion.ogg";
    public static String robotSplitSound = "sounds" + File.separatorChar + "missile3RobotSplit.ogg";
    /**
     * Keys are the fully qualified class name plus a Missile suffix or a literal, such as
     * "app.screens.Missile3" + "soundRobotTear", so each missile class gets its own entries in the
     * asset index.
     */
    public static String impactExplosionEffect = Missile3.class.getName().toString() + Missile.ascentSoundSuffix;
    public static String robotSplitEffect = Missile3.class.getName().toString() + Missile.descentSoundSuffix;
    public static String robotTearEffect = Missile3.class.getName().toString() + Missile.explosionSoundSuffix;
    public static String robotTearSound = Missile3.class.getName().toString() + "soundRobotTear";
    public static String missileImpactEffect = Missile3.class.getName().toString() + "_missileImpactExplosionParticleEffect";

    public Missile3()
    {
        // Missile level 2; the following variants continue with 3, 4 and 5.
        missileLevel = 2;
        engineSound = GameApp.instance.assetCache.assetIndex.get(impactExplosionEffect);
        lateralThrustSound = GameApp.instance.assetCache.assetIndex.get(robotSplitEffect);
        thrustSound = GameApp.instance.assetCache.assetIndex.get(robotTearEffect);
        setSize(25, 100);
        missileDamage = 0;
        missileFlightTime = 1000;
        missileDelay = 1200;
        frameCount = 0;
        guided = true;
        smokeDuration = 0;
        effectDuration = 0;
        missileXDiff = 0;
        missileYDiff = 0;
        targetRobot = false;
        speedOffset = 0.7f;
        maxWidth = 50;
        maxHeight = 50;
        explosionDelayMilli = 0;
    }

}
