/*
 * Shows or hides host.supportCard from a JSON reply: the card is hidden when its "module" value
 * reads as "null" and shown otherwise.
 */
package app.home;

import android.view.View;
import android.widget.FrameLayout;

import com.android.volley.Response;

import org.json.JSONObject;

public class ModuleVisibilityListener implements Response.Listener {
    public final MainActivity host;

    public ModuleVisibilityListener(MainActivity host) {

        this.host = host;
    }

    @Override
    public void onResponse(Object response) {
        String responses = (String) response;
        try {

            FrameLayout layout;
            int visibility;
            // getString renders a JSON null as the text "null", so both a null value and that
            // literal string hide the card. Invalid JSON or a missing key leaves the card
            // unchanged.
            if (new JSONObject(responses).getString("module").equals("null")) {

                layout = host.supportCard;
                visibility = View.GONE;

            } else {

                layout = host.supportCard;
                visibility = View.VISIBLE;

            }
            layout.setVisibility(visibility);

        } catch (Exception e) {

        }



    }
}
