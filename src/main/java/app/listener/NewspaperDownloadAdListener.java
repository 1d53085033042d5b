/*
 * Subclass of c_2 tied to the download activity; its override of m passes a newly built e_2 object
 * to b on the activity's interstitialAd field.
 */
package app.listener;

import c.e.b.c.a.c_2;
import c.e.b.c.a.e_2;

import teltavo.upsc.ias.newspaper.NewspaperDownloadActivity;

public class NewspaperDownloadAdListener extends c_2 {

    public final NewspaperDownloadActivity activity;

    @Override
    public void m() {
        // Load the next interstitial.
        activity.interstitialAd.b(new e_2.a_2().a());
    }

    public NewspaperDownloadAdListener(NewspaperDownloadActivity activity) {
        this.activity = activity;
    }
}
