package app.screens;

/**
 * GameConfig under the name some screens use. Its statics are GameConfig's own fields (instance,
 * modelExtension, pngSuffixB, ...), and ppuX/ppuY are the one screen scale of ScreenMetrics.
 */
public final class Constants extends GameConfig {
    private Constants() {
    }
}
