/*
 * Configures an HQ force field with a fixed size of 11×16, energy 1 and cooldown 2, and
 * computeEffect returns a fixed value for each missile class. The sprite sheet path is built with
 * the platform's separator character.
 */
package app.screens;

import java.io.File;

public class Hq3Launcher extends ForceField {
    public static String hq3SpriteSheetPath
            = "hqs" + File.separatorChar + "hq3SpriteSheet.png";


    public Hq3Launcher() {
        super();

        this.width = 11;
        this.height = 16;

        this.energy = 1;
        this.cooldown = 2;
    }


    /**
     * The checks run from Missile1 to Missile6 in order, so a subclass matches its first listed
     * ancestor. Null or any other type throws.
     */
    @Override
    public final float computeEffect (final Missile missile) {
        if (missile instanceof Missile1) {
            return 23;
        } else if (missile instanceof Missile2) {
            return 20;
        } else if (missile instanceof Missile3) {
            return 18;
        } else if (missile instanceof Missile4) {
            return 13;
        } else if (missile instanceof Missile5) {
            return 21;
        } else if (missile instanceof Missile6) {
            return 11;
        } else {
            throw new RuntimeException("Unknown missile type");
        }
    }
}
