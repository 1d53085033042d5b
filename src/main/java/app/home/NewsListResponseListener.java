/*
 * Volley callback for a news list reply. It writes the title into the activity's description view
 * and converts the data array to NewsItem objects with Gson. It then fills the recycler view with
 * a vertical list adapter.
 */
package app.home;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.List;

import teltavo.upsc.ias.activity.NewsFirstActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.NewsItem;
import app.ui.adapter.NewsAdapter;
import com.android.volley.Response;

public class NewsListResponseListener implements Response.Listener {

    public final NewsFirstActivity activity;

    public final String title;

    public NewsListResponseListener(NewsFirstActivity activity, String title) {

        this.activity = activity;

        this.title = title;
    }

    @Override
    public void onResponse(Object response) {

        JSONObject j2 = (JSONObject) response;
        try {
            activity.descView.setText(title);
            JSONArray dataArray = j2.getJSONArray("data");
            // The array is turned back into text so Gson can parse it. The type token supplies the
            // List<NewsItem> element type.
            List<NewsItem> new_data = new Gson().fromJson(dataArray.toString(), new NewsListTypeToken(NewsListResponseListener.this).getType());
            NewsAdapter myAdapter = new NewsAdapter(new_data, activity);
            LinearLayoutManager layoutManager2
                    = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            activity.recyclerView.setLayoutManager(layoutManager2);
            activity.recyclerView.setAdapter(myAdapter);

        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // The finally block hides the loading indicator even when parsing or adapter setup
            // fails, so the screen never stays stuck loading.
            activity.loader.hideLoading();
        }

    }
}
