/*
 * Turns a Volley string response, expected to be a JSON array of objects with "name" and "url"
 * keys, into parallel name and URL arrays, shows them in the activity's listView through a
 * DownloadListAdapter, and hides the loader.
 */
package app.magazine;

import android.widget.Toast;

import com.android.volley.Response;

import app.ui.adapter.DownloadListAdapter;

import teltavo.upsc.ias.magazine.MagazineDownloadActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadResponseListener implements Response.Listener<String> {

    public final MagazineDownloadActivity activity;

    public DownloadResponseListener(MagazineDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray json = new JSONArray(response);
            // An empty array keeps the current adapter and only shows a short "No Value" toast.
            if (json.length() != 0) {
                String[] names = new String[json.length()];
                String[] urls = new String[json.length()];
                // names[i] and urls[i] come from the same object, so the arrays stay aligned; a
                // missing key makes getString throw, and the empty catch then drops the whole
                // response.
                for (int i = 0; i < json.length(); i++) {
                    JSONObject object = json.getJSONObject(i);
                    String name = object.getString("name");
                    String url = object.getString("url");
                    names[i] = name;
                    urls[i] = url;
                }
                DownloadListAdapter aa = new DownloadListAdapter(activity, names, urls);
                activity.listView.setAdapter(aa);
                activity.dataHelper.hideLoading();
            } else {
                Toast.makeText(activity, "No Value", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }
}
