package app.screens;

/**
 * An entry of a level list that has progress of its own: a level (ContentPack) or a cut scene
 * (com.quariro.kernel.CutSceneInfo).
 */
public abstract class LevelInfo extends AssetEntry {
}
