package com.quariro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.screens.ChunkData;
import app.screens.Clip;
import app.screens.ContentPack;
import app.screens.GameApp;

/**
 * Every editor option reaches the level, the level is saved under a typed
 * name (a failed save is reported), and editing it from my levels opens it in the editor again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class EditorOptionsTest extends EditorDriver {
    private static final String KEY_ROWS = "1234567890qwertyuiopasdfghjklzxcvbnm";

    /** A key of the number pads (the timer, blocks-to-win and missiles screens share one layout). */
    private void digit(char key) {
        int i = "789456123".indexOf(key);
        if (i >= 0) tap(364 + 43 * (i % 3), 77 + 36.5f * (i / 3));
        else tap(key == '0' ? 407 : 450, 186);
    }

    private void digits(String keys) {
        for (char c : keys.toCharArray()) digit(c);
    }

    /** Types on the save screen's keyboard ('<' deletes). */
    private void type(String text) {
        for (char c : text.toCharArray()) {
            int i = KEY_ROWS.indexOf(c);
            int row = i < 10 ? 0 : i < 20 ? 1 : i < 29 ? 2 : 3;
            int col = i - new int[] {0, 10, 20, 29}[row];
            if (c == ' ') tap(366, 258);
            else if (c == '<') tap(431, 222);
            else tap(44 + 43 * col, 150 + 36 * row);
        }
    }

    private void options() {
        press("optionsButton");
        expect("EditorOptionsScreen");
    }

    private void slideTo(String screenName) {
        press("slideRightButton");
        expect(screenName);
    }

    @Test
    public void optionsReachTheSavedLevelWhichOpensAgainFromMyLevels() throws Exception {
        ChunkData level = openEditor();
        ContentPack pack = (ContentPack) GameApp.instance.currentInfo;
        tap(205, 205);
        tap(215, 205);

        // Background: a preset, then the custom page (next/previous segment, long press copies).
        option("backgroundSelectionButton", "BackgroundSelectionScreen1");
        slideTo("BackgroundSelectionScreen2");
        tap(285, 160);
        expect("ED");
        assertEquals(15, level.tileIds[1].index);
        option("backgroundSelectionButton", "BackgroundSelectionScreen2");
        slideTo("BackgroundSelectionScreen3");
        slideTo("CustomBackgroundSelectionScreen");
        press("nextBackgroundSegmentButton");        // slot 5, selected at the start: 18 -> 19
        press("backgroundSegment4Button");
        press("previousBackgroundSegmentButton");    // slot 4: 17 -> 16
        press("backgroundSegment2Button");
        longPress(33, 73);                           // slot 10's segment copied to slot 2
        press("extraButton");
        expect("ED");
        assertEquals(23, level.tileIds[1].index);
        assertEquals(16, level.tileIds[3].index);
        assertEquals(19, level.tileIds[4].index);

        // Weather: the five pages.
        option("weatherSelectionButton", "CloudCoverScreen");
        press("manyButton");
        slideTo("PrecipitationScreen");
        press("hailButton");
        press("mediumButton");
        slideTo("LightningScreen");
        press("rareButton");
        slideTo("WeatherSelectionScreen2");
        press("lavaButton");
        press("someButton");
        slideTo("WeatherSelectionScreen3");
        press("maximumButton");
        press("fewButton");
        press("backButton");
        expect("EditorOptionsScreen");

        // Music: each page previews its track; a tap selects it.
        press("musicEntryButton");
        expect("BackgroundMusicSelectionScreen1");
        slideTo("BackgroundMusicSelectionScreen2");
        assertTrue(((Clip) field(GameApp.instance.getScreen(), "backgroundMusic")).playing);
        tap(240, 160);
        expect("EditorOptionsScreen");
        assertEquals(1, pack.backgroundMusicIndex);

        // Timer: three digits at most; delete; accept.
        press("timerEntryButton");
        expect("TimerEntryScreen");
        digits("1205");
        digits("<5");
        press("acceptButton");
        expect("EditorOptionsScreen");
        assertEquals(125, pack.level);

        // Blocks to win: more than the blocks placed is refused.
        press("blocksToWinEntryButton");
        expect("BlocksToWinEntryScreen");
        digits("<<<<<3");
        press("acceptButton");
        assertEquals("BlocksToWinEntryScreen", screen());
        digits("<2");
        press("acceptButton");
        expect("EditorOptionsScreen");
        assertEquals(2, pack.blocksToWin);

        // Maximum missiles: an emptied entry is 0; two digits at most.
        press("maximumMissilesEntryButton");
        expect("MaximumMissilesEntryScreen");
        digits("<<<");
        assertEquals(0, field(GameApp.instance.getScreen(), "currentValue"));
        digits("789");
        press("acceptButton");
        expect("EditorOptionsScreen");
        assertEquals(78, pack.maxMissiles);

        // Missile types: a tap toggles one; a long press opens its info screen.
        press("missilesTypesEntryButton");
        expect("MissileTypesEntryScreen");
        boolean third = pack.visible3;
        press("missile3Button");
        assertEquals(!third, pack.visible3);
        longPress(416, 160);
        expect("MissileInfoScreen6");
        press("backButton");
        expect("MissileTypesEntryScreen");
        press("backButton");
        expect("EditorOptionsScreen");

        // Play mode.
        press("playModeEntryButton");
        expect("PlayModeEntryScreen");
        press("clonesButton");
        assertEquals(ContentPack.PackMode.CLONES, pack.mode);
        press("backButton");
        expect("EditorOptionsScreen");

        // Save: an empty name is refused; a save that can't be written is reported.
        File myLevels = new File(Environment.getExternalStorageDirectory(), "quariro/mylevels");
        myLevels.delete();
        myLevels.getParentFile().mkdirs();
        assertTrue(myLevels.createNewFile());
        press("saveLevelButton");
        expect("FL");
        type("<<<<<<<<");
        press("acceptButton");
        assertEquals("FL", screen());
        type("robo 1");
        press("acceptButton");
        expect("SaveLevelFailedScreen");
        press("okButton");
        expect("EditorOptionsScreen");
        assertTrue(myLevels.delete());
        press("saveLevelButton");
        expect("FL");
        press("acceptButton");                       // the name typed before; SaveLevelWorkingScreen
        expect("EditorOptionsScreen");
        List<String> saved = Files.readAllLines(new File(myLevels, "robo_1.smak").toPath());
        for (String line : new String[] {"name:robo 1", "timer:125", "mode:CLONES", "blocksToWin:2", "maxMissiles:78",
                "music:1", "clouds:true,HIGH", "precipitation:true,MEDIUM,HAIL", "lightning:true,RARE",
                "flood:true,NORMAL,LAVA", "earthquake:true,HIGH,RARE"}) {
            assertTrue(line, saved.contains(line));
        }
        assertEquals(2, saved.stream().filter(l -> l.startsWith("block:")).count());

        // Close the editor, then edit the level from my levels.
        press("backButton");
        expect("ED");
        press("closeButton");
        expect("CloseEditorConfirmationScreen");
        press("yesButton");
        expect("MainMenuScreen");
        press("playButton");
        expect("PlayMenuScreen");
        press("myLevelsButton");
        expect("UserLevelSelectionScreen");
        press("editLevelButton");
        expect("ED");
        assertEquals("robo 1", GameApp.instance.currentInfo.name);
        assertEquals(23, GameApp.instance.level.tileIds[1].index);
        assertEquals(125, ((ContentPack) GameApp.instance.currentInfo).level);
        assertFalse(GameApp.instance.level.tiles[11][20] == null);
    }
}
