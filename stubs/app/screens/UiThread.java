// Stand-in for the ad SDK's UI-thread handler (AdUtil.uiHandler is the same handler).
package app.screens;

import android.os.Handler;
import android.os.Looper;

public class UiThread {
    static final Handler handler = new Handler(Looper.getMainLooper());

    static void runOnUiThread(Runnable task) {
        if (ClientUtil.isMainThread()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
