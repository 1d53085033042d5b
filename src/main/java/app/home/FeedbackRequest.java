package app.home;

import java.util.HashMap;
import java.util.Map;

import c.a.c.q.a_2;
import c.a.c.q.b_2;
import c.a.c.w.j;

/**
 * Sends the contact form's four fields under fixed keys; WhatsAppFeedbackRequest uses the same
 * keys.
 */
public class FeedbackRequest extends j {
    public final ContactFragment form;

    @Override
    public Map<String, String> r() {
        // Text is read when this method runs, not when the request is built.
        Map<String, String> params = new HashMap<>();
        params.put("your_name", form.nameField.getText().toString());
        params.put("your_email", form.emailField.getText().toString());
        params.put("your_phone", form.mobileField.getText().toString());
        params.put("comments", form.messageField.getText().toString());

        return params;
    }

    public FeedbackRequest(ContactFragment form, int method, String url, b_2 listener, a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.form = form;
    }
}
