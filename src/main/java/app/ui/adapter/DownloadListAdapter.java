/*
 * ListView adapter that shows each download as a list_item3 row, with titles[position] in
 * textView1 and urls[position] in txt_url; the two arrays are parallel and share one index.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import teltavo.upsc.ias.R;

public class DownloadListAdapter extends ArrayAdapter<String> {

    public final Activity activity;
    public final String[] titles, urls;

    public DownloadListAdapter(Activity activity, String titles[], String urls[]) {
        // ArrayAdapter takes the row count from titles alone, so urls must hold at least as many
        // entries, or getView throws an index error at the extra positions.
        super(activity, R.layout.list_item3, titles);
        this.activity = activity;
        this.titles = titles;
        this.urls = urls;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View row;
        LayoutInflater inflater = activity.getLayoutInflater();
        row = inflater.inflate(R.layout.list_item3, null, true);
        TextView textTitle = (TextView) row.findViewById(R.id.textView1);
        TextView txtUrl = (TextView) row.findViewById(R.id.txt_url);

        textTitle.setText(titles[position]);
        txtUrl.setText(urls[position]);
        return row;
    }
}
