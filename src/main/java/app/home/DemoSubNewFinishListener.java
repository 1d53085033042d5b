package app.home;

import android.content.DialogInterface;

import teltavo.upsc.ias.activity.DemoSubNewActivity;

public class DemoSubNewFinishListener implements DialogInterface.OnClickListener{

    public final DemoSubNewActivity activity;

    public DemoSubNewFinishListener(DemoSubNewActivity activity) {
        this.activity = activity;
    }

    /**
     * Finishes the activity for any dialog button. The which value is ignored.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
