/*
 * Volley error callback for the question request that only dismisses the detail activity's
 * progress dialog; questions and answers are left as they were.
 */
package app.quiz;

import teltavo.upsc.ias.tests.TestDetailActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TestQuestionsErrorListener implements Response.ErrorListener {

    public final TestDetailActivity activity;

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.hideLoading();
    }

    public TestQuestionsErrorListener(TestDetailActivity activity) {
        this.activity = activity;
    }
}
