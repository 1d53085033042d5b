/*
 * Volley success callback that parses the server's JSON reply and decides whether the activity's
 * donate card is shown. When the card is shown, its text is the address field rendered as HTML,
 * and a click on it goes to a DonateCardClickListener built with the reply's url.
 */
package app.home;

import android.text.Html;
import android.view.View;

import teltavo.upsc.ias.activity.MainLatestActivity;

import org.json.JSONObject;

import com.android.volley.Response;

public class AddressResponseListener implements Response.Listener {
    public final MainLatestActivity activity;

    public AddressResponseListener(MainLatestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object savedResponse) {
        String response = (String) savedResponse;
        try {
            //converting response to json object
            JSONObject obj = new JSONObject(response);

            String m_data = obj.getString("address");
            String url = obj.getString("url");
            // The literal text "null" hides the card. A missing key or a malformed reply throws
            // into the empty catch, so the card keeps whatever visibility it already had.
            if (m_data.equals("null")) {
                activity.donateCard.setVisibility(View.GONE);
            } else {
                activity.donateCard.setVisibility(View.VISIBLE);

                activity.donateText.setText(Html.fromHtml(m_data));

                activity.donateCard.setOnClickListener(new DonateCardClickListener(this, url));
            }

        } catch (Exception j) {

        }
    }
}
