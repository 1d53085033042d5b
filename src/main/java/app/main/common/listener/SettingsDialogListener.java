/*
 * Dialog button handler for a TestSeriesDownloadActivity that opens the system app details screen
 * for this package; the activity is not finished, so it stays on the back stack.
 */
package app.main.common.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import teltavo.upsc.ias.testseries.TestSeriesDownloadActivity;

public class SettingsDialogListener implements DialogInterface.OnClickListener {

    public final TestSeriesDownloadActivity activity;

    public SettingsDialogListener(TestSeriesDownloadActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens this app's own details screen in system settings.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package: Uri names which app's details the settings screen shows.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
