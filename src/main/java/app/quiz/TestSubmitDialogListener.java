/*
 * Click handler that has the test detail activity show a confirm dialog, asking to submit in
 * attempt mode and to view the result otherwise, with an empty second argument.
 */
package app.quiz;

import android.view.View;

import teltavo.upsc.ias.tests.TestDetailActivity;

public class TestSubmitDialogListener implements View.OnClickListener {

    public final TestDetailActivity activity;

    @Override
    public void onClick(View view) {
        activity.showConfirmDialog(activity.attemptMode ? "Do you want to submit the Quiz?" : "Do you want to view the Result?", "");
    }

    public TestSubmitDialogListener(TestDetailActivity activity) {
        this.activity = activity;
    }
}
