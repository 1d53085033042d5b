package app.home;

import android.util.Log;

import teltavo.upsc.ias.activity.QuestionActivity;

import c.a.c.q.a_2;

public class QuestionErrorListener implements a_2 {
    public final QuestionActivity activity;

    public QuestionErrorListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.c.u error) {
        Log.d("Error.Response", error.toString());
    }
}
