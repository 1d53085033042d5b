package app.home;

import teltavo.upsc.ias.activity.MainLatestActivity;

import c.a.c.q.a_2;

public class MainLatestSilentErrorListener implements a_2 {
    public final MainLatestActivity activity;

    public MainLatestSilentErrorListener(MainLatestActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores the error entirely; nothing is logged or shown.
     */
    @Override
    public void a(c.a.c.u error) {}
}
