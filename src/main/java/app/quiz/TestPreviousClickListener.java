/*
 * Click handler that moves the test detail activity back one question: it shows the question at
 * currentIndex - 1 and then decrements currentIndex to match, e.g. from 3 to 2.
 */
package app.quiz;

import android.view.View;

import teltavo.upsc.ias.tests.TestDetailActivity;

public class TestPreviousClickListener implements View.OnClickListener {

    public final TestDetailActivity activity;

    @Override
    public void onClick(View view) {
        activity.showQuestion(activity.currentIndex-1);
        activity.currentIndex--;
    }

    public TestPreviousClickListener(TestDetailActivity activity) {
        this.activity = activity;
    }
}
