package app.screens;

/**
 * GameConfig under the name SnapshotScreen uses; values is the one GameConfig instance.
 */
public final class GameConstants {
    public static final GameConfig values = GameConfig.instance;

    private GameConstants() {
    }
}
