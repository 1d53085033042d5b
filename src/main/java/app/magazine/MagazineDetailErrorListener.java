package app.magazine;

import teltavo.upsc.ias.magazine.MagazineDetailActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed request closes the loader; the list stays as it was.
 */
public class MagazineDetailErrorListener implements Response.ErrorListener {

    public final MagazineDetailActivity activity;

    public MagazineDetailErrorListener(MagazineDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dataHelper.hideLoading();
    }
}
