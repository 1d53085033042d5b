/*
 * Volley error callback that ignores its error completely. Neither the error nor the stored
 * activity is read.
 */
package app.home;

import teltavo.upsc.ias.activity.MainLatestActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MainLatestSilentErrorListener implements Response.ErrorListener {
    public final MainLatestActivity activity;

    public MainLatestSilentErrorListener(MainLatestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {}
}
