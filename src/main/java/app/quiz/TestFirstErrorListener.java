/*
 * Volley error callback for the test list request that only dismisses the first activity's
 * progress dialog; the recycler view gets no new adapter.
 */
package app.quiz;

import teltavo.upsc.ias.tests.TestFirstActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TestFirstErrorListener implements Response.ErrorListener {

    public final TestFirstActivity activity;

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.hideLoading();
    }

    public TestFirstErrorListener(TestFirstActivity activity) {
        this.activity = activity;
    }
}
