package app.home;

import java.util.HashMap;
import java.util.Map;

import teltavo.upsc.ias.activity.NewsFirstActivity;

import org.json.JSONObject;

import c.a.c.q.a_2;
import c.a.c.q.b_2;
import c.a.c.w.g_2;

/**
 * Behaves the same as NewsJsonObjectRequest, sending the JSON content type header on every call.
 */
public class NewsRefreshJsonRequest extends g_2 {
    public final NewsFirstActivity activity;

    public NewsRefreshJsonRequest(NewsFirstActivity activity, int method, String url, JSONObject jsonRequest, b_2 listener, a_2 errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> q() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type","application/json; charset=utf-8");
        return headers;
    }
}
