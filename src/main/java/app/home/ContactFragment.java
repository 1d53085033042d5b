/*
 * A full-screen contact form. A inflates R.layout.dialog_full_screen, binds the four text fields
 * and the submit button, and wires the button to a mobile-number check. When the check passes,
 * feedback() POSTs the form through FeedbackRequest, with ContactSubmitListener handling the reply
 * and LogErrorListener handling failures. J sets the toolbar title, colour and navigation action,
 * so A must have assigned toolbar first. H stretches the window of e0 to fill its parent in both
 * directions.
 */
package app.home;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import androidx.appcompat.widget.Toolbar;

import teltavo.upsc.ias.R;

public class ContactFragment extends b.m.a.c_2 {

    public Toolbar toolbar;
    public Button submitButton;

    /**
     * Public so that ContactSubmitListener can clear these fields after a successful submit.
     */
    public EditText nameField;
    public EditText emailField;
    public EditText mobileField;
    public EditText messageField;

    @Override
    public void H() {
        super.H();
        Dialog dialog = e0;
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_full_screen, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        nameField = view.findViewById(R.id.et_name);
        emailField = view.findViewById(R.id.et_email);
        mobileField = view.findViewById(R.id.et_mobile);
        messageField = view.findViewById(R.id.et_message);
        submitButton = view.findViewById(R.id.btnSubmit);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Length is the only rule here. The trimmed text must have exactly 10 characters,
                // so " 98765 43210 " fails with 11, while any ten characters pass. The
                // empty-string test is already covered by the length test.
                if (mobileField.getText().toString().trim().equals("") || mobileField.getText().toString().trim().length() != 10) {
                    Toast.makeText(f(), "Please fill a valid mobile Number", Toast.LENGTH_SHORT).show();
                } else {
                    feedback();
                }
            }
        });
        return view;
    }

    @Override
    public void J(View view, Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Z(false, false);
            }
        });

        toolbar.setTitle("Contact us!");
        toolbar.setTitleTextColor(Color.WHITE);

    }

    private void feedback() {

        Request stringRequest = new FeedbackRequest(this, Request.Method.POST, "https://quiz-app.example/contact.php",
                new ContactSubmitListener(this),
                new LogErrorListener(this));

        RequestQueue queue = a.a.b.a.a_2.j0(f());

        // Volley waits 30000 ms and retries at most once; the 1.0 backoff multiplier keeps the
        // retry at the same 30000 ms timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));


        queue.add(stringRequest);

    }

    @Override
    public void z(Bundle savedInstanceState) {
        super.z(savedInstanceState);
        b0(0, R.style.AppTheme_FullScreenDialog);
    }

}
