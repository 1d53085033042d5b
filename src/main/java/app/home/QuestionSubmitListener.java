/*
 * On click, asks QuestionActivity.showAlertDialog for a confirmation: while isAttempting is true
 * it offers to submit the quiz, otherwise to view the result.
 */
package app.home;

import android.view.View;

import teltavo.upsc.ias.activity.QuestionActivity;

public class QuestionSubmitListener implements View.OnClickListener {

    public final QuestionActivity questionActivity;


    public QuestionSubmitListener(QuestionActivity currentActivity) {

        this.questionActivity = currentActivity;
    }

    @Override
    public void onClick(View v) {
        QuestionActivity.showAlertDialog(questionActivity, questionActivity.isAttempting ? "Do you want to submit the Quiz?" : "Do you want to view the Result?", "");

    }
}
