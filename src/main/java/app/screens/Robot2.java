/*
 * Configures the second robot kind: image paths including a repair sprite sheet, constructor
 * tuning with hasRepair set and an idleFrames count, which RobotState.getFrameIndex returns while
 * the robot is walking.
 */
package app.screens;

import java.io.File;

public class Robot2 extends Robot {
    public static String imagePath = "robots" + File.separatorChar + "robot2.png";
    public static String scaledImagePath = "robots" + File.separatorChar + "robot2" + GameConfig.instance.hdSuffix + ".png";
    public static String spriteSheetPath = "robots" + File.separatorChar + "robot2SpriteSheetLeft.png";
    public static String repairSpriteSheetPath = "robots" + File.separatorChar + "robot2RepairSpriteSheetLeft.png";

    static {
        new StringBuilder("sounds")
                .append(File.separatorChar)
                .append("robot2");
    }

    public Robot2() {
        speedFactor = 1.0f;
        walkFrames = 5;
        splitFrames = 4;
        idleFrames = 6;
        shatterFrames = 7;
        hasRepair = true;
        scoreValue = 400;
        scale = 0.8f;
    }

    @Override
    public final void loadAssets(AssetLoader assets) {
        // The shared Robot loading runs first; only then is this kind's walking sound looked up
        // and stored as the hit sound.
        super.loadAssets(assets);
        hitSound = assets.assetIndex.get("s_roboh2o_walking");
    }
}
