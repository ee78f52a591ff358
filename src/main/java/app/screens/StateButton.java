package app.screens;

/**
 * The name BlocksToWinEntryScreen uses for BlocksToWinEntrySprite; its textures are registered
 * under this class name.
 */
public class StateButton extends BlocksToWinEntrySprite {
    public StateButton(Rectangle bounds, BlocksToWinEntryScreen target, String callback) {
        super(bounds, target, callback);
    }
}
