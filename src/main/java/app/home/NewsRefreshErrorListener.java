/*
 * Volley error callback for a news refresh. It logs the message and hides the activity's loading
 * indicator, so a failed refresh does not leave it spinning.
 */
package app.home;

import android.util.Log;

import teltavo.upsc.ias.activity.NewsFirstActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class NewsRefreshErrorListener implements Response.ErrorListener {
    public final NewsFirstActivity activity;

    public NewsRefreshErrorListener(NewsFirstActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("Error", "Error: " + error.getMessage());
        activity.loader.hideLoading();
    }
}
