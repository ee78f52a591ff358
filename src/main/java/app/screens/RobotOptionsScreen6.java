/*
 * Options screen for the robot at levelIndex that sets or clears its portal target. When that
 * robot has a transportTarget, onStart loads an overlay image, render draws it across the whole
 * base area and onStop disposes it. Tapping the portal-target button either passes the robot to
 * the editor screen to pick a target, which needs at least two reversed objects, or clears the
 * link on both ends. Either way it then returns to the editor.
 */
package app.screens;

import app.screens.fJ;
import app.screens.Texture;
import app.screens.Rectangle;
import app.screens.Vector3;

public class RobotOptionsScreen6 extends RobotOptionsScreen {

    /**
     * Built once, when the class is initialised, from screensDir and the class's simple name;
     * modelExtension is appended at load time.
     */
    private static String overlayPath = Constants.instance.screensDir+RobotOptionsScreen6.class.getSimpleName()+"_clearPortalTargetOverlay.png";
    private Texture overlayTexture = null;

    private DialogButton portalTargetButton = null;

    public RobotOptionsScreen6(final int levelIndex) {
        super(levelIndex);

        buttonY = 163.0f;

        // Button at 115,189, 250 wide and 70 high in base units. A click invokes
        // setPortalTargetButtonCallback by name.
        portalTargetButton = new DialogButton(new Rectangle(115.0f,189.0f,250.0f,70.0f), this, "setPortalTargetButtonCallback");
    }

    @Override
    protected String getScreenName() {
        return "RobotOptionsScreen_Robot6";
    }

    @Override
    public int getRobotCount() {
        return 0;
    }

    @Override
    public void onStart() {
        try {
            super.onStart();

            // No overlay is needed without a target. render tests the same condition, so the
            // overlay is loaded whenever it is drawn, as long as the target does not change in
            // between.
            if (GameApp.instance.level.objects[levelIndex].transportTarget == null) {
                return;
            }

            if (overlayTexture == null) {
                final fJ pngFile = SoundPlayer.instance.files.b(overlayPath+Constants.modelExtension);
                fJ ktxFile;
                try {
                    ktxFile = (fJ)ReflectLoader.loadClass("x.AW").getDeclaredConstructor(fJ.class).newInstance(pngFile);
                } catch (Throwable t) {
                    throw t.getCause() != null ? t.getCause() : t;
                }
                overlayTexture = new Texture(ktxFile, true);
                overlayTexture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, checked ones included, although onStart declares
            // none.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (overlayTexture != null) {
            overlayTexture.dispose();
            overlayTexture = null;
        }
    }

    @Override
    public void render() throws Throwable {
        super.render();

        if (GameApp.instance.level.objects[levelIndex].transportTarget == null) {
            return;
        }

        GameApp.instance.spriteBatch.a();
        // The overlay spans baseWidth by baseHeight scaled by ppuX and ppuY, which is the whole
        // base layout in pixels.
        GameApp.instance.spriteBatch.a(overlayTexture, originX, originY, Constants.instance.baseWidth*AbstractScreen.ppuX, Constants.instance.baseHeight*AbstractScreen.ppuY);
        GameApp.instance.spriteBatch.b();
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        // The tap is handled here only if the base screen accepted it.
        if (!super.touchDown(x, y, pointer, button)) {
            return false;
        }

        // The tap becomes a 1 by 1 rectangle, so the overlap test checks a point against the
        // button bounds scaled by ppuX and ppuY.
        Vector3 tp = new Vector3(x, y, 0);
        Rectangle tpRect = new Rectangle();
        tpRect.x = tp.x;
        tpRect.y = tp.y;
        tpRect.height = 1.0f;
        tpRect.width = 1.0f;

        if (Intersector.overlaps(tpRect, portalTargetButton.getBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
            portalTargetButton.click();
        }

        return true;
    }

    public boolean setPortalTargetButtonCallback() throws Throwable {
        // The click sound is found under the AbstractButton class name plus keyboardKeyPrefix. It
        // plays only when music is enabled and the handle is loaded.
        final SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString()+AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.musicEnabled && (sound.handle != null)) {
            SoundPlayer.instance.playAtVolume(sound.handle, 1);
        }

        if (GameApp.instance.level.objects[levelIndex].transportTarget == null) {
            // Counts reversed objects over the whole array, skipping empty slots. With fewer than
            // two, only the invalid sound plays and the method returns without opening the editor.
            short numReversed = 0;
            for (int it1=0; it1<GameApp.instance.level.objects.length; it1++) {
                if (GameApp.instance.level.objects[it1] == null) {
                    continue;
                }
                if (GameApp.instance.level.objects[it1].reversed) {
                    numReversed++;
                }
            }
            if (numReversed < 2) {
                final SoundAsset invalidSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")].sound;
                if (GameApp.instance.gameConfig.musicEnabled && (invalidSound.handle != null)) {
                    SoundPlayer.instance.playAtVolume(invalidSound.handle, 1);
                }
                return true;
            }
            final AbstractScreen editorScreen = GameApp.instance.editorScreen;
            final RobotState robot = GameApp.instance.level.objects[levelIndex];
            try {
                // Calls method a of the class loaded by name on the editor screen, passing this
                // robot. The catch unwraps the reflective wrapper to the original cause.
                ReflectLoader.loadClass("x.ED").getMethod("a", RobotState.class).invoke(editorScreen, robot);
            } catch (Throwable t) {
                throw t.getCause() != null ? t.getCause() : t;
            }
        }
        else {
            // Clears the other end of the link. Each reversed object below index maxHealth whose
            // identifier equals this robot's target has its own target removed.
            for (int it1=0; it1<Constants.instance.maxHealth; it1++) {
                if (GameApp.instance.level.objects[it1] == null) {
                    continue;
                }
                if (!GameApp.instance.level.objects[it1].reversed) {
                    continue;
                }
                if (GameApp.instance.level.objects[levelIndex].transportTarget.equals(GameApp.instance.level.objects[it1].identifier)) {
                    GameApp.instance.level.objects[it1].transportTarget = null;
                }
            }
            // This robot's target is cleared only after the loop, which compares against it.
            GameApp.instance.level.objects[levelIndex].transportTarget = null;
        }

        // Reached after starting a pick or clearing a link; the refused case returned earlier.
        GameApp.instance.showEditorScreen();
        return true;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
