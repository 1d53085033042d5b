/*
 * A dialog button handler that finishes the DemoSubActivity it was built with, whatever button
 * index arrives in which.
 */
package app.home;

import android.content.DialogInterface;

import teltavo.upsc.ias.activity.DemoSubActivity;

public class DemoSubNewFinishListener implements DialogInterface.OnClickListener{

    public final DemoSubActivity activity;

    public DemoSubNewFinishListener(DemoSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
