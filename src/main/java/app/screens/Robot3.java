/*
 * Configures the third robot kind: image and sprite-sheet paths, a speedFactor of 1.25 at full
 * scale, and its walking sound as the hit sound, which RobotState.update plays on chosen step
 * frames.
 */
package app.screens;

import java.io.File;

public class Robot3 extends Robot {
    public static String imagePath = "robots" + File.separatorChar + "robot3.png";
    /**
     * Reads GameConfig.instance during class initialization, so that instance must be set first.
     */
    public static String scaledImagePath = "robots" + File.separatorChar + "robot3" + GameConfig.instance.hdSuffix + ".png";
    public static String spriteSheetPath = "robots" + File.separatorChar + "robot3SpriteSheetLeft.png";

    static {
        new StringBuilder("sounds")
                .append(File.separatorChar)
                .append("robot3");
    }

    public Robot3() {
        speedFactor = 1.25f;
        walkFrames = 7;
        splitFrames = 7;
        shatterFrames = 8;
        scoreValue = 2003;
        scale = 1f;
    }

    @Override
    public final void loadAssets(AssetLoader assets) {
        super.loadAssets(assets);
        hitSound = assets.assetIndex.get("s_tankklops_walking");
    }
}
