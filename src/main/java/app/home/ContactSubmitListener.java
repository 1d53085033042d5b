/*
 * Handles a successful contact submit for ContactFragment: it shows a "Thank you!" toast and
 * empties the four form fields. It then passes an Intent for MainActivity to the fragment's X and
 * calls finish() on what f() returns.
 */
package app.home;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

public class ContactSubmitListener implements Response.Listener {
    public final ContactFragment fragment;

    public ContactSubmitListener(ContactFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        String responses = (String) response;

        Toast.makeText(fragment.k(), "Thank you!", Toast.LENGTH_SHORT).show();
        fragment.emailField.setText("");
        fragment.messageField.setText("");
        fragment.mobileField.setText("");
        fragment.nameField.setText("");
        Intent intent = new Intent(fragment.f(), MainActivity.class);

        fragment.X(intent);
        fragment.f().finish();


    }
}
