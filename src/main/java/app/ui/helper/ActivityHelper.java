/*
 * Wraps one ProgressDialog, built once with the message "Loading..." for the given activity and
 * reused by every show and dismiss; setup() adds nothing beyond calling show().
 */
package app.ui.helper;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The loading indicator a screen shows while its data loads. setup() prepares and shows it,
 * show() shows it again, hideLoading() hides it.
 */
public class ActivityHelper {

    public final ProgressDialog dialog;

    public ActivityHelper(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading...");
    }

    public void setup() {
        show();
    }

    public void show() {
        dialog.show();
    }

    public void hideLoading() {
        dialog.dismiss();
    }
}
