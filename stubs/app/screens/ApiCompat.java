// Stand-in for the ad SDK's API-level helper: leaves a download request as it is.
package app.screens;

import android.app.DownloadManager;

public class ApiCompat {
    void prepareDownloadRequest(DownloadManager.Request request) {
    }
}
