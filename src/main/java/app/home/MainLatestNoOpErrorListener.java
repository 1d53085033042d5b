/*
 * Volley error callback that drops every error: nothing is logged or shown, and the stored
 * activity is never read.
 */
package app.home;

import teltavo.upsc.ias.activity.MainLatestActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MainLatestNoOpErrorListener implements Response.ErrorListener {
    public final MainLatestActivity activity;

    public MainLatestNoOpErrorListener(MainLatestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // nothing :)
    }
}
