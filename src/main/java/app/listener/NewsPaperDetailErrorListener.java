package app.listener;

import c.a.c.q;
import c.a.c.u;

import teltavo.upsc.ias.newspaper.NewsPaperDetailActivity;

public class NewsPaperDetailErrorListener implements q.a_2 {

    public final NewsPaperDetailActivity activity;

    /**
     * The body is empty, so the error passed in is discarded and nothing is shown.
     */
    @Override
    public void a(u error) {

    }

    public NewsPaperDetailErrorListener(NewsPaperDetailActivity activity) {
        this.activity = activity;
    }
}
