/*
 * Drives the app under Robolectric through first-run start-up. On the EULA screen exactly one
 * WebView sits in the game layout; accepting removes it, sets eulaAccepted and opens the main
 * menu, and declining leads to the exit confirmation. A second start after acceptance must skip
 * the EULA.
 */
package com.quariro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.screens.GameApp;

/** Start-up, the EULA on a first run, and the main menu after it is accepted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class StartupTest extends GameDriver {
    /**
     * Counts only direct WebView children of gameLayout; views nested deeper are not seen.
     */
    private int webViews() {
        int n = 0;
        for (int i = 0; i < activity.gameLayout.getChildCount(); i++) {
            if (activity.gameLayout.getChildAt(i) instanceof WebView) n++;
        }
        return n;
    }

    @Test
    public void firstRunShowsEulaAndAcceptingOpensMainMenuForGood() {
        startToPowerButton();
        assertEquals("EulaDecisionScreen", screen());
        run(300);
        assertEquals(1, webViews());

        press("acceptButton");
        assertTrue(waitFor("MainMenuScreen", 5000));
        assertEquals(0, webViews());
        assertTrue(GameApp.instance.gameConfig.eulaAccepted);

        // The next start goes from the power button straight to the main menu.
        controller.pause().stop().destroy();
        startToPowerButton();
        assertTrue(waitFor("MainMenuScreen", 5000));
    }

    @Test
    public void declineLeadsToExitConfirmation() {
        startToPowerButton();
        press("rejectButton");
        assertTrue(waitFor("ExitConfirmationScreen", 5000));
    }
}
