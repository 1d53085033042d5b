/*
 * Volley success callback that casts the reply to String and takes no further action. The stored
 * activity is not read.
 */
package app.home;

import teltavo.upsc.ias.activity.QuestionActivity;

import com.android.volley.Response;

public class QuestionResponseListener implements Response.Listener {

    public final QuestionActivity activity;

    public QuestionResponseListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object savedResponse) {
        String response = (String) savedResponse;

    }
}
