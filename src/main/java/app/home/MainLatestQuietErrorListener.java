/*
 * Volley error callback with an empty body, so failed requests pass without a log line or message.
 * The activity field is unused.
 */
package app.home;

import teltavo.upsc.ias.activity.MainLatestActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MainLatestQuietErrorListener implements Response.ErrorListener {
    public final MainLatestActivity activity;

    public MainLatestQuietErrorListener(MainLatestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
