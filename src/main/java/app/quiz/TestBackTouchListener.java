/*
 * Touch handler for the test detail screen that starts TestFirstActivity and then finishes the
 * current activity.
 */
package app.quiz;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import teltavo.upsc.ias.tests.TestDetailActivity;
import teltavo.upsc.ias.tests.TestFirstActivity;

public class TestBackTouchListener implements View.OnTouchListener {

    public final TestDetailActivity activity;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Intent intent = new Intent(activity, TestFirstActivity.class);
        activity.startActivity(intent);
        activity.finish();
        // Returns false, so the touch is not marked as consumed; the navigation above runs for
        // whichever motion event arrives, with no check of its action.
        return false;
    }

    public TestBackTouchListener(TestDetailActivity activity) {
        this.activity = activity;
    }
}
