/*
 * Volley error callback for quiz requests that writes the error's text to the debug log under
 * Error.Response and does nothing else.
 */
package app.home;

import android.util.Log;

import teltavo.upsc.ias.activity.QuestionActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class QuestionErrorListener implements Response.ErrorListener {
    public final QuestionActivity activity;

    public QuestionErrorListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("Error.Response", error.toString());
    }
}
