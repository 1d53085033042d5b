// Stand-in for the support library's fragment manager under its shrunk name, handed on to the
// platform FragmentManager.
package b.m.a;

import android.app.FragmentManager;

public class j {

    public final FragmentManager manager;

    public j(FragmentManager manager) {
        this.manager = manager;
    }
}
