/*
 * Configures an HQ force field with a fixed size of 11×16, energy 8 and cooldown 3, and
 * computeEffect returns a fixed value for each missile class. The sprite sheet path is built with
 * the platform's separator character.
 */
package app.screens;

import java.io.File;

public class Hq1Launcher extends ForceField {
    public static String hq1SpriteSheetPath
            = "hqs" + File.separatorChar + "hq1SpriteSheet.png";


    public Hq1Launcher() {
        super();

        this.width = 11;
        this.height = 16;

        this.energy = 8;
        this.cooldown = 3;
    }


    /**
     * The checks run from Missile1 to Missile6 in order, so a subclass matches its first listed
     * ancestor. Null or any other type throws.
     */
    @Override
    public final float computeEffect (final Missile missile) {
        if (missile instanceof Missile1) {
            return 47;
        } else if (missile instanceof Missile2) {
            return 45;
        } else if (missile instanceof Missile3) {
            return 42;
        } else if (missile instanceof Missile4) {
            return 37;
        } else if (missile instanceof Missile5) {
            return 45;
        } else if (missile instanceof Missile6) {
            return 35;
        } else {
            throw new RuntimeException("Unknown missile type");
        }
    }
}
