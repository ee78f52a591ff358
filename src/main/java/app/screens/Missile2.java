/*
 * Defines the second missile type, following the same pattern as Missile1. Static strings give its
 * file paths and three asset keys, which the constructor resolves through
 * GameApp.instance.assetCache into sound indices before setting fixed size, flight and damage
 * values. Every key must already be in the asset index, because a null lookup fails with
 * NullPointerException on shortValue().
 */
package app.screens;

import java.io.File;

public class Missile2 extends Missile {
    public static String missileSpritePath
            = "missiles" + File.separatorChar + "missile2SpriteSheet.png";

    public static String exhaustSpritePath
            = "missiles" + File.separatorChar + "missile2ExhaustSpriteSheet.png";

    static {
        new StringBuilder("missiles").append(File.separatorChar).append("abstractMissileExplosionSpriteSheet.png");
    }

    // sounds
    public static String ascentSoundPath
            = "sounds" + File.separatorChar + "missileAscent2.ogg";
    /**
     * The descent sound reuses Missile1's missileDescent1.ogg file, while the ascent and impact
     * sounds are this type's own.
     */
    public static String descentSoundPath
            = "sounds" + File.separatorChar + "missileDescent1.ogg";
    public static String impactSoundPath
            = "sounds" + File.separatorChar + "missile2ImpactExplosion.ogg";

    public static String explosionKey
            = Missile2.class.getName().toString() + Missile.ascentSoundSuffix;
    public static String exhaustKey
            = Missile2.class.getName().toString() + Missile.descentSoundSuffix;
    public static String smokeKey
            = Missile2.class.getName().toString() + Missile.explosionSoundSuffix;

    // particle emitters
    public static String impactParticleKey
            = Missile2.class.getName().toString() + "_missileImpactExplosionParticleEffect";


    public Missile2() {
        super();

        // mass and homing are not assigned here, so they keep whatever Missile's constructor
        // leaves.
        this.missileType = 1;



        this.engineSound = ((Short) GameApp.instance.assetCache.assetIndex.get(Missile2.explosionKey)).shortValue();
        this.lateralThrustSound = ((Short) GameApp.instance.assetCache.assetIndex.get(Missile2.exhaustKey)).shortValue();
        this.thrustSound = ((Short) GameApp.instance.assetCache.assetIndex.get(Missile2.smokeKey)).shortValue();

        this.setSize(20, 70);
        this.thrustPower = 6;
        this.fuelCapacity = 500;


        // The blast radius is 150 against Missile1's 35, and the altitude bounds of 251 and 1001
        // sit above Missile1's 50 and 201.
        this.blastRadius = 150;


        this.maxAltitude = 1001;
        this.minAltitude = 251;


        this.turnRate = 12;
        this.lateralSpeed =  15;

        this.rotateSpeed = 10;

        this.maxWidth = 100;
        this.maxHeight = 100;

        this.damageMultiplier = 0.7f;



        this.ascentHeight = 750;
    }
}
