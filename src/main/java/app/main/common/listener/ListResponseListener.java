/*
 * Volley success handler for the test series list: it parses the response as a JSON array and,
 * when non-empty, builds two index-matched arrays for a MagazineListAdapter set on the activity's
 * listView.
 */
package app.main.common.listener;

import android.widget.Toast;

import app.ui.adapter.MagazineListAdapter;

import com.android.volley.Response;

import teltavo.upsc.ias.testseries.TestSeriesDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the test series list from a JSON array of objects holding "name" and "url"; each row
 * reads url, a space, then name, e.g. "2021 English".
 */
public class ListResponseListener implements Response.Listener {

    public final TestSeriesDetailActivity activity;

    public ListResponseListener(TestSeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        try {
            // The response must be a String, as a StringRequest delivers; anything else throws
            // ClassCastException, which the catch below swallows.
            JSONArray jsonArray = new JSONArray((String) response);
            if (jsonArray.length() != 0) {
                String[] listUrl = new String[jsonArray.length()];
                String[] listValues = new String[jsonArray.length()];
                // An element missing "url" or "name" makes getString throw JSONException, so no
                // adapter is set for any row.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    listUrl[i] = jsonObject.getString("url");
                    listValues[i] = listUrl[i] + " " + jsonObject.getString("name");
                }
                activity.listView.setAdapter(new MagazineListAdapter(activity, listValues, listUrl));
                activity.dbHelper.hideLoading();
            } else {
                // An empty array, "[]", only shows this toast; the adapter and listView are left
                // unchanged.
                Toast.makeText(activity, "No Value", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Malformed responses are ignored.
        }
    }
}
