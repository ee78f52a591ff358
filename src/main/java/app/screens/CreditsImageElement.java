/*
 * A final image button for the credits screen. It loads its image in onInit, passes it with scaled
 * bounds in draw and frees it in onDispose, repeating the logic of CreditsElement as its own
 * Button subclass.
 */
package app.screens;

public final class CreditsImageElement extends Button {

    private String path;

    private Texture texture;
    public CreditsImageElement(String path, float originX, float originY, float width, float height, String key){
        // x is fixed at 0 and width at 480; only originY and height are kept from the caller.
        super(0,originY,480f,height,key);
        this.path = path;
    }

    @Override
    public final void onInit() throws Throwable {
        // Unlike CreditsElement, this always appends the model extension, so the path must be
        // passed without it.
        fJ fileHandle = Platform.instance.files.resolve(path + GameConfig.modelExtension);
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
    public final void draw(float alpha, SpriteBatch spriteBatch){
        spriteBatch.a(texture, bounds.x * AbstractScreen.ppuX, bounds.y * AbstractScreen.ppuY, bounds.width * AbstractScreen.ppuX, bounds.height * AbstractScreen.ppuY);
    }

    @Override
    public final void onDispose() {
        // The null check and reset make repeated disposal, or disposal before onInit, do nothing.
        if (texture != null) {
            texture.dispose();
            texture = null;
        }
    }
}
