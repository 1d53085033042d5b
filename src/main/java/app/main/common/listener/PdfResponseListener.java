/*
 * Volley success handler for the PDF list: it parses the String response as a JSON array and, when
 * non-empty, hands index-matched name and url arrays to a DownloadListAdapter on the activity's
 * listView, then hides the loader.
 */
package app.main.common.listener;

import android.widget.Toast;

import app.ui.adapter.DownloadListAdapter;

import com.android.volley.Response;

import teltavo.upsc.ias.testseries.TestSeriesDownloadActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the PDF list from a JSON array of objects holding "name" and "url".
 */
public class PdfResponseListener implements Response.Listener {

    public final TestSeriesDownloadActivity activity;

    public PdfResponseListener(TestSeriesDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        try {
            // A non-String response throws ClassCastException and bad JSON throws JSONException;
            // the catch below swallows both, so nothing changes on screen.
            JSONArray jsonArray = new JSONArray((String) response);
            if (jsonArray.length() != 0) {
                String[] listName = new String[jsonArray.length()];
                String[] listUrl = new String[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // A missing "name" or "url" on any element aborts the whole list, since the
                    // adapter is only set after the loop.
                    listName[i] = jsonObject.getString("name");
                    listUrl[i] = jsonObject.getString("url");
                }
                activity.listView.setAdapter(new DownloadListAdapter(activity, listName, listUrl));
                activity.dbHelper.hideLoading();
            } else {
                // "[]" gives only this toast.
                Toast.makeText(activity, "No Value", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Malformed responses are ignored.
        }
    }
}
