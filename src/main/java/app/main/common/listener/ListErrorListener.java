package app.main.common.listener;

import c.a.c.q;
import c.a.c.u;

import teltavo.upsc.ias.testseries.TestSeriesDetailActivity;

/**
 * A failed request closes the loader; the list stays as it was.
 */
public class ListErrorListener implements q.a_2 {

    public final TestSeriesDetailActivity activity;

    public ListErrorListener(TestSeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        activity.dbHelper.a();
    }
}
