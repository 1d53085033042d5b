package app.home;

import android.widget.Toast;

public class ThankYouListener implements c.a.c.q.b_2 {
    public final MainActivity host;

    public ThankYouListener(MainActivity host) {

        this.host = host;
    }

    /**
     * Shows a short thank-you toast for any response. The body is cast but never read.
     */
    @Override
    public void a(Object response) {
        String responses = (String) response;
        Toast.makeText(host.getApplicationContext(),"Thank you!",Toast.LENGTH_SHORT).show();


    }
}
