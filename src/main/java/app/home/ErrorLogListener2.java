package app.home;

import android.util.Log;

import teltavo.upsc.ias.activity.MainLatestActivity;

import c.a.c.q.a_2;

public class ErrorLogListener2 implements a_2 {
    public final MainLatestActivity activity;

    public ErrorLogListener2(MainLatestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.c.u error) {
        Log.d("Error.Response", error.toString());
    }
}
