/*
 * Volley error callback for the newspaper detail request; its only effect is dismissing the detail
 * activity's loader, so the list view keeps whatever adapter it already had.
 */
package app.listener;

import teltavo.upsc.ias.newspaper.NewsPaperDetailActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class NewsPaperDetailErrorListener implements Response.ErrorListener {

    public final NewsPaperDetailActivity activity;

    /**
     * Closes the loader; the error itself is not shown.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loader.hideLoading();
    }

    public NewsPaperDetailErrorListener(NewsPaperDetailActivity activity) {
        this.activity = activity;
    }
}
