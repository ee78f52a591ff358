// Stand-in for the ad SDK's device info: the display metrics.
package app.screens;

import android.util.DisplayMetrics;

class DeviceInfo {
    final DisplayMetrics display = new DisplayMetrics();
}
