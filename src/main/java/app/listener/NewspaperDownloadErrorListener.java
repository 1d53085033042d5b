/*
 * Volley error callback for the download list request; the only action is dismissing the download
 * activity's loader, so the list keeps whatever adapter it had before the failed request.
 */
package app.listener;

import teltavo.upsc.ias.newspaper.NewspaperDownloadActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class NewspaperDownloadErrorListener implements Response.ErrorListener {

    public final NewspaperDownloadActivity activity;

    /**
     * Closes the loader; the error itself is not shown.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loader.hideLoading();
    }

    public NewspaperDownloadErrorListener(NewspaperDownloadActivity activity) {
        this.activity = activity;
    }
}
