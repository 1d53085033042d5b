/*
 * Countdown that writes the remaining time into the test detail activity's timeText on every tick
 * and replaces it with "Time Over" when it ends.
 */
package app.quiz;

import android.os.CountDownTimer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import teltavo.upsc.ias.tests.TestDetailActivity;

public class TestCountDownTimer extends CountDownTimer {

    public final TestDetailActivity activity;

    @Override
    public void onFinish() {
        activity.timeText.setText("Time Over");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds are total seconds minus the whole minutes converted back, e.g. 125000 ms gives 2
        // minutes and 125 - 120 = 5 seconds, shown as "02 : 05".
        String timeLeftMins = String.format(Locale.ENGLISH, "%02d : %02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        activity.timeText.setText("Time Left: " + timeLeftMins + " (mm:ss)");
    }

    public TestCountDownTimer(TestDetailActivity activity, long millisInFuture, long countDownInterval) {
        // The interval passed to super sets how often onTick fires.
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
}
