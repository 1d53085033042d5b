package app.home;

import java.util.HashMap;
import java.util.Map;

import teltavo.upsc.ias.activity.NewsFirstActivity;

import org.json.JSONObject;

import c.a.c.q.a_2;
import c.a.c.q.b_2;
import c.a.c.w.g_2;

/**
 * The activity reference is stored but not read in this class.
 */
public class NewsJsonObjectRequest extends g_2 {
    public final NewsFirstActivity activity;

    public NewsJsonObjectRequest(NewsFirstActivity activity, int method, String url, JSONObject jsonRequest, b_2 listener, a_2 errorListener) {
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
