package app.screens;

/**
 * Adds nothing to AbstractButton; subclasses still supply isPressed.
 */
public abstract class DefaultButton extends AbstractButton {

    public DefaultButton(Rectangle bounds) {
        super(bounds);
    }
}
