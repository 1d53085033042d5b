// Ad stand-in: the ad adapter creator under its shrunk name.
package c.e.b.c.h.a;

public class nb {
}
