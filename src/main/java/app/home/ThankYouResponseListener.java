/*
 * Volley success callback that shows a short "Thank you!" toast. Any reply that reaches it counts
 * as success, because its content is never checked.
 */
package app.home;

import android.widget.Toast;

import teltavo.upsc.ias.activity.MainLatestActivity;

import com.android.volley.Response;

public class ThankYouResponseListener implements Response.Listener {
    public final MainLatestActivity activity;

    public ThankYouResponseListener(MainLatestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object savedResponse) {
        String response = (String) savedResponse;
        //displaying the success toast
        Toast.makeText(activity.getApplicationContext(), "Thank you!", Toast.LENGTH_SHORT).show();
    }
}
