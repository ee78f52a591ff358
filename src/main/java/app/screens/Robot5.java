/*
 * Configures the fifth robot kind, a slow digger with speedFactor 0.25 and strong shake. After the
 * shared Robot loading it fills eight stomp frame ids and sets three sounds: digging for
 * startLoopSound, walking for step sounds and rubble kick for playConstructionSound.
 */
package app.screens;

import java.io.File;

public class Robot5 extends Robot {
    public static String imagePath = "robots" + File.separatorChar + "robot5.png";
    public static String scaledImagePath = "robots" + File.separatorChar + "robot5" + GameConfig.instance.hdSuffix + ".png";
    public static String spriteSheetPath = "robots" + File.separatorChar + "robot5SpriteSheetLeft.png";
    public static String stompSpriteSheetPath = "robots" + File.separatorChar + "robot5SpriteSheetStomp.png";
    public static String stompSuffix = "_stomp";

    static {
        new StringBuilder("sounds")
                .append(File.separatorChar)
                .append("robot5");
    }

    public short[] digFrames = new short[8];

    public Robot5() {
        shakeAmount = 0.14f;
        speedFactor = 0.25f;
        shakeDecay = 0.005f;
        walkFrames = 9;
        splitFrames = 8;
        shatterFrames = 15;
        canDig = true;
        scoreValue = 1001;
        scale = 1f;
    }

    @Override
    public final void loadAssets(AssetLoader assets) {
        super.loadAssets(assets);
        for (int i = 0; i < digFrames.length; i++) {
            // Keys are the full class name, the suffix and the index, so for this class they run
            // from app.screens.Robot5_stomp0 to app.screens.Robot5_stomp7; the lookup reads
            // through the inherited assets field, not the parameter.
            digFrames[i] = this.assets.assetIndex.get(this.getClass().getName().toString() + stompSuffix + i);
        }

        explosionSound = this.assets.assetIndex.get("s_konstruktron_digging");
        hitSound = this.assets.assetIndex.get("s_konstruktron_walking");
        deathSound = this.assets.assetIndex.get("s_konstruktron_rubbleKick");
    }
}
