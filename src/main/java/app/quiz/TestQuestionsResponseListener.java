/*
 * Volley success callback that stores the parsed question array on the test detail activity and,
 * in attempt mode, resets the answers and shows the first question.
 */
package app.quiz;

import teltavo.upsc.ias.tests.TestDetailActivity;

import com.android.volley.Response;

import org.json.JSONArray;

public class TestQuestionsResponseListener implements Response.Listener {

    public final TestDetailActivity activity;

    @Override
    public void onResponse(Object response) {
        String response1 = ((String) response);

        try {
            // Replaced even outside attempt mode, where no reset follows.
            activity.questions = new JSONArray(response1);
            if(activity.attemptMode) {
                // Mark every question as unanswered.
                activity.questionCount = activity.questions.length();
                activity.currentIndex=0;
                for (int i = 0; i < activity.questionCount; i++) {
                    // -1 is the unanswered marker that TestResultFragment counts as unattempted;
                    // e.g. five questions give keys 0 to 4, each mapped to -1.
                    activity.answers.put(i,-1);
                }
                activity.showQuestion(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the dialog after success or after a failure, which is only printed.
            activity.progressDialog.hideLoading();
        }
    }

    public TestQuestionsResponseListener(TestDetailActivity activity) {
        this.activity = activity;
    }
}
