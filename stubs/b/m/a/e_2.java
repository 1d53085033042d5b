// Stand-in for the support library's fragment activity under its shrunk name, handed on to the
// platform Activity: s() is its fragment manager.
package b.m.a;

import android.app.Activity;

public class e_2 extends Activity {

    public j s() {
        return new j(getFragmentManager());
    }
}
