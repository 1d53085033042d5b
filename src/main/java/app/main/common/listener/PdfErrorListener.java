/*
 * Volley error handler for the PDF list request of a TestSeriesDownloadActivity; any VolleyError
 * only calls hideLoading on the activity's dbHelper, with nothing shown, logged or retried.
 */
package app.main.common.listener;

import teltavo.upsc.ias.testseries.TestSeriesDownloadActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed request closes the loader; the list stays as it was.
 */
public class PdfErrorListener implements Response.ErrorListener {

    public final TestSeriesDownloadActivity activity;

    public PdfErrorListener(TestSeriesDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dbHelper.hideLoading();
    }
}
