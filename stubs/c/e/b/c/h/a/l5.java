// Ad stand-in: wraps a native ad listener, under its shrunk name.
package c.e.b.c.h.a;

import c.e.b.c.a.u.j;

public class l5 {

    public l5(j.a_2 listener) {
    }
}
