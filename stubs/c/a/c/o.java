// Stand-in for Volley's Request under its shrunk name, handed on to com.android.volley.Request:
// o_2 is the retry policy, q() the headers and r() the form parameters a subclass gives.
package c.a.c;

import com.android.volley.Request;

import java.util.Collections;
import java.util.Map;

public abstract class o<T> extends Request<T> {

    public f_2 o_2;

    public o(int method, String url, final q.a_2 errorListener) {
        super(method, url, error -> errorListener.a(new u(error)));
    }

    public Map<String, String> q() {
        return Collections.emptyMap();
    }

    public Map<String, String> r() {
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        return q();
    }

    @Override
    protected Map<String, String> getParams() {
        return r();
    }
}
