/*
 * Handles the address GET reply by parsing it as JSON. When the address is the text null,
 * MainActivity's donate card is hidden; otherwise the card is shown with the address rendered as
 * HTML, and a click listener for the reply's url is attached.
 */
package app.home;

import android.text.Html;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONObject;

public class AddressResponseListener2 implements Response.Listener {

    public final MainActivity mainActivity;public AddressResponseListener2(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onResponse(Object response) {
        String responseString = (String)response;
        try
        {
            JSONObject json = new JSONObject(responseString);
            String address = json.getString("address");
            // url is read before the check, so a reply without it throws, and the card is left
            // unchanged even when address is null.
            final String url = json.getString("url");

            if(address.equals("null"))
            {
                mainActivity.donateCard.setVisibility(View.GONE);
            }
            else
            {
                mainActivity.donateCard.setVisibility(View.VISIBLE);
                mainActivity.donateText.setText(Html.fromHtml(address));
                final String finalUrl = url;

                mainActivity.donateCard.setOnClickListener(new AddressClickListener(this, finalUrl));
            }

        }
        catch(Exception e) {}
    }

    }
