/*
 * Touch handler that leaves the quiz. It runs on each MotionEvent, not only on completed taps,
 * starting QuizFirstActivity and finishing the current QuestionActivity; returning false leaves
 * the event unconsumed.
 */
package app.home;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import teltavo.upsc.ias.activity.QuestionActivity;
import teltavo.upsc.ias.activity.QuizFirstActivity;

public class QuestionTouchListener implements View.OnTouchListener {

    public final QuestionActivity questionActivity;

    public QuestionTouchListener(QuestionActivity currentActivity){

        this.questionActivity = currentActivity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Intent intent = new Intent(questionActivity, QuizFirstActivity.class);
        questionActivity.startActivity(intent);
        questionActivity.finish();
        return false;
    }
}
