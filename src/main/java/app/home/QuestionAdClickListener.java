/*
 * Click handler for a dialog on the quiz screen. When questionActivity.interstitialAd.a() is true,
 * it calls f() and passes c() a callback that builds a fresh request for b(). Otherwise it shows a
 * ResultFragment right away and dismisses the dialog. After either branch, c() is passed a second
 * callback that shows ResultFragment and dismisses the dialog.
 */
package app.home;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import teltavo.upsc.ias.activity.QuestionActivity;

public class QuestionAdClickListener implements View.OnClickListener {


    public final QuestionActivity questionActivity;
    public final AlertDialog dialog;

    @Override
    public void onClick(View v) {
        if (questionActivity.interstitialAd.a()) {
            questionActivity.interstitialAd.f();

            questionActivity.interstitialAd.c(new c.e.b.c.a.c_2() {
                @Override
                public void m() {

                    c.e.b.c.a.e_2 adRequest = new c.e.b.c.a.e_2.a_2().a();

                    questionActivity.interstitialAd.b(adRequest);
                }
            });


        } else {
            b.m.a.j fm = questionActivity.s();

            ResultFragment resultFragment = new ResultFragment();
            resultFragment.c0(fm, "example_dialog");
            dialog.dismiss();

        }


        // Runs after both branches; exceptions from showing the fragment inside this callback are
        // printed instead of thrown.
        questionActivity.interstitialAd.c(new c.e.b.c.a.c_2() {
            @Override
            public void m() {

                Log.d("Ads5", "First");
                try {
                    b.m.a.j fm = questionActivity.s();

                    ResultFragment resultFragment = new ResultFragment();
                    resultFragment.c0(fm, "example_dialog");
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }


    public QuestionAdClickListener(QuestionActivity currentActivity, AlertDialog dialog) {

        this.questionActivity = currentActivity;
        this.dialog = dialog;
    }
}
