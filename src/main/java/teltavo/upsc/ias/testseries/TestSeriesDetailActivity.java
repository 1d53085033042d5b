/*
 * Shows the test-series entries for one exam and forwards a tapped entry to
 * TestSeriesDownloadActivity. onCreate reads the exam key and title from the launching intent and
 * sends a Volley GET for the list with the key URL-encoded. The reply goes to ListResponseListener
 * and failures to ListErrorListener. Tapping a row reads its name and link back from the row's
 * views and passes them on, with the exam extras, before this screen finishes. Back and every
 * toolbar item just finish.
 */
package teltavo.upsc.ias.testseries;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.main.common.listener.ListErrorListener;
import app.main.common.listener.ListResponseListener;
import app.ui.helper.ActivityHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.net.URLEncoder;

import teltavo.upsc.ias.R;

public class TestSeriesDetailActivity extends AppCompatActivity {
    public ListView listView;
    public ActivityHelper dbHelper;
    public String examKey, examTitle, newspaper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examdetail);

        dbHelper = new ActivityHelper(this);
        dbHelper.setup();


        Intent intent = getIntent();
        examKey = intent.getStringExtra("exam");
        examTitle = intent.getStringExtra("exam_1");

        // newspaper reads the same "exam" extra as examKey, so both fields hold the same key.
        newspaper = intent.getStringExtra("exam");


        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(examTitle);

        listView = (ListView) findViewById(R.id.listView);
        // The key comes from the "exam" extra, which TestSeriesFragment fills from its key array.
        String url = "http://content.example/testseries/testseries_list.php?exam=" + URLEncoder.encode(examKey);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new ListResponseListener(TestSeriesDetailActivity.this), new ListErrorListener(TestSeriesDetailActivity.this));
        a.a.b.a.a_2.j0(this).add(stringRequest);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
                try {
                    // Row data comes from the row's own views: textView1 gives the display name
                    // and txt_url gives the link.
                    final TextView title = (TextView) view.findViewById(R.id.textView1);
                    final TextView urlLink = (TextView) view.findViewById(R.id.txt_url);
                    String name = title.getText().toString();
                    String url = urlLink.getText().toString();
                    Intent myIntent = new Intent(getApplicationContext(), TestSeriesDownloadActivity.class);
                    myIntent.putExtra("name", name);
                    myIntent.putExtra("url", url);
                    // These extras let the download screen rebuild this screen when it returns,
                    // because this instance is finished below.
                    myIntent.putExtra("name_main", examKey);
                    myIntent.putExtra("exam_main", examTitle);
                    myIntent.putExtra("newspaper", newspaper);
                    startActivity(myIntent);
                    finish();
                } catch (Exception e) {
                    // Any exception on the tap, such as a row without one of the two views, is
                    // shown as a long toast rather than ending the app.
                    Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        });


    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item, including the home arrow, closes the screen without checking which
        // item it was.
        finish();
        return true;
    }


}
