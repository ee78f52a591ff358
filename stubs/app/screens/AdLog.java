// Stand-in for the ad SDK's static log.
package app.screens;

import android.util.Log;

final class AdLog {
    private AdLog() {
    }

    static void log(String message) {
        Log.w("Ads", message);
    }
}
