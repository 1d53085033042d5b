// Ad stand-in: makes a native ad loader builder for a unit id, under its shrunk name.
package c.e.b.c.h.a;

import android.content.Context;

public class nl2 {

    public nl2(el2 client, Context context, String unitId, nb adapterCreator) {
    }

    public zl2 b(Context context, boolean remote) {
        return new zl2();
    }
}
