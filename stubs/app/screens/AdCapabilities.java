// Stand-in for the ad SDK's device capabilities: the platform API level.
package app.screens;

import android.os.Build;

public class AdCapabilities {
    final int sdkInt = Build.VERSION.SDK_INT;
}
