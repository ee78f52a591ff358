/*
 * Records the device's network type as a string, computed once at construction from the system
 * connectivity service.
 */
package app.screens;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NetworkStatus {
    private static final String TAG = NetworkStatus.class.getSimpleName();
    private ConnectivityManager connectivityManager;
    /**
     * Holds "Wifi", the active network's numeric subtype, or "0" when no active network could be
     * read.
     */
    String networkType;
    private final Logger logger;

    public NetworkStatus(ContextHolder contextHolder) {
        new LoggerFactory();
        Logger logger = new Logger(new LogHandler());
        logger.handler.setTag("AmazonMobileAds " + TAG);
        this.logger = logger;
        this.connectivityManager = (ConnectivityManager) contextHolder.getContext().getSystemService("connectivity");
        updateNetworkType();
    }

    private void updateNetworkType() {
        NetworkInfo activeNetworkInfo = null;
        try {
            if (this.connectivityManager != null) {
                activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
            }
        } catch (SecurityException e) {
            this.logger.log(false, Logger.LogLevel.ERROR, "Unable to get active network information: %s", new Object[]{e});
        }
        if (activeNetworkInfo != null) {
            // 1 is ConnectivityManager.TYPE_WIFI
            if (activeNetworkInfo.getType() == 1) {
                this.networkType = "Wifi";
            } else {
                // Non-Wi-Fi networks store their subtype number as decimal text; for example,
                // subtype 13 becomes "13".
                this.networkType = Integer.toString(activeNetworkInfo.getSubtype());
            }
        } else {
            this.networkType = Integer.toString(0);
        }
    }
}
