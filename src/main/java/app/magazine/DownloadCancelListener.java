/*
 * Dialog click handler that closes the download screen: whichever button index onClick receives,
 * the MagazineDownloadActivity it was built with is finished.
 */
package app.magazine;

import android.content.DialogInterface;

import teltavo.upsc.ias.magazine.MagazineDownloadActivity;

public class DownloadCancelListener implements DialogInterface.OnClickListener {

    public final MagazineDownloadActivity activity;

    public DownloadCancelListener(MagazineDownloadActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
