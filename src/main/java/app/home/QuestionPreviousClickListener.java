/*
 * Click listener that steps the quiz back one question.
 */
package app.home;

import android.view.View;

import teltavo.upsc.ias.activity.QuestionActivity;

public class QuestionPreviousClickListener implements View.OnClickListener {
    public final QuestionActivity activity;

    public QuestionPreviousClickListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The question is shown before currentIndex is decremented. Both use the same lower index,
        // so they stay in step.
        activity.showQuestion(activity.currentIndex - 1);
        --activity.currentIndex;
    }
}
