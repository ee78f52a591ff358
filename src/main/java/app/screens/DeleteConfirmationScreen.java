package app.screens;

/**
 * The name the delete confirmation screens use for AbstractDeleteConfirmationScreen.
 */
public abstract class DeleteConfirmationScreen extends AbstractDeleteConfirmationScreen {
}
