/*
 * onCreate shows the loader, reads the magazine's code and title, sets the title and sends a GET
 * for the issue list, whose result goes to MagazineDetailResponseListener or
 * MagazineDetailErrorListener; both receive this activity with its public listView and dataHelper.
 * A row tap forwards the row's two texts plus the code and title to MagazineDownloadActivity.
 */
package teltavo.upsc.ias.magazine;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.magazine.MagazineDetailErrorListener;
import app.magazine.MagazineDetailResponseListener;
import app.ui.helper.ActivityHelper;

import java.net.URLEncoder;

import teltavo.upsc.ias.R;

/**
 * Lists the issues of one magazine ("exam" its code, "exam_1" its title). A row opens
 * MagazineDownloadActivity and this screen closes; the download screen starts it again.
 */
public class MagazineDetailActivity extends AppCompatActivity {

    public ListView listView;
    public ActivityHelper dataHelper;
    public String examCode;
    public String examTitle;
    public String magazine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examdetail);

        dataHelper = new ActivityHelper(this);
        // The loader is already up when the request is sent.
        dataHelper.setup();

        Intent i = getIntent();
        examCode = i.getStringExtra("exam");
        examTitle = i.getStringExtra("exam_1");
        // magazine and examCode both come from "exam", so they always hold the same value.
        magazine = i.getStringExtra("exam");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(examTitle);

        listView = findViewById(R.id.listView);
        // URLEncoder.encode escapes the code for the query, so "A B" becomes "A+B".
        String url = "http://content.example/magazine/magazine_list.php?exam=" + URLEncoder.encode(examCode);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new MagazineDetailResponseListener(this), new MagazineDetailErrorListener(this));
        a.a.b.a.a_2.j0(this).add(stringRequest);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row reads "month year", which the download screen splits into its query.
                String name = ((TextView) view.findViewById(R.id.textView1)).getText().toString();
                String url = ((TextView) view.findViewById(R.id.txt_url)).getText().toString();
                Intent intent = new Intent(getApplicationContext(), MagazineDownloadActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("url", url);
                // "magazine" and "exam_main" are what MagazineDownloadActivity later passes back
                // as "exam" and "exam_1" to rebuild this screen.
                intent.putExtra("name_main", examCode);
                intent.putExtra("exam_main", examTitle);
                intent.putExtra("magazine", magazine);
                startActivity(intent);
                // Without finish, the download screen's openIssueList would stack a second copy of
                // this screen.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back and Up both only finish, returning to whatever screen lies below.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }
}
