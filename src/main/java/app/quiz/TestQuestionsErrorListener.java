package app.quiz;

import c.a.c.q;
import c.a.c.u;

import teltavo.upsc.ias.tests.TestDetailActivity;

public class TestQuestionsErrorListener implements q.a_2 {

    public final TestDetailActivity activity;

    @Override
    public void a(u error) {
        activity.progressDialog.a();
    }

    public TestQuestionsErrorListener(TestDetailActivity activity) {
        this.activity = activity;
    }
}
