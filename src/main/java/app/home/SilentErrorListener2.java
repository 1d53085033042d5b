/*
 * An ErrorListener whose onErrorResponse is empty: failures of requests using it are dropped
 * without any log or message.
 */
package app.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SilentErrorListener2 implements Response.ErrorListener {
    public final MainActivity host;

    public SilentErrorListener2(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        //Do NOTHING
    }
}
