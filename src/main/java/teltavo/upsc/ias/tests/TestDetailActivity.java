/*
 * Runs a timed multiple-choice test and can also replay it read-only for review. onCreate binds
 * the views, starts a 120-minute countdown, and requests the questions for the test id in the
 * Intent. It hands this activity to its listener classes, which share its public fields.
 * showQuestion draws one question from questions at a given index. In attempt mode, picking an
 * option records it in answers and advanceQuestion moves to the next question, or offers to submit
 * on the last one. With attemptMode false, the options are locked, marked right or wrong, and the
 * user's pick is labelled.
 */
package teltavo.upsc.ias.tests;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import a.a.b.a.a_2;

import androidx.appcompat.app.AppCompatActivity;
import b.m.a.j;

import app.home.InstructionDialogFragment;
import app.quiz.TestBackTouchListener;
import app.quiz.TestCountDownTimer;
import app.quiz.TestPreviousClickListener;
import app.quiz.TestQuestionsErrorListener;
import app.quiz.TestQuestionsResponseListener;
import app.quiz.TestResultFragment;
import app.quiz.TestSubmitClickListener;
import app.quiz.TestSubmitDialogListener;
import app.ui.helper.ActivityHelper;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import teltavo.upsc.ias.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestDetailActivity extends AppCompatActivity {

    /**
     * Zero-based index of the question on screen; advanceQuestion updates it after drawing the
     * next question.
     */
    public int currentIndex=0;
    public ImageView answerImage,closeImage;
    public Button nextButton,previousButton;
    public Button submitButton;
    public TextView timeText;
    public TextView questionText,progressText;
    /**
     * Each element needs the string keys question, option1 to option4, and correctoption.
     */
    public JSONArray questions;
    public RadioGroup optionsGroup;
    public ProgressBar progressBar;
    public String testId="";
    /**
     * True while the test is being taken; false switches showQuestion to the locked review
     * display.
     */
    public boolean attemptMode=true;
    public ActivityHelper progressDialog;
    /**
     * Maps a question index to the chosen option's zero-based position, taken from the radio
     * button tag.
     */
    public HashMap<Integer,Integer> answers = new HashMap<>();
    public int questionCount;
    public RelativeLayout container;
    public TestCountDownTimer countDownTimer;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = new ActivityHelper(this);
        setContentView(R.layout.activity_test);
        questionText = (TextView)findViewById(R.id.txtQuestion);
        nextButton = (Button)findViewById(R.id.btnNext);
        previousButton = (Button)findViewById(R.id.btnPrevious);
        submitButton = (Button)findViewById(R.id.btnSubmit);
        container = (RelativeLayout)findViewById(R.id.rl);
        closeImage = (ImageView)findViewById(R.id.imgClose);
        progressText = (TextView)findViewById(R.id.txtProgress);
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        answerImage = (ImageView)findViewById(R.id.imgAnswer);
        timeText = (TextView)findViewById(R.id.txtTime);
        j fm = s();
        InstructionDialogFragment dlg = new InstructionDialogFragment();
        dlg.c0(fm,"example_dialog");
        // 120 minutes is 7,200,000 ms, ticking every 1000 ms. The timer starts here, while the
        // instructions dialog is up and questions are still loading. It is cancelled in onDestroy.
        long millisInFuture = TimeUnit.MINUTES.toMillis(120);
        long countDownInterval= 1000;
        countDownTimer = new TestCountDownTimer(this,millisInFuture,countDownInterval);
        countDownTimer.start();

        nextButton.setOnClickListener(new TestSubmitClickListener(this));
        previousButton.setOnClickListener(new TestPreviousClickListener(this));
        closeImage.setOnTouchListener(new TestBackTouchListener(this));
        submitButton.setOnClickListener(new TestSubmitDialogListener(this));
        // A missing extra leaves testId null, and string concatenation then writes the text null
        // into the URL.
        testId =getIntent().getStringExtra("id");
        String url = "https://quizserver.example/tests/testseries_detail.php?test_id="+testId;
        progressDialog.show();
        StringRequest stringRequest =  new StringRequest(Request.Method.GET, url, new TestQuestionsResponseListener(this), new TestQuestionsErrorListener(this));
        a_2.j0(this).add(stringRequest);
        // SRC_IN replaces the drawable's colour with white and keeps its alpha.
        progressBar.getProgressDrawable().setColorFilter(Color.parseColor("#FFFFFF"), android.graphics.PorterDuff.Mode.SRC_IN);

    }

    /**
     * Replaces the option area with a fresh layout for the question at index and sets the Previous
     * and Next state and the progress display. In attempt mode it attaches the listener that
     * records answers.
     */
    public void showQuestion(final int index){

        if(attemptMode)
        {
            submitButton.setText("Submit");
        }
        else
        {
            timeText.setVisibility(View.GONE);
            submitButton.setText("Done");

        }

        // The first question has no predecessor, so Previous is disabled and tinted grey.
        if(index==0)
        {

            previousButton.setEnabled(false);
            previousButton.setBackgroundTintList(getResources().getColorStateList(R.color.buttonDisabled));
        }
        else
        {

            previousButton.setEnabled(true);
            previousButton.setBackgroundTintList(getResources().getColorStateList(R.color.colorPrimary));
        }

        // Next is hidden on the last question, so finishing goes through advanceQuestion's prompt
        // or the Submit button.
        if(index==(questionCount-1))
        {
            //Last Question
            nextButton.setVisibility(View.GONE);
            if(!attemptMode)
            nextButton.setText("DONE");
            else
                nextButton.setText("SUBMIT");
        }

        else
        {
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setText("Next");
        }

        // Each call inflates a new RadioGroup; clearing first keeps groups from earlier questions
        // from stacking up.
        container.removeAllViews();
        View view = getLayoutInflater().inflate(R.layout.options_layout,null);
        container.addView(view);

        optionsGroup = (RadioGroup) view.findViewById(R.id.radioGroup);

        try {
            JSONObject questionObject = questions.getJSONObject(index);
            String question = questionObject.getString("question");
            // Html.fromHtml can leave trailing newlines, for example after a paragraph tag, which
            // trim removes.
            Spanned questionSpan = Html.fromHtml(question);
            question = trim(questionSpan).toString();
            // For index 0 of 25 questions, this shows "Q1. ..." and "Question : 1 of 25", and the
            // bar is set to 1 out of 25.
            questionText.setText("Q"+(index+1)+". "+question);
            progressText.setText("Question : "+(index+1) +" of "+ questionCount);
            progressBar.setMax(questionCount);
            progressBar.setProgress((index+1));
            JSONArray options = new JSONArray();

            // Option i is marked correct only when correctoption equals the string i+1. For
            // example, "3" marks i=2; any other value leaves all four marked "No". A missing key
            // makes getString throw.
            for(int i=0;i<4;i++)
            {
                JSONObject option = new JSONObject();

                switch(i) {
                    case 0:
                        option.put("answer",questionObject.getString("option1"));
                        if(!questionObject.getString("correctoption").equals("1"))
                            option.put("is_correct","No");
                        else
                            option.put("is_correct","Yes");

                        break;
                    case 1:
                        option.put("answer",questionObject.getString("option2"));
                        if(!questionObject.getString("correctoption").equals("2"))
                            option.put("is_correct","No");
                        else
                            option.put("is_correct","Yes");

                        break;
                    case 2:
                        option.put("answer",questionObject.getString("option3"));
                        if(!questionObject.getString("correctoption").equals("3"))
                            option.put("is_correct","No");
                        else
                            option.put("is_correct","Yes");

                        break;
                    case 3:
                        option.put("answer",questionObject.getString("option4"));
                        if(!questionObject.getString("correctoption").equals("4"))
                            option.put("is_correct","No");
                        else
                            option.put("is_correct","Yes");

                        break;
                }

                options.put(option);

            }



            // An entry for index must already exist, because a missing one makes the unboxing
            // throw. The catch then swallows it and no options are drawn.
            int selectedId = answers.get(index);
            for(int i=0;i<options.length();i++)
            {
                JSONObject option = options.getJSONObject(i);
                RadioButton rdbtn = (RadioButton) getLayoutInflater().inflate(R.layout.radio_button,null);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,RadioGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0,25,0,25);
                rdbtn.setLayoutParams(params);
                String ans  = option.getString("answer");
                String isCorrect = option.getString("is_correct");
                CharSequence sequence=trim(Html.fromHtml(ans));
                // Unique ids let the RadioGroup track which button is checked. The tag holds the
                // zero-based position that answers stores.
                rdbtn.setId(View.generateViewId());
                rdbtn.setText(sequence);
                rdbtn.setTag(i);

                if(!attemptMode)
                    rdbtn.setClickable(false);

                optionsGroup.addView(rdbtn);

                if(!attemptMode)
                {
                    if(isCorrect.equals("Yes"))
                    {
                        rdbtn.setBackground(getDrawable(R.drawable.radio_right_answer));
                    }
                    else
                    {
                        rdbtn.setBackground(getDrawable(R.drawable.radio_wrong_answer));
                    }
                }



                // In review the user's pick is labelled "(Your Answer)". In attempt mode it is
                // checked instead, before the listener below exists, so restoring an earlier
                // answer does not trigger an advance.
                if(selectedId==i)
                {
                    if(!attemptMode)
                    {
                        String text = sequence + "<b><font color=#7f0c7b>  (Your Answer)</font> </b>";
                        rdbtn.setText(Html.fromHtml(text));
                        rdbtn.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }
                    else
                        rdbtn.setChecked(true);
                }

            }

            if(attemptMode) {
                optionsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final RadioGroup group, int checkedId) {
                        RadioButton button = (RadioButton)group.findViewById(checkedId);
                        int storedAnswer=(Integer)button.getTag();
                        answers.put(index,storedAnswer);

                        // The 500 ms pause lets the selection show before the next question
                        // replaces it. Only the latest choice advances, and only while its
                        // question is still shown.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // answers.get returns an Integer, which is unboxed against the int
                                // storedAnswer, so the values are compared, not references.
                                if (currentIndex == index && answers.get(index) == storedAnswer) advanceQuestion(TestDetailActivity.this);
                            }
                        }, 500);
                    }
                });
            }
            else
            {
                optionsGroup.setEnabled(false);
            }
        }
        catch (Exception e)
        {
            // Any JSON or lookup failure is only printed, which leaves the question partly drawn.
            e.printStackTrace();
        }
    }



    /**
     * Strips leading and trailing characters for which Character.isWhitespace is true, using
     * subSequence so that styled spans inside the range are kept. "  ab \n" gives "ab", and an
     * empty or all-whitespace input gives an empty sequence.
     */
    public static CharSequence trim(CharSequence s) {
        int start = 0;
        int end = s.length();
        while (start < end && Character.isWhitespace(s.charAt(start))) {
            ++start;
        }
        while (end > start && Character.isWhitespace(s.charAt(end-1))) {
            --end;
        }
        return s.subSequence(start, end);
    }


    /**
     * Draws the next question first and then increments currentIndex, so once this returns
     * currentIndex matches the question on screen.
     */
    public static void advanceQuestion(TestDetailActivity activity) {

        if(activity.currentIndex==(activity.questionCount-1))
        {
            // On the last question there is nothing to advance to, so the user is asked to confirm
            // submission with an empty description.
            activity.showConfirmDialog("Do you want to submit the Test?","");
        }
        else {
            activity.showQuestion(activity.currentIndex+1);
            activity.currentIndex++;
        }
    }



    /**
     * Shows a custom-layout dialog whose only wired button opens TestResultFragment and then
     * dismisses the dialog.
     */
    public final void showConfirmDialog(final String txt,String txtdesc) {
        final View view= LayoutInflater.from(TestDetailActivity.this).inflate(R.layout.alert_dialog_daily,null);
        AlertDialog.Builder popupdlgBuilder = new AlertDialog.Builder(TestDetailActivity.this,R.style.CustomAlertDialog);
        popupdlgBuilder.setView(view);
        view.setBackgroundResource(android.R.color.transparent);
        TextView heading = (TextView)view.findViewById(R.id.txtHeading);
        TextView desc = (TextView)view.findViewById(R.id.txtDesc);
        TextView dismiss = (TextView)view.findViewById(R.id.txtOK);
        heading.setText(txt);
        desc.setText(txtdesc);
        final AlertDialog dialog=popupdlgBuilder.create();
        dialog.show();
        Rect displayRectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // The width is set after show(), since the dialog window is only laid out then. A 1080 px
        // visible frame gives 864 px.
        dialog.getWindow().setLayout((int)(displayRectangle.width() * 0.8f), LinearLayout.LayoutParams.WRAP_CONTENT);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                j fm = s();
                TestResultFragment dlg = new TestResultFragment();
                dlg.c0(fm, "example_dialog");
                dialog.dismiss();
            }
        });



    }




    /**
     * Back always goes to TestFirstActivity and closes this test, instead of returning to the
     * previous screen.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent(TestDetailActivity.this, TestFirstActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from ticking on after the activity is gone.
        countDownTimer.cancel();
    }
}
