/*
 * Volley error callback that only writes the error's text to the debug log under Error.Response.
 * The stored activity is never read.
 */
package app.home;

import android.util.Log;

import teltavo.upsc.ias.activity.MainLatestActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorLogListener2 implements Response.ErrorListener {
    public final MainLatestActivity activity;

    public ErrorLogListener2(MainLatestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("Error.Response", error.toString());
    }
}
