/*
 * Callback subclass for MagazineDownloadActivity whose m() override has an empty body, so that
 * call does nothing.
 */
package app.magazine;

import teltavo.upsc.ias.magazine.MagazineDownloadActivity;

public class NoOpAdListener extends c.e.b.c.a.c_2 {

    public final MagazineDownloadActivity activity;

    public NoOpAdListener(MagazineDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void m() {
    }
}
