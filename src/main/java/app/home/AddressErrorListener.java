/*
 * Error listener for the address request; it does nothing on failure, so the donate card stays as
 * it was.
 */
package app.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AddressErrorListener implements Response.ErrorListener {

    public final MainActivity mainActivity;


    public AddressErrorListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // errors are ignored
    }
}
