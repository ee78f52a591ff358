// Stand-in for the ad SDK's click handler.
package app.screens;

import android.content.Context;

public class ClickHandler {
    ClickHandler(Context context, boolean flag) {
    }
}
