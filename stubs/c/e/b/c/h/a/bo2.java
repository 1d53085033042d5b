// Ad stand-in: the ads initialiser under its shrunk name. c() completes at once: there is no
// ad service to start.
package c.e.b.c.h.a;

import android.content.Context;

import c.e.b.c.a.x.b_2;
import c.e.b.c.a.x.c_2;

public class bo2 {

    private static final bo2 instance = new bo2();

    public static bo2 f() {
        return instance;
    }

    public void c(Context context, String appId, c_2 listener) {
        if (listener != null) {
            listener.a(new b_2());
        }
    }
}
