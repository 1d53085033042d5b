/*
 * Drives the daily-quiz and test-series screens end to end in Robolectric, against content served
 * by the Host rule. Helpers open each flow from its list: they pick the first row, dismiss the
 * instructions and wait for three questions. They answer by clicking or tapping options and
 * advance the main looper past the 500 ms auto-advance. They then confirm the submit dialog and
 * read the result fragment found under the "example_dialog" tag. The tests check navigation,
 * scoring, what reaches /test_result.php, review mode, the two-hour countdown, and that failed
 * requests close the loading dialog.
 */
package teltavo.upsc.ias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.home.InstructionDialogFragment;
import app.home.ResultFragment;
import app.quiz.TestResultFragment;
import teltavo.upsc.ias.activity.QuestionActivity;
import teltavo.upsc.ias.activity.QuizFirstActivity;
import teltavo.upsc.ias.tests.TestDetailActivity;
import teltavo.upsc.ias.tests.TestFirstActivity;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own Host; content removed
     * from host.server in one test does not carry into the next, and posted forms are counted per
     * test.
     */
    @Rule
    public Host host = new Host();

    /** Waits for the list's rows, taps one and returns the Intent it starts. */
    private static Intent pick(Activity list, RecyclerView rows, int row, String title) throws Exception {
        // Rows appear only after the list request completes, so the child count is polled instead
        // of read at once.
        Host.until(() -> rows.getChildCount() > 0);
        assertEquals(title, ((TextView) rows.getChildAt(row).findViewById(R.id.txtTitle)).getText().toString());
        // Host.tap sends the tap through the RecyclerView itself rather than calling performClick;
        // picking a row must also finish the list screen.
        Host.tap(rows, rows.getChildAt(row));
        assertTrue(list.isFinishing());
        return shadowOf(list).getNextStartedActivity();
    }

    private static Fragment dialog(Activity activity) {
        // Fragment transactions commit on the main looper, so it is drained first; the lookup
        // returns null once the dialog has been dismissed.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentByTag("example_dialog");
    }

    private static RadioButton option(RadioGroup group, int i) {
        return (RadioButton) group.getChildAt(i);
    }

    /** Chooses option i and lets the 500 ms auto-advance run. */
    private static void choose(RadioGroup group, int i) {
        // performClick skips touch dispatch; the 600 ms idle outlasts the 500 ms delay, so exactly
        // one auto-advance has run when this returns.
        option(group, i).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    /** Taps option i as a finger would, once the new options are laid out. */
    private static void tapOption(RadioGroup group, int i) {
        // Idling first lets the newly bound options be measured, since a touch needs real bounds
        // to land on the option.
        shadowOf(Looper.getMainLooper()).idle();
        Host.tap(group, option(group, i));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    /** Taps OK in the latest confirm dialog, whose heading must be heading. */
    private static void confirm(String heading) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The window background colour and the heading are both checked before OK is clicked.
        assertEquals(Color.WHITE, ((ColorDrawable) alert.getWindow().getDecorView().getBackground()).getColor());
        assertEquals(heading, ((TextView) alert.findViewById(R.id.txtHeading)).getText().toString());
        alert.findViewById(R.id.txtOK).performClick();
        // Lets the fragment transaction queued by OK run, so that dialog() can then find the
        // result fragment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static QuestionActivity openDailyQuiz() throws Exception {
        QuizFirstActivity list = Robolectric.buildActivity(QuizFirstActivity.class).setup().get();
        // The first row's date must reach QuestionActivity as the "date" extra; the restart intent
        // later carries the same value again.
        Intent next = pick(list, list.recyclerView, 0, "2026-12-15");
        assertEquals("2026-12-15", next.getStringExtra("date"));
        QuestionActivity quiz = Robolectric.buildActivity(QuestionActivity.class, next).setup().get();
        InstructionDialogFragment instructions = (InstructionDialogFragment) dialog(quiz);
        assertTrue(instructions.getDialog().isShowing());
        instructions.startButton.performClick();
        assertNull(dialog(quiz));
        // Questions arrive from the server, so questionCount is polled until all three are loaded.
        Host.until(() -> quiz.questionCount == 3);
        return quiz;
    }

    @Test
    public void dailyQuiz() throws Exception {
        QuestionActivity quiz = openDailyQuiz();
        assertEquals("Which article of the Constitution abolishes untouchability?", quiz.questionText.getText().toString());
        assertEquals("1 of 3", quiz.progressText.getText().toString());
        // Previous is disabled on the first question.
        assertFalse(quiz.previousButton.isEnabled());
        // Option 1 is the right answer to question 1, which gives Correct: 1 after submitting; the
        // auto-advance then moves on to question 2.
        choose(quiz.optionsGroup, 1);
        assertEquals("2 of 3", quiz.progressText.getText().toString());
        // Going back shows the saved choice as a checked option again.
        quiz.previousButton.performClick();
        assertTrue(option(quiz.optionsGroup, 1).isChecked());
        // Two presses: the first returns to question 2, the second reaches question 3, where Next
        // is hidden and only Submit remains.
        quiz.nextButton.performClick();
        quiz.nextButton.performClick();
        assertEquals("3 of 3", quiz.progressText.getText().toString());
        assertEquals(View.GONE, quiz.nextButton.getVisibility());
        quiz.submitButton.performClick();
        confirm("Do you want to submit the Quiz?");
        ResultFragment result = (ResultFragment) dialog(quiz);
        assertEquals("Correct: 1", result.correctText.getText().toString());
        // Reset finishes this screen and starts a new QuestionActivity for the same date.
        result.resetButton.performClick();
        assertTrue(quiz.isFinishing());
        Intent restart = shadowOf(quiz).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("2026-12-15", restart.getStringExtra("date"));

        QuestionActivity again = Robolectric.buildActivity(QuestionActivity.class, restart).setup().get();
        // Back on a quiz does more than finish: it also starts the date list explicitly.
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(QuizFirstActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    private static TestDetailActivity openTest() throws Exception {
        TestFirstActivity list = Robolectric.buildActivity(TestFirstActivity.class).setup().get();
        Intent next = pick(list, list.recyclerView, 0, "Polity Test 1");
        assertEquals("1", next.getStringExtra("id"));
        TestDetailActivity test = Robolectric.buildActivity(TestDetailActivity.class, next).setup().get();
        // Test instructions are dismissed through their navigation icon, not through a start
        // button.
        Host.tapNavigation(dialog(test).getView());
        assertNull(dialog(test));
        Host.until(() -> test.questionCount == 3);
        return test;
    }

    @Test
    public void testSeriesQuiz() throws Exception {
        TestDetailActivity test = openTest();
        assertEquals("Q1. Right to Constitutional Remedies is in", test.questionText.getText().toString());
        assertEquals("Question : 1 of 3", test.progressText.getText().toString());
        // Index 2 holds the right answer to question 1.
        assertEquals("Article 32", option(test.optionsGroup, 2).getText().toString());
        // Three choices answer all three questions; the auto-advance after the last one brings up
        // the submit confirmation without Submit being pressed. Choices 2 and 0 on the first two
        // questions are right, which gives Correct: 2.
        choose(test.optionsGroup, 2);
        choose(test.optionsGroup, 0);
        choose(test.optionsGroup, 0);
        confirm("Do you want to submit the Test?");
        TestResultFragment result = (TestResultFragment) dialog(test);
        assertEquals("Correct: 2", result.correctText.getText().toString());
        assertEquals("Total Questions: 3", result.totalText.getText().toString());
        // Reset restarts the same test, carrying the id "1" again.
        result.resetButton.performClick();
        assertTrue(test.isFinishing());
        Intent restart = shadowOf(test).getNextStartedActivity();
        assertEquals(TestDetailActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("1", restart.getStringExtra("id"));

        // Back leaves for the test list.
        TestDetailActivity again = Robolectric.buildActivity(TestDetailActivity.class, restart).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(TestFirstActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAnswerAdvancesOnceEvenWhenNextOrAnotherOptionFollowsWithinHalfASecond() throws Exception {
        QuestionActivity quiz = openDailyQuiz();
        // A click followed by Next inside the delay: the pending auto-advance and Next together
        // must still move on by only one question.
        option(quiz.optionsGroup, 1).performClick();
        quiz.nextButton.performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals("2 of 3", quiz.progressText.getText().toString());

        TestDetailActivity test = openTest();
        // A second option chosen within the half second replaces the first answer, and the
        // question still advances only once, so answers holds index 0 for question 1.
        option(test.optionsGroup, 2).performClick();
        choose(test.optionsGroup, 0);
        assertEquals("Question : 2 of 3", test.progressText.getText().toString());
        assertEquals(0, (int) test.answers.get(0));
    }

    @Test
    public void failedRequestsCloseTheLoader() throws Exception {
        // Without the "tests" content the server fails these requests; each screen must still hide
        // its loading dialog.
        host.server.content.remove("tests");
        TestFirstActivity list = Robolectric.buildActivity(TestFirstActivity.class).setup().get();
        TestDetailActivity test = Robolectric.buildActivity(TestDetailActivity.class, new Intent().putExtra("id", "1")).setup().get();
        // loading is a new variable on each pass, so each lambda captures its own dialog.
        for (Dialog loading : new Dialog[]{list.progressDialog.dialog, test.progressDialog.dialog}) {
            Host.until(() -> !loading.isShowing());
        }
    }

    /** Daily quiz 2026-12-15 answered right, wrong, and the third left; submitted. */
    private static ResultFragment dailyResult() throws Exception {
        QuestionActivity quiz = openDailyQuiz();
        // Submit is then pressed on question 3 with nothing chosen, which is what leaves that
        // question unattempted.
        choose(quiz.optionsGroup, 1);
        choose(quiz.optionsGroup, 0);
        quiz.submitButton.performClick();
        confirm("Do you want to submit the Quiz?");
        return (ResultFragment) dialog(quiz);
    }

    /** Polity Test 1 answered right, wrong, and the third left; submitted. */
    private static TestResultFragment testResult() throws Exception {
        TestDetailActivity test = openTest();
        choose(test.optionsGroup, 2);
        choose(test.optionsGroup, 1);
        test.submitButton.performClick();
        // The submit button's confirmation carries the Quiz heading here, while the auto-submit
        // after the last answer in testSeriesQuiz carries the Test heading.
        confirm("Do you want to submit the Quiz?");
        return (TestResultFragment) dialog(test);
    }

    private static String counts(View result) {
        // Joins the five count labels and the donut text into one string, so both result fragments
        // can be checked against the same expectation.
        return text(result, R.id.txtCorrect) + ", " + text(result, R.id.txtInCorrect) + ", " + text(result, R.id.txtUnattempted)
                + ", " + text(result, R.id.txtScore) + ", " + text(result, R.id.txtTotal) + ", " + text(result, R.id.donut_progress);
    }

    @Test
    public void scoresRightWrongAndUnattemptedAndPostsDailyResult() throws Exception {
        // One right, one wrong and one left across three questions: 1.33 scored out of 6, and 1.33
        // / 6 is 22.22 %, which the donut shows as 22%.
        String expected = "Correct: 1, Incorrect: 1, Unattempted: 1, Score: 1.33/6, Total Questions: 3, 22%";
        ResultFragment daily = dailyResult();
        assertEquals(expected, counts(daily.getView()));
        // The bar's back arrow leaves for the date list.
        Activity quiz = daily.getActivity();
        Host.tapNavigation(daily.getView());
        assertEquals(QuizFirstActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        // The result is posted asynchronously, so the count of posted forms is polled.
        Host.until(() -> host.server.posted("/test_result.php").size() == 1);
        Map<String, String> posted = host.server.posted("/test_result.php").get(0);
        assertEquals("2026-12-15", posted.get("quiz_date"));
        assertEquals("1.33", posted.get("quiz_marks"));
        assertEquals("6", posted.get("quiz_total_marks"));
        // The posted percent keeps two decimals, while the donut shows the whole number.
        assertEquals("22.22", posted.get("quiz_percent"));

        TestResultFragment test = testResult();
        assertEquals(expected, counts(test.getView()));
        // Time taken shows the countdown text as it stood at submit; 119 : 5x means at most ten
        // seconds of the 120 minutes had passed.
        assertTrue(test.timeText.getText().toString().matches("Time Taken: Time Left: 119 : 5\\d \\(mm:ss\\)"));
        Activity detail = test.getActivity();
        Host.tapNavigation(test.getView());
        assertEquals(TestFirstActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    private static int background(RadioGroup group, int i) {
        // Compares the resource id that the option's background was created from; this is how
        // right and wrong markings are told apart.
        return shadowOf(option(group, i).getBackground()).getCreatedFromResId();
    }

    @Test
    public void reviewLocksOptionsAndMarksRightWrongAndYourAnswer() throws Exception {
        ResultFragment daily = dailyResult();
        QuestionActivity quiz = (QuestionActivity) daily.getActivity();
        // Solution reopens the submitted quiz at question 1 in review mode, where Submit reads
        // Done.
        daily.solutionButton.performClick();
        assertEquals("1 of 3", quiz.progressText.getText().toString());
        assertEquals("Done", quiz.submitButton.getText().toString());
        // The chosen option carries the suffix, trailing space included.
        assertEquals("Article 17 (Your Answer) ", option(quiz.optionsGroup, 1).getText().toString());
        assertEquals(R.drawable.radio_right_answer, background(quiz.optionsGroup, 1));
        assertEquals(R.drawable.radio_wrong_answer, background(quiz.optionsGroup, 0));
        // A real tap on a locked option neither checks it nor moves on to another question.
        tapOption(quiz.optionsGroup, 0);
        assertFalse(option(quiz.optionsGroup, 0).isChecked());
        assertEquals("1 of 3", quiz.progressText.getText().toString());
        quiz.submitButton.performClick();
        // Done asks to view the result, then shows ResultFragment again.
        confirm("Do you want to view the Result?");
        assertTrue(dialog(quiz) instanceof ResultFragment);
        // Real time, not looper time, gives any second post time to reach the server; only the one
        // from the earlier submit may be there.
        Thread.sleep(300);
        assertEquals(1, host.server.posted("/test_result.php").size());

        TestResultFragment result = testResult();
        TestDetailActivity test = (TestDetailActivity) result.getActivity();
        result.solutionButton.performClick();
        // Review mode hides the timer.
        assertEquals(View.GONE, test.timeText.getVisibility());
        // correctoption "3" marks option3, "1" option1.
        assertEquals(R.drawable.radio_right_answer, background(test.optionsGroup, 2));
        assertEquals(R.drawable.radio_wrong_answer, background(test.optionsGroup, 0));
        assertEquals("Article 32 (Your Answer) ", option(test.optionsGroup, 2).getText().toString());
        tapOption(test.optionsGroup, 3);
        assertFalse(option(test.optionsGroup, 3).isChecked());
        // On question 2 the right answer is option 0, and option 1, the one chosen, is marked
        // wrong.
        test.nextButton.performClick();
        assertEquals(R.drawable.radio_right_answer, background(test.optionsGroup, 0));
        assertEquals(R.drawable.radio_wrong_answer, background(test.optionsGroup, 1));
    }

    @Test
    public void timerCountsDownInMinutesAndSecondsThenEnds() throws Exception {
        TestDetailActivity test = openTest();
        // Right after opening, the countdown reads 120 : 00 or, if a tick has already run, 119 :
        // 59.
        assertTrue(test.timeText.getText().toString().matches("Time Left: 1(20 : 00|19 : 59) \\(mm:ss\\)"));
        // After 117 minutes, two or three minutes remain, depending on where the first tick fell.
        ShadowLooper.idleMainLooper(117, TimeUnit.MINUTES);
        assertTrue(test.timeText.getText().toString().matches("Time Left: 0[23] : [0-5]\\d \\(mm:ss\\)"));
        // 121 minutes in all passes the 120-minute limit, so the text becomes Time Over.
        ShadowLooper.idleMainLooper(4, TimeUnit.MINUTES);
        assertEquals("Time Over", test.timeText.getText().toString());

        // A left test's timer stops with it.
        ActivityController<TestDetailActivity> left = Robolectric.buildActivity(TestDetailActivity.class, new Intent().putExtra("id", "1")).setup();
        // Back starts the list; the controller is then driven through pause, stop and destroy so
        // that the activity's teardown runs.
        left.get().onBackPressed();
        String shown = left.get().timeText.getText().toString();
        left.pause().stop().destroy();
        // This is enough looper time to end a running countdown; the text must stay unchanged, so
        // no countdown callback updates it after teardown.
        ShadowLooper.idleMainLooper(121, TimeUnit.MINUTES);
        assertEquals(shown, left.get().timeText.getText().toString());
    }
}
