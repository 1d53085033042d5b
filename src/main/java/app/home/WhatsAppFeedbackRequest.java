/*
 * Volley string request that sends a phone number through the same four form parameters as the
 * contact form.
 */
package app.home;

import java.util.HashMap;
import java.util.Map;

import teltavo.upsc.ias.activity.MainLatestActivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class WhatsAppFeedbackRequest extends StringRequest {
    public final MainLatestActivity activity;
    public final String phone;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The name, email and comments fields are fixed to "WhatsApp", so only your_phone differs
        // from one request to the next.
        params.put("your_name", "WhatsApp");
        params.put("your_email", "WhatsApp");
        params.put("your_phone", phone);
        params.put("comments", "WhatsApp");

        return params;
    }

    public WhatsAppFeedbackRequest(MainLatestActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String phone) {
        super(method, url, listener, errorListener);

        this.activity = activity;
        this.phone = phone;
    }
}
