/*
 * Builds the home screen. onCreate binds the tiles, cards, share image and contact button from
 * activity_main_new_new, subscribes the device to the "allDevices" messaging topic, and queues two
 * GET requests whose responses go to ModuleVisibilityListener2 and AddressResponseListener. It
 * then gives each tile a click handler. A tile either starts another screen of the app, opens
 * another package or its store page, opens a web profile, or shows a dialog that posts a phone
 * number. onResume queues a version request whose response goes to UpdateVersionListener with the
 * installed versionCode, so that check runs again every time the screen returns to the foreground.
 * All requests go onto the RequestQueue returned by a.a.b.a.a_2.j0 and complete asynchronously,
 * and each listener is constructed with this activity.
 */
package teltavo.upsc.ias.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.home.AddressResponseListener;
import app.home.ContactFragment;
import app.home.ErrorLogListener2;
import app.home.MainLatestNoOpErrorListener;
import app.home.MainLatestQuietErrorListener;
import app.home.MainLatestSilentErrorListener;
import app.home.ModuleVisibilityListener2;
import app.home.ThankYouResponseListener;
import app.home.UpdateVersionListener;
import app.home.WhatsAppFeedbackRequest;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.messaging.FirebaseMessaging;

import teltavo.upsc.ias.R;
import teltavo.upsc.ias.magazine.MagazineFragment;
import teltavo.upsc.ias.newspaper.NewsPaperFragment;
import teltavo.upsc.ias.testseries.TestSeriesFragment;

public class MainLatestActivity extends AppCompatActivity  {

    /**
     * Every view field is filled from the layout in onCreate and stays null until setContentView
     * and the findViewById calls below have run.
     */
    public LinearLayout dailyNewsLayout, magazinesLayout, standardLayout,
            coachingLayout, optionalLayout, testLayout, hindiLayout, syllabusLayout, telegramLayout, instagramLayout, whatsappLayout, facebookLayout;
    public CardView donateCard,secondCard;
    public TextView donateText;
    public FloatingActionButton contactButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new_new);

        dailyNewsLayout = (LinearLayout) findViewById(R.id.ll_dailyNews);
        magazinesLayout = (LinearLayout) findViewById(R.id.ll_magazines);
        standardLayout = (LinearLayout) findViewById(R.id.ll_standard);
        coachingLayout = (LinearLayout) findViewById(R.id.ll_coaching);
        optionalLayout = (LinearLayout) findViewById(R.id.ll_optional);
        testLayout = (LinearLayout) findViewById(R.id.ll_test);
        hindiLayout = (LinearLayout) findViewById(R.id.ll_hindi);
        syllabusLayout = (LinearLayout) findViewById(R.id.ll_syllabus);
        telegramLayout = (LinearLayout) findViewById(R.id.ll_telegram);
        instagramLayout = (LinearLayout) findViewById(R.id.ll_instagram);
        whatsappLayout = (LinearLayout) findViewById(R.id.ll_whatsapp);
        facebookLayout = (LinearLayout) findViewById(R.id.ll_facebook);
        donateCard = (CardView) findViewById(R.id.cv_donate);
        secondCard=(CardView) findViewById(R.id.cv3);
        donateText = (TextView) findViewById(R.id.txtDonate);
        contactButton = (FloatingActionButton) findViewById(R.id.fab_contact);

        // The returned task is not observed, so onCreate carries on without knowing whether the
        // topic subscription succeeded; the call repeats every time the activity is created.
        FirebaseMessaging.getInstance().subscribeToTopic("allDevices");

//         Share Button****************************************
        ImageView shareImg = (ImageView) findViewById(R.id.imgShare);
        // The chooser makes the user pick a receiving app on each tap, and any exception thrown
        // while building or starting the intent is swallowed, so the tap then simply does nothing.
        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "Mission UPSC");
                    String sAux = "\nLet me recommend you this application Mission UPSC\n\n";
                    // The final text is "\nLet me recommend you this application Mission UPSC\n\n"
                    // followed by the store URL with id=teltavo.upsc.ias and two newlines.
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + "teltavo.upsc.ias" + "\n\n";
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) {
                }

            }
        });

        //*******************Module Visible
        try{
            // The try only covers building and queuing the request; a network or server failure
            // arrives later through MainLatestSilentErrorListener, not through this catch.
            StringRequest request = new StringRequest(Request.Method.GET,
                    "https://appserver.example/module.php", new ModuleVisibilityListener2(this
            ), new MainLatestSilentErrorListener(this));

            a.a.b.a.a_2.j0(this).add(request);}
        catch(Exception e)
        {
            e.printStackTrace();
        }

        //*************Ads Address
        try{
            // Same pattern as the module request; the two requests are queued without waiting on
            // each other, so their listeners can run in either order.
            StringRequest request = new StringRequest(Request.Method.GET,
                    "https://appserver.example/address.php", new AddressResponseListener(this
            ), new MainLatestNoOpErrorListener(this));

            a.a.b.a.a_2.j0(this).add(request);}
        catch(Exception e)
        {
            e.printStackTrace();
        }

        // NewsPaperFragment, MagazineFragment and TestSeriesFragment are started with explicit
        // Intents, so each must be registered as an activity in the manifest or startActivity
        // throws.
        dailyNewsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainLatestActivity.this, NewsPaperFragment.class);
                startActivity(intent);
            }
        });

        magazinesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainLatestActivity.this, MagazineFragment.class);
                startActivity(intent);
            }
        });

        standardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainLatestActivity.this, StandardActivity.class);
                startActivity(intent);
            }
        });

        coachingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainLatestActivity.this, CoachingActivity.class);
                startActivity(intent);
            }
        });

        optionalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainLatestActivity.this, OptionalActivity.class);
                startActivity(intent);
            }
        });

        testLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainLatestActivity.this, TestSeriesFragment.class);
                startActivity(intent);
            }
        });

        hindiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.upscias");
                if (launchIntent == null) {
                    launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.upscias"));
                }
                startActivity(launchIntent);

            }
        });

        syllabusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same installed-or-store choice as the Hindi tile, for the package id
                // "syllabus.upsc.com".
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("syllabus.upsc.com");
                if (launchIntent == null) {
                    launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "syllabus.upsc.com"));
                }
                startActivity(launchIntent);
            }
        });

        telegramLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // The launch intent is used only as an installed check and is then discarded; when
                // the app is present, the t.me link is opened with ACTION_VIEW and the system
                // chooses which app handles it.
                if (getPackageManager().getLaunchIntentForPackage("org.telegram.messenger") == null) {
                    //the app isn't installed
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "org.telegram.messenger"));
                } else {
                    //the app is installed
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/examplechannel"));
                }
                startActivity(intent);
            }
        });

        instagramLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened with ACTION_VIEW, so whichever installed app handles this https link
                // shows the profile; the Facebook tile below works the same way.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/exampleprofile"));
                startActivity(intent);
            }
        });

        whatsappLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainLatestActivity.this);
                LayoutInflater inflater = getLayoutInflater();
                // A null parent is passed because the AlertDialog supplies the container once
                // setView attaches the inflated layout.
                View dialogView = inflater.inflate(R.layout.join_dialog, null);
                alertDialog.setView(dialogView);
                final EditText phoneInput = (EditText) dialogView.findViewById(R.id.et_whatsapp);
                alertDialog.setTitle("Subscribe to our App");
                alertDialog.setMessage("Please enter your Mobile Number");
                DialogInterface.OnClickListener sendListener = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The number is read only when Send is pressed and is trimmed, so " 98765
                        // " is sent as "98765"; an empty field is sent as an empty string because
                        // nothing checks the value.
                        String phone = phoneInput.getText().toString().trim();
                        // The POST carries the phone string; success goes to
                        // ThankYouResponseListener and failure to ErrorLogListener2, both after
                        // the dialog has closed.
                        Request stringRequest = new WhatsAppFeedbackRequest(MainLatestActivity.this, Request.Method.POST, "https://appserver.example/contact.php", new ThankYouResponseListener(MainLatestActivity.this
                        ), new ErrorLogListener2(MainLatestActivity.this
                        ), phone);

                        // Unlike the other requests in this class, this one obtains the queue with
                        // the application context rather than the activity.
                        RequestQueue requestQueue = a.a.b.a.a_2.j0(getApplicationContext());
                        // Timeout 30000 ms, one retry, backoff 1.0: Volley adds timeout ×
                        // multiplier before the retry, so the retry allows 60000 ms and a dead
                        // connection takes about 90 s to reach ErrorLogListener2.
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                30000,
                                1,
                                1.0f));
                        requestQueue.add(stringRequest);
                        // Dismissing right after add is safe for the request, which is held by the
                        // queue and keeps running once the dialog is gone.
                        dialog.dismiss();
                    }
                };
               alertDialog.setPositiveButton("Send", sendListener);

                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                alertDialog.setNegativeButton("Cancel", cancelListener);

                // Each tap inflates a fresh view and builds a new dialog, so no text typed earlier
                // carries over.
                alertDialog.create().show();
            }
        });



        facebookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/pg/example-page"));
                startActivity(intent);
            }
        });

        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b.m.a.j fragmentManager = s();
                // A new ContactFragment is made on each tap and passed the value of s() with the
                // tag "example_dialog".
                ContactFragment contactFragment = new ContactFragment();
                contactFragment.c0(fragmentManager, "example_dialog");
            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Looking up this app's own package normally succeeds; the NameNotFoundException is
            // caught and printed so onResume still completes without sending the version request.
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
             String versionName = pInfo.versionName;
             int versionCode = pInfo.versionCode;

            // The installed versionCode is handed to UpdateVersionListener, which receives the
            // server response for this endpoint; failures go to MainLatestQuietErrorListener.
            StringRequest request = new StringRequest(Request.Method.GET,
                    "https://appserver.example/version_change.php", new UpdateVersionListener(MainLatestActivity.this, versionCode

                    ), new MainLatestQuietErrorListener(MainLatestActivity.this));

            a.a.b.a.a_2.j0(this).add(request);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

}
