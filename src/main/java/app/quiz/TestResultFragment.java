/*
 * Full-screen result dialog for a quiz. Building its view walks every stored answer of the host
 * TestDetailActivity, reached by casting f(), and compares it with each question's correctoption.
 * It then shows the correct, incorrect and unattempted counts, the score out of two marks per
 * question, and a rounded percentage on a donut. The solution button puts the host in review mode
 * at question 0, and the reset button finishes the host and passes its intent to X.
 */
package app.quiz;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import b.m.a.c_2;

import com.github.lzyzsd.circleprogress.DonutProgress;

import teltavo.upsc.ias.R;
import teltavo.upsc.ias.tests.TestDetailActivity;
import teltavo.upsc.ias.tests.TestFirstActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestResultFragment extends c_2 {

    public TextView correctText;
    public TextView incorrectText;
    public TextView scoreText;
    public TextView timeText;
    public TextView totalText;
    public TextView unattemptedText;
    public Button solutionButton;
    public Button resetButton;
    public Toolbar toolbar;
    public DonutProgress donutProgress;

    @Override
    public void J(View view, Bundle savedInstanceState) {
        // The navigation button builds an intent for TestFirstActivity, hands it to X, finishes
        // the activity returned by f(), then calls Z with both flags false.
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p1)
            {
                Intent i = new Intent(f(), TestFirstActivity.class);

                X(i);
                f().finish();
                Z(false, false);
            }
        });
    }

    @Override
    public void z(Bundle savedInstanceState) {
        super.z(savedInstanceState);
        // Applies the AppTheme_FullScreenDialog style through b0; H later also stretches the
        // window to fill the screen.
        b0(0, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View A(LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.test_result_dialog, viewGroup, false);
        correctText = view.findViewById(R.id.txtCorrect);
        incorrectText = view.findViewById(R.id.txtInCorrect);
        totalText = view.findViewById(R.id.txtTotal);
        timeText = view.findViewById(R.id.txtTime);
        donutProgress = view.findViewById(R.id.donut_progress);
        toolbar = view.findViewById(R.id.toolbar);
        scoreText = view.findViewById(R.id.txtScore);
        unattemptedText = view.findViewById(R.id.txtUnattempted);
        solutionButton = view.findViewById(R.id.btnSolution);
        resetButton = view.findViewById(R.id.btnReset);

        // The time row is hidden, though its text is still filled in below.
        timeText.setVisibility(View.INVISIBLE);

        // The host must be a TestDetailActivity or this cast throws; answers, questions and
        // questionCount are all read from it.
        TestDetailActivity activity = ((TestDetailActivity) f());
        int correct = 0;
        int incorrect = 0;
        int unattempted = 0;

        // Loops over answers.size(), so each answer index i needs a question at i; a missing
        // question throws inside the try, and that answer is left out of every count.
        for (int i = 0; i < activity.answers.size(); i++) {
            try {
                JSONObject question = activity.questions.getJSONObject(i);
                JSONObject jsonObject;
                // Builds four entries marking which option is correct, so the stored answer
                // position (0 to 3) can be matched by index.
                JSONArray optionArray = new JSONArray();
                // Create a empty JSON Array

                for (int optionIndex = 0; optionIndex < 4; optionIndex++) {
                    // Create a JSON Object to insert the data into Array
                    // JSON object will nested  inside the Array.
                    jsonObject = new JSONObject(); // JSON Object is nested inside the Array(Object Array)
                    switch (optionIndex) {
                        // All case for Options

                        case 0:
                            // First Option
                            jsonObject.put("answer", question.getString("option1"));
                            // correctoption is compared as the text "1" to "4", counted from one,
                            // while positions here count from zero; e.g. correctoption "3" marks
                            // position 2.
                            if (question.getString("correctoption").equals("1")) {
                                jsonObject.put("is_correct", "Yes");
                            } else {
                                jsonObject.put("is_correct", "No");
                            }
                            break;

                        case 1:
                            // Second Option
                            jsonObject.put("answer", question.getString("option2"));
                            if (question.getString("correctoption").equals("2")) {
                                jsonObject.put("is_correct", "Yes");
                            } else {
                                jsonObject.put("is_correct", "No");
                            }
                            break;

                        case 2:
                            // Third Option
                            jsonObject.put("answer", question.getString("option3"));
                            if (question.getString("correctoption").equals("3")) {
                                jsonObject.put("is_correct", "Yes");
                            } else {
                                jsonObject.put("is_correct", "No");
                            }
                            break;

                        case 3:
                            // Fourth Option
                            jsonObject.put("answer", question.getString("option4"));
                            if (question.getString("correctoption").equals("4")) {
                                jsonObject.put("is_correct", "Yes");
                            } else {
                                jsonObject.put("is_correct", "No");
                            }
                            break;

                    }// Switch End

                    optionArray.put(jsonObject); // Nested all the JSON to Main JSON Array
                }// END of FOR Loop

                //Calculation Logic
                int yourAnswerId = activity.answers.get(i);
                // -1 means unanswered, so the question is counted as unattempted without checking
                // options.
                if(yourAnswerId != -1)
                {
                    boolean isCorrect = false;
                    // Correct only when the stored position is the one marked Yes; e.g.
                    // correctoption "2" with answer 1 is correct, with answer 0 incorrect, and any
                    // value outside 0 to 3 counts as incorrect.
                    for (int optionIndex = 0; optionIndex < optionArray.length(); optionIndex++)
                    {
                        JSONObject object = optionArray.getJSONObject(optionIndex);
                        String answer = object.getString("is_correct");
                        if(answer.equals("Yes") && yourAnswerId == optionIndex)
                        {
                            isCorrect = true;
                            break;
                        }
                    }
                    if(isCorrect)
                        correct++;
                    else
                        incorrect++;
                }
                else
                {
                    unattempted++;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.d("Total",String.valueOf(correct)+","+ String.valueOf(incorrect)+","+ String.valueOf(unattempted));
        // Two marks per correct answer, minus two thirds of a mark per incorrect one.
        double calculatedScore = (double)((correct*2)-(double)((2.00/3.00) *incorrect));
        // Holds the three counts and the score in that order; indexes 0 to 3 are read back below.
        final double results[] = new double[]{correct,incorrect,unattempted, calculatedScore};
        // Maximum marks come from questionCount, not answers.size(); e.g. 10 questions give 20.
        int totalScore = 2 * activity.questionCount;
        // Example: 6 correct and 3 incorrect of 10 give 12 - 2 = 10 marks, so obtScore is 10 / 20
        // * 100 = 50.00. Wrong answers can push it below zero, and a questionCount of 0 divides by
        // zero, giving NaN or infinity.
        double obtScore = ((double)results[3]/totalScore) * 100.00;
        String str = String.format("%.2f", obtScore);
        String str3 = String.format("%.2f", calculatedScore);
        correctText.setText("Correct: " + String.valueOf((int) results[0]));
        incorrectText.setText("Incorrect: " + String.valueOf((int) results[1]));
        // Two decimals over the whole-number maximum, e.g. "Score: 10.00/20".
        scoreText.setText("Score: " + String.format("%.2f",results[3]) + "/" + String.valueOf(totalScore));
        // Copies the host's timer label as it reads at this moment, e.g. "Time Over" once the
        // countdown has ended.
        timeText.setText("Time Taken: " + ((TestDetailActivity) f()).timeText.getText().toString());
        totalText.setText("Total Questions: " + String.valueOf(((TestDetailActivity) f()).questionCount));
        unattemptedText.setText("Unattempted: " + String.valueOf((int) results[2]));

        // The same ratio as obtScore rounded to a whole percent, e.g. 10 / 20 gives 50; a negative
        // score gives a negative value.
        int round = Math.round((float) ((calculatedScore / totalScore) * 100));
        donutProgress.setProgress(round);

        // attemptMode is set false before showQuestion(0) runs, so the first question is shown in
        // review mode; Z is called afterwards.
        solutionButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view1) {
                    ((TestDetailActivity)f()).attemptMode=false;
                    ((TestDetailActivity)f()).currentIndex = 0;
                    ((TestDetailActivity) f()).showQuestion(0);
                    Z(false, false);
            }
        });

        // Finishes the host first, then passes the intent the host was started with to X.
        resetButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p1)
            {
                ((TestDetailActivity) f()).finish();
                X(((TestDetailActivity) f()).getIntent());
            }
        });

        return view;
    }

    @Override
    public void H() {
        super.H();

        // e0 may be null, so the window is only resized when it is set; MATCH_PARENT both ways
        // makes it fill the screen.
        Dialog dialog = e0;
        if (dialog != null) {
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
