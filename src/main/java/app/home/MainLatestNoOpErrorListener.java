package app.home;

import teltavo.upsc.ias.activity.MainLatestActivity;

import c.a.c.q.a_2;

public class MainLatestNoOpErrorListener implements a_2 {
    public final MainLatestActivity activity;

    public MainLatestNoOpErrorListener(MainLatestActivity activity) {
        this.activity = activity;
    }

    /**
     * Discards the error; nothing is logged and the screen is left as it was.
     */
    @Override
    public void a(c.a.c.u error) {
        // nothing :)
    }
}
