/*
 * Fetches a list for one newspaper code and opens the download screen for the tapped row. onCreate
 * reads the code and title from the intent and sends a GET to news_list.php through Volley, with
 * NewsPaperDetailResponseListener and NewsPaperDetailErrorListener. It then wires row taps to
 * NewspaperDownloadActivity, finishing this screen as it goes.
 */
package teltavo.upsc.ias.newspaper;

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

import app.ui.helper.ActivityHelper;
import app.listener.NewsPaperDetailErrorListener;
import app.listener.NewsPaperDetailResponseListener;

import java.net.URLEncoder;

import teltavo.upsc.ias.R;

public class NewsPaperDetailActivity extends AppCompatActivity {

    public ListView listView;
    public ActivityHelper loader;
    public String examCode;
    public String examTitle;
    public String newspaper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examdetail);

        loader = new ActivityHelper(this);
        loader.setup();

        Intent i = getIntent();
        examCode = i.getStringExtra("exam");
        examTitle = i.getStringExtra("exam_1");
        // newspaper reads the same "exam" extra as examCode, so both hold the newspaper code
        // passed in by NewsPaperFragment.
        newspaper = i.getStringExtra("exam");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(examTitle);


        listView = findViewById(R.id.listView);
        // The code is URL-encoded so characters such as a space or an ampersand cannot break the
        // query string.
        String url = "http://content.example/news/news_list.php?exam=" + URLEncoder.encode(examCode);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new NewsPaperDetailResponseListener(this), new NewsPaperDetailErrorListener(this));
        a.a.b.a.a_2.j0(this).add(stringRequest);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row must carry textView1 and txt_url views; their text becomes the name and
                // url extras.
                String name = ((TextView) view.findViewById(R.id.textView1)).getText().toString();
                String url = ((TextView) view.findViewById(R.id.txt_url)).getText().toString();
                Intent intent = new Intent(getApplicationContext(), NewspaperDownloadActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("url", url);
                // The download screen sends newspaper back as "exam" and exam_main back as
                // "exam_1", so returning from there rebuilds this screen with the same code and
                // title.
                intent.putExtra("name_main", examCode);
                intent.putExtra("exam_main", examTitle);
                intent.putExtra("newspaper", newspaper);
                startActivity(intent);
                finish();


            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Any menu item, not only the home arrow, closes the screen and is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }
}
