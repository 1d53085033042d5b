/*
 * Subclass of c_2 that overrides only m(), which writes one debug log line; it keeps a reference
 * to the TestSeriesDownloadActivity passed to it.
 */
package app.main.common.listener;

import android.util.Log;

import c.e.b.c.a.c_2;

import teltavo.upsc.ias.testseries.TestSeriesDownloadActivity;

public class AdDismissCallback extends c_2 {

    public final TestSeriesDownloadActivity activity;

    public AdDismissCallback(TestSeriesDownloadActivity activity) {
        this.activity = activity;
    }

    /**
     * Only logs under tag "Ads5"; it changes no activity state.
     */
    @Override
    public void m() {
        Log.d("Ads5", "First");
    }
}
