/*
 * Configures the sixth robot kind, the only one shown with canTransport set, with image and
 * sprite-sheet paths, eight frames per sequence, and its walking sound stored as the hit sound
 * after the shared Robot loading.
 */
package app.screens;

import java.io.File;

public class Robot6 extends Robot {
    public static String imagePath = "robots" + File.separatorChar + "robot6.png";
    public static String scaledImagePath = "robots" + File.separatorChar + "robot6" + GameConfig.instance.hdSuffix + ".png";
    public static String spriteSheetPath = "robots" + File.separatorChar + "robot6SpriteSheetLeft.png";

    public Robot6() {
        shakeAmount = 0.03f;
        speedFactor = 1.0f;
        walkFrames = 8;
        splitFrames = 8;
        shatterFrames = 8;
        canTransport = true;
        scoreValue = 2001;
        scale = 1f;
    }

    @Override
    public final void loadAssets(AssetLoader assets) {
        super.loadAssets(assets);
        hitSound = assets.assetIndex.get("s_transportalbot_walking");
    }
}
