/*
 * Volley callback that compares the server's version_code with the installed versionCode. When the
 * server's number is higher, it shows an update dialog whose message is the reply's spec text and
 * whose single button goes to an UpdateNowClickListener.
 */
package app.home;

import android.app.AlertDialog;

import teltavo.upsc.ias.R;
import teltavo.upsc.ias.activity.MainLatestActivity;

import org.json.JSONObject;

import com.android.volley.Response;

public class UpdateVersionListener implements Response.Listener {
    public final MainLatestActivity activity;
    public final int versionCode;

    public UpdateVersionListener(MainLatestActivity activity,int versionCode) {
        this.activity = activity;
        this.versionCode = versionCode;
    }

    @Override
    public void onResponse(Object savedResponse) {
        String response = (String) savedResponse;
        try {
            //converting response to json object
            JSONObject obj = new JSONObject(response);

            String server_version = obj.getString("version_code");
            String spec = obj.getString("spec");
            // The two versions are compared as integers. With server 12 and installed 11 the
            // dialog shows, while 11 against 11 shows nothing. A non-numeric value throws into the
            // empty catch.
            if(Integer.parseInt(server_version) > versionCode){

                AlertDialog dialog = new AlertDialog.Builder(activity).create();
                dialog.setTitle("Update App");
                dialog.setMessage(spec);
                dialog.setIcon(R.mipmap.ic_launcher_round);
                dialog.setButton("Update Now", new UpdateNowClickListener(activity));
                dialog.show();

            }

        } catch (Exception j) {

        }
    }
}
