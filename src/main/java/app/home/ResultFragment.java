/*
 * A full-screen quiz result screen that reaches its QuestionActivity by casting f(). A inflates
 * the result layout, starts a native ad into the template view and sets up an interstitial. It
 * then scores the activity's answers with calculateProgress, posts the score through sendResponse
 * while the activity is still attempting, and fills the labels and the donut. The solution, reset
 * and toolbar-navigation handlers each branch on interstitialAd.a(): one path calls f() on it, the
 * other acts at once. A second listener given to c repeats that action from m().
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import androidx.appcompat.widget.Toolbar;

import c.e.b.c.h.a.el2;
import c.e.b.c.h.a.l5;
import c.e.b.c.h.a.nb;
import c.e.b.c.h.a.nl2;
import c.e.b.c.h.a.rl2;
import c.e.b.c.h.a.zl2;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.ads.nativetemplates.TemplateView;

import teltavo.upsc.ias.R;
import teltavo.upsc.ias.activity.QuestionActivity;
import teltavo.upsc.ias.activity.QuizFirstActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResultFragment extends b.m.a.c_2 {

    public TextView correctText;
    public TextView incorrectText;

    public TextView totalText;

    public DonutProgress donutProgress;

    public Toolbar toolbar;

    public TextView scoreText;
    public TextView unattemptedText;
    public Button solutionButton;

    public Button resetButton;
    /**
     * Created in A and read by the click listeners in both A and J. J also uses toolbar, so A must
     * run before J, or these fields are still null.
     */
    public c.e.b.c.a.l interstitialAd;

    @Override
    public View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dailog_result, container, false);
        correctText = (TextView) view.findViewById(R.id.txtCorrect);
        incorrectText = (TextView) view.findViewById(R.id.txtInCorrect);
        totalText = (TextView) view.findViewById(R.id.txtTotal);
        donutProgress = (DonutProgress) view.findViewById(R.id.donut_progress);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        scoreText = (TextView) view.findViewById(R.id.txtScore);
        unattemptedText = (TextView) view.findViewById(R.id.txtUnattempted);
        solutionButton = (Button) view.findViewById(R.id.btnSolution);
        resetButton = (Button) view.findViewById(R.id.btnReset);

        // f() supplies the context for both ads; the native ad unit id comes from
        // R.string.native_quiz_second.
        b.m.a.e_2 context = f();
        String adUnitId = s(R.string.native_quiz_second);
        c.e.b.b.j.r.a.c_2.i(context, "context cannot be null");
        el2 adManager = rl2.j.b;
        nb adapterCreator = new nb();
        c.e.b.c.a.d_2 adLoader = null;
        zl2 adLoaderBuilder = (zl2) new nl2(adManager, context, adUnitId, adapterCreator).b(context, false);

        // Shows the loaded native ad in the template view.
        c.e.b.c.a.u.j.a_2 nativeAdListener = new c.e.b.c.a.u.j.a_2() {

            @Override
            public void c(c.e.b.c.a.u.j j2) {
                // The template is looked up each time c runs, from the view that was captured as
                // final when A inflated it.
                TemplateView template = (TemplateView) view.findViewById(R.id.my_template);
                template.setNativeAd(j2);
            }
        };

        // A RemoteException here is handed to D1 with its message and is not rethrown, so A goes
        // on to build the loader anyway.
        try {
            adLoaderBuilder.C2(new l5(nativeAdListener));
        } catch (RemoteException e) {
            c.e.b.b.j.r.a.c_2.D1("Failed to add google native ad listener", e);
        }
        try {
            adLoader = new c.e.b.c.a.d_2(context, adLoaderBuilder.P3());
        } catch (RemoteException e) {
            c.e.b.b.j.r.a.c_2.C1("Failed to build AdLoader.", e);
        }

        adLoader.a(new c.e.b.c.a.e_2.a_2().a());


        // The interstitial takes its unit id from R.string.inter_quiz through d. It is then given
        // a freshly built object through b before any button listener is set.
        interstitialAd = new c.e.b.c.a.l(f());
        interstitialAd.d(s(R.string.inter_quiz));

        interstitialAd.b(new c.e.b.c.a.e_2.a_2().a());

        // Index 0 holds the correct count, 1 the incorrect count, 2 the unattempted count and 3
        // the score. The counts are stored as doubles and cast back to int for display.
        double[] results = calculateProgress();

        // The score is posted only while isAttempting is set, and the solution button clears that
        // flag. The percentage divides by the maximum score of two points per question: a score of
        // 18 with 15 questions gives 18 / 30 * 100, sent as "18.00" and "60.00".
        if (((QuestionActivity) f()).isAttempting) {
            String score = String.format("%.2f", results[3]);
            double percent = results[3] / (((QuestionActivity) f()).questionCount * 2) * 100;
            String perScore = String.format("%.2f", percent);
            sendResponse(score, perScore);


        }
        correctText.setText(new StringBuilder("Correct: ").append(String.valueOf((int) results[0])).toString());
        incorrectText.setText(new StringBuilder("Incorrect: ").append(String.valueOf((int) results[1])).toString());
        double progress = results[3];
        int totalQuestion = (((QuestionActivity) f()).questionCount) * 2;
        // totalQuestion is the maximum score, not the question count. The double quotient is
        // rounded as a float, so 18 of 30 shows 60, and a score of -2 of 30 gives -7.
        donutProgress.setProgress(Math.round((float) (progress / totalQuestion * 100)));
        // For the example above this prints "Score: 18.00/30".
        scoreText.setText(new StringBuilder("Score: ").append(String.format("%.2f", results[3])).append("/").append(totalQuestion).toString());
        // The raw question count is shown here, unlike the doubled figure used for the score and
        // the donut.
        totalText.setText("Total Questions: " + ((QuestionActivity) f()).questionCount);
        unattemptedText.setText(new StringBuilder("Unattempted: ").append((int) results[2]).toString());
        // When a() is false, the activity is reset at once: isAttempting is turned off,
        // currentIndex is set to 0, question 0 is shown, then Z(false, false) is called. When a()
        // is true, f() is called first and the reset is left to the m() of the listener passed to
        // c after the if/else.
        solutionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd.a()) {
                    interstitialAd.f();
                    interstitialAd.c(new c.e.b.c.a.c_2() {
                        @Override
                        public void m() {
                            interstitialAd.b(new c.e.b.c.a.e_2.a_2().a());
                        }
                    });

                } else {


                    ((QuestionActivity) f()).isAttempting = false;
                    ((QuestionActivity) f()).currentIndex = 0;
                    ((QuestionActivity) f()).showQuestion(0);
                    Z(false, false);
                }
                // c is called on both paths after the branch. Its m logs "Ads5" and runs the reset
                // inside a try, so any exception there is printed, not thrown.
                interstitialAd.c(new c.e.b.c.a.c_2() {
                    @Override
                    public void m() {
                        Log.d("Ads5", "First");
                        try {
                            ((QuestionActivity) ResultFragment.this.f()).isAttempting = false;
                            ((QuestionActivity) ResultFragment.this.f()).currentIndex = 0;
                            ((QuestionActivity) ResultFragment.this.f()).showQuestion(0);
                            ResultFragment.this.Z(false, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


            }
        });
        // Works like the solution button, except that its action finishes the QuestionActivity and
        // then passes that activity's own getIntent() to X, in that order.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd.a()) {
                    interstitialAd.f();
                    interstitialAd.c(new c.e.b.c.a.c_2() {
                        @Override
                        public void m() {

                            interstitialAd.b(new c.e.b.c.a.e_2.a_2().a());
                        }
                    });

                } else {


                    ((QuestionActivity) f()).finish();
                    X(((QuestionActivity) f()).getIntent());


                }
                // Same deferred form as in the solution button: m logs "Ads5" and repeats the
                // finish-then-X step inside a try.
                interstitialAd.c(new c.e.b.c.a.c_2() {
                    @Override
                    public void m() {
                        Log.d("Ads5", "First");
                        try {
                            ((QuestionActivity) ResultFragment.this.f()).finish();
                            ResultFragment.this.X(((QuestionActivity) ResultFragment.this.f()).getIntent());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        return view;
    }

    /**
     * Walks selectedAnswers by index and pairs entry i with questions entry i, so questions must
     * have at least as many entries. A question whose lookup throws is printed and counted in none
     * of the three totals.
     */
    private double[] calculateProgress() {
        int correctAnswers = 0, wrongAnswers = 0, unAttempted = 0;

        for (int i = 0; i < ((QuestionActivity) f()).selectedAnswers.size(); i++) {

            try {

                JSONObject questionObject = ((QuestionActivity) f()).questions.getJSONObject(i);
                JSONArray answerArray = questionObject.getJSONArray("answers_data");
                final int chosenAnswer = ((QuestionActivity) f()).selectedAnswers.get(i);

                // -1 marks an unanswered question; any other value is an index into answers_data.
                if (chosenAnswer != -1) {
                    boolean isCorrect = false;

                    // The answer is correct when the chosen index points at any entry whose
                    // is_correct equals exactly "Yes". Choosing 2 when entry 2 says "yes" in lower
                    // case counts as wrong.
                    for (int j = 0; j < answerArray.length(); j++) {
                        if (answerArray.getJSONObject(j).getString("is_correct").equals("Yes")) {
                            if (chosenAnswer == j) {
                                isCorrect = true;
                                break;
                            }
                        }
                    }

                    if (isCorrect == true) {
                        correctAnswers++;
                    } else {
                        wrongAnswers++;
                    }

                } else {
                    unAttempted++;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        Log.d("Total", String.valueOf(correctAnswers + "," + wrongAnswers + "," + unAttempted));

        // Each correct answer earns two points and each wrong one costs two thirds of a point;
        // unattempted questions cost nothing. The literal 2.0 keeps the third fractional, because
        // 2 / 3 in int arithmetic would be 0. With 10 correct, 3 wrong and 2 unattempted the score
        // is 20 - 2 = 18.0.
        double totalScore = correctAnswers * 2 - ((double) wrongAnswers * (2.0 / 3));

        return new double[]{correctAnswers, wrongAnswers, unAttempted, totalScore};
    }


    /**
     * Sends the score and percentage strings, already formatted to two decimals, through
     * QuizResultRequest. QuestionResponseListener handles the reply and QuestionErrorListener
     * handles failures.
     */
    private void sendResponse(final String score, final String perScore) {

        QuestionActivity activity = (QuestionActivity) f();

        Request stringRequest = new QuizResultRequest(activity, Request.Method.POST, "https://quiz-app.example/test_result.php",
                new QuestionResponseListener(activity),
                new QuestionErrorListener(activity), score, perScore);

        // The queue is obtained from the application context rather than from the activity itself.
        RequestQueue queue = a.a.b.a.a_2.j0(activity.getApplicationContext());

        // 30000 ms timeout and at most one retry; the 1.0 backoff multiplier makes the retry also
        // wait 30000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

        queue.add(stringRequest);


    }

    /**
     * Navigation follows the same two-path pattern. When a() is false it passes an Intent for
     * QuizFirstActivity to X, finishes f() and calls Z(false, false) at once. Otherwise f() runs
     * on the interstitial, and the second listener's m() performs those same steps.
     */
    @Override
    public void J(View view, Bundle savedInstanceState) {

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd.a()) {
                    interstitialAd.f();
                    interstitialAd.c(new c.e.b.c.a.c_2() {
                        @Override
                        public void m() {

                            interstitialAd.b(new c.e.b.c.a.e_2.a_2().a());
                        }
                    });

                } else {

                    Intent intent = new Intent(f(), QuizFirstActivity.class);
                    X(intent);
                    f().finish();
                    Z(false, false);

                }
                interstitialAd.c(new c.e.b.c.a.c_2() {
                    @Override
                    public void m() {
                        Log.d("Ads5", "First");
                        try {
                            Intent intent = new Intent(ResultFragment.this.f(), QuizFirstActivity.class);
                            ResultFragment.this.X(intent);
                            ResultFragment.this.f().finish();
                            ResultFragment.this.Z(false, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }


    /**
     * Only a non-null e0 is resized; both dimensions become MATCH_PARENT so its window fills the
     * parent.
     */
    @Override
    public void H() {
        super.H();
        Dialog dialog = e0;
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void z(Bundle savedInstanceState) {
        super.z(savedInstanceState);
        b0(0, R.style.AppTheme_FullScreenDialog);
    }

}
