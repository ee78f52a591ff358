/*
 * Defines the first missile type. Static strings give its sprite, exhaust and sound file paths,
 * plus three asset keys built from the class name and Missile's suffixes. The constructor resolves
 * those keys through GameApp.instance.assetCache into sound indices and sets fixed size, flight
 * and damage values, so the asset index must already hold all three keys when a Missile1 is
 * created.
 */
package app.screens;

import java.io.File;

public class Missile1 extends Missile {
    // graphics assets
    public static String missileSpritePath
            = "missiles" + File.separatorChar + "missile1SpriteSheet.png";
    public static String exhaustSpritePath
            = "missiles" + File.separatorChar + "missile1ExhaustSpriteSheet.png";

    static {
        new StringBuilder("missiles").append(File.separatorChar).append("abstractMissileExplosionSpriteSheet.png");
    }

    // sounds
    public static String ascentSoundPath
            = "sounds" + File.separatorChar + "missileAscent1.ogg";
    public static String descentSoundPath
            = "sounds" + File.separatorChar + "missileDescent1.ogg";
    public static String impactSoundPath
            = "sounds" + File.separatorChar + "missile1ImpactExplosion.ogg";

    /**
     * Each key feeds a different sound field: explosionKey (ascentSoundSuffix) goes to
     * engineSound, exhaustKey (descentSoundSuffix) to lateralThrustSound, and smokeKey
     * (explosionSoundSuffix) to thrustSound.
     */
    public static String explosionKey
            = Missile1.class.getName().toString() + Missile.ascentSoundSuffix;
    public static String exhaustKey
            = Missile1.class.getName().toString() + Missile.descentSoundSuffix;
    public static String smokeKey
            = Missile1.class.getName().toString() + Missile.explosionSoundSuffix;

    // particle emitters
    public static String impactParticleKey
            = Missile1.class.getName().toString() + "_missileImpactExplosionParticleEffect";


    public Missile1() {
        super();

        this.missileType = 0;


        this.mass = 2;

        // If a lookup returns null, shortValue() throws NullPointerException and construction
        // fails.
        this.engineSound = ((Short) GameApp.instance.assetCache.assetIndex.get(Missile1.explosionKey)).shortValue();
        this.lateralThrustSound = ((Short) GameApp.instance.assetCache.assetIndex.get(Missile1.exhaustKey)).shortValue();
        this.thrustSound = ((Short) GameApp.instance.assetCache.assetIndex.get(Missile1.smokeKey)).shortValue();

        this.setSize(15, 35);

        this.thrustPower = 3;
        this.fuelCapacity = 250;


        this.blastRadius = 35;


        // Altitude bounds are 50 and 201, against 251 and 1001 for Missile2.
        this.maxAltitude = 201;
        this.minAltitude = 50;


        this.turnRate = 7;
        this.lateralSpeed =  3;
        this.rotateSpeed = 5;

        this.maxWidth = 50;
        this.maxHeight = 50;

        this.damageMultiplier = 0.7f;




        this.ascentHeight = 300;


        this.homing = true;
    }
}
