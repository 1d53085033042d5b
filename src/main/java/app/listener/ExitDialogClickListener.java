/*
 * Dialog button handler that closes the download activity it was built with, whatever button was
 * clicked, since the which argument is never read.
 */
package app.listener;

import android.content.DialogInterface;

import teltavo.upsc.ias.newspaper.NewspaperDownloadActivity;

public class ExitDialogClickListener implements DialogInterface.OnClickListener {

    public final NewspaperDownloadActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

    public ExitDialogClickListener(NewspaperDownloadActivity activity) {
        this.activity = activity;
    }
}
