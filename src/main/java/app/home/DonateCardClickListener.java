/*
 * Click handler holding one URL; a tap parses it into a Uri and starts an ACTION_VIEW intent
 * through the activity of the AddressResponseListener it holds, which must be non-null by then.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class DonateCardClickListener implements View.OnClickListener {
    public final AddressResponseListener listener;
    public final String url;

    public DonateCardClickListener(AddressResponseListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    /**
     * Opens the card's url in whatever app handles ACTION_VIEW.
     */
    @Override
    public void onClick(View v) {
        listener.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
