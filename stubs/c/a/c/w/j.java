// Stand-in for Volley's StringRequest under its shrunk name: the body as text, in the
// charset the response names.
package c.a.c.w;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

import c.a.c.o;
import c.a.c.q;

public class j extends o<String> {

    private final q.b_2<String> listener;

    public j(int method, String url, q.b_2 listener, q.a_2 errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String charset = HttpHeaderParser.parseCharset(response.headers);
        String text = new String(response.data, Charset.isSupported(charset) ? Charset.forName(charset) : Charset.defaultCharset());
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.a(response);
    }
}
