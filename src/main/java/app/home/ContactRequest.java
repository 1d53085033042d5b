/*
 * A Volley string request whose form body carries the given phone number plus the fixed value
 * "WhatsApp" for name, email and comments.
 */
package app.home;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class ContactRequest extends StringRequest {

    public final MainActivity host;
    public final String phone;

    public ContactRequest(MainActivity host, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String phone) {
        super(method, url, listener, errorListener);
        this.host = host;
        this.phone = phone;
    }

    /**
     * Volley uses this map as the encoded body of POST and PUT requests; phone, fixed at
     * construction, is the only value that varies between requests.
     */
    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("your_name", "WhatsApp");
        params.put("your_email", "WhatsApp");
        params.put("your_phone", this.phone);
        params.put("comments", "WhatsApp");
        return params;
    }
}
