/*
 * Dialog button handler holding one TestSeriesDownloadActivity; it ignores the dialog and the
 * button index, so any button it is attached to ends that activity through finish().
 */
package app.main.common.listener;

import android.content.DialogInterface;

import teltavo.upsc.ias.testseries.TestSeriesDownloadActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public final TestSeriesDownloadActivity activity;

    public CancelDialogListener(TestSeriesDownloadActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the whole download screen, not only the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
