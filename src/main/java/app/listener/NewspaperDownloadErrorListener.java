package app.listener;

import c.a.c.q;
import c.a.c.u;

import teltavo.upsc.ias.newspaper.NewspaperDownloadActivity;

public class NewspaperDownloadErrorListener implements q.a_2 {

    public final NewspaperDownloadActivity activity;

    /**
     * Closes the loader; the error itself is not shown.
     */
    @Override
    public void a(u error) {
        activity.loader.a();
    }

    public NewspaperDownloadErrorListener(NewspaperDownloadActivity activity) {
        this.activity = activity;
    }
}
