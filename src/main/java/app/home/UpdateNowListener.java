/*
 * Dialog button handler for a MainActivity; pressing any button it is set on builds a market:
 * details Uri from the host's package name and starts ACTION_VIEW with it.
 */
package app.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class UpdateNowListener implements DialogInterface.OnClickListener {
    public final MainActivity host;

    public UpdateNowListener(MainActivity host) {
        this.host = host;
    }

    /**
     * Opens this app's own store page.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + host.getPackageName())));
    }
}
