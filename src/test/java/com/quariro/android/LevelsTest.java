package com.quariro.android;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import app.screens.AssetEntry;
import app.screens.ChunkData;
import app.screens.ContentPack;
import app.screens.GameApp;
import app.screens.LevelInfo;
import app.screens.ReflectLoader;

/**
 * The story list, cut scenes, own levels (play, delete, share), recovery
 * of an unsaved edit and import of a level file; the level storage under them through the calls
 * the game makes (x.AO, x.AY).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class LevelsTest extends GameDriver {

    /** A static method of x.AO, called as the game calls it. */
    private static Object ao(String method, Class<?>[] types, Object... args) throws Exception {
        return ReflectLoader.load("x.AO").getMethod(method, types).invoke(null, args);
    }

    /** The progress record (x.AY) of a list entry. */
    private static Object progress(AssetEntry entry) throws Exception {
        return ao("a", new Class<?>[] {LevelInfo.class}, entry);
    }

    private static boolean completed(AssetEntry entry) throws Exception {
        Object record = progress(entry);
        return record.getClass().getField("b").getBoolean(record);
    }

    /** What a won level does: its record marked completed and written back. */
    private static void complete(AssetEntry entry) throws Exception {
        Object record = progress(entry);
        record.getClass().getField("b").setBoolean(record, true);
        ao("a", new Class<?>[] {record.getClass()}, record);
    }

    private AssetEntry current() {
        return (AssetEntry) field(GameApp.instance.getScreen(), "currentLevel");
    }

    private static int blocks(ChunkData level) {
        int n = 0;
        for (Object[] row : level.tiles) for (Object b : row) if (b != null) n++;
        return n;
    }

    /** Swipes the level list to the next (dx < 0) or previous entry and waits for it. */
    private void swipe(int dx, String list) {
        drag(240 - dx / 2, 160, 240 + dx / 2, 160);
        run(500);
        assertTrue(waitFor(list, 5000));
    }

    /** A small level file as the editor saves it: a name and the given blocks on the floor row. */
    private static String level(String name, int blocks) {
        StringBuilder s = new StringBuilder("smak:1\nname:" + name + "\nhq:none\n");
        for (int k = 0; k < blocks; k++) s.append("block:1,").append(10 + k).append(",0,true\n");
        return s.append("end\n").toString();
    }

    /** A file under the game's folder on external storage. */
    private static File external(String path) {
        return new File(Environment.getExternalStorageDirectory(), "quariro/" + path);
    }

    private static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void storyListLocksUntilCompletedCutScenesUnlockAndLevelsLaunch() throws Exception {
        startToMainMenu();
        press("playButton");
        assertTrue(waitFor("PlayMenuScreen", 3000));
        press("storyButton");
        assertTrue(waitFor("PackagedLevelSelectionScreen", 3000));
        AssetEntry[] story = GameApp.instance.assetCache.entries;
        assertEquals(10, story.length);
        assertEquals("the story begins", current().name);

        // The first cut scene: watching it marks it completed; a touch returns to the list.
        press("launchButton");
        assertTrue(waitFor("CutSceneScreen2", 3000));
        assertTrue(completed(story[0]));
        Object scene = GameApp.instance.getScreen();
        for (int i = 0; i < 50 && (long) field(scene, "shot1Time") == 0; i++) run(200);
        tap(240, 160);
        assertTrue(waitFor("PackagedLevelSelectionScreen", 5000));
        assertNull(field(scene, "shot1"));

        // The next level is open; the cut scene after it is locked until the level is won.
        press("slideRightButton");
        assertTrue(waitFor("PackagedLevelSelectionScreen", 5000));
        assertEquals("first steps", current().name);
        assertFalse(current().loaded);
        swipe(-300, "PackagedLevelSelectionScreen");
        assertEquals("a new robot", current().name);
        assertTrue(current().loaded);
        press("launchButton");
        assertEquals("PackagedLevelSelectionScreen", screen());

        complete(story[1]);
        swipe(300, "PackagedLevelSelectionScreen");
        swipe(-300, "PackagedLevelSelectionScreen");
        assertFalse(current().loaded);
        assertFalse(GameApp.instance.gameConfig.robot5Unlocked);
        press("launchButton");
        assertTrue(waitFor("CutSceneScreen22", 3000));
        assertTrue(GameApp.instance.gameConfig.robot5Unlocked);
        // a pause during a shot: after the reload the shot shows again
        for (int i = 0; i < 50 && (long) field(GameApp.instance.getScreen(), "shot1Time") == 0; i++) run(200);
        controller.pause().resume();
        assertTrue(waitFor("LoadingScreen", 5000));
        assertTrue(waitFor("CutSceneScreen22", 60000));
        run(500);
        assertNotNull(field(GameApp.instance.getScreen(), "shot1Texture"));
        tap(240, 160);
        assertTrue(waitFor("PackagedLevelSelectionScreen", 5000));

        // Launching the story level opens the game with that level loaded.
        swipe(300, "PackagedLevelSelectionScreen");
        assertEquals("first steps", current().name);
        press("launchButton");
        run(2000);
        assertTrue(GameApp.instance.gameScreen != null);
        assertEquals("first steps", GameApp.instance.currentInfo.name);
        assertEquals(12, blocks(GameApp.instance.level));
    }

    @Test
    public void ownLevelsBrowseShareDeleteAndLaunch() throws Exception {
        write(external("mylevels/alpha.smak"), level("alpha", 3));
        write(external("mylevels/beta.smak"), level("beta", 5));
        write(external("mylevels/broken.smak"), "smak:1\nname:broken\nblock:1,x\n");
        startToMainMenu();
        GameApp.instance.gameConfig.socialEnabled = true;
        press("playButton");
        assertTrue(waitFor("PlayMenuScreen", 3000));
        press("myLevelsButton");
        assertTrue(waitFor("UserLevelSelectionScreen", 3000));
        ContentPack[] mine = GameApp.instance.assetCache.groups;
        assertEquals(3, mine.length);
        assertEquals("alpha", current().name);

        // A file that doesn't parse is listed as corrupt and can't be launched.
        swipe(-300, "UserLevelSelectionScreen");
        swipe(-300, "UserLevelSelectionScreen");
        assertEquals("broken", current().name);
        assertTrue(((ContentPack) current()).corrupt);
        press("launchButton");
        assertEquals("UserLevelSelectionScreen", screen());
        swipe(300, "UserLevelSelectionScreen");
        assertEquals("beta", current().name);

        // Share sends the level's file.
        press("socialButton");
        java.util.List<ShadowLog.LogItem> calls = ShadowLog.getLogsForTag("native");
        assertEquals("shareLevel beta", calls.get(calls.size() - 1).msg);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(external("mylevels/beta.smak")), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Delete asks first: no keeps the level, yes removes it and its progress.
        complete(current());
        assertTrue(completed(current()));
        press("deleteButton");
        assertTrue(waitFor("DeleteLevelConfirmationScreen", 3000));
        press("noButton");
        assertTrue(waitFor("UserLevelSelectionScreen", 3000));
        assertTrue(external("mylevels/beta.smak").exists());
        assertEquals("beta", current().name);
        press("deleteButton");
        assertTrue(waitFor("DeleteLevelConfirmationScreen", 3000));
        press("yesButton");
        assertTrue(waitFor("UserLevelSelectionScreen", 3000));
        assertFalse(external("mylevels/beta.smak").exists());
        assertEquals(2, GameApp.instance.assetCache.groups.length);
        assertFalse(completed(mine[1]));

        // Launching an own level opens the game with it loaded.
        assertEquals("alpha", current().name);
        press("launchButton");
        run(2000);
        assertTrue(GameApp.instance.gameScreen != null);
        assertEquals("alpha", GameApp.instance.currentInfo.name);
        assertEquals(3, blocks(GameApp.instance.level));
    }

    @Test
    public void unsavedEditIsOfferedForRecovery() throws Exception {
        // An editor session ended without saving leaves its autosave behind.
        write(external("autosave/autosave.smak"), level("lost work", 4));
        startToMainMenu();
        press("createButton");
        assertTrue(waitFor("AttemptRecoverConfirmationScreen", 3000));
        press("yesButton");
        run(1000);
        assertTrue(GameApp.instance.editorScreen != null);
        assertEquals("lost work", GameApp.instance.currentInfo.name);
        assertEquals(4, blocks(GameApp.instance.level));

        // Left unsaved again; on the next start "no" discards it and opens a new level.
        controller.pause().stop().destroy();
        startToMainMenu();
        press("createButton");
        assertTrue(waitFor("AttemptRecoverConfirmationScreen", 3000));
        press("noButton");
        run(1000);
        assertTrue(GameApp.instance.editorScreen != null);
        assertEquals(0, blocks(GameApp.instance.level));
        assertFalse(external("autosave/autosave.smak").exists());
    }

    @Test
    public void levelFileOpenedWithTheAppIsImported() throws Exception {
        startToMainMenu();
        controller.pause().stop().destroy();

        // Opened with the app: the level is imported and selected in the own level list.
        File shared = new File(Environment.getExternalStorageDirectory(), "Download/gift.smak");
        write(shared, level("gift", 2));
        write(external("mylevels/alpha.smak"), level("alpha", 3));
        intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(shared));
        startToPowerButton();
        assertTrue(waitFor("UserLevelSelectionScreen", 5000));
        assertEquals("gift", current().name);
        assertTrue(external("mylevels/gift.smak").exists());

        // A file that is not a level, opened while the game runs, is refused.
        write(shared, "not a level");
        controller.pause();
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.fromFile(shared)));
        controller.resume();
        assertTrue(waitFor("ImportFailedScreen", 15000));
        assertEquals(2, external("mylevels").list().length);
        press("okButton");
        assertTrue(waitFor("MainMenuScreen", 3000));

        // A file that can't be opened, at a cold start, is refused too.
        controller.pause().stop().destroy();
        intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(shared.getParent(), "missing.smak")));
        startToPowerButton();
        assertTrue(waitFor("ImportFailedScreen", 15000));
    }

    private boolean flag(String name) throws Exception {
        return ReflectLoader.load("x.AO").getField(name).getBoolean(null);
    }

    /** Saves the level as a user level (x.AO.a, in the background) and waits for the file. */
    private void save(ContentPack pack, ChunkData level) throws Exception {
        ao("a", new Class<?>[] {ContentPack.class, ChunkData.class}, pack, level);
        while (flag("a")) run(50);
        assertFalse(flag("b"));
    }

    @Test
    public void savedAndAutosavedLevelsComeBackTheSame() throws Exception {
        startToMainMenu();
        GameApp game = GameApp.instance;
        Class<?>[] packAndFlag = {ContentPack.class, boolean.class};

        // Save, list, load: a story level saved under a new name with other settings.
        ContentPack rainy = (ContentPack) ((AssetEntry[]) ao("a", new Class<?>[0]))[7];
        assertEquals("rainy day", rainy.name);
        ao("b", packAndFlag, rainy, false);
        rainy.name = "wet";
        rainy.mode = ContentPack.PackMode.CLONES;
        rainy.level = 45;
        save(rainy, game.level);
        ContentPack[] mine = (ContentPack[]) ao("a", new Class<?>[] {GameApp.DeviceType.class}, game.deviceType);
        assertEquals(1, mine.length);
        assertEquals("wet", mine[0].name);
        assertEquals(ContentPack.PackMode.CLONES, mine[0].mode);
        assertEquals(45, mine[0].level);
        game.level = null;
        ao("b", packAndFlag, mine[0], false);
        assertEquals(39, blocks(game.level));
        assertTrue(game.level.precipitationEnabled);
        mine[0].name = "wet again";
        save(mine[0], game.level);
        assertEquals(new String(Files.readAllBytes(external("mylevels/wet.smak").toPath()), StandardCharsets.UTF_8),
                new String(Files.readAllBytes(external("mylevels/wet_again.smak").toPath()), StandardCharsets.UTF_8)
                        .replace("name:wet again", "name:wet"));

        // Autosave (as the editor makes it), then recovery of it, then discarding it.
        assertFalse((Boolean) ao("e", new Class<?>[0]));
        ao("b", new Class<?>[] {ContentPack.class, ChunkData.class}, mine[0], game.level);
        while (flag("e")) run(50);
        assertTrue((Boolean) ao("e", new Class<?>[0]));
        ContentPack recovered = (ContentPack) ao("f", new Class<?>[0]);
        assertEquals("wet again", recovered.name);
        game.level = null;
        ao("b", packAndFlag, recovered, true);
        assertEquals(39, blocks(game.level));
        ao("d", new Class<?>[0]);
        assertFalse((Boolean) ao("e", new Class<?>[0]));
    }
}
