/*
 * Builds the home screen. onCreate binds the layout's views, creates the billing object c_2 with
 * this activity as its c_3 callback and subscribes to a messaging topic. It then queues two GET
 * requests whose listeners later change visible cards, and wires click handlers that open
 * activities, other apps, store pages, web links or a contact dialog. onActivityResult handles
 * results with request code 32459 using the billing object's fields, and onDestroy releases its
 * service binding. onResume queues a version check; all network calls go through the RequestQueue
 * returned by a_2.j0.
 */
package app.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.messaging.FirebaseMessaging;

import a.a.b.a.a_2;
import teltavo.upsc.ias.R;
import teltavo.upsc.ias.activity.CoachingActivity;
import teltavo.upsc.ias.activity.OptionalActivity;
import teltavo.upsc.ias.activity.StandardActivity;
import teltavo.upsc.ias.magazine.MagazineFragment;
import teltavo.upsc.ias.newspaper.NewsPaperFragment;
import teltavo.upsc.ias.tests.TestFirstActivity;
import teltavo.upsc.ias.testseries.TestSeriesFragment;

import org.json.JSONObject;

/**
 * Implements c_2.c_3 so the activity itself can be passed to the billing constructor;
 * onActivityResult later casts proc.g back to MainActivity to read logTag.
 */
public class MainActivity extends AppCompatActivity implements c.b.a.a.a.c_2.c_3 {

    /**
     * Read through that cast in onActivityResult as the tag for the purchase log message, so it
     * has to stay an instance field of this class.
     */
    public String logTag = "MainActivityNew";

    public c.b.a.a.a.g_2 dialogHandler = null;

    public LinearLayout dailyNewsLayout, magazineLayout, standardLayout, coachingLayout, optionalLayout, testLayout, hindiLayout, examDecoderLayout, syllabusLayout, telegramLayout,
                        instagramLayout, whatsappLayout, facebookLayout;

    /**
     * Public because AddressResponseListener2 sets donateCard's visibility, fills donateText and
     * attaches the card's click listener when the address reply arrives.
     */
    public CardView donateCard, supportCard;
    public TextView donateText;

    public FloatingActionButton contactFab;

    public TextView subscribeText;

    public Button subscribeButton, testSeriesButton;

    /**
     * Set in onCreate; onDestroy checks it for null, but onActivityResult reads it without a
     * check, so it has to exist before a 32459 result can arrive.
     */
    public c.b.a.a.a.c_2 billingProcessor;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // This has to run before the findViewById calls below, which would otherwise return null
        // and fail at the first setOnClickListener.
        setContentView(R.layout.activity_main_pa);


        // The license key comes from a string resource and the activity is passed as the c_3
        // callback; g() is called right after construction, before any view is bound.
        billingProcessor = new c.b.a.a.a.c_2(this,getResources().getString(R.string.play_console_license), (c.b.a.a.a.c_2.c_3) this);
        billingProcessor.g();

        // Locating variables

        dailyNewsLayout = (LinearLayout)findViewById(R.id.ll_dailyNews);
        magazineLayout = (LinearLayout)findViewById(R.id.ll_magazines);
        standardLayout = (LinearLayout)findViewById(R.id.ll_standard);
        coachingLayout = (LinearLayout)findViewById(R.id.ll_coaching);
        optionalLayout = (LinearLayout)findViewById(R.id.ll_optional);
        testLayout = (LinearLayout)findViewById(R.id.ll_test);
        hindiLayout = (LinearLayout)findViewById(R.id.ll_hindi);
        examDecoderLayout = (LinearLayout)findViewById(R.id.ll_examDecoder);
        syllabusLayout = (LinearLayout)findViewById(R.id.ll_syllabus);
        telegramLayout = (LinearLayout)findViewById(R.id.ll_telegram);
        instagramLayout = (LinearLayout)findViewById(R.id.ll_instagram);
        whatsappLayout = (LinearLayout)findViewById(R.id.ll_whatsapp);
        facebookLayout = (LinearLayout)findViewById(R.id.ll_facebook);

        donateCard = (CardView)findViewById(R.id.cv_donate);
        supportCard = (CardView)findViewById(R.id.cv3);

        donateText = (TextView)findViewById(R.id.txtDonate);


        contactFab = findViewById(R.id.fab_contact);

        subscribeText = (TextView)findViewById(R.id.txtSubscribe);


        subscribeButton = (Button)findViewById(R.id.btnSubscribe);
        testSeriesButton = (Button)findViewById(R.id.btnTestSeries);
        // PurchaseClickListener receives the activity itself, whose public fields include
        // billingProcessor.
        subscribeButton.setOnClickListener(new PurchaseClickListener(this));



        // Runs on every onCreate, so it is repeated after each recreation of the activity.
        FirebaseMessaging.getInstance().subscribeToTopic("allDevices");

        testSeriesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this,TestFirstActivity.class);
                startActivity(i);
            }
        });

        ImageView share = (ImageView) findViewById(R.id.imgShare);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try
                {
                    // Builds a plain-text ACTION_SEND intent and wraps it in a chooser so the user
                    // picks the target each time; any exception is swallowed, so a failed share
                    // shows nothing.
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra("android.intent.extra.SUBJECT", "Mission UPSC");
                    sendIntent.putExtra("android.intent.extra.TEXT", "\nLet me recommend you this application Mission UPSC\n\n" + "https://play.google.com/store/apps/details?id=" + "teltavo.upsc.ias" + "\n\n");
                    MainActivity.this.startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch(Exception e)
                {
                }

            }
        });


        // The module and address requests are queued once per creation and run independently; each
        // has its own try so a failure building one does not stop the other.
        try {

            StringRequest moduleRequest = new StringRequest(Request.Method.GET, "http://api.example/module.php", new ModuleVisibilityListener(this),new SilentErrorListener(this));
            a_2.j0(this).add(moduleRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // AddressResponseListener2 shows or hides donateCard from the reply;
            // AddressErrorListener leaves the card in its layout state on failure.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://api.example/address.php",new AddressResponseListener2(this),new AddressErrorListener(this));
            a_2.j0(this).add(stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Each tile below starts its target through an explicit intent, so every target class has
        // to be declared as an activity in the manifest, whatever its name says.
        dailyNewsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this,NewsPaperFragment.class);
                startActivity(intent);
            }
        });

        magazineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this,MagazineFragment.class);
                startActivity(intent);
            }
        });


        standardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this,StandardActivity.class);
                startActivity(intent);
            }
        });

        coachingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,CoachingActivity.class);
                startActivity(intent);

            }
        });

        optionalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this,OptionalActivity.class);
                startActivity(intent);
            }
        });

        testLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,TestSeriesFragment.class);
                startActivity(intent);


            }
        });

        hindiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getLaunchIntentForPackage returns null when the package is not installed, and
                // the market URI then opens its store page instead; the next two tiles repeat this
                // pattern.
                PackageManager pm = getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage("com.upscias");
                if (launchIntent == null)
                    launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.upscias"));
                startActivity(launchIntent);
            }
        });

        examDecoderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PackageManager pm = getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage("com.examdecoderindia");
                if (launchIntent == null)
                    launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.examdecoderindia"));
                startActivity(launchIntent);

            }
        });

        syllabusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager pm = getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage("syllabus.upsc.com");
                if (launchIntent == null)
                    launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=syllabus.upsc.com"));
                startActivity(launchIntent);

            }
        });

        telegramLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Here the launch intent is only a presence check: a missing package gets its
                // store page, while an installed one has its launch intent replaced by an https
                // view intent for the channel link.
                PackageManager pm = getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage("org.telegram.messenger");
                if (launchIntent == null)
                    launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.telegram.messenger"));
                else
                    launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_channel"));


                startActivity(launchIntent);
            }
        });


        whatsappLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shows a dialog with the phone-number field from join_dialog; the field is read
                // only when Send is pressed, so whatever is typed by then is what gets sent.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                final View view = getLayoutInflater().inflate(R.layout.join_dialog,null);

                builder.setView(view);

                final EditText phoneField = (EditText)view.findViewById(R.id.et_whatsapp);

                builder.setTitle("Subscribe to our App");
                builder.setMessage("Please enter your Mobile Number");

                builder.setPositiveButton("Send", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {


                        // The trimmed number is posted through ContactRequest, with
                        // ThankYouListener on success and ErrorLogListener on failure; an empty
                        // field still sends a request with an empty string.
                        ContactRequest contactRequest = new ContactRequest(MainActivity.this, Request.Method.POST, "https://api.example/contact.php", new ThankYouListener(MainActivity.this), new ErrorLogListener(MainActivity.this), phoneField.getText().toString().trim());
                                // Uses the application context here, while the other calls pass
                                // the activity.
                                RequestQueue queue = a_2.j0(MainActivity.this.getApplicationContext());
                        // DefaultRetryPolicy(30000, 1, 1.0F) allows one retry and Volley grows the
                        // timeout by the multiplier on each retry: the first attempt waits 30000
                        // ms and the retry 30000 + 30000 × 1.0 = 60000 ms.
                        int socketTimeout = 30000; // 30 seconds

                        contactRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout,
                                1,1.0F));
                        // Add the request to the RequestQueue.
                        queue.add(contactRequest);

                        dialog.dismiss();

                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });


        instagramLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain ACTION_VIEW on an https link; the system chooses which app handles it.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.instagram.com/example_account")));

            }
        });

        facebookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.facebook.com/pg/Example-Page-000000")));


            }
        });


        contactFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new ContactFragment is created on every click and handed the result of s()
                // with the tag example_dialog through c0.
                b.m.a.j fm = s();

                ContactFragment contactFragment = new ContactFragment();
                contactFragment.c0(fm,"example_dialog");
            }
        });



    }

    /**
     * Handles only requestCode 32459 with non-null data; any other request code, or a null data
     * intent, falls through to super.onActivityResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        c.b.a.a.a.c_2 proc = this.billingProcessor;
        boolean handled = false;
        // result of the in-app purchase flow
        if(requestCode == 32459) {


            if(data == null) {
                Log.e("iabv3", "handleActivityResult: data is null!");
            } else {
                // A missing RESPONSE_CODE extra defaults to 0, so it counts as success as long as
                // resultCode is -1, the value of Activity.RESULT_OK.
                int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
                Log.d("iabv3", String.format("resultCode = %d, responseCode = %d", new Object[]{Integer.valueOf(resultCode), Integer.valueOf(responseCode)}));
                if(resultCode == -1 && responseCode == 0) {
                    String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                    String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");

                    try {
                        // Malformed purchase data or a missing productId throws JSONException,
                        // which the outer catch reports as proc.m(110, e).
                        JSONObject purchaseJson = new JSONObject(purchaseData);
                        String productId = purchaseJson.getString("productId");
                        boolean verified = false;

                        try {
                            // Verification needs a non-empty proc.d and a true result from a_2.N0;
                            // an exception inside N0 is swallowed and leaves verified false, so it
                            // ends as proc.m(102, null), not 110.
                            verified = !TextUtils.isEmpty(proc.d) && a_2.N0(productId, proc.d, purchaseData, signature);
                        } catch (Exception ignored) {
                        }

                        if(verified) {
                            String lastPurchaseType = proc.c(proc.b() + ".purchase.last.v2_6", null);
                            // Example: no stored type and data
                            // {"productId":"p1","autoRenewing":true} gives "subs" and goes to
                            // proc.f.i. The same data without autoRenewing gives "inapp" and goes
                            // to proc.e.i, unless the value stored under proc.b() +
                            // ".purchase.last.v2_6" starts with "subs".
                            String purchaseType = (!TextUtils.isEmpty(lastPurchaseType) && lastPurchaseType.startsWith("subs")) || purchaseJson.has("autoRenewing")?"subs":"inapp";
                            if(purchaseType.equals("subs")) {
                                proc.f.i(productId, purchaseData, signature);
                            } else {
                                proc.e.i(productId, purchaseData, signature);
                            }

                            if(proc.g != null) {
                                c.b.a.a.a.c_2.c_3 handler = proc.g;
                                // The cast assumes proc.g is a MainActivity; any other c_3 there
                                // would throw ClassCastException, caught below as proc.m(110, e)
                                // after the purchase has already been passed to i.
                                String purchaseToken = new c.b.a.a.a.e_2(purchaseData, signature).e.e;
                                Log.d(((MainActivity) handler).logTag, "onProductPurchased: ");
                            }
                        } else {
                            Log.e("iabv3", "Public key signature doesn\'t match!");
                            proc.m(102, null);

                        }
                    } catch (Exception e) {
                        Log.e("iabv3", "Error in handleActivityResult", e);
                        proc.m(110, e);
                    }

                    // Runs after every result with resultCode -1 and responseCode 0, whether
                    // verification passed, failed or threw.
                    proc.n(null);
                } else {
                    proc.m(responseCode, null);
                }

                // Set only when data was non-null, so a null data intent still reaches
                // super.onActivityResult.
                handled = true;
            }

        }

        if(!handled) {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }


    @Override
    public void onDestroy() {

        // The release runs only when processor.j() is true and processor.j is non-null; an unbind
        // failure is logged, and processor.b is cleared either way. super.onDestroy runs last,
        // after the release.
        c.b.a.a.a.c_2 processor = this.billingProcessor;
        if(processor != null && processor.j()) {
            if(processor.j != null) {
                try {
                    // processor.a is used as the Context and processor.j as the ServiceConnection,
                    // as unbindService requires.
                    processor.a.unbindService(processor.j);
                } catch (Exception e) {
                    Log.e("iabv3", "Error in release", e);
                }

                processor.b = null;
            }
        }
    super.onDestroy();
    }


    @Override
    public void onResume()

    {


        // Runs on every resume, so each return to the screen queues a new version-check request.
        super.onResume();
        try
        {
            PackageManager m = getPackageManager();
            String s = getPackageName();
            PackageInfo p = m.getPackageInfo(s, 0);
            // This build's versionCode is handed to UpdateCheckListener along with the server
            // reply; a NameNotFoundException for the app's own package is only printed.
            int verCode = (int) p.versionCode;


            StringRequest updateCheck = new StringRequest(Request.Method.GET, "http://api.example/version_change.php", new UpdateCheckListener(this, verCode), new SilentErrorListener2(this));
            a_2.j0(this).add(updateCheck);

        }
        catch (PackageManager.NameNotFoundException e1)
        {e1.printStackTrace();}

    }
}
