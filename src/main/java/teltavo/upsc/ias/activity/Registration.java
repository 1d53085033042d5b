package teltavo.upsc.ias.activity;

import android.os.Bundle;

import b.b.k.h_2;

import teltavo.upsc.ias.R;

public class Registration extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only shows the registration layout; no views are wired here.
        setContentView(R.layout.activity_registration);


    }
}
