/*
 * Subclass of c_2 whose m() passes a newly built e_2.a_2 result to the interstitialAd of the
 * TestSeriesDownloadActivity it holds.
 */
package app.main.common.listener;

import c.e.b.c.a.c_2;
import c.e.b.c.a.e_2;

import teltavo.upsc.ias.testseries.TestSeriesDownloadActivity;

public class AdLoadCallback extends c_2 {

    public final TestSeriesDownloadActivity activity;

    public AdLoadCallback(TestSeriesDownloadActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads the next interstitial once the shown one closes.
     */
    @Override
    public void m() {
        // interstitialAd must be assigned before m() runs, or this throws NullPointerException.
        activity.interstitialAd.b(new e_2.a_2().a());
    }
}
