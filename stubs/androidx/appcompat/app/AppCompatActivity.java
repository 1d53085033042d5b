// Stand-in for AppCompatActivity, handed on to the platform Activity: setSupportActionBar makes the
// Toolbar the action bar, getSupportActionBar returns it.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends b.m.a.e_2 {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        // Never returns null, unlike AppCompat, which returns null without an action bar.
        return new ActionBar(getActionBar());
    }
}
