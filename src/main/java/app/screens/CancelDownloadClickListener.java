/*
 * Dialog button handler that, on any button press, reports to the owning StorePictureCommand that
 * the user canceled the download.
 */
package app.screens;

import android.content.DialogInterface;

final class CancelDownloadClickListener implements DialogInterface.OnClickListener {
    private StorePictureCommand owner;
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        owner.reportError("User canceled the download.");
    }

    CancelDownloadClickListener(StorePictureCommand owner2) {
        owner = owner2;
    }
}
