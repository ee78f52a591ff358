/*
 * Shows a full-screen crash image with its own sprite batch and camera, outside the AbstractScreen
 * machinery, and offers an exit button that closes the app. The constructor builds the batch and
 * loads the image. Resize then rescales the shared static ppuX and ppuY and recentres the camera,
 * and render draws the image stretched over the base size. Every input callback returns false, and
 * platform errors during construction, resize and show are swallowed so the screen can still
 * appear.
 */
package app.screens;

import java.io.File;

public final class CrashScreen implements BaseScreen, InputProcessor {

    /* --------- variables ---------- */

    private Camera viewport;
    private int layer;

    public Sprite background = null;
    public Texture messageTexture = null;
    public SpriteBatch spriteBatch = null;

    private int screenWidth = GameConfig.instance.baseWidth;
    private int screenHeight = GameConfig.instance.baseHeight;

    // buttons
    private DialogButton exitButton;

    // builds the background texture path; the result is not used
    static {
        new StringBuilder("screens").append(File.separatorChar).append("crashScreen.png");
    }

    /* --------- public functions -------- */

    public CrashScreen() throws Throwable {
        super();

        Rectangle exitButtonRectangle = new Rectangle(313, 172, 150, 67);
        this.exitButton = new DialogButton(exitButtonRectangle, this, "exitButtonCallback");

        ParcelHelper.platform.graphics.setContinuousRendering(true);
        ParcelHelper.platform.graphics.setCatchBackKey(true); // so that we can intercept and properly handle the back button

        this.spriteBatch = new SpriteBatch();

        if (background == null) {

            FileHandle arrowsUpTextureSprite;
            // The image is read from external storage under the screens directory, named
            // CrashScreen plus the png suffix and the model extension.
            FileHandle file = ParcelHelper.platform.fileAccess.getExternalFile(GameConfig.instance.screensDir + "CrashScreen" + GameConfig.pngSuffix + GameConfig.modelExtension);

            try {
                // The file handle is wrapped by a class loaded by name through its FileHandle
                // constructor; on failure, the exception's cause is rethrown when it has one.
                arrowsUpTextureSprite = (FileHandle) ReflectLoader.loadClass("x.AW").getDeclaredConstructor(FileHandle.class).newInstance(file);
            } catch (Throwable ef) {
                throw ef.getCause() != null ? ef.getCause() : ef;
            }
            // The texture is built with mipmaps, which the MipMapLinearNearest minifying filter
            // set below relies on.
            Texture arrowsUpTexture = new Texture(arrowsUpTextureSprite, true);
            background = new Sprite(arrowsUpTexture);

            background.texture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);


        }


        try {
            // A failure here is ignored so the crash screen still finishes building.
            GameApp.nativeMethods.setNativeEnabled(false);
        } catch (Throwable e) {
            // ignored
        }

    }
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    @Override
    public void render(float deltaTime) {
        spriteBatch.begin();
        // Drawing at the base size times ppu fills the window once resize has set ppuX and ppuY
        // from the real size.
        spriteBatch.draw(this.background, 0, 0, GameConfig.instance.baseWidth * AbstractScreen.ppuX, GameConfig.instance.baseHeight * AbstractScreen.ppuY);
        spriteBatch.end();


    }

    /**
     * Gets called when the screen size changes. Camera position changes etc.
     *
     * @param width  the new screen's width
     * @param height the new screen's height
     */
    @Override
    public void resize(int width, int height) {
        try {

            this.screenWidth = width;
            this.screenHeight = height;

            // ppuX and ppuY are static fields shared with every AbstractScreen, so this rescales
            // those screens as well; for example, a window twice the base width gives ppuX = 2.
            AbstractScreen.ppuX = (float) this.screenWidth / ((float) GameConfig.instance.baseWidth);
            AbstractScreen.ppuY = (float) this.screenHeight / ((float) GameConfig.instance.baseHeight);

            // viewport
            this.viewport = new Camera(screenWidth, screenHeight);

            TouchPoint position = this.viewport.position;
            // Centring the camera on half the window puts the world origin at the bottom-left
            // corner, so world units match pixels; integer division drops the half pixel on odd
            // sizes.
            position.x = this.screenWidth / 2;
            position.y = this.screenHeight / 2;
            position.z = 0;
            this.viewport.update(true);
            // The projection is set after update so that the batch draws with the new camera
            // matrix.
            this.spriteBatch.setProjectionMatrix(viewport.combined);

        } catch (Throwable e) {
            // ignored
        }

    }

    @Override
    public void show() {
        try {
            this.layer = -1000;
            // Installing this screen as the input processor takes input away from whichever
            // processor was active before.
            ParcelHelper.platform.graphics.setInputProcessor(this);
        } catch (Throwable e) {
            // ignored
        }

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /* -------- button callbacks -------- */

    public boolean exitButtonCallback() {
        ParcelHelper.platform.appControl.exit();
        return true;
    }


}
