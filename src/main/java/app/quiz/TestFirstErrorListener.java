package app.quiz;

import c.a.c.q;
import c.a.c.u;

import teltavo.upsc.ias.tests.TestFirstActivity;

public class TestFirstErrorListener implements q.a_2 {

    public final TestFirstActivity activity;

    @Override
    public void a(u error) {
        activity.progressDialog.a();
    }

    public TestFirstErrorListener(TestFirstActivity activity) {
        this.activity = activity;
    }
}
