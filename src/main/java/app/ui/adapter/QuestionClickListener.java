/*
 * Row click handler created by QuizAdapter: opens QuestionActivity with the bound TestStats'
 * addDate as the "date" extra, then finishes the current screen.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.model.TestStats;

import teltavo.upsc.ias.activity.QuestionActivity;

public class QuestionClickListener implements View.OnClickListener {

    public final QuizAdapter activity;
    public final TestStats quizItem;

    public QuestionClickListener(QuizAdapter activity, TestStats quizItem) {
        this.activity = activity;
        this.quizItem = quizItem;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        intent = new Intent(activity.context, QuestionActivity.class);
        intent.putExtra("date", quizItem.addDate);
        // The following finish casts the adapter's context to Activity, so a non-Activity context
        // throws ClassCastException on click.
        activity.context.startActivity(intent);
        ((Activity) activity.context).finish();
    }

}
