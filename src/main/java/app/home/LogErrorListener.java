/*
 * A Volley error handler for ContactFragment requests that logs the error text at debug level
 * under "Error.Response" and does nothing else.
 */
package app.home;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class LogErrorListener implements Response.ErrorListener {

    public LogErrorListener(ContactFragment aThis) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("Error.Response", error.toString());
    }
}
