/*
 * Requests the PDF list for one newspaper and month, then either downloads the tapped file with
 * DownloadManager or opens its URL with an ACTION_VIEW intent. onCreate reads the intent extras,
 * sets up the l instance and sends a GET to news_pdf.php, whose reply goes to
 * NewspaperDownloadResponseListener or NewspaperDownloadErrorListener. A row tap first calls into
 * the l instance, then builds the PDF URL from the row's txt_url text and picks the path from
 * downloadSwitch. Storage permissions are checked in checkStoragePermissions and answered in
 * onRequestPermissionsResult under code 3; back and home both go through showAd, which returns to
 * NewsPaperDetailActivity.
 */
package teltavo.upsc.ias.newspaper;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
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

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import c.e.b.b.j.r.a.c_2;
import c.e.b.c.a.e_2;
import c.e.b.c.a.l;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.ui.helper.ActivityHelper;
import app.listener.ExitDialogClickListener;
import app.listener.NewspaperAdLogListener;
import app.listener.NewspaperDownloadAdListener;
import app.listener.NewspaperDownloadErrorListener;
import app.listener.NewspaperDownloadResponseListener;
import app.listener.SettingsDialogClickListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import teltavo.upsc.ias.R;

public class NewspaperDownloadActivity extends AppCompatActivity {

    public ListView listView;
    public ActivityHelper loader;
    public String examCode, examTitle, paperName, examMain;
    public String newspaperCode;
    public SwitchMaterial downloadSwitch;
    /**
     * pdfUrl is rewritten on each row tap and holds the URL of the last row tapped.
     */
    public String pdfUrl;


    public l interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_yes);

        loader = new ActivityHelper(this);
        loader.setup();
        listView = findViewById(R.id.sub_listView);
        downloadSwitch = findViewById(R.id.switchButton);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        c_2.G(this, getString(R.string.app_id));
        interstitialAd = new l(this);
        interstitialAd.d(getString(R.string.inter_first));
        interstitialAd.b(new e_2.a_2().a());

        ActivityHelper loader = new ActivityHelper(this);


        Intent i = getIntent();
        examCode = i.getStringExtra("exam");
        examTitle = i.getStringExtra("exam_1");
        paperName = i.getStringExtra("name");
        newspaperCode = i.getStringExtra("newspaper");
        // examMain comes from the "exam_main" extra, which NewsPaperDetailActivity fills with its
        // title; showAd sends it back as "exam_1".
        examMain = i.getStringExtra("exam_main");
        getSupportActionBar().setTitle(paperName);
        // paperName must have at least two space-separated words: the first goes out as month and
        // the second as year, so a name "X Y" gives month=X and year=Y; with no space, split[1]
        // throws ArrayIndexOutOfBoundsException.
        String[] split = paperName.split(" ");
        String url = "http://content.example/news/news_pdf.php?year=" + split[1] + "&month=" + split[0] + "&news=" + URLEncoder.encode(newspaperCode);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new NewspaperDownloadResponseListener(this), new NewspaperDownloadErrorListener(this));
        a.a.b.a.a_2.j0(this).add(stringRequest);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // On every tap, f() and c() with NewspaperDownloadAdListener run only when a()
                // returns true, and c() then runs again with NewspaperAdLogListener whatever a()
                // returned; the download logic below runs in both cases.
                if (interstitialAd.a()) {
                    interstitialAd.f();
                    interstitialAd.c(new NewspaperDownloadAdListener(NewspaperDownloadActivity.this));
                }
                interstitialAd.c(new NewspaperAdLogListener(NewspaperDownloadActivity.this));

                TextView url = view.findViewById(R.id.txt_url);

                // The row's txt_url text is a bare file name: text "abc" gives the URL
                // .../material/newspaper/abc.pdf and the saved name abc.pdf.
                pdfUrl = "http://content.example/material/newspaper/" + url.getText().toString() + ".pdf";
                String downloadFileName = url.getText().toString() + ".pdf";
                if (downloadSwitch.isChecked()) {
                    // If either permission is missing, checkStoragePermissions starts the request
                    // and returns false, so this tap downloads nothing and the user must tap the
                    // row again once access is granted.
                    if (checkStoragePermissions(NewspaperDownloadActivity.this)) {
                        Toast.makeText(NewspaperDownloadActivity.this, "Downloading Started!", Toast.LENGTH_SHORT).show();
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pdfUrl));
                        // Both Wi-Fi and mobile data are allowed, and the system notification
                        // stays visible after the download completes.
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                        request.setTitle("Download");
                        request.setDescription("Downloading File");
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        // The file goes to the public Downloads directory under the same name as
                        // on the server.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "" + downloadFileName);
                        ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                    }
                } else {
                    // With the switch off, no storage permission is checked; the URL is handed to
                    // whatever app handles ACTION_VIEW for it.
                    Uri data = Uri.parse(pdfUrl);
                    Intent urlintent = new Intent(Intent.ACTION_VIEW, data);
                    startActivity(urlintent);
                }


            }
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 3 is the request code checkStoragePermissions uses; results for other codes are ignored.
        if (requestCode == 3) {

            // Both entries start as granted, so a permission absent from the result (already held,
            // hence not requested) counts as granted; an empty grantResults array skips all
            // handling and shows no dialog.
            Map<String, Integer> perms = new HashMap<>();
            // Initialize the map with both permissions
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            // Fill with actual results from user
            if (grantResults.length > 0) {
                // Each returned status overwrites the default for its permission, matching
                // permissions and grantResults by index.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Any of the two permissions denied
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        ) {
                    // No rationale to show: offer the app settings
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // When neither CAMERA nor WRITE_EXTERNAL_STORAGE has a rationale to show,
                        // the user is offered the app settings through
                        // SettingsDialogClickListener, and Cancel goes to ExitDialogClickListener.
                        final ExitDialogClickListener exitDialogClickListener=new ExitDialogClickListener(NewspaperDownloadActivity.this);
                        AlertDialog.Builder builder = new AlertDialog.Builder(NewspaperDownloadActivity.this, R.style.MyAlertDialogStyle);
                        String alertMsg="You need to give some mandatory permissions to continue. Do you want to go to app settings?";
                        builder.setMessage(alertMsg);
                        builder.setPositiveButton("Yes", new SettingsDialogClickListener(NewspaperDownloadActivity.this));
                        builder.setNegativeButton("Cancel", exitDialogClickListener);
                        builder.show();
                    }
                    else {

                        // Otherwise OK asks for the permissions again through
                        // checkStoragePermissions, which brings this callback back with code 3,
                        // and Cancel closes the screen.
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which){
                                    case DialogInterface.BUTTON_POSITIVE:
                                        checkStoragePermissions(NewspaperDownloadActivity.this);
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        finish();
                                        break;
                                }
                            }
                        };

                        AlertDialog.Builder builder = new AlertDialog.Builder(NewspaperDownloadActivity.this,R.style.MyAlertDialogStyle);
                        builder.setMessage("Service Permissions are required for this app")
                                .setPositiveButton("OK", dialogClickListener)
                                .setNegativeButton("Cancel", dialogClickListener)
                                .create()
                                .show();

                    }
                }
            }
        }
    }

    /**
     * Returns true only when both write and read storage are granted. Otherwise it requests the
     * missing ones with code 3 and returns false at once, without waiting for the answer.
     */
    public static boolean checkStoragePermissions(NewspaperDownloadActivity activity) {
        // Both permissions are checked before any request, so the missing ones go out together in
        // one request and come back in one callback.
        boolean isStoragePermissionGranted = true;
        int permissionWriteData = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionReadData = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionWriteData != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            isStoragePermissionGranted = false;

        }
        if (permissionReadData != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            isStoragePermissionGranted = false;
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 3);
        }
        return isStoragePermissionGranted;
    }

    /**
     * If a() is true, f() runs and c() gets a callback whose m() calls b() with a freshly built
     * e_2.a_2 result, the same call made in onCreate; if false, the detail screen is started
     * directly and this one finished. In both cases c() is then called again with a callback whose
     * m() starts the detail screen, turning any exception into a long toast.
     */
    public final void showAd() {
        if (interstitialAd.a()) {
            interstitialAd.f();
            interstitialAd.c(new c.e.b.c.a.c_2() {
                @Override
                public void m() {
                    interstitialAd.b(new e_2.a_2().a());
                }
            });
        } else {
            Intent intent = new Intent(getApplicationContext(), NewsPaperDetailActivity.class);
            // Each key is written twice and the later value wins: the detail screen receives
            // newspaperCode as "exam" and examMain as "exam_1", the code and title it originally
            // sent here.
            intent.putExtra("exam", examCode);
            intent.putExtra("exam_1", examTitle);
            intent.putExtra("exam", newspaperCode);
            intent.putExtra("exam_1", examMain);
            startActivity(intent);
            finish();

        }
        interstitialAd.c(new c.e.b.c.a.c_2() {
            @Override
            public void m() {
                Log.d("Ads5", "First");
                try {
                    Intent intent = new Intent(getApplicationContext(), NewsPaperDetailActivity.class);
                    intent.putExtra("exam", examCode);
                    intent.putExtra("exam_1", examTitle);
                    intent.putExtra("exam", newspaperCode);
                    intent.putExtra("exam_1", examMain);
                    startActivity(intent);
                    finish();

                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), ex.toString(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * Back does not call super; leaving this screen is left to showAd.
     */
    @Override
    public void onBackPressed() {
        showAd();
    }

    /**
     * Every menu item, home included, goes through showAd and is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        showAd();
        return true;
    }
}
