/*
 * Volley error handler given the TestSeriesDetailActivity whose list request failed; every
 * VolleyError, whatever its cause, only calls hideLoading on the activity's dbHelper, with no
 * message, log or retry.
 */
package app.main.common.listener;

import teltavo.upsc.ias.testseries.TestSeriesDetailActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed request closes the loader; the list stays as it was.
 */
public class ListErrorListener implements Response.ErrorListener {

    public final TestSeriesDetailActivity activity;

    public ListErrorListener(TestSeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dbHelper.hideLoading();
    }
}
