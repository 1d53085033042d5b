package app.magazine;

import c.a.c.q;
import c.a.c.u;

import teltavo.upsc.ias.magazine.MagazineDownloadActivity;

/**
 * A failed request closes the loader; the list stays unchanged.
 */
public class DownloadErrorListener implements q.a_2 {

    public final MagazineDownloadActivity activity;

    public DownloadErrorListener(MagazineDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        activity.dataHelper.a();
    }
}
