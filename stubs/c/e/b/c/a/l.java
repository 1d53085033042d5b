// Ad stand-in: an interstitial ad under its shrunk name. No ad ever loads, so a() stays false
// and f() shows nothing.
package c.e.b.c.a;

import android.content.Context;

public class l {

    public l(Context context) {
    }

    public void d(String unitId) {
    }

    public void b(e_2 request) {
    }

    public boolean a() {
        return false;
    }

    public void f() {
    }

    public void c(c_2 listener) {
    }
}
