/*
 * Volley string request that posts a quiz result: the quiz date, the marks and percent given at
 * construction, and the total marks.
 */
package app.home;

import java.util.HashMap;
import java.util.Map;

import teltavo.upsc.ias.activity.QuestionActivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class QuizResultRequest extends StringRequest {
    public final QuestionActivity activity;
    public final String marks;
    public final String percent;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("quiz_date", activity.quizDate);
        params.put("quiz_marks", marks);
        // The total counts two marks per question. With questionCount 25, for example, "50" is
        // sent.
        params.put("quiz_total_marks", String.valueOf(activity.questionCount * 2));
        params.put("quiz_percent", percent);

        return params;
    }

    public QuizResultRequest(QuestionActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String marks, String percent) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.marks = marks;
        this.percent = percent;
    }
}
