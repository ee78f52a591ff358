/*
 * Prepares two textures before handing over to AbstractScreen.onStart: a fallback background
 * region, built when the shared cached asset has no frame, and a warning image. getOverlayTexture
 * returns the warning image, so render draws it between the background and the screen's own
 * sprite. onStop releases both on top of the base cleanup. onStart rethrows any throwable
 * unchecked through sneakyThrow.
 */
package app.screens;

import java.lang.reflect.Constructor;

public abstract class WarningScreen extends AbstractScreen {
    private Texture warningTexture;
    private Texture textureHandle = null;
    protected WarningScreen(
        final boolean b,
        final int n
    ) {
        // Both arguments are ignored: hasTexture is always true, so super.onStart always loads the
        // screen's own image, and layer is 0.
        super(true, 0);
    }

    @Override
    public void onStart() {
        try {
            // The fallback is loaded from imagesDir plus TEXTURE_PATH only when the cached frame
            // is null. Leaving backgroundRegion non-null here makes super.onStart keep it instead
            // of taking the empty cache frame.
            if (backgroundRegion == null) {
                final AssetManager cache = GameApp.instance.assetCache;
                final String assetID = AbstractScreen.class.getName().toString();
                final SpriteAsset backgroundSprite = cache.assets[cache.assetIndex.get(assetID)];
                if (backgroundSprite.frame == null) {
                    fJ handle = Platform.parcelHelper.files.b(
                        GameConfig.instance.imagesDir + TEXTURE_PATH + GameConfig.modelExtension
                    );
                    try {
                        Object[] constructorArgs = new Object[] {
                            handle
                        };
                        Constructor<?> constructor =
                            ClassLookup.forName("x.AW")
                                .getDeclaredConstructor(fJ.class);
                        handle = (fJ) constructor.newInstance(constructorArgs);
                    } catch (Throwable error) {
                        throw error.getCause() != null ? error.getCause() : error;
                    }
                    Pixmap pixmap = new Pixmap(handle);
                    textureHandle = new Texture(pixmap, true);
                    textureHandle.setFilter(
                        Texture.TextureFilter.MipMapLinearNearest,
                        Texture.TextureFilter.Linear
                    );
                    backgroundRegion = new ImageRegion(
                        textureHandle,
                        0,
                        0,
                        GameConfig.instance.screenWidth,
                        GameConfig.instance.screenHeight
                    );
                    // The pixmap is done once the texture exists; textureHandle is kept so onStop
                    // can dispose it.
                    pixmap.dispose();
                }
            }
            // The warning texture is built straight from the file handle without a pixmap step,
            // and only while the field is null.
            if (warningTexture == null) {
                fJ fileHandle = Platform.parcelHelper.files.b(
                    GameConfig.instance.screensDir + "AbstractWarningScreen" + GameConfig.pngSuffix + GameConfig.modelExtension
                );
                try {
                    Object[] constructorArgs = new Object[] {
                        fileHandle
                    };
                    Constructor<?> constructor =
                        ClassLookup.forName("x.AW")
                            .getDeclaredConstructor(fJ.class);
                    fileHandle = (fJ) constructor.newInstance(constructorArgs);
                } catch (Throwable error) {
                    throw error.getCause() != null ? error.getCause() : error;
                }
                warningTexture = new Texture(fileHandle, true);
                warningTexture.setFilter(
                    Texture.TextureFilter.MipMapLinearNearest,
                    Texture.TextureFilter.Linear
                );
            }
            // Runs last so that a fallback region set above is already in place when the base
            // class checks backgroundRegion.
            super.onStart();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public void onStop() {
        // Expects onStart to have created warningTexture. textureHandle is disposed only if the
        // fallback branch made it.
        super.onStop();
        warningTexture.dispose();
        warningTexture = null;
        if (textureHandle != null) {
            textureHandle.dispose();
            textureHandle = null;
        }
    }

    @Override
    protected final Texture getOverlayTexture() {
        return warningTexture;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown unchanged; callers
        // write throw before the call so the compiler sees the path end.
        throw (T) thrown;
    }
}
