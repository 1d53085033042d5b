package app.home;

import java.util.List;

import app.model.TestStats;
import teltavo.upsc.ias.activity.QuizFirstActivity;

public class QuizListTypeToken extends c.e.f.d0.a_2<List<TestStats>> {

    public QuizListTypeToken(QuizFirstActivity.QuizListHandler handler)
    {
        super();
    }
}
