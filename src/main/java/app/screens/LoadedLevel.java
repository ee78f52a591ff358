package app.screens;

/**
 * A level's settings as read back from its file (x.AO.a(LevelInfo, boolean)).
 */
public class LoadedLevel extends ContentPack {
    public LoadedLevel(ContentPack pack) {
        super(pack);
    }
}
