/*
 * Dialog button handler tied to a MainLatestActivity; whichever button it is attached to, a press
 * starts an ACTION_VIEW intent for a market: Uri built from that activity's package name.
 */
package app.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import teltavo.upsc.ias.activity.MainLatestActivity;

public class UpdateNowClickListener implements DialogInterface.OnClickListener {
    public final MainLatestActivity activity;

    public UpdateNowClickListener(MainLatestActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens this app's own store page.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
