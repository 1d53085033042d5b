/*
 * Shows the registration layout and does nothing else; no views are read or wired.
 */
package teltavo.upsc.ias.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import teltavo.upsc.ias.R;

public class Registration extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);


    }
}
