/*
 * Robot selection entry gated by robot2Unlocked, with testingMode as a bypass. load plays the
 * robot's sound. While locked, onStart loads the shared overlay, render draws it over the whole
 * base area, onStop disposes it and the select callback plays the invalid sound instead of
 * selecting. All four checks use the same condition, which keeps loading, drawing and disposing in
 * step.
 */
package app.screens;

import app.screens.fJ;
import app.screens.Texture;

/**
 * Selection entry for grid cell (1, 2), locked until robot2Unlocked is set unless testingMode is on. While
 * locked, an overlay covers the screen and selecting plays the invalid sound.
 */
public final class RobotSelectionScreen2 extends RobotSelectionScreen {

    public RobotSelectionScreen2() {
        this.gridX = 1;
        this.gridY = 2;
    }

    @Override
    public final void load() throws Throwable {
        super.load();

        // The robot's sound is looked up by key, first in assetIndex and then in sprites. It plays
        // at full volume only when music is enabled and the handle is loaded.
        final SoundAsset handle = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("roboh2o_roboh2o")].sound;
        if (GameApp.instance.gameConfig.musicEnabled && handle.handle != null) {
            SoundPlayer.instance.playAtVolume(handle.handle, 1.0f);
        }
    }

    @Override
    public final void onStart() {
        try {
            super.onStart();

            // An unlocked robot, or testing mode, needs no overlay, so none is loaded.
            if (GameApp.instance.testingMode || GameApp.instance.gameConfig.robot2Unlocked) {
                return;
            }

            if (lockedOverlay == null) {
                // The path is lockedOverlayPath plus modelExtension. The null check keeps an
                // overlay that is already loaded.
                final fJ getter = SoundPlayer.instance.files.b(RobotSelectionScreen.lockedOverlayPath + Constants.modelExtension);
                fJ ktxFile;
                try {
                    ktxFile = (fJ)ReflectLoader.loadClass("x.AW").getDeclaredConstructor(fJ.class).newInstance(getter);
                } catch (Throwable t) {
                    // Reflection wraps the constructor's exception, so the original cause is
                    // rethrown when there is one.
                    throw t.getCause() != null ? t.getCause() : t;
                }
                (lockedOverlay = new Texture(ktxFile, true)).setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, checked ones included, although onStart declares
            // none.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Same test as onStart, so the dispose runs only in the state in which onStart loads the
        // overlay.
        if (GameApp.instance.testingMode || GameApp.instance.gameConfig.robot2Unlocked) {
            return;
        }

        if (lockedOverlay != null) {
            lockedOverlay.dispose();
            lockedOverlay = null;
        }
    }

    @Override
    public final void render() throws Throwable {
        super.render();

        // Same condition as onStart, so lockedOverlay is loaded whenever it is drawn, as long as
        // robot2Unlocked does not change in between.
        if (GameApp.instance.testingMode || GameApp.instance.gameConfig.robot2Unlocked) {
            return;
        }

        GameApp.instance.spriteBatch.a();
        // Drawn over baseWidth by baseHeight scaled by ppuX and ppuY, so it covers the whole base
        // layout.
        GameApp.instance.spriteBatch.a(lockedOverlay, this.originX, this.originY, Constants.instance.baseWidth * AbstractScreen.ppuX, Constants.instance.baseHeight * AbstractScreen.ppuY);
        GameApp.instance.spriteBatch.b();
    }

    @Override
    public final boolean robotSelectionScreenButtonCallback() throws Throwable {
        // Only an unlocked robot, or testing mode, reaches the base selection. Both paths return
        // true.
        if (GameApp.instance.testingMode || GameApp.instance.gameConfig.robot2Unlocked) {
            super.robotSelectionScreenButtonCallback();
            return true;
        }
        // A locked robot gets the invalid sound, played only when music is enabled and the handle
        // is loaded, and no selection is made.
        final SoundAsset handle = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")].sound;
        if (GameApp.instance.gameConfig.musicEnabled && handle.handle != null) {
            SoundPlayer.instance.playAtVolume(handle.handle, 1.0f);
        }
        return true;
    }

    @Override
    protected final String getScreenName() {
        return "RobotSelectionScreen_2";
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
