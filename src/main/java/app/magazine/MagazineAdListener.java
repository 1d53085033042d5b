/*
 * Callback subclass bound to MagazineDownloadActivity; each call to its m() override passes a
 * newly built c.e.b.c.a.e_2.a_2 result to b() on the activity's interstitialAd.
 */
package app.magazine;

import teltavo.upsc.ias.magazine.MagazineDownloadActivity;

public class MagazineAdListener extends c.e.b.c.a.c_2 {

    public final MagazineDownloadActivity activity;

    public MagazineAdListener(MagazineDownloadActivity activity) {
        this.activity = activity;
    }

    // Loads a fresh ad request into the interstitial
    @Override
    public void m() {

        activity.interstitialAd.b(new c.e.b.c.a.e_2.a_2().a());
    }
}
