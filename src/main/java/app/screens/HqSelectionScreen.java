package app.screens;

/**
 * The name the HQ selection pages and GameApp use for AbstractHqSelectionScreen.
 */
public abstract class HqSelectionScreen extends AbstractHqSelectionScreen {
}
