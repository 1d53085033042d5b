/*
 * Reads the issue name and magazine code from its intent, requests the issue's PDF list, and on a
 * row tap either queues the PDF with DownloadManager after a storage permission check or opens its
 * URL in another app. Permission answers come back to onRequestPermissionsResult under request
 * code 3, the code checkStoragePermissions uses. Back and Up both go through showAd, which ends by
 * reopening MagazineDetailActivity with the code and title this screen received, since that screen
 * closed itself on the way here.
 */
package teltavo.upsc.ias.magazine;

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

import app.magazine.DownloadCancelListener;
import app.magazine.DownloadErrorListener;
import app.magazine.DownloadResponseListener;
import app.magazine.MagazineAdListener;
import app.magazine.NoOpAdListener;
import app.magazine.SettingsOpenListener;
import app.ui.helper.ActivityHelper;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import teltavo.upsc.ias.R;

/**
 * The magazine twin of NewspaperDownloadActivity: the PDFs of one issue. A tap downloads the PDF
 * or hands its URL to another app, depending on the switch.
 */
public class MagazineDownloadActivity extends AppCompatActivity {

    public ListView listView;
    public ActivityHelper dataHelper;
    /**
     * Filled from the "name", "magazine" and "exam_main" extras; the last two serve only to reopen
     * the issue list.
     */
    public String issueName, magazineCode, examMain;
    /**
     * Read at tap time, not stored, so flipping it affects the next tap.
     */
    public SwitchMaterial downloadSwitch;
    /**
     * Overwritten by every tap; it holds the URL of the most recent row.
     */
    public String pdfUrl;

    /**
     * Created in onCreate before the click listener is set, so taps and Back never see it null.
     */
    public l interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_yes);

        dataHelper = new ActivityHelper(this);
        // The loader appears before the PDF list request is queued.
        dataHelper.setup();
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

        Intent i = getIntent();
        issueName = i.getStringExtra("name");
        magazineCode = i.getStringExtra("magazine");
        examMain = i.getStringExtra("exam_main");
        getSupportActionBar().setTitle(issueName);
        // The issue name reads "month year": "June 2021" gives month=June&year=2021.
        String[] split = issueName.split(" ");
        // The issue name must contain a space, or split[1] throws ArrayIndexOutOfBoundsException;
        // month and year go in as they are, and only the magazine code is URL-encoded.
        String url = "http://content.example/magazine/magazine_pdf.php?year=" + split[1] + "&month=" + split[0] + "&magazine=" + URLEncoder.encode(magazineCode);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new DownloadResponseListener(this), new DownloadErrorListener(this));
        a.a.b.a.a_2.j0(this).add(stringRequest);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This block runs on every tap, before and regardless of the download steps below.
                if (interstitialAd.a()) {
                    interstitialAd.f();
                    interstitialAd.c(new MagazineAdListener(MagazineDownloadActivity.this));
                }
                interstitialAd.c(new NoOpAdListener(MagazineDownloadActivity.this));

                TextView url = view.findViewById(R.id.txt_url);
                // The row's txt_url text is a file stem: "abc" gives a pdfUrl ending in "/abc.pdf"
                // and the file name "abc.pdf".
                pdfUrl = "http://content.example/material/magazine/" + url.getText().toString() + ".pdf";
                String downloadFileName = url.getText().toString() + ".pdf";
                if (downloadSwitch.isChecked()) {
                    // When a permission is missing this asks for it and the tap ends; nothing is
                    // queued, so the row must be tapped again once access is granted.
                    if (checkStoragePermissions(MagazineDownloadActivity.this)) {
                        Toast.makeText(MagazineDownloadActivity.this, "Downloading Started!", Toast.LENGTH_SHORT).show();
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pdfUrl));
                        // Wi-Fi and mobile data are both allowed.
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                        request.setTitle(downloadFileName);
                        request.setDescription("Downloading File");
                        request.allowScanningByMediaScanner();
                        // The notification stays shown after the download completes.
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        // The file goes into the public Downloads directory under the same name as
                        // the notification title.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFileName);
                        ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                    }
                } else {
                    // With no app able to open the Uri, startActivity throws
                    // ActivityNotFoundException.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl)));
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 3 is the code checkStoragePermissions sends; an empty grantResults, which Android gives
        // when the request is cancelled, skips all handling.
        if (requestCode == 3 && grantResults.length > 0) {
            // Both start as granted, so a permission that was not asked for counts as granted.
            Map<String, Integer> perms = new HashMap<>();
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            // Actual results replace the defaults: if only READ was requested and denied, WRITE
            // stays granted and READ is denied, so the check below fails.
            for (int i = 0; i < permissions.length; i++)
                perms.put(permissions[i], grantResults[i]);
            if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The settings dialog appears only when shouldShowRequestPermissionRationale is
                // false for both CAMERA and WRITE_EXTERNAL_STORAGE; otherwise the explanation
                // dialog below is shown.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
                    builder.setMessage("You need to give some mandatory permissions to continue. Do you want to go to app settings?");
                    // Yes goes to SettingsOpenListener and Cancel to DownloadCancelListener;
                    // neither runs the permission check again here.
                    builder.setPositiveButton("Yes", new SettingsOpenListener(this));
                    builder.setNegativeButton("Cancel", new DownloadCancelListener(this));
                    builder.show();
                } else {
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // OK calls checkStoragePermissions, which requests the still-missing
                            // permissions with code 3, so this method runs again with the new
                            // answers; Cancel finishes the screen.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                checkStoragePermissions(MagazineDownloadActivity.this);
                            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                                finish();
                            }
                        }
                    };
                    new AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                            .setMessage("Service Permissions are required for this app")
                            .setPositiveButton("OK", dialogClickListener)
                            .setNegativeButton("Cancel", dialogClickListener)
                            .create()
                            .show();
                }
            }
        }
    }

    /**
     * True when both storage permissions are held; otherwise asks for the missing ones with code 3.
     */
    public static boolean checkStoragePermissions(MagazineDownloadActivity activity) {
        // With WRITE held and READ missing, only READ is requested, and false comes back at once,
        // before the user has answered.
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // toArray(new String[0]) makes a fresh array sized to the list.
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[0]), 3);
            return false;
        }
        return true;
    }

    /**
     * Back and Up: with no ad shown, returns at once to the magazine's issue list.
     */
    public final void showAd() {
        if (interstitialAd.a()) {
            interstitialAd.f();
            interstitialAd.c(new MagazineAdListener(this));
        } else {
            openIssueList();
        }
        // This callback is passed to interstitialAd.c after either branch; its m() also calls
        // openIssueList.
        interstitialAd.c(new c.e.b.c.a.c_2() {
            @Override
            public void m() {
                openIssueList();
            }
        });
    }

    public final void openIssueList() {
        // Sends magazineCode as "exam" and examMain as "exam_1", the two extras
        // MagazineDetailActivity reads in onCreate.
        Intent intent = new Intent(getApplicationContext(), MagazineDetailActivity.class);
        intent.putExtra("exam", magazineCode);
        intent.putExtra("exam_1", examMain);
        startActivity(intent);
        // finish ends this screen, so Back from the issue list does not come back to these PDFs.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always goes through showAd.
        showAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, Up included, takes the same path as Back, and the event counts as
        // handled.
        showAd();
        return true;
    }
}
