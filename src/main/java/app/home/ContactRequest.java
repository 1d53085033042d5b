package app.home;

import java.util.HashMap;
import java.util.Map;

public class ContactRequest extends c.a.c.w.j {

    public final MainActivity host;
    public final String phone;

    public ContactRequest(MainActivity host, int method, String url, c.a.c.q.b_2 listener, c.a.c.q.a_2 errorListener, String phone) {
        super(method, url, listener, errorListener);
        this.host = host;
        this.phone = phone;
    }

    /**
     * Form fields for the contact endpoint. Only the phone varies. Name, email and comments are
     * always the text WhatsApp.
     */
    @Override
    public Map<String, String> r() {
        HashMap<String, String> params = new HashMap<>();
        params.put("your_name", "WhatsApp");
        params.put("your_email", "WhatsApp");
        params.put("your_phone", this.phone);
        params.put("comments", "WhatsApp");
        return params;
    }
}
