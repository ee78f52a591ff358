/*
 * Configures the fourth robot kind: image and sprite-sheet paths, constructor tuning with
 * canStrike set, a speedFactor of 3.0 and a shakeAmount of 0.065, and its walking sound stored as
 * the hit sound.
 */
package app.screens;

import java.io.File;

public class Robot4 extends Robot {
    public static String imagePath = "robots" + File.separatorChar + "robot4.png";
    public static String scaledImagePath = "robots" + File.separatorChar + "robot4" + GameConfig.instance.hdSuffix + ".png";
    public static String spriteSheetPath = "robots" + File.separatorChar + "robot4SpriteSheetLeft.png";

    static {
        new StringBuilder("sounds")
                .append(File.separatorChar)
                .append("robot4");
    }

    public Robot4() {
        shakeAmount = 0.065f;
        speedFactor = 3.0f;
        canStrike = true;
        walkFrames = 5;
        splitFrames = 5;
        shatterFrames = 8;
        scoreValue = 200;
        scale = 0.6f;
    }

    @Override
    public final void loadAssets(AssetLoader assets) {
        // Runs first so the shared loading finishes before the hit sound is set.
        super.loadAssets(assets);
        hitSound = assets.assetIndex.get("s_strikebyte_walking");
    }
}
