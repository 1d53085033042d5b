/*
 * Volley callback for the news dates reply. It loads the news for the first entry's add_date at
 * once, then appends every entry's date, the first included, to the activity's dateList.
 */
package app.home;

import teltavo.upsc.ias.activity.NewsFirstActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;

public class NewsDatesResponseListener implements Response.Listener {

    public final NewsFirstActivity activity;

    public NewsDatesResponseListener(NewsFirstActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject j2 = (JSONObject) response;
        try {
            JSONArray dataArray = j2.getJSONArray("data");
            // An empty data array throws here. The exception is printed, no news loads and no
            // dates are added.
            JSONObject obj = dataArray.getJSONObject(0);
            String news = obj.getString("add_date");
            NewsFirstActivity.loadDailyNews(activity,news);
            for (int i = 0; i < dataArray.length(); i++) {
                obj = dataArray.getJSONObject(i);
                String n1 = obj.getString("add_date");
                activity.dateList.add(n1);
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
