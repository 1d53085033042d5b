/*
 * A Volley success handler that shows a short "Thank you!" toast on the application context for
 * any reply, whatever its body.
 */
package app.home;

import android.widget.Toast;

import com.android.volley.Response;

public class ThankYouListener implements Response.Listener {
    public final MainActivity host;

    public ThankYouListener(MainActivity host) {

        this.host = host;
    }

    @Override
    public void onResponse(Object response) {
        String responses = (String) response;
        Toast.makeText(host.getApplicationContext(),"Thank you!",Toast.LENGTH_SHORT).show();


    }
}
