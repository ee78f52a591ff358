/*
 * Dialog button handler that queues a download of the stored URL into the public Pictures
 * directory, under the stored file name, through the system DownloadManager.
 */
package app.screens;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

final class DownloadClickListener implements DialogInterface.OnClickListener {
    private StorePictureCommand owner;
    private String url;
    private String fileName;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DownloadManager downloadManager = (DownloadManager)owner.activity.getSystemService("download");
        try {
            String url3 = url;
            String fileName2 = fileName;
            DownloadManager.Request request1 = new DownloadManager.Request(Uri.parse(url3));
            request1.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName2);
            // Lets the platform compatibility helper adjust the request before it is enqueued, so
            // its settings apply to the queued download.
            AdsServices.getApiCompat().prepareDownloadRequest(request1);
            downloadManager.enqueue(request1);
        } catch (IllegalStateException e) {
            owner.reportError("Could not store picture.");
        }
    }

    DownloadClickListener(StorePictureCommand owner2, String url2, String fileName2) {
        owner = owner2;
        this.url = url2;
        fileName = fileName2;
    }
}
