/*
 * Whenever m() runs, passes a new object built by c.e.b.c.a.e_2.a_2().a() to b() on the activity's
 * interstitialAd.
 */
package app.home;

import teltavo.upsc.ias.activity.DemoSubActivity;

public class DemoSubNewAdListener extends c.e.b.c.a.c_2 {

    public final DemoSubActivity activity;

    public DemoSubNewAdListener(DemoSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void m() {
        activity.interstitialAd.b((new c.e.b.c.a.e_2.a_2().a()));
    }
}
