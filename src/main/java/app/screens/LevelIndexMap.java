package app.screens;

/**
 * Maps a missile's Mode (1-based, so mode - 1 is the index) to how RenderThread draws it: 1 the
 * missile and its fuel gauge, 2 the abort text, 3 and 4 the missile with its exhaust while the
 * engine burns, 0 nothing.
 */
public final class LevelIndexMap {
    public static final int[] indexMap = new int[Missile.Mode.values().length];

    static {
        for (int i = 0; i < indexMap.length; i++) {
            indexMap[i] = 3;
        }
        // Waiting on the HQ: the missile and its gauge.
        indexMap[Missile.Mode.STANDBY - 1] = 1;
        // Aborted and self-destructing: the abort text.
        indexMap[Missile.Mode.RELEASE - 1] = 2;
        // Falling back down.
        indexMap[Missile.Mode.DESCEND - 1] = 4;
        indexMap[Missile.Mode.LAND - 1] = 4;
        // Detonated: the explosion is drawn instead.
        indexMap[Missile.Mode.LAUNCH - 1] = 0;
    }

    private LevelIndexMap() {
    }
}
