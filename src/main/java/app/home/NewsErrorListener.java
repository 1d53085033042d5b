package app.home;

import android.util.Log;

import teltavo.upsc.ias.activity.NewsFirstActivity;

import c.a.c.q.a_2;

public class NewsErrorListener implements a_2 {

    public final NewsFirstActivity activity;

    public NewsErrorListener(NewsFirstActivity activity) {

        this.activity = activity;
    }

    /**
     * Only logs the error message; the activity's state is left unchanged.
     */
    @Override
    public void a(c.a.c.u error) {
        Log.d("Error", "Error: " + error.getMessage());
    }
}
