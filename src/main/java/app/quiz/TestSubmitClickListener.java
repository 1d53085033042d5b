/*
 * Click handler that passes each click to the static TestDetailActivity.advanceQuestion, with the
 * activity it was built with.
 */
package app.quiz;

import android.view.View;

import teltavo.upsc.ias.tests.TestDetailActivity;

public class TestSubmitClickListener implements View.OnClickListener {

    public final TestDetailActivity activity;

    @Override
    public void onClick(View view) {
        TestDetailActivity.advanceQuestion(activity);
    }

    public TestSubmitClickListener(TestDetailActivity activity) {
        this.activity = activity;
    }
}
