/*
 * Builds the level-selection screen over the entries held in the asset cache, picking the entry at
 * the given index and working out its progress flags through reflective calls on x.AO and x.AY.
 * The constructor consumes two one-shot signals on GameApp, the first-completion name and the
 * new-robot flag, and turns them into launchAnimating and nextAnimating. onStart then loads the
 * cut-scene and lock overlays, plus one overlay for each of those flags that is set. onStop
 * disposes all of them, so the two run in pairs for each showing of the screen.
 */
package app.screens;

import java.io.File;

// ═══════════════════════════════════════════════════════════════
//  PackagedLevelSelectionScreen — select from bundled levels
// ═══════════════════════════════════════════════════════════════

public class PackagedLevelSelectionScreen extends RobotPlacementScreen {
    /**
     * With '/' as the separator this reads screens/animatedLaunchButtonSpriteSheetYellow.png;
     * File.separatorChar makes it follow the host platform.
     */
    public static final String animatedLaunchButtonSpritePath =
        "screens" + File.separatorChar + "animatedLaunchButtonSpriteSheetYellow.png";

    /**
     * Each overlay stays null until onStart loads it and goes back to null in onStop, so a null
     * value is what tells onStart to load it again.
     */
    protected Texture cutSceneOverlay = null;
    protected Texture lockSymbolOverlay = null;
    protected Texture nextLevelUnlockedOverlay = null;
    protected Texture newRobotUnlockedOverlay = null;

    static {
        new StringBuilder("screens").append(File.separatorChar).append("packagedLevelSelectionScreen.png");
        new StringBuilder("screens").append(File.separatorChar)
            .append("packagedLevelSelectionScreen_cutSceneOverlay.png");
    }

    // AO, AY and AW are resolved through ClassResolver, so they are only reached reflectively.
    public PackagedLevelSelectionScreen(int levelIndex) throws Throwable {
        // Entries come from the asset cache. An empty array returns right after this, leaving
        // currentLevel, currentLevelIndex and cutSceneObject unset. Otherwise levelIndex must lie in 0..length-1,
        // since it indexes the array with no bounds check.
        super(true);
        levelInfos = GameApp.instance.assetCache.entries;
        if (levelInfos.length == 0) return;

        this.currentLevelIndex = levelIndex;
        currentLevel = levelInfos[levelIndex];

        // The name is matched only when the current entry is not the last one. On a match the name
        // is cleared so the launch animation runs once, while a match on the last entry leaves the
        // name set.
        if (GameApp.instance.nameOfPackagedLevelOrCutSceneThatWasCompletedForTheFirstTime != null) {
            if (this.currentLevelIndex != levelInfos.length - 1) {
                if (currentLevel.name.equals(
                        GameApp.instance.nameOfPackagedLevelOrCutSceneThatWasCompletedForTheFirstTime)) {
                    launchAnimating = true;
                    GameApp.instance.nameOfPackagedLevelOrCutSceneThatWasCompletedForTheFirstTime = null;
                }
            }
        }

        // Copies and clears the new-robot flag, so only the first screen built after the unlock
        // animates it.
        nextAnimating = GameApp.instance.newRobotUnlocked;
        GameApp.instance.newRobotUnlocked = false;

        // In testing mode loaded is left as it was. Otherwise index 0 counts as having a finished
        // predecessor, and later entries read field b of the object x.AO's a returns for the
        // previous entry; loaded ends up as the inverse, e.g. b false for index 2 sets loaded true
        // on index 3.
        if (!GameApp.instance.testingMode) {
            LevelInfo current = (LevelInfo) currentLevel;
            boolean previousDone;
            if (levelInfos.length == 0 || levelIndex == 0) {
                previousDone = true;
            } else {
                LevelInfo previous = (LevelInfo) levelInfos[levelIndex - 1];
                Object progress;
                try {
                    progress = ClassResolver.resolve("x.AO").getMethod("a", LevelInfo.class)
                        .invoke(null, previous);
                } catch (Throwable e) {
                    // Reflective calls wrap exceptions the target throws, so the cause is rethrown
                    // when there is one, and callers see the original exception rather than the
                    // wrapper.
                    throw e.getCause() != null ? e.getCause() : e;
                }
                previousDone = ClassResolver.resolve("x.AY").getField("b").getBoolean(progress);
            }
            current.loaded = !previousDone;
        }

        // For a content pack, currentLevel becomes the object returned by x.AO's a, while currentInfo
        // keeps the pack taken from the cache entry.
        if (levelInfos[levelIndex] instanceof ContentPack) {
            ContentPack pack = (ContentPack) levelInfos[levelIndex];
            LevelInfo loadedPack;
            try {
                loadedPack = (LevelInfo) ClassResolver.resolve("x.AO")
                    .getMethod("a", ContentPack.class, boolean.class).invoke(null, pack, false);
            } catch (Throwable e) {
                throw e.getCause() != null ? e.getCause() : e;
            }
            currentLevel = loadedPack;
            // This cast needs the LevelInfo returned above to also be a ContentPack, otherwise it
            // throws ClassCastException.
            ContentPack levelPack = (ContentPack) currentLevel;
            Object progress;
            try {
                progress = ClassResolver.resolve("x.AO").getMethod("a", LevelInfo.class)
                    .invoke(null, currentLevel);
            } catch (Throwable e) {
                throw e.getCause() != null ? e.getCause() : e;
            }
            // loaded2 takes field b from the result for the returned pack, while the earlier
            // loaded flag was set on the cache entry itself.
            levelPack.loaded2 = ClassResolver.resolve("x.AY").getField("b").getBoolean(progress);
            GameApp.instance.currentInfo = pack;

            // cutSceneObject is set here only when the pack has no levels. The return skips the
            // general assignment below in both cases.
            if (pack.seen.size() == 0) {
                try {
                    cutSceneObject = ClassResolver.resolve("x.AO").getMethod("a", LevelInfo.class)
                        .invoke(null, pack);
                } catch (Throwable e) {
                    throw e.getCause() != null ? e.getCause() : e;
                }
            }
            return;
        }
        try {
            cutSceneObject = ClassResolver.resolve("x.AO").getMethod("a", LevelInfo.class)
                .invoke(null, currentLevel);
        } catch (Throwable e) {
            throw e.getCause() != null ? e.getCause() : e;
        }
    }

    @Override
    public int getRobotCount() { return 9; }

    @Override
    public void onStart() {
        try {
            super.onStart();

            // All four loads follow one pattern: the path is the screens directory, the screen
            // name, an overlay suffix, then pngSuffix and modelExtension, e.g.
            // PackagedLevelSelectionScreen_lockSymbolOverlay followed by both extensions; the
            // opened file is wrapped by x.AW's constructor before the Texture is built.
            if (cutSceneOverlay == null) {
                AssetFile overlayFile = Audio.device.files.open(GameConfig.paths.screensDir
                    + getScreenName() + "_cutSceneOverlay" + GameConfig.pngSuffix + GameConfig.modelExtension);
                AssetFile overlayHandle;
                try {
                    overlayHandle = (AssetFile) ClassResolver.resolve("x.AW")
                        .getDeclaredConstructor(AssetFile.class).newInstance(overlayFile);
                } catch (Throwable e) {
                    throw e.getCause() != null ? e.getCause() : e;
                }
                cutSceneOverlay = new Texture(overlayHandle, true);
                cutSceneOverlay.setFilter(Texture.TextureFilter.MipMapLinearNearest,
                    Texture.TextureFilter.Linear);
            }
            if (lockSymbolOverlay == null) {
                AssetFile overlayFile = Audio.device.files.open(GameConfig.paths.screensDir
                    + getScreenName() + "_lockSymbolOverlay" + GameConfig.pngSuffix + GameConfig.modelExtension);
                AssetFile overlayHandle;
                try {
                    overlayHandle = (AssetFile) ClassResolver.resolve("x.AW")
                        .getDeclaredConstructor(AssetFile.class).newInstance(overlayFile);
                } catch (Throwable e) {
                    throw e.getCause() != null ? e.getCause() : e;
                }
                lockSymbolOverlay = new Texture(overlayHandle, true);
                lockSymbolOverlay.setFilter(Texture.TextureFilter.MipMapLinearNearest,
                    Texture.TextureFilter.Linear);
            }
            // The two unlock overlays are loaded only when the constructor set the matching flag,
            // so they can stay null for the whole showing.
            if (launchAnimating && nextLevelUnlockedOverlay == null) {
                AssetFile overlayFile = Audio.device.files.open(GameConfig.paths.screensDir
                    + getScreenName() + "_nextLevelUnlockedOverlay" + GameConfig.pngSuffix + GameConfig.modelExtension);
                AssetFile overlayHandle;
                try {
                    overlayHandle = (AssetFile) ClassResolver.resolve("x.AW")
                        .getDeclaredConstructor(AssetFile.class).newInstance(overlayFile);
                } catch (Throwable e) {
                    throw e.getCause() != null ? e.getCause() : e;
                }
                nextLevelUnlockedOverlay = new Texture(overlayHandle, true);
                nextLevelUnlockedOverlay.setFilter(Texture.TextureFilter.MipMapLinearNearest,
                    Texture.TextureFilter.Linear);
            }
            if (nextAnimating && newRobotUnlockedOverlay == null) {
                AssetFile overlayFile = Audio.device.files.open(GameConfig.paths.screensDir
                    + getScreenName() + "_newRobotUnlockedOverlay" + GameConfig.pngSuffix + GameConfig.modelExtension);
                AssetFile overlayHandle;
                try {
                    overlayHandle = (AssetFile) ClassResolver.resolve("x.AW")
                        .getDeclaredConstructor(AssetFile.class).newInstance(overlayFile);
                } catch (Throwable e) {
                    throw e.getCause() != null ? e.getCause() : e;
                }
                newRobotUnlockedOverlay = new Texture(overlayHandle, true);
                newRobotUnlockedOverlay.setFilter(Texture.TextureFilter.MipMapLinearNearest,
                    Texture.TextureFilter.Linear);
            }
        } catch (Throwable undeclared) {
            // Any Throwable, including checked ones from reflection or file opening, leaves
            // onStart through sneakyThrow, since the override cannot declare it.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void onStop() {
        // Each overlay is disposed and nulled before super.onStop, so the next onStart loads it
        // again.
        if (cutSceneOverlay != null) {
            cutSceneOverlay.dispose();
            cutSceneOverlay = null;
        }
        if (lockSymbolOverlay != null) {
            lockSymbolOverlay.dispose();
            lockSymbolOverlay = null;
        }
        if (nextLevelUnlockedOverlay != null) {
            nextLevelUnlockedOverlay.dispose();
            nextLevelUnlockedOverlay = null;
        }
        if (newRobotUnlockedOverlay != null) {
            newRobotUnlockedOverlay.dispose();
            newRobotUnlockedOverlay = null;
        }
        super.onStop();
    }

    @Override
    protected String getScreenName() {
        // onStart uses this name as the prefix of every overlay file name.
        return "PackagedLevelSelectionScreen";
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original Throwable is thrown unchanged; the RuntimeException return type only lets
        // callers write throw in front of the call.
        throw (T) thrown;
    }
}
