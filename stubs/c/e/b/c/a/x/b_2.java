// Ad stand-in: the ads initialisation status under its shrunk name.
package c.e.b.c.a.x;

public class b_2 {
}
