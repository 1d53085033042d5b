// Stand-in for Volley's VolleyError under its shrunk name, wrapping the error Volley gave.
package c.a.c;

import com.android.volley.VolleyError;

public class u extends VolleyError {

    public u(VolleyError cause) {
        super(cause);
    }
}
