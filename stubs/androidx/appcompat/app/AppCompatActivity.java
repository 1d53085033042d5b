// Stand-in for AppCompatActivity (shrunk name b.b.k.h_2), handed on to the platform Activity:
// A/setSupportActionBar make the Toolbar the action bar, x/getSupportActionBar return it.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends b.m.a.e_2 {

    public void A(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar x() {
        return new ActionBar(getActionBar());
    }

    public void setSupportActionBar(Toolbar toolbar) {
        A(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return x();
    }
}
