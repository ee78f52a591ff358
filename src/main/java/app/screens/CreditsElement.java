/*
 * A button that loads one image from its path in onInit, passes it with its bounds multiplied by
 * AbstractScreen.ppuX and ppuY in draw, and frees it in onDispose. Subclasses call these methods
 * to handle their base image.
 */
package app.screens;

import java.io.File;

public class CreditsElement extends Button {

    /**
     * Built from GameConfig.instance when this class is initialised, so that instance must exist
     * before the class is first used. The trailing separator lets callers append a file name
     * directly.
     */
    public static String imageDirectory = GameConfig.instance.imagesDir + "screens" + File.separatorChar + "creditsScreenElements" + File.separatorChar;

    Texture texture;

    public String path;

    public CreditsElement(String path, float originX, float originY, float width, float height, String key){
        super(originX,originY,width,height,key);
        this.path = path;
    }

    @Override
    public void onInit() throws Throwable {
        // The model extension is appended only if the path does not already end with it, so
        // callers may pass the path with or without it.
        fJ fileHandle = Platform.instance.files.resolve(this.path + (this.path.endsWith(GameConfig.modelExtension) ? "" : GameConfig.modelExtension));
        fJ fileHandleM3b;
        try {
            fileHandleM3b = (fJ) ReflectLoader.loadClass("x.AW").getDeclaredConstructor(fJ.class).newInstance(fileHandle);
        }
        catch (Throwable throwable){
            throw throwable.getCause() != null ? throwable.getCause() : throwable;
        }
        this.texture = new Texture(fileHandleM3b,true);
        this.texture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
    }

    @Override
    public void draw(float alpha, SpriteBatch spriteBatch){
        // alpha is not used here; the rectangle is the bounds multiplied by the screen's ppuX and
        // ppuY.
        spriteBatch.a(this.texture, this.bounds.x * AbstractScreen.ppuX, this.bounds.y * AbstractScreen.ppuY, this.bounds.width * AbstractScreen.ppuX, this.bounds.height * AbstractScreen.ppuY);
    }

    @Override
    public void onDispose() {
        // The null check and reset let repeated disposal, or disposal before onInit, do nothing.
        if (texture != null) {
            texture.dispose();
            texture = null;
        }
    }
}
