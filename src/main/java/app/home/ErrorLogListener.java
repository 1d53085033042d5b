/*
 * A Volley error handler that writes each error's toString() to the debug log under the tag
 * "Error.Response" and otherwise ignores it.
 */
package app.home;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorLogListener implements Response.ErrorListener {

    public final MainActivity host;

    public ErrorLogListener(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("Error.Response", error.toString());
    }
}
