/*
 * Lists daily news by date. onCreate sets up the toolbar and the underlined "(Change Date)" link,
 * then requests the "0-10" page of available dates, with the response going to
 * NewsDatesResponseListener. Tapping the link shows the current contents of dateList as choices,
 * and each choice is handled by NewsOptionClickListener. The static loadDailyNews shows the loader
 * and requests the news for one date; the response goes to NewsListResponseListener with that
 * date, and errors go to NewsRefreshErrorListener.
 */
package teltavo.upsc.ias.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.helper.ActivityHelper;
import app.home.NewsDatesResponseListener;
import app.home.NewsErrorListener;
import app.home.NewsJsonObjectRequest;
import app.home.NewsListResponseListener;
import app.home.NewsOptionClickListener;
import app.home.NewsRefreshErrorListener;
import app.home.NewsRefreshJsonRequest;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.List;

import teltavo.upsc.ias.R;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsFirstActivity extends AppCompatActivity {


    public TextView descView, changeDateView;
    public ActivityHelper loader;
    public RecyclerView recyclerView;
    /**
     * Starts empty and is read only when the change-date link is tapped, so a tap before any dates
     * are added opens a dialog with no items.
     */
    public List<String> dateList = new ArrayList<String>();

    /**
     * loader.show() runs before the request is queued, so the activity's loader must already be
     * created in onCreate. The date is appended raw to the URL path, so a value "X" requests
     * .../daily-news/X.
     */
    public static void loadDailyNews(NewsFirstActivity newsFirstActivity, String date) throws JSONException {
        JSONObject params = new JSONObject();
        newsFirstActivity.loader.show();
        String upadateUrl = "https://www.newsfeed.example/api/v1/daily-news/"+date;

        Request jsonObjectRequest = new NewsRefreshJsonRequest(newsFirstActivity, Request.Method.GET, upadateUrl, params, new NewsListResponseListener(newsFirstActivity,date), new NewsRefreshErrorListener(newsFirstActivity));

        RequestQueue requestQueue = a.a.b.a.a_2.j0(newsFirstActivity);
        // The first attempt times out after 30000 ms; with multiplier 1.0 Volley doubles that for
        // the single retry, about 90 s in all before NewsRefreshErrorListener runs.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1.0f));
        requestQueue.add(jsonObjectRequest);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_first);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);


        descView = (TextView) findViewById(R.id.txtDesc);

        changeDateView = (TextView) findViewById(R.id.txtChange);

        loader = new ActivityHelper(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // OR-ing keeps the TextView's existing paint flags and only adds underlining.
        changeDateView.setPaintFlags(changeDateView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        changeDateView.setText("(Change Date)");

        try {
            JSONObject params = new JSONObject();

        // Only exceptions raised while building or queuing are caught here; network failures reach
        // NewsErrorListener with the same retry policy as loadDailyNews.
        Request jsonObjectRequest = new NewsJsonObjectRequest(this, Request.Method.GET,
                    "https://www.newsfeed.example/api/v1/daily-news-dates/0-10", params, new NewsDatesResponseListener(this
            ), new NewsErrorListener(this));

            RequestQueue requestQueue = a.a.b.a.a_2.j0(this);
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    1,
                    1.0f));
            requestQueue.add(jsonObjectRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }


        changeDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Strings array to show on available dates we created.
                CharSequence[] showDateArray = dateList.toArray(new String[dateList.size()]);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(NewsFirstActivity.this);
                alertDialog.setTitle("Choose Date");
                // The listener gets the same array that setItems shows, so the clicked index lines
                // up with the date text in that array.
                DialogInterface.OnClickListener dateListener = new NewsOptionClickListener(NewsFirstActivity.this, showDateArray);
                alertDialog.setItems(showDateArray, dateListener);
                alertDialog.create().show();
            }
        });

    }

    /**
     * Back and every toolbar item just finish, with no extra step before closing.
     */
    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }
}
