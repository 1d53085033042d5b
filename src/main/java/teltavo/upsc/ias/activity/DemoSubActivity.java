/*
 * Lists the files of one subject and either opens or downloads the one that is tapped. onCreate
 * reads the "value", "main" and "name" extras and loads the asset named after the main key. From
 * every JSON entry whose "Subjects" equals the subject it keeps "Subject Folder" for the list and
 * "url" for the link, so subjectFolders and fileUrls stay index-aligned. A tap builds downloadUrl
 * from mainKey and the matching fileUrls entry, then either queues it with DownloadManager (switch
 * on, storage permissions held) or opens it with an ACTION_VIEW intent. Back and any toolbar item
 * go through showAdAndOpenNext.
 */
package teltavo.upsc.ias.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.DemoSubAdListener;
import app.home.FinishOnClickListener;
import app.home.OpenAppSettingsListener;
import app.ui.adapter.PdfAdapter;
import app.ui.helper.ActivityHelper;
import app.ui.helper.RecyclerItemClickListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;

import c.e.b.b.j.r.a.c_2;
import c.e.b.c.a.e_2;
import c.e.b.c.a.l;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import teltavo.upsc.ias.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class DemoSubActivity extends AppCompatActivity {

    public RecyclerView recyclerView;

    /**
     * mainKey picks both the JSON asset that is read and the folder segment of every download URL.
     */
    public String subjectName,mainKey;
    public String subject;
    public ProgressDialog progressDialog;

    public l interstitialAd;
    public SwitchMaterial downloadSwitch;
    /**
     * Rebuilt on every tap, so it always holds the URL of the latest tap.
     */
    public String downloadUrl;

    /**
     * Index-aligned with subjectFolders; stays null if parsing in onCreate fails.
     */
    public String [] fileUrls;
    public List<String> subjectFolders;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub);

        c_2.G(this,getString(R.string.app_id));
        // Set up before the list exists, because both the click handler and showAdAndOpenNext call
        // methods on interstitialAd.
        interstitialAd = new l(this);
        interstitialAd.d(getString(R.string.inter_first));
        interstitialAd.b(new e_2.a_2().a());

        ActivityHelper activityHelper = new ActivityHelper(this);

        recyclerView = findViewById(R.id.recycler_view);
        downloadSwitch = findViewById(R.id.switchButton);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Handler handler = new Handler();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        progressDialog = new ProgressDialog(DemoSubActivity.this);
        progressDialog.setTitle("Downloading...");
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);


        Intent intent = getIntent();
        // The same extra serves as the toolbar title and as the exact-match filter for JSON
        // entries.
        subject = intent.getStringExtra("value");
        mainKey = intent.getStringExtra("main");
        subjectName = intent.getStringExtra("name");
        String titleValue = intent.getStringExtra("fragmentTitle");

        getSupportActionBar().setTitle(subject);
        // Any exception from reading or parsing is shown as a toast, including a missing field,
        // since getString throws when a key is absent. The list then stays empty and fileUrls
        // stays null.
        try {
            // Extract the data…
            JSONArray arr = new JSONArray(readSubjectJson());
            ArrayList<String> lc = new ArrayList<>();

            ArrayList<String> as = new ArrayList<>();
            ArrayList<String> ab = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject jsonObject = arr.getJSONObject(i);
                String nn = jsonObject.getString("Subjects");
                String mm = jsonObject.getString("Subject Folder");
                String oo = jsonObject.getString("url");
                // Exact, case-sensitive match; entries for other subjects are skipped, and
                // duplicates are kept in order.
                if (nn.equals(subject)){
                    lc.add(mm);
                    ab.add(oo);
                }
            }

            String[] subs = lc.toArray(new String[lc.size()]);
            // The inner assignment creates an array of exactly ab.size(), so toArray fills and
            // returns that same array.
            fileUrls = ab.toArray(fileUrls = new String[ab.size()]);

            subjectFolders = Arrays.asList(subs);

            final PdfAdapter adapter = new PdfAdapter(this,subjectFolders);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);

        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }




        // Positions reported here index straight into fileUrls, which relies on the adapter
        // showing subjectFolders in the same order.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView , new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, final int position) {
                try{

                    // The interstitialAd calls run first; the file action below still happens in
                    // the same tap either way.
                    if (interstitialAd.a()) {
                        interstitialAd.f();
                        interstitialAd.c(new DemoSubAdListener(DemoSubActivity.this));
                    }


                    String fileName;
                    // The extension depends only on mainKey: one key gets .pptx, another .docx,
                    // and all others .pdf. fileName uses the same base name and extension.
                    // Example: an entry "x" under any other key gives x.pdf.
                    if (mainKey.equals("mrunal_ppt")){
                        downloadUrl = "https://notes.example/material/"+mainKey+"/"+fileUrls[position]+".pptx";
                        fileName = fileUrls[position]+".pptx";
                    }
                    else if(mainKey.equals("international_organisations")){
                        downloadUrl = "https://notes.example/material/"+mainKey+"/"+fileUrls[position]+".docx";
                        fileName = fileUrls[position]+".docx";
                    }
                    else {
                        downloadUrl = "https://notes.example/material/"+mainKey+"/"+fileUrls[position]+".pdf";
                        fileName = fileUrls[position]+".pdf";
                    }

                    if (downloadSwitch.isChecked()) {
                        // Returns true only when both permissions are already held. Otherwise it
                        // asks for them and this tap downloads nothing, so the user has to tap
                        // again after granting.
                        if (requestStoragePermissions(DemoSubActivity.this)) {
                            Toast.makeText(DemoSubActivity.this, "Downloading Started!", Toast.LENGTH_SHORT).show();
                            downloadFile(DemoSubActivity.this, downloadUrl, fileName);
                        }
                    } else {
                        // Hands the URL to whatever app handles it. If none does, startActivity
                        // throws ActivityNotFoundException, which the catch below shows as a
                        // toast.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                        startActivity(intent);
                    }


                }catch (Exception e) {
                    // Also catches failures from a null fileUrls or an out-of-range position,
                    // showing them as a toast instead of crashing.
                    Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
                }

            }

            @Override public void onItemLongClick(View view, int position) {
            }
        }));
    }

    /**
     * Reads the whole asset, named mainKey plus ".json", into one array sized by available() and
     * decodes it as UTF-8. On IOException, such as a missing asset, it returns null to onCreate.
     */
    public String readSubjectJson() {
        String json = null;
        try {
            InputStream is = getApplicationContext().getAssets().open(mainKey+".json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    /**
     * The same request code is matched in onRequestPermissionsResult.
     */
    private final static int STORAGE_PERMISSION_CODE = 3;
    /**
     * Does not wait for the user: it requests only the permissions still missing and returns false
     * at once if any were missing.
     */
    public static boolean requestStoragePermissions(DemoSubActivity activity) {
        int permissionWriteData = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionReadData = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean flag = true;
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (permissionWriteData != PackageManager.PERMISSION_GRANTED) {
            flag = false;
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionReadData != PackageManager.PERMISSION_GRANTED) {
            flag = false;
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }


        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), STORAGE_PERMISSION_CODE);
        }
        return flag;
    }

    /**
     * Queues the download and returns at once; DownloadManager fetches the file over mobile or
     * Wi-Fi into the public Downloads directory under fileName.
     */
    public static void downloadFile(DemoSubActivity activity, String url, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // we can set download type
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // set file name , description ,title etc
        request.setTitle(fileName);
        request.setDescription("Downloading File");
        request.allowScanningByMediaScanner();
        // 1 is DownloadManager's VISIBILITY_VISIBLE_NOTIFY_COMPLETED, which keeps the notification
        // shown during the download and after it ends.
        request.setNotificationVisibility(1); // to show  notification bar of file download
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "" + fileName);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Alias so the switch can match the code used by requestStoragePermissions.
        final int PERMISSION_ALL = STORAGE_PERMISSION_CODE;

        switch (requestCode) {
            case PERMISSION_ALL:
                // Both permissions start as granted, so a permission absent from this result
                // counts as granted.
                HashMap<String, Integer> perms = new HashMap<>();
                // Initial
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Fill with results
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);


                    // Check for storage permissions
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // All Permissions Granted
                    } else {
                        // Permission Denied
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                ) {
                            // show dialog to give permissions
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                // OK asks again through requestStoragePermissions; Cancel closes
                                // this activity.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            requestStoragePermissions(DemoSubActivity.this);
                                            break;

                                        case DialogInterface.BUTTON_NEGATIVE:
                                            finish();
                                            break;
                                    }
                                }
                            };
                            // Shown when the system still allows an explanation for a denied
                            // permission.
                            new AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                                    .setMessage("Service Permissions are required for this app")
                                    .setPositiveButton("OK", listener)
                                    .setNegativeButton("Cancel", listener)
                                    .create()
                                    .show();

                        } else {
                            // Reached when no explanation may be shown; Yes is wired to
                            // OpenAppSettingsListener and Cancel to FinishOnClickListener.
                            AlertDialog.Builder dialog =
                                    new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
                            dialog.setMessage("You need to give some mandatory permissions to continue. Do you want to go to app settings?");

                            DialogInterface.OnClickListener listener = new OpenAppSettingsListener(this);
                            dialog.setPositiveButton("Yes", listener);

                            listener = new FinishOnClickListener(this);
                            dialog.setNegativeButton("Cancel", listener);
                            dialog.show();


                        }
                    }
                }

        }

    }

    /**
     * When interstitialAd.a() returns false, FirstActivity opens at once with the "main" and
     * "name" extras and this activity finishes. In both cases a listener is then registered
     * through c() whose m() opens FirstActivity the same way; exceptions there are only logged.
     */
    public final void showAdAndOpenNext() {
        if (interstitialAd.a()) {
            interstitialAd.f();
            interstitialAd.c(new c.e.b.c.a.c_2() {
                @Override
                public void m() {
                    interstitialAd.b(new e_2.a_2().a());
                }
            });
        } else {
            Intent intent = new Intent(getApplicationContext(), FirstActivity.class);
            // Passes back the key and name this screen received, but not fragmentTitle.
            intent.putExtra("main", mainKey);
            intent.putExtra("name", subjectName);
            startActivity(intent);
            finish();
        }

        interstitialAd.c(new c.e.b.c.a.c_2() {
            @Override
            public void m() {
                Log.d("Ads5", "First");
                try {
                    Intent intent = new Intent(getApplicationContext(), FirstActivity.class);
                    intent.putExtra("main", mainKey);
                    intent.putExtra("name", subjectName);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
      // Back does not simply finish; it takes the same route as the toolbar.
      showAdAndOpenNext();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the home/up arrow included, takes this route and is reported as
        // handled.
        showAdAndOpenNext();
        return true;
    }
}
