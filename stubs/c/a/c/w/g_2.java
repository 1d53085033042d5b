// Stand-in for Volley's JsonObjectRequest under its shrunk name: sends the JSON object as the
// body and answers the parsed JSON object.
package c.a.c.w;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import c.a.c.o;
import c.a.c.q;

public class g_2 extends o<JSONObject> {

    private final q.b_2<JSONObject> listener;
    private final String body;

    public g_2(int method, String url, JSONObject jsonRequest, q.b_2 listener, q.a_2 errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.body = jsonRequest == null ? null : jsonRequest.toString();
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONObject(text), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.a(response);
    }
}
