/*
 * Subclass of c_2 tied to the download activity; its override of m only writes a fixed debug line
 * under the "Ads5" tag.
 */
package app.listener;

import android.util.Log;

import c.e.b.c.a.c_2;

import teltavo.upsc.ias.newspaper.NewspaperDownloadActivity;

public class NewspaperAdLogListener extends c_2 {

    public final NewspaperDownloadActivity activity;

    @Override
    public void m() {
        Log.d("Ads5", "First");
    }

    public NewspaperAdLogListener(NewspaperDownloadActivity activity) {
        this.activity = activity;
    }
}
