// Ad stand-in: a native ad loader under its shrunk name. No ad ever loads.
package c.e.b.c.a;

import android.content.Context;

import c.e.b.c.h.a.zl2;

public class d_2 {

    public d_2(Context context, zl2 builder) {
    }

    public void a(e_2 request) {
    }
}
