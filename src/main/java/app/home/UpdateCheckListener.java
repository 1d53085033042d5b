/*
 * Offers an update dialog when the JSON reply names a newer version. version_code is compared as
 * an integer with the versionCode given at construction, and spec becomes the dialog message.
 */
package app.home;

import android.app.AlertDialog;

import com.android.volley.Response;

import teltavo.upsc.ias.R;

import org.json.JSONObject;

public class UpdateCheckListener implements Response.Listener {
    public final MainActivity host;
    public final int versionCode;

    public UpdateCheckListener(MainActivity host, int versionCode) {

        this.host = host;
        this.versionCode = versionCode;
    }

    @Override
    public void onResponse(Object response) {
        String responses = (String) response;
        try {


            JSONObject json = new JSONObject(responses);
            String versionCode = json.getString("version_code");
            String versionName = json.getString("spec");

            // The check is strictly greater: a server value of "42" against 41 shows the dialog,
            // but 41 against 41 does not. A non-numeric version_code or a missing key ends in the
            // empty catch, and nothing is shown.
            if (Integer.parseInt(versionCode) > this.versionCode) {

                AlertDialog dialog = new AlertDialog.Builder(host).create();
                dialog.setTitle("Update App");
                dialog.setMessage(versionName);
                dialog.setIcon(R.mipmap.ic_launcher_round);
                dialog.setButton("Update Now", new UpdateNowListener(host));
                dialog.show();
            }

        } catch (Exception e) {

        }


    }
}
