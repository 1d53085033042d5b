/*
 * Volley success callback that turns a JSON array of objects with name and url into two parallel
 * arrays and sets a DownloadListAdapter built from them on the activity's list view. Index i of
 * listName and listUrl always comes from the same entry, so the adapter can pair them by position.
 */
package app.listener;

import android.widget.Toast;

import app.ui.adapter.DownloadListAdapter;

import com.android.volley.Response;

import teltavo.upsc.ias.newspaper.NewspaperDownloadActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewspaperDownloadResponseListener implements Response.Listener {

    public final NewspaperDownloadActivity activity;

    @Override
    public void onResponse(Object response) {
        // The cast happens before the try block, so only JSON parsing failures are caught below.
        String response1 = ((String) response);

        try {
            JSONArray jsonArray = new JSONArray(response1);
            // An empty array only shows a toast; no adapter is set and loader.hideLoading() is not
            // reached.
            if (jsonArray.length() != 0)
            {
                String [] listName = new String[jsonArray.length()];
                String [] listUrl = new String[jsonArray.length()];
                for (int i=0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String name = jsonObject.getString("name");
                    // A missing name or url key throws here, which drops every entry and leaves
                    // the loader showing.
                    String url = jsonObject.getString("url");
                    listName[i] = name;
                    listUrl[i] = url;
                }
                // For example, [{"name":"A","url":"u1"}] gives listName ["A"] and listUrl ["u1"].
                DownloadListAdapter adapter = new DownloadListAdapter(activity,listName , listUrl);
                activity.listView.setAdapter(adapter);
                activity.loader.hideLoading();
            }
            else
            {
                Toast.makeText(activity, "No Value", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Malformed responses are ignored.
        }
    }

    public NewspaperDownloadResponseListener(NewspaperDownloadActivity activity) {
        this.activity = activity;
    }
}
