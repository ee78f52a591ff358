// Stand-in for the ad SDK's client utilities.
package app.screens;

import android.os.Looper;

public class ClientUtil {
    static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
