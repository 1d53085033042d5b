/*
 * Volley error callback for the news requests that logs only the error message under the tag
 * Error. The activity is not touched.
 */
package app.home;

import android.util.Log;

import teltavo.upsc.ias.activity.NewsFirstActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class NewsErrorListener implements Response.ErrorListener {

    public final NewsFirstActivity activity;

    public NewsErrorListener(NewsFirstActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("Error", "Error: " + error.getMessage());
    }
}
