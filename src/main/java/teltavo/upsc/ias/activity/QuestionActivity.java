/*
 * Runs one dated quiz screen: onCreate finds the views, attaches listeners, then calls loadQuiz,
 * which fetches that date's questions over Volley and renders the first one. The fetched JSON
 * array, currentIndex, questionCount and the selectedAnswers map are shared state. showQuestion
 * renders whatever index it is given from them, and the radio-group listener records a choice and
 * then calls goToNext after half a second. When isAttempting is false, showQuestion instead marks
 * each option right or wrong and labels the stored choice. Listener objects built in onCreate
 * receive this activity itself, whose fields are all public.
 */
package teltavo.upsc.ias.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import b.m.a.j;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import c.e.b.c.a.e_2;
import c.e.b.c.a.l;

import app.home.InstructionDialogFragment;
import app.home.QuestionAdClickListener;
import app.home.QuestionButtonClickListener;
import app.home.QuestionPreviousClickListener;
import app.home.QuestionSubmitListener;
import app.home.QuestionTouchListener;

import app.ui.helper.ActivityHelper;

import java.util.HashMap;
import java.util.Map;

import teltavo.upsc.ias.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionActivity extends AppCompatActivity

{
    public TextView questionText;
    public Button nextButton,previousButton,submitButton;
    public ImageView closeImage,answerImage;
    public RadioGroup optionsGroup;
    public RelativeLayout container;
    /**
     * Index of the question on screen; goToNext raises it only after showQuestion has rendered the
     * next index, and the delayed auto-advance compares against it.
     */
    public int currentIndex = 0;
    /**
     * Filled from the launching intent's "date" extra and used as the last path segment of the
     * quiz URL in loadQuiz.
     */
    public String quizDate ="";
    /**
     * Set from the response array's length; showQuestion treats questionCount-1 as the last index
     * and goToNext stops there.
     */
    public int questionCount;
    /**
     * Question objects from the response's "data" array; each needs "question_title" and an
     * "answers_data" array whose items carry "answer" and "is_correct".
     */
    public JSONArray questions ;
    public TextView progressText;
    public ProgressBar progressBar;
    /**
     * Maps question index to chosen option position; loadQuiz seeds every index with -1, which
     * matches no option tag because tags start at 0, so an unanswered question shows nothing
     * checked.
     */
    public HashMap<Integer,Integer> selectedAnswers = new HashMap<>();

    public ActivityHelper loadingDialog;

    /**
     * Switches showQuestion between taking answers (checkable options, Submit label) and review
     * (locked options coloured by correctness); loadQuiz renders only while it is true.
     */
    public boolean isAttempting = true;

    public l interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        loadingDialog = new ActivityHelper(this);
        setContentView(R.layout.activity_survey);
        questionText = (TextView)findViewById(R.id.txtQuestion);
        nextButton = (Button)findViewById(R.id.btnNext);
        previousButton = (Button)findViewById(R.id.btnPrevious);
        submitButton = (Button)findViewById(R.id.btnSubmit);
        container = findViewById(R.id.rl);
        closeImage=(ImageView) findViewById(R.id.imgClose);
        progressText = (TextView)findViewById(R.id.txtProgress);
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        answerImage = (ImageView)findViewById(R.id.imgAnswer);
        j fm = s();

        InstructionDialogFragment dialogFragment=new InstructionDialogFragment();
        dialogFragment.c0(fm,"example_dialog");

        // Each listener is constructed with this activity, so it has access to currentIndex,
        // selectedAnswers and the views through the public fields.
        nextButton.setOnClickListener(new QuestionButtonClickListener(this));
        previousButton.setOnClickListener(new QuestionPreviousClickListener(this));
        closeImage.setOnTouchListener(new QuestionTouchListener(this));
        submitButton.setOnClickListener(new QuestionSubmitListener(this));


        interstitialAd = new l(this);
        interstitialAd.d(getString(R.string.inter_first));
        e_2 adRequest = new e_2.a_2().a();
        interstitialAd.b(adRequest);

        // Read before loadQuiz because the request URL is built from it.
        quizDate = getIntent().getStringExtra("date");

        // loadQuiz only builds and queues the request; questions appear later in the response
        // callback, so code after this line cannot assume they are loaded.
        try {
            loadQuiz(quizDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // SRC_IN keeps the progress drawable's shape and alpha but replaces its colour with white.
        progressBar.getProgressDrawable().setColorFilter(Color.parseColor("#FFFFFF"), android.graphics.PorterDuff.Mode.SRC_IN);

    }

    /**
     * Strips leading and trailing whitespace while keeping the sequence's spans, which turning
     * Html.fromHtml output into a String would drop. Example: "  Q1\n\n" gives "Q1";
     * all-whitespace input ends with start equal to end and returns an empty sequence.
     * Character.isWhitespace does not count the non-breaking space, so one produced from &nbsp;
     * stays.
     */
    public static CharSequence trim(CharSequence s) {
        int start = 0;
        int end = s.length();
        while (start < end) {
            if (!Character.isWhitespace(s.charAt(start)))
                break;
            start++;
        }

        while (start < end) {
            if (!Character.isWhitespace(s.charAt(end - 1)))
                break;
            end--;

        }

        return s.subSequence(start, end);
    }

    /**
     * Rebuilds the whole option list for one index from the stored JSON and selectedAnswers, so
     * calling it again for an earlier index shows the saved choice. Any JSON or lookup failure is
     * caught at the end and only printed, leaving the views updated so far in place.
     */
    public void showQuestion(final int index) {

        if (isAttempting)
            submitButton.setText("Submit");
        else
            submitButton.setText("Done");

        //Function to check if previous button needs to be disabled
        if (index==0){
            previousButton.setEnabled(false);
            previousButton.setBackgroundTintList(getResources().getColorStateList(R.color.buttonDisabled));
        }
        else {
            previousButton.setEnabled(true);
            previousButton.setBackgroundTintList(getResources().getColorStateList(R.color.colorPrimary));
        }

        //function to check if next button needs to be shifted to submit


        if (index == questionCount-1){
            nextButton.setVisibility(View.GONE);
            if (!isAttempting)
            nextButton.setText("DONE");
            else
            nextButton.setText("SUBMIT");
        }

        else {
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setText("Next");
        }
        // Old options are removed so the newly inflated layout replaces the previous question's
        // instead of stacking under it.
        container.removeAllViews();

        //function to select options layout
        View view = getLayoutInflater().inflate(R.layout.options_layout, null);
        container.addView(view);

        //Get all elements from options layout
        optionsGroup = (RadioGroup)view.findViewById(R.id.radioGroup);

        JSONObject question = null;

       //Converts html to simple string
        try {
             question = questions.getJSONObject(index);

            CharSequence charSequence = Html.fromHtml(question.getString("question_title"));
            final CharSequence Question =  trim(charSequence);
            questionText.setText(Question);

            // The display is one-based: index 2 of 10 questions reads "3 of 10" and fills the bar
            // to 3 of a maximum of 10.
            progressText.setText(String.valueOf(index+1)+" of "+questionCount);

            progressBar.setMax(questionCount);
            progressBar.setProgress(index+1);

            JSONArray ansArray= question.getJSONArray("answers_data");
            // Unboxes the saved choice, where -1 means none; an index with no key throws here and
            // is caught below, so no options are built.
            final int ansCorrect = selectedAnswers.get(index);

            for (int i=0;i<ansArray.length();i++){
                JSONObject ansObject = ansArray.getJSONObject(i);

                // Each option gets a freshly generated id because RadioGroup tracks the checked
                // button by id.
                RadioButton radioButton = (RadioButton)getLayoutInflater().inflate(R.layout.radio_button, null);
                RadioGroup.LayoutParams params =
                        new RadioGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // These margins are raw pixels, 25 above and below, not dp.
                params.setMargins( 0, 25, 0, 25 );
                radioButton.setLayoutParams( params );

                String ansString = ansObject.getString("answer");
                String isCorrect = ansObject.getString("is_correct");

                final CharSequence ans = trim(Html.fromHtml(ansString));

                radioButton.setId(View.generateViewId());
                radioButton.setText(ans);
                // The tag holds the option's position in answers_data; the change listener reads
                // it back, so selectedAnswers stores positions, not view ids.
                radioButton.setTag(i);


                if (!isAttempting)  radioButton.setClickable(false);


                optionsGroup.addView(radioButton);


                // Only the exact string "Yes" in is_correct counts as correct; any other value
                // gets the wrong-answer background.
                if(!isAttempting) {
                    if (isCorrect.equals("Yes")) {

                        radioButton.setBackground(getDrawable(R.drawable.radio_right_answer));
                    } else {
                        radioButton.setBackground(getDrawable(R.drawable.radio_wrong_answer));
                    }
                }

                // While attempting, the saved choice is re-checked. The change listener is
                // attached only after this loop, so restoring a choice does not record it again or
                // start an auto-advance.
                if (ansCorrect == i) {
                    if (!isAttempting) {
                        String color1 = "<font color=#7f0c7b>";
                       // The concatenation turns ans into plain text, and the whole string is
                       // parsed again as HTML to add the bold coloured "(Your Answer)" suffix.
                       radioButton.setText(Html.fromHtml(ans + "<b>" + color1 + "  (Your Answer)" + "</font> " + "</b>"));
                       radioButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }else {
                        radioButton.setChecked(true);
                    }
                }

            }

            if (isAttempting) {


                //function to get the answer that is selected
                optionsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                        int ans = (Integer) radioButton.getTag();
                        // Stored immediately, so the choice is kept when moving back and forth
                        // even if the delayed advance does not run.
                        selectedAnswers.put(index, ans);


                        // Only the latest choice advances, and only while its question is still
                        // shown, so Next or another choice within the delay skips no question.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (currentIndex == index && selectedAnswers.get(index) == ans) goToNext(QuestionActivity.this);
                            }
                        }, 500);

                    }
                });

            }else {
                // In review, the group is disabled as well as each button being made unclickable
                // above.
                optionsGroup.setEnabled(false);
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }


     }

    //function to check selected answer and load next question
    public static void goToNext(QuestionActivity questionActivity) {
        // Does nothing at the last index. Otherwise it renders the next question first and only
        // then increments currentIndex: from 3 it shows question 4 and sets currentIndex to 4.
        int currentQuestion = questionActivity.currentIndex;
        int totalCount = questionActivity.questionCount;
        if (currentQuestion!=totalCount-1) {

            currentQuestion++;
            questionActivity.showQuestion(currentQuestion);
            questionActivity.currentIndex++;

        }
    }


    //alert dialog
    public static void showAlertDialog(final QuestionActivity ac, String hd, String msg) {
        View customDialogView = LayoutInflater.from(ac).inflate(R.layout.alert_dialog_daily, null);

        //We will set custom view of alert dialog using setContentView method of dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(ac, R.style.CustomAlertDialog);
        builder.setView(customDialogView);
        customDialogView.setBackgroundResource(android.R.color.transparent);
        TextView Descri = (TextView) customDialogView.findViewById(R.id.txtHeading);
        //We will initialize views of dialog using custom dialog view

        TextView Title = (TextView) customDialogView.findViewById(R.id.txtDesc);
        TextView btnLogout =(TextView)customDialogView.findViewById(R.id.txtOK);
        //Setting values in views

        Descri.setText(hd);
        Title.setText(msg);
        AlertDialog dialog = builder.create();
        dialog.show();


        //Dialog width is 80% of the visible display frame
        final Rect displayRectangle = new Rect();
        Window window = ac.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // The width comes from the activity's visible frame: a 1080-px-wide frame gives 864 px.
        // The height wraps the content.
        dialog.getWindow().setLayout((int)(displayRectangle.width() * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);


        btnLogout.setOnClickListener(new QuestionAdClickListener(ac, dialog));
    }

    /**
     * Shows the loading dialog, then queues a GET for the given date. The dialog is hidden on
     * success, inside finally so parse failures are covered, and on network error.
     */
    public final void loadQuiz(final String quizDate) throws JSONException {

        loadingDialog.show();
        // An empty JSON body goes with the GET; the date is carried only by the URL.
        JSONObject jsonobject = new JSONObject();
        String url = "https://www.quizbackend.example/api/v1/daily-quiz/"+quizDate;
        Log.d("SurveyURL",url);
        Request jsonObjectRequest = new JsonObjectRequest ( Request.Method.GET, url,  jsonobject,
                new Response.Listener<JSONObject>(){
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            Log.d("SurveyResponse",response.toString());

                            // questions is replaced in either mode, but only the attempting branch
                            // sets questionCount, resets currentIndex and renders.
                            questions = response.getJSONArray("data");






                            if (isAttempting){

                                questionCount = questions.length();
                                currentIndex = 0;

                                // Puts -1 at each index from 0 to questionCount-1, e.g. keys 0 to
                                // 9 for 10 questions. showQuestion unboxes these entries, so every
                                // index it shows needs one.
                                for (int i=0;i<questionCount;i++){
                                    selectedAnswers.put(i,-1);
                                }

                                showQuestion(0);
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();

                        } finally {
                            loadingDialog.hideLoading();
                        }
                    }



                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the message is only logged; no question is rendered.
                        Log.d("Error","Error: " + error.getMessage());
                        loadingDialog.hideLoading();
                    }
                }){

            //getting headers for the request
            @Override
            public Map<String, String> getHeaders(){
                // Replaces Volley's default empty header map for this request only.
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");

                return params;
            }

        };

        RequestQueue requestQueue = a.a.b.a.a_2.j0(this);
        // 30-second initial timeout, at most one retry, backoff multiplier 1.0.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1.0f));

        // Queued asynchronously; Volley delivers the callbacks on the main thread, which lets them
        // update views directly.
        requestQueue.add(jsonObjectRequest);
    }

    @Override
    public void onBackPressed() {
        // Back relaunches the quiz list and closes this screen, so the answers held in
        // selectedAnswers are dropped.
        startActivity(new Intent(QuestionActivity.this, QuizFirstActivity.class));
        finish();
    }


    }
