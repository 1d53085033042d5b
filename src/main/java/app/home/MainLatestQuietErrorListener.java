package app.home;

import teltavo.upsc.ias.activity.MainLatestActivity;

import c.a.c.q.a_2;

public class MainLatestQuietErrorListener implements a_2 {
    public final MainLatestActivity activity;

    public MainLatestQuietErrorListener(MainLatestActivity activity) {
        this.activity = activity;
    }

    /**
     * Drops the error without logging, so failures leave no trace.
     */
    @Override
    public void a(c.a.c.u error) {
    }
}
