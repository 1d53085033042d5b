/*
 * Handles the magazine detail request's string body: logs it under tag "Dev", parses a JSON array
 * of name/url objects, fills the activity's listView with a MagazineListAdapter, then hides the
 * loader.
 */
package app.magazine;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import app.ui.adapter.MagazineListAdapter;

import teltavo.upsc.ias.magazine.MagazineDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class MagazineDetailResponseListener implements Response.Listener<String> {

    public final MagazineDetailActivity activity;

    public MagazineDetailResponseListener(MagazineDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            Log.d("Dev", response);
            JSONArray json = new JSONArray(response);
            // Zero elements only raise a "No Value" toast; a parse error or missing key is caught
            // by the empty catch and nothing on screen changes.
            if (json.length() != 0) {
                String[] titles = new String[json.length()];
                String[] urls = new String[json.length()];
                String[] books = new String[json.length()];
                for (int i = 0; i < json.length(); i++) {
                    JSONObject object = json.getJSONObject(i);
                    String title = object.getString("name");
                    String url = object.getString("url");
                    titles[i] = title;
                    urls[i] = url;
                    // The row title given to the adapter is name, a space, then url; for example,
                    // name "Issue 1" and url "a.pdf" give "Issue 1 a.pdf", while urls alone fill
                    // the second text view.
                    books[i] = title + " " + url;
                }
                MagazineListAdapter aa = new MagazineListAdapter(activity, books, urls);
                activity.listView.setAdapter(aa);
                activity.dataHelper.hideLoading();
            } else {
                Toast.makeText(activity, "No Value", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }
}
