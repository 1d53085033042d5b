package app.listener;

import c.a.c.q;
import c.a.c.u;

import teltavo.upsc.ias.newspaper.NewspaperDownloadActivity;

public class NewspaperDownloadErrorListener implements q.a_2 {

    public final NewspaperDownloadActivity activity;

    /**
     * The body is empty, so the error passed in is discarded silently.
     */
    @Override
    public void a(u error) {

    }

    public NewspaperDownloadErrorListener(NewspaperDownloadActivity activity) {
        this.activity = activity;
    }
}
