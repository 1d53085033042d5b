/*
 * For any button, starts the Settings.ACTION_APPLICATION_DETAILS_SETTINGS screen, pointed at this
 * app through a "package:" URI made from the application context's package name.
 */
package app.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import teltavo.upsc.ias.activity.DemoSubActivity;

public class OpenAppSettingsNewListener implements DialogInterface.OnClickListener{

    public final DemoSubActivity activity;

    public OpenAppSettingsNewListener(DemoSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getApplicationContext().getPackageName())
        ));
    }
}
