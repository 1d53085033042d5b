/*
 * Volley JSON request used for news refreshes. It posts jsonRequest as the body and replaces the
 * default headers with a single JSON content type header.
 */
package app.home;

import java.util.HashMap;
import java.util.Map;

import teltavo.upsc.ias.activity.NewsFirstActivity;

import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

public class NewsRefreshJsonRequest extends JsonObjectRequest {
    public final NewsFirstActivity activity;

    public NewsRefreshJsonRequest(NewsFirstActivity activity, int method, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Only Content-Type is returned here, so any header Volley would add by default is
        // dropped.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type","application/json; charset=utf-8");
        return headers;
    }
}
