/*
 * Volley string request that sends the contact form's name, email, phone and message fields as
 * form parameters.
 */
package app.home;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class FeedbackRequest extends StringRequest {
    public final ContactFragment form;

    @Override
    public Map<String, String> getParams() {
        // Volley calls getParams when it builds the body, not at construction. The fields are
        // therefore read as they stand at send time.
        Map<String, String> params = new HashMap<>();
        params.put("your_name", form.nameField.getText().toString());
        params.put("your_email", form.emailField.getText().toString());
        params.put("your_phone", form.mobileField.getText().toString());
        params.put("comments", form.messageField.getText().toString());

        return params;
    }

    public FeedbackRequest(ContactFragment form, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.form = form;
    }
}
