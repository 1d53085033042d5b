package app.magazine;

import c.a.c.q;
import c.a.c.u;

import teltavo.upsc.ias.magazine.MagazineDetailActivity;

/**
 * A failed request closes the loader; the list stays as it was.
 */
public class MagazineDetailErrorListener implements q.a_2 {

    public final MagazineDetailActivity activity;

    public MagazineDetailErrorListener(MagazineDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        activity.dataHelper.a();
    }
}
