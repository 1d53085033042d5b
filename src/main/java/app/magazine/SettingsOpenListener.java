/*
 * Dialog click handler that opens the system app-details settings screen for this app from any
 * dialog button, addressing it with a "package:" URI built from the activity's own package name.
 */
package app.magazine;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import teltavo.upsc.ias.magazine.MagazineDownloadActivity;

public class SettingsOpenListener implements DialogInterface.OnClickListener {
    public final MagazineDownloadActivity activity;

    public SettingsOpenListener(MagazineDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
