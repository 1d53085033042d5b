package app.home;

import teltavo.upsc.ias.activity.QuestionActivity;

import c.a.c.q.b_2;

public class QuestionResponseListener implements b_2 {

    public final QuestionActivity activity;

    public QuestionResponseListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object savedResponse) {
        String response = (String) savedResponse;

    }
}
