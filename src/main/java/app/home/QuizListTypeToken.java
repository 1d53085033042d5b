/*
 * Subclass of Gson's TypeToken that captures the generic type List<TestStats>; the constructor
 * ignores its handler.
 */
package app.home;

import java.util.List;

import app.model.TestStats;
import teltavo.upsc.ias.activity.QuizFirstActivity;

public class QuizListTypeToken extends com.google.gson.reflect.TypeToken<List<TestStats>> {

    public QuizListTypeToken(QuizFirstActivity.QuizListHandler handler)
    {
        super();
    }
}
