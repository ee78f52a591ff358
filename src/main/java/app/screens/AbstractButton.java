/*
 * Abstract base for on-screen buttons. It keeps one bounds rectangle in base coordinates and
 * scales it on request, and subclasses decide when the button counts as pressed. The five final
 * pressing methods all return isPressed(), and getBounds returns getScaledBounds. A subclass
 * therefore only has to define isPressed.
 */
package app.screens;

import java.io.File;

public abstract class AbstractButton {

    public static String keyboardKeySoundFile = "sounds" + File.separatorChar + "keyboardKeyPress.ogg";

    public static String keyboardKeyPrefix  = "_keyboard";
    
    public final static String buttonAtlasFile = "buttons" + File.separatorChar + "buttonTextureAtlas.png";

    public Rectangle bounds = new Rectangle();

    /**
     * Private, so every subclass must go through the bounds constructor, which rejects null.
     */
    private AbstractButton() { }

    public AbstractButton(final Rectangle bounds) {
        if (bounds == null) {
            throw new RuntimeException("Cannot instantiate AbstractButton with a null 'bounds'");
        }
        this.bounds = bounds;
    }

    /**
     * x and width scale by scaleX, and y and height by scaleY, into a new Rectangle on each call.
     * For example, x 10 at scaleX 2 gives 20.
     */
    public final Rectangle getScaledBounds(final float scaleX, final float scaleY) {
        return new Rectangle(this.bounds.x * scaleX, this.bounds.y * scaleY, this.bounds.width * scaleX, this.bounds.height * scaleY);
    }

    public abstract boolean isPressed();

    // The forms the screens call: each presses the button.
    public final boolean press() { return isPressed(); }
    public final boolean click() { return isPressed(); }
    public final boolean trigger() { return isPressed(); }
    public final boolean activate() { return isPressed(); }
    public final boolean invokeCallback() { return isPressed(); }

    public final Rectangle getBounds(final float scaleX, final float scaleY) {
        return getScaledBounds(scaleX, scaleY);
    }
}
