package app.home;

import android.util.Log;

public class LogErrorListener implements c.a.c.q.a_2 {

    /**
     * The fragment argument is not kept. Errors are only logged at debug level.
     */
    public LogErrorListener(ContactFragment aThis) {

    }

    @Override
    public void a(c.a.c.u error) {
        Log.d("Error.Response", error.toString());
    }
}
