/*
 * Volley error callback for the download list request; whatever VolleyError arrives, the only
 * reaction is hiding the loading indicator through the activity's shared dataHelper.
 */
package app.magazine;

import teltavo.upsc.ias.magazine.MagazineDownloadActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed request closes the loader; the list stays unchanged.
 */
public class DownloadErrorListener implements Response.ErrorListener {

    public final MagazineDownloadActivity activity;

    public DownloadErrorListener(MagazineDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dataHelper.hideLoading();
    }
}
