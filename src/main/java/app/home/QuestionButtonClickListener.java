/*
 * Click listener that moves the quiz forward by calling QuestionActivity.goToNext with the stored
 * activity.
 */
package app.home;

import android.view.View;

import teltavo.upsc.ias.activity.QuestionActivity;

public class QuestionButtonClickListener implements View.OnClickListener {
    public final QuestionActivity activity;

    public QuestionButtonClickListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        QuestionActivity.goToNext(activity);
    }
}
