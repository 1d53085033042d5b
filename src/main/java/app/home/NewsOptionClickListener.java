/*
 * Dialog item listener that loads the daily news for the date the user picks. A JSONException is
 * printed rather than passed on.
 */
package app.home;

import android.content.DialogInterface;

import teltavo.upsc.ias.activity.NewsFirstActivity;

import org.json.JSONException;

public class NewsOptionClickListener implements DialogInterface.OnClickListener {

    public final NewsFirstActivity activity;
    public final CharSequence[] options;

    public NewsOptionClickListener(NewsFirstActivity activity, CharSequence[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // id is the tapped row's index, so options must be the same array the dialog was built
        // with, in the same order.
        String technology = options[id].toString(); // Get the selected item.

        try {
            NewsFirstActivity.loadDailyNews(activity, technology);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
}
