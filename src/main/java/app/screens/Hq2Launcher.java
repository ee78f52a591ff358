/*
 * Configures an HQ force field with a fixed size of 13×17, energy 7 and cooldown 3, and
 * computeEffect returns a fixed value for each missile class. The sprite sheet path is built with
 * the platform's separator character.
 */
package app.screens;

import java.io.File;

public class Hq2Launcher extends ForceField {
    public static String hq2SpriteSheetPath
            = "hqs" + File.separatorChar + "hq2SpriteSheet.png";


    public Hq2Launcher() {
        super();

        this.width = 13;
        this.height = 17;

        this.energy = 7;
        this.cooldown = 3;
    }


    /**
     * The checks run from Missile1 to Missile6 in order, so a subclass matches its first listed
     * ancestor. Null or any other type throws.
     */
    @Override
    public final float computeEffect (final Missile missile) {
        if (missile instanceof Missile1) {
            return 32;
        } else if (missile instanceof Missile2) {
            return 29;
        } else if (missile instanceof Missile3) {
            return 27;
        } else if (missile instanceof Missile4) {
            return 23;
        } else if (missile instanceof Missile5) {
            return 30;
        } else if (missile instanceof Missile6) {
            return 19;
        } else {
            throw new RuntimeException("Unknown missile type");
        }
    }
}
