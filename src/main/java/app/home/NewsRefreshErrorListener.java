package app.home;

import android.util.Log;

import teltavo.upsc.ias.activity.NewsFirstActivity;

import c.a.c.q.a_2;

public class NewsRefreshErrorListener implements a_2 {
    public final NewsFirstActivity activity;

    public NewsRefreshErrorListener(NewsFirstActivity activity) {

        this.activity = activity;
    }

    @Override
    public void a(c.a.c.u error) {
        Log.d("Error", "Error: " + error.getMessage());
        // Mirrors the finally step in NewsListResponseListener so a failed request ends the same
        // way.
        activity.loader.a();
    }
}
