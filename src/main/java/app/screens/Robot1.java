/*
 * Configures the first robot kind: static image and sprite-sheet paths, constructor tuning values,
 * and a hit sound taken from the asset index after the shared Robot loading.
 */
package app.screens;

import java.io.File;

public class Robot1 extends Robot {
    public static String imagePath = "robots" + File.separatorChar + "robot1.png";
    /**
     * Evaluated at class initialization, so GameConfig.instance must already exist when this class
     * first loads.
     */
    public static String scaledImagePath = "robots" + File.separatorChar + "robot1" + GameConfig.instance.hdSuffix + ".png";
    public static String spriteSheetPath = "robots" + File.separatorChar + "robot1SpriteSheetLeft.png";

    static {
        new StringBuilder("sounds")
                .append(File.separatorChar)
                .append("robot1");
    }

    public Robot1() {
        shakeAmount = 0.03f;
        speedFactor = 1.0f;
        walkFrames = 2;
        splitFrames = 2;
        shatterFrames = 3;
        scoreValue = 200;
        scale = 0.5f;
    }

    @Override
    public final void loadAssets(AssetLoader assets) {
        super.loadAssets(assets);
        hitSound = assets.assetIndex.get("s_xrb1_walking");
    }
}
