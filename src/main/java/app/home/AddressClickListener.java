/*
 * Click handler holding one URL string; each tap parses it into a Uri and starts an ACTION_VIEW
 * intent from the mainActivity of the AddressResponseListener2 it was given.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class AddressClickListener implements View.OnClickListener {
    public final AddressResponseListener2 listener;
    public final String url;

    public AddressClickListener(AddressResponseListener2 listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    /**
     * Opens the card's url in whatever app handles ACTION_VIEW.
     */
    @Override
    public void onClick(View v) {
        listener.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
