/*
 * A callback button that draws its enabled texture. The texture's index is looked up once at
 * construction, from the runtime class name plus ".textureEnabled". drawBounds is a y-flipped copy
 * of bounds. The draw methods scale it by Renderer.ppuX and ppuY into the shared sprite batch.
 */
package app.screens;

public abstract class TextureButton extends CallbackButton {

    public Rectangle drawBounds = null;

    public short enabledTextureIndex;

    public TextureButton(Rectangle bounds, Object target, String callback) {
        super(bounds, target, callback);
        // drawBounds is a separate Rectangle, so the flip below leaves bounds unchanged. For
        // example, y 20 and height 40 give drawBounds.y = 320 - 20 - 40 = 260.
        this.drawBounds = new Rectangle(bounds);
        // Flip the y axis for drawing
        this.drawBounds.y = 320.0F - bounds.y - bounds.height;
        // The key uses the runtime class, so each concrete subclass needs its own entry. A missing
        // entry gives null, and unboxing it into the short field throws.
        this.enabledTextureIndex = (Short) GameApp.instance.assetCache.assetIndex.get(this.getClass().getName().toString() + ".textureEnabled");
    }

    public void draw() {
        GameApp.instance.spriteBatch.draw(GameApp.instance.assetCache.assets[this.enabledTextureIndex].texture,
                                          this.drawBounds.x * Renderer.ppuX,
                                          this.drawBounds.y * Renderer.ppuY,
                                          this.drawBounds.width * Renderer.ppuX,
                                          this.drawBounds.height * Renderer.ppuY);
    }

    /**
     * The offsets are added after the ppu scaling, so they are in pixels and are not scaled.
     */
    public void draw(final float offsetX, final float offsetY) {
        GameApp.instance.spriteBatch.draw(GameApp.instance.assetCache.assets[this.enabledTextureIndex].texture,
                                          this.drawBounds.x * Renderer.ppuX + offsetX,
                                          this.drawBounds.y * Renderer.ppuY + offsetY,
                                          this.drawBounds.width * Renderer.ppuX,
                                          this.drawBounds.height * Renderer.ppuY);
    }

    /** draw(float, float) under the name the screens call. */
    public void render(final int offsetX, final int offsetY) {
        // The int offsets widen to float, so nothing is lost for ordinary screen values.
        draw(offsetX, offsetY);
    }

    /**
     * Draws at the given coordinates and size as they are, with neither drawBounds nor the ppu
     * scale applied.
     */
    public void drawRegion(final float drawX, final float drawY, final float regionWidth, final float regionHeight) {
        GameApp.instance.spriteBatch.draw(GameApp.instance.assetCache.assets[this.enabledTextureIndex].texture,
                                          drawX,
                                          drawY,
                                          regionWidth,
                                          regionHeight);
    }
}
