// Ad stand-in: the ad client under its shrunk name.
package c.e.b.c.h.a;

public class el2 {
}
