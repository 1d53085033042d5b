package app.home;

import java.util.HashMap;
import java.util.Map;

import teltavo.upsc.ias.activity.MainLatestActivity;

import c.a.c.q.a_2;
import c.a.c.q.b_2;
import c.a.c.w.j;

/**
 * Reuses the contact form keys; only the phone is real, and the other three carry the fixed text
 * "WhatsApp".
 */
public class WhatsAppFeedbackRequest extends j {
    public final MainLatestActivity activity;
    public final String phone;

    @Override
    public Map<String, String> r() {
        Map<String, String> params = new HashMap<>();
        params.put("your_name", "WhatsApp");
        params.put("your_email", "WhatsApp");
        params.put("your_phone", phone);
        params.put("comments", "WhatsApp");

        return params;
    }

    public WhatsAppFeedbackRequest(MainLatestActivity activity, int method, String url, b_2 listener, a_2 errorListener, String phone) {
        super(method, url, listener, errorListener);

        this.activity = activity;
        this.phone = phone;
    }
}
