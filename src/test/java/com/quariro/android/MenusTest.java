package com.quariro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import app.screens.AbstractScreen;
import app.screens.AssetManager;
import app.screens.Clip;
import app.screens.GameApp;
import app.screens.GameConfig2;
import app.screens.Rectangle;

/** The menus around the main menu, settings, pause/resume, crash and loading screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class MenusTest extends GameDriver {

    private Clip mainMenuMusic() {
        AssetManager cache = GameApp.instance.assetCache;
        return (Clip) field(cache.musicSlots[cache.assetIndex.get("mainMenuMusic")], "extra");
    }

    private Rectangle bounds(Object element) {
        return (Rectangle) field(element, "bounds");
    }

    /**
     * Opens the credits from the main menu and goes to their end, the studio logo, which leads to
     * the other menu after showing 30 s. The real scroll takes over ten minutes, so the test moves
     * every element on until the logo comes in; with skipLogoTime it also counts the logo's time
     * as nearly done.
     */
    private void creditsToOtherMenu(boolean skipLogoTime) throws Exception {
        press("creditsButton");
        assertTrue(waitFor("CreditsScreen", 2000));
        List<?> elements = (List<?>) field(GameApp.instance.getScreen(), "elements");
        Object logo = elements.get(elements.size() - 1);
        float dy = -bounds(logo).y;
        for (Object e : elements) bounds(e).y += dy;
        if (skipLogoTime) {
            java.lang.reflect.Field elapsed = logo.getClass().getSuperclass().getDeclaredField("elapsed");
            elapsed.setAccessible(true);
            elapsed.setFloat(logo, 29f);
        }
        assertTrue(waitFor("OtherMenuScreen", 40000));
    }

    /** The page that the view loads is one of the app's assets. */
    private void assertPageShips(WebView view) throws IOException {
        activity.getAssets().open(shadowOf(view).getLastLoadedUrl().replace("file:///android_asset/", "")).close();
    }

    @Test
    public void helpCardsLicencesAndLeavingTheGame() throws IOException {
        startToMainMenu();

        // Help cards, paged by swipes; back returns.
        press("helpButton");
        assertTrue(waitFor("HelpScreen", 2000));
        drag(400, 150, 100, 150);
        assertEquals(1, field(GameApp.instance.getScreen(), "cardIndex"));
        drag(100, 150, 400, 150);
        assertEquals(0, field(GameApp.instance.getScreen(), "cardIndex"));
        press("backButton");
        assertTrue(waitFor("MainMenuScreen", 2000));
        // Over a help screen, "no" on the exit dialog returns to the help's opener.
        press("helpButton");
        assertTrue(waitFor("HelpScreen", 2000));
        back();
        assertTrue(waitFor("ExitConfirmationScreen", 2000));
        press("noButton");
        assertTrue(waitFor("MainMenuScreen", 2000));

        // The EULA view in the activity's layout while shown; the three licence dialogs.
        press("licensesButton");
        assertTrue(waitFor("LicensesScreen", 2000));
        press("eulaButton");
        assertTrue(waitFor("EulaShowScreen", 2000));
        run(300);
        assertPageShips((WebView) activity.gameLayout.getChildAt(activity.gameLayout.getChildCount() - 1));
        press("okButton");
        assertTrue(waitFor("LicensesScreen", 2000));
        run(300);
        assertEquals(1, activity.gameLayout.getChildCount());
        String[] buttons = {"amazonMobileAdsButton", "googlePlayServicesButton", "libgdxButton"};
        String[] titles = {"Amazon Mobile Ads", "Google Play Services", "libGDX"};
        for (int i = 0; i < 3; i++) {
            press(buttons[i]);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertTrue(shadowOf(dialog).getTitle().toString().contains(titles[i]));
            assertPageShips((WebView) shadowOf(dialog).getView());
            dialog.dismiss();
        }
        press("backButton");
        assertTrue(waitFor("MainMenuScreen", 2000));

        // The back key or the back button asks first; no returns, yes quits.
        back();
        assertTrue(waitFor("ExitConfirmationScreen", 2000));
        press("noButton");
        assertTrue(waitFor("MainMenuScreen", 2000));
        press("backButton");
        assertTrue(waitFor("ExitConfirmationScreen", 2000));
        press("yesButton");
        assertTrue(activity.isFinishing());
        assertNull(GameApp.instance);
    }

    @Test
    public void creditsOtherMenuAndParentalOptions() throws Exception {
        startToMainMenu();

        // The credits scroll up; a tap on a credit's source line opens its link.
        press("creditsButton");
        assertTrue(waitFor("CreditsScreen", 2000));
        Object credit = null;
        for (Object e : (List<?>) field(GameApp.instance.getScreen(), "elements")) {
            if (credit == null && e.getClass().getSimpleName().equals("CreativeCommonsCreditsElement")) credit = e;
        }
        Rectangle b = bounds(credit);
        float start = b.y;
        run(500);
        assertTrue(b.y > start);
        while (b.y + b.height < 290) run(50);
        // The first credit is under the attribution licence: its source line is 215-235 below its top (y up).
        tap(240, 320 - (b.y + b.height - 225));
        String link = (String) field(credit, "nativeName");
        assertTrue(ShadowLog.getLogsForTag("native").stream().anyMatch(l -> l.msg.equals("openUrl " + link)));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link, view.getDataString());
        press("backButton");
        assertTrue(waitFor("MainMenuScreen", 2000));
        // At their end the credits lead to the other menu.
        creditsToOtherMenu(false);

        // Options -> parental options; each toggle flips its setting and shows it.
        press("optionsButton");
        assertTrue(waitFor("ParentalOptionsScreen", 2000));
        GameConfig2 config = GameApp.instance.gameConfig;
        boolean social = config.socialEnabled, sound = config.soundEnabled, hints = config.gestureHintsEnabled;
        assertTrue(sound && mainMenuMusic().isPlaying());
        press("socialToggle");
        press("soundToggle");
        press("gesturesToggle");
        assertEquals(!social, config.socialEnabled);
        assertEquals(!sound, config.soundEnabled);
        assertEquals(!hints, config.gestureHintsEnabled);
        assertFalse(mainMenuMusic().isPlaying());
        Object screen = GameApp.instance.getScreen();
        assertEquals(!social, field(field(screen, "socialToggle"), "enabled"));
        assertEquals(!sound, field(field(screen, "soundToggle"), "enabled"));
        assertEquals(!hints, field(field(screen, "gesturesToggle"), "enabled"));
        // Back acts on touch down, the other menu's own back (same place) on touch up: lift elsewhere.
        drag(30, 30, 300, 160);
        assertEquals("OtherMenuScreen", screen());
        press("creditsButton");
        assertTrue(waitFor("CreditsScreen", 2000));
        drag(30, 30, 300, 160);
        assertEquals("OtherMenuScreen", screen());
        press("backButton");
        assertTrue(waitFor("MainMenuScreen", 2000));
        creditsToOtherMenu(true);
        press("licensesButton");
        assertTrue(waitFor("LicensesScreen", 2000));
        press("backButton");
        assertTrue(waitFor("MainMenuScreen", 2000));
        creditsToOtherMenu(true);
        press("picturesButton");
        assertTrue(waitFor("SnapshotScreen", 2000));

        // The settings are kept across a restart; sound stays off.
        controller.pause().stop().destroy();
        startToMainMenu();
        config = GameApp.instance.gameConfig;
        assertEquals(!social, config.socialEnabled);
        assertEquals(!sound, config.soundEnabled);
        assertEquals(!hints, config.gestureHintsEnabled);
        assertFalse(mainMenuMusic().isPlaying());
        // nor does the menu music once the list's unlock overlay ends, nor a level's music
        openFirstStoryLevel();
        assertFalse(mainMenuMusic().isPlaying());
        launchWithFirstMissile();
        run(500);
        assertFalse(GameApp.instance.gameScreen.levelMusic.isShown());
    }

    @Test
    public void pauseReleasesAssetsAndResumeReloadsThemBehindTheLoadingScreen() {
        startToMainMenu();
        AssetManager cache = GameApp.instance.assetCache;
        short background = cache.assetIndex.get(AbstractScreen.class.getName());
        assertNotNull(cache.assets[background].frame);
        assertTrue(mainMenuMusic().isPlaying());

        // Pause releases the assets and stops the music; resume plays it again.
        controller.pause();
        assertNull(cache.assets[background].frame);
        assertFalse(mainMenuMusic().isPlaying());
        controller.resume();
        assertTrue(mainMenuMusic().isPlaying());

        // While they reload, the loading screen stands in for the main menu.
        assertTrue(waitFor("LoadingScreen", 5000));
        assertTrue(waitFor("MainMenuScreen", 60000));
        assertNotNull(cache.assets[background].frame);
        // and again on the next pause and resume
        controller.pause().resume();
        assertTrue(waitFor("LoadingScreen", 5000));
        assertTrue(waitFor("MainMenuScreen", 60000));
    }

    @Test
    public void anErrorShowsTheCrashScreenThenEndsTheGame() throws IOException {
        // A settings file that can't be read is an error at the start.
        File config = new File(RuntimeEnvironment.getApplication().getFilesDir(), "quariro.config");
        try (FileWriter w = new FileWriter(config)) {
            w.write("p:one\n");
        }
        GameApp.crashScreen = null; // a crash ends the process; here an earlier test's may linger
        start();
        run(300);
        assertEquals("CrashScreen", screen());
        try {
            run(6000);
            fail("the error was not passed on");
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().contains("GameConfig"));
        }
    }
}
