/*
 * Volley success callback that parses the detail response as a JSON array of objects holding name
 * and url, and fills the activity's list view with a MagazineListAdapter. Each entry adds its url
 * to one array and a combined url-and-name string to another, both at the same index, and both
 * arrays go to the adapter.
 */
package app.listener;

import android.widget.Toast;

import app.ui.adapter.MagazineListAdapter;

import com.android.volley.Response;

import teltavo.upsc.ias.newspaper.NewsPaperDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsPaperDetailResponseListener implements Response.Listener {

    public final NewsPaperDetailActivity activity;

    @Override
    public void onResponse(Object response) {
        // The cast happens before the try block, so only the parsing steps below are caught.
        String response1 = ((String) response);

        try {
            JSONArray jsonArray = new JSONArray(response1);
            // An empty array shows a toast and builds no adapter, so loader.hideLoading() is not
            // reached.
            if (jsonArray.length() != 0)
            {
                String [] listName = new String[jsonArray.length()];
                String [] listUrl = new String[jsonArray.length()];
                String [] listValues = new String[jsonArray.length()];
                for (int i=0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // getString throws when a key is missing, which drops the whole list and
                    // leaves the loader showing, because hideLoading only runs after the loop.
                    String name = jsonObject.getString("name");
                    String url = jsonObject.getString("url");
                    listName[i] = name;
                    listUrl[i] = url;
                    // Joins url and name with one space, e.g. url "a.pdf" and name "Jan" give
                    // "a.pdf Jan"; the adapter receives this combined value.
                    listValues[i] = url + " " + name;
                }
                MagazineListAdapter adapter = new MagazineListAdapter(activity,listValues , listUrl);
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

    public NewsPaperDetailResponseListener(NewsPaperDetailActivity activity) {
        this.activity = activity;
    }
}
