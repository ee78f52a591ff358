package app.screens;

import android.app.Activity;

/**
 * Helper functions operating on an Activity.
 */
class ActivityHelper {
    static void refreshOptionsMenu(final Activity activity) {
        // The menu is recreated through onCreateOptionsMenu the next time it is needed.
        activity.invalidateOptionsMenu();
    }
}
