package app.listener;

import c.a.c.q;
import c.a.c.u;

import teltavo.upsc.ias.newspaper.NewsPaperDetailActivity;

public class NewsPaperDetailErrorListener implements q.a_2 {

    public final NewsPaperDetailActivity activity;

    /**
     * Closes the loader; the error itself is not shown.
     */
    @Override
    public void a(u error) {
        activity.loader.a();
    }

    public NewsPaperDetailErrorListener(NewsPaperDetailActivity activity) {
        this.activity = activity;
    }
}
