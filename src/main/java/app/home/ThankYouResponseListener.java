package app.home;

import android.widget.Toast;

import teltavo.upsc.ias.activity.MainLatestActivity;

import c.a.c.q.b_2;

public class ThankYouResponseListener implements b_2 {
    public final MainLatestActivity activity;

    public ThankYouResponseListener(MainLatestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object savedResponse) {
        String response = (String) savedResponse;
        //displaying the success toast
        Toast.makeText(activity.getApplicationContext(), "Thank you!", Toast.LENGTH_SHORT).show();
    }
}
