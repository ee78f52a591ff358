/*
 * Robot selection entry whose load plays the robot's own sound. While robot3Unlocked is false and
 * testingMode is off, onStart loads the shared locked overlay into lockedOverlay and onStop
 * disposes it.
 */
package app.screens;

import java.io.File;

import app.screens.fJ;
import app.screens.Texture;

/**
 * Selection entry for grid cell (0, 0). Its lock follows robot3Unlocked, which CutSceneScreen5 sets, and
 * testingMode bypasses the lock.
 */
public final class RobotSelectionScreen1 extends RobotSelectionScreen {

    static {
        new StringBuilder("screens").append(File.separatorChar).append("robotSelectionScreen_robot1.png");
    }

    public RobotSelectionScreen1() {
        this.gridX = 0;
        this.gridY = 0;
    }

    @Override
    public final void load() throws Throwable {
        super.load();

        // The sound is looked up by key in assetIndex and then in sprites. It plays at full volume
        // only when music is enabled and the handle is loaded.
        final SoundAsset handle = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("xrb1_xrb1")].sound;
        if (GameApp.instance.gameConfig.musicEnabled && handle.handle != null) {
            SoundPlayer.instance.playAtVolume(handle.handle, 1.0f);
        }
    }

    @Override
    public final void onStart() {
        try {
            super.onStart();

            // When unlocked or in testing mode, no overlay is loaded.
            if (GameApp.instance.testingMode || GameApp.instance.gameConfig.robot3Unlocked) {
                return;
            }
            if (lockedOverlay == null) {
                // The path is lockedOverlayPath plus modelExtension, shared with the other
                // selection screens. The null check reuses an overlay already held.
                final fJ getter = SoundPlayer.instance.files.b(RobotSelectionScreen.lockedOverlayPath + Constants.modelExtension);
                fJ ktxFile;
                try {
                    ktxFile = (fJ)ReflectLoader.loadClass("x.AW").getDeclaredConstructor(fJ.class).newInstance(getter);
                } catch (Throwable t) {
                    // Reflection wraps the constructor's exception, so its cause is rethrown when
                    // there is one.
                    throw t.getCause() != null ? t.getCause() : t;
                }
                (lockedOverlay = new Texture(ktxFile, true)).setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, checked ones included.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Same test as onStart, so the dispose runs only in the state in which onStart loads the
        // overlay.
        if (GameApp.instance.testingMode || GameApp.instance.gameConfig.robot3Unlocked) {
            return;
        }
        if (lockedOverlay != null) {
            lockedOverlay.dispose();
            lockedOverlay = null;
        }
    }

    @Override
    protected final String getScreenName() {
        return "RobotSelectionScreen_1";
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
