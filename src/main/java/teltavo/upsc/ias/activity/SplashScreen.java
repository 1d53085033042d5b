package teltavo.upsc.ias.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import c.e.b.c.a.x.b_2;
import c.e.b.c.a.x.c_2;
import c.e.b.c.h.a.bo2;

import teltavo.upsc.ias.R;

public class SplashScreen extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // An empty callback; nothing waits for it to complete.
        c_2 l = new c_2() {
            @Override
            public void a(b_2 b) {

            }
        };

        bo2.f().c(this, null , l);

        // Navigates after 3 seconds unless the splash was closed meanwhile. finish() keeps the
        // splash out of the back stack. If the sleep is interrupted, the exception is swallowed
        // and no navigation happens.
        Thread timer = new Thread() {
            public void run () {
                try {
                    sleep(3000);
                    if (isFinishing()) return;
                    Intent intent = new Intent(getBaseContext(),MainLatestActivity.class);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {

                }
            }
        };
        timer.start();
    }

    public SplashScreen() {
        new Handler();
    }
}
