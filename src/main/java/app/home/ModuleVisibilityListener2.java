/*
 * Volley success callback that parses the JSON reply and sets the visibility of the activity's
 * second card from its module field.
 */
package app.home;

import android.view.View;

import teltavo.upsc.ias.activity.MainLatestActivity;

import org.json.JSONObject;

import com.android.volley.Response;

public class ModuleVisibilityListener2 implements Response.Listener {
    public final MainLatestActivity activity;

    public ModuleVisibilityListener2(MainLatestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object savedResponse) {
        String response = (String) savedResponse;
        try {
            //converting response to json object
            JSONObject obj = new JSONObject(response);

            String module = obj.getString("module");
            // The literal text "null" hides the card and any other value shows it. Bad JSON or a
            // missing key goes to the empty catch, leaving the card unchanged.
            if (module.equals("null")) {
                activity.secondCard.setVisibility(View.GONE);

            } else {
                activity.secondCard.setVisibility(View.VISIBLE);
            }

        } catch (Exception j) {

        }
    }
}
