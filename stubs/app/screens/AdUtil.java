// Stand-in for the ad SDK's AdUtil: its uiHandler is UiThread.handler.
package app.screens;

import android.os.Handler;

public class AdUtil extends UiThread {
    static final Handler uiHandler = handler;
}
