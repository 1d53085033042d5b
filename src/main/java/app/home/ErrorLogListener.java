package app.home;

import android.util.Log;

public class ErrorLogListener implements c.a.c.q.a_2 {

    public final MainActivity host;

    public ErrorLogListener(MainActivity host) {
        this.host = host;
    }

    /**
     * Logs only the error text at debug level under Error.Response.
     */
    @Override
    public void a(c.a.c.u error) {
        Log.d("Error.Response", error.toString());
    }
}
