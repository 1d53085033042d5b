/*
 * Lists the PDFs for one test-series entry, then downloads or opens the one the user taps.
 * onCreate reads the intent extras, builds a Volley query from the year and medium split out of
 * the item name plus the URL-encoded newspaper value, and hands the reply to PdfResponseListener.
 * A tap builds a PDF URL from the row's txt_url text. With the switch on, it checks storage
 * permissions and queues a DownloadManager request into the public Downloads folder. With the
 * switch off, it opens the URL through an ACTION_VIEW intent. Back and toolbar both go through
 * showAdAndReturn, which leads back to TestSeriesDetailActivity. Permission replies with code 3
 * are handled in onRequestPermissionsResult.
 */
package teltavo.upsc.ias.testseries;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.main.common.listener.AdDismissCallback;
import app.main.common.listener.AdLoadCallback;
import app.main.common.listener.CancelDialogListener;
import app.main.common.listener.PdfErrorListener;
import app.main.common.listener.PdfResponseListener;
import app.main.common.listener.SettingsDialogListener;
import app.ui.helper.ActivityHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import c.e.b.b.j.r.a.c_2;
import c.e.b.c.a.e_2;
import c.e.b.c.a.l;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import teltavo.upsc.ias.R;

public class TestSeriesDownloadActivity extends AppCompatActivity {

    /**
     * Request code shared by checkStoragePermissions and onRequestPermissionsResult; results with
     * any other code are ignored.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 3;

    public SwitchMaterial downloadSwitch;
    public ListView listView;
    /**
     * itemName drives the title and the list query, newspaper and examMain are passed back when
     * returning, and pdfUrl holds the URL of the last tapped row.
     */
    public String itemName, examKey, examTitle, newspaper, examMain, pdfUrl;
    public l interstitialAd;
    public ActivityHelper dbHelper;

    /**
     * Returns true only when both write and read storage are already granted. Otherwise it asks
     * for just the missing ones in one request and returns false, so the tap that called it ends
     * without downloading and the user must tap again after granting.
     */
    public static boolean checkStoragePermissions(final TestSeriesDownloadActivity activity) {
        int storagePermission1 = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int storagePermission2 = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (storagePermission1 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (storagePermission2 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_EXTERNAL_STORAGE);
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_yes);

        dbHelper = new ActivityHelper(this);
        dbHelper.setup();

        listView = (ListView) findViewById(R.id.sub_listView);

        downloadSwitch = (SwitchMaterial) findViewById(R.id.switchButton);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Runs before the interstitialAd field is built and given its first request.
        c_2.G(this, getString(R.string.app_id));

        interstitialAd = new l(this);
        interstitialAd.d(getString(R.string.inter_first));
        e_2 adRequest = new e_2.a_2().a();
        interstitialAd.b(adRequest);
        Intent intent = getIntent();
        examKey = intent.getStringExtra("exam");
        examTitle = intent.getStringExtra("exam_1");
        itemName = intent.getStringExtra("name");
        newspaper = intent.getStringExtra("newspaper");
        examMain = intent.getStringExtra("exam_main");

        // getStringExtra returns null when "name" is absent, and the split below then fails, so
        // this screen needs the "name" extra.
        getSupportActionBar().setTitle(itemName);

        // The name must hold at least two space-separated words: the first becomes year and the
        // second medium. For example, "2021 English Set" gives year=2021 and medium=English. A
        // one-word name throws ArrayIndexOutOfBoundsException. Year and medium are inserted as
        // they are; newspaper is URL-encoded.
        String[] separated = itemName.split(" ");
        String url = "http://content.example/testseries/testseries_pdf.php?year=" + separated[0] + "&medium=" + separated[1] + "&news=" + URLEncoder.encode(newspaper);
        // Both listeners receive this activity; the reply goes to PdfResponseListener and failures
        // to PdfErrorListener.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new PdfResponseListener(TestSeriesDownloadActivity.this), new PdfErrorListener(TestSeriesDownloadActivity.this));
        a.a.b.a.a_2.j0(this).add(stringRequest);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {


                // Only when interstitialAd.a() returns true does the tap call f() and pass an
                // AdLoadCallback to c(); the AdDismissCallback below is passed to c() on every
                // tap, after any AdLoadCallback.
                if (interstitialAd.a()) {

                    interstitialAd.f();

                    interstitialAd.c(new AdLoadCallback(TestSeriesDownloadActivity.this));

                }
                interstitialAd.c(new AdDismissCallback(TestSeriesDownloadActivity.this));

                final TextView urlLink = (TextView) view.findViewById(R.id.txt_url);
                // The row text names the file without its extension; for example, row text "set1"
                // gives a URL ending in /material/testseries/set1.pdf and a saved file name of
                // set1.pdf.
                pdfUrl = "http://content.example/material/testseries/" + urlLink.getText().toString() + ".pdf";
                String fileName = urlLink.getText().toString() + ".pdf";
                // The switch picks the path: checked saves the PDF to the device, unchecked opens
                // it in another app.
                if (downloadSwitch.isChecked()) {
                    // If a permission is missing, the request dialog is shown and this tap stops
                    // here; the grant does not restart the download.
                    if (checkStoragePermissions(TestSeriesDownloadActivity.this)) {
                        Toast.makeText(TestSeriesDownloadActivity.this, "Downloading Started!", Toast.LENGTH_SHORT).show();
                        Uri uri = Uri.parse(pdfUrl);

                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        // The download may use Wi-Fi or mobile data, and its notification stays
                        // visible after it completes.
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                        request.setTitle(fileName);
                        request.setDescription("Downloading File");
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setDestinationInExternalPublicDir(
                                Environment.DIRECTORY_DOWNLOADS, "" + fileName);
                        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

                        // The download id returned by enqueue is not kept, so progress is shown
                        // only through the system notification.
                        manager.enqueue(request);
                    }
                } else {
                    // The URL is handed to whichever app handles ACTION_VIEW for it, usually a
                    // browser or PDF viewer.
                    Uri webpage = Uri.parse(pdfUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(intent);
                }


            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                // Both permissions start out as granted in the map, so a permission missing from
                // the reply arrays counts as granted; each reported entry then overwrites its
                // default. For example, granting write but denying read leaves read as
                // PERMISSION_DENIED and enters the branch below.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // An empty grantResults array, as when the request was interrupted, leads to no
                // dialog at all.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // If a rationale should be shown for either permission named here, OK asks
                        // again and Cancel finishes the activity. Otherwise the dialog offers the
                        // app settings.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            checkStoragePermissions(TestSeriesDownloadActivity.this);
                                            break;

                                        case DialogInterface.BUTTON_NEGATIVE:
                                            finish();
                                            break;
                                    }
                                }
                            };

                            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
                            builder.setMessage("Service Permissions are required for this app").setPositiveButton("OK", dialogClickListener)
                                    .setNegativeButton("Cancel", dialogClickListener).create().show();

                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
                            builder.setMessage("You need to give some mandatory permissions to continue. Do you want to go to app settings?");
                            SettingsDialogListener yeslistener = new SettingsDialogListener(this);
                            builder.setPositiveButton("Yes", yeslistener);
                            CancelDialogListener cancellistener = new CancelDialogListener(this);
                            builder.setNegativeButton("Cancel", cancellistener);
                            // Both listeners receive this activity, and the dialog is shown
                            // without being kept in a field.
                            builder.show();

                        }

                    }
                }
                break;
        }
    }

    /**
     * If interstitialAd.a() returns true, it calls f() and passes c() a callback whose m() builds
     * a fresh request for b(). Otherwise it goes straight back to TestSeriesDetailActivity and
     * finishes. In both cases c() is then called again with a callback that also returns to the
     * detail screen.
     */
    public final void showAdAndReturn() {

        if (interstitialAd.a()) {

            interstitialAd.f();

            interstitialAd.c(new c.e.b.c.a.c_2() {
                @Override
                public void m() {
                    e_2 adRequest = new e_2.a_2().a();
                    interstitialAd.b(adRequest);

                }

            });
        } else {
            // Later extras overwrite the earlier ones under the same key
            Intent i = new Intent(getApplicationContext(), TestSeriesDetailActivity.class);
            i.putExtra("exam", examKey);
            i.putExtra("exam_1", examTitle);
            // The detail screen sends its examKey as "newspaper" and its examTitle as "exam_main",
            // so these final values restore the exam key and title it had before.
            i.putExtra("exam", newspaper);
            i.putExtra("exam_1", examMain);
            startActivity(i);
            finish();


        }
        // This second callback to c() builds the same return intent as the else branch, with the
        // same overwriting of "exam" and "exam_1".
        interstitialAd.c(new c.e.b.c.a.c_2() {
            @Override
            public void m() {
                Log.d("Ads5", "First");

                try {
                    Intent myIntent = new Intent(getApplicationContext(), TestSeriesDetailActivity.class);
                    myIntent.putExtra("exam", examKey);
                    myIntent.putExtra("exam_1", examTitle);
                    myIntent.putExtra("exam", newspaper);
                    myIntent.putExtra("exam_1", examMain);
                    startActivity(myIntent);
                    finish();
                } catch (Exception e) {
                    // A failure to start the detail screen is shown as a long toast instead of
                    // ending the app.
                    Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
                }

            }

        });
    }

    @Override
    public void onBackPressed() {

        // Back does not simply finish; it goes through showAdAndReturn, which starts a new detail
        // screen.
        showAdAndReturn();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every toolbar item, including the home arrow, takes the same return path as back.
        showAdAndReturn();
        return true;
    }
}
