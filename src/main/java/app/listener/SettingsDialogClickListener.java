/*
 * Dialog button handler that opens the system app details settings screen for this application,
 * whatever button was clicked.
 */
package app.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import teltavo.upsc.ias.newspaper.NewspaperDownloadActivity;

public class SettingsDialogClickListener implements DialogInterface.OnClickListener {

    public final NewspaperDownloadActivity activity;


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The data URI must use the package scheme followed by this app's own package name, so the
        // settings screen knows which app's details to open.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    public SettingsDialogClickListener(NewspaperDownloadActivity activity) {
        this.activity = activity;
    }
}
