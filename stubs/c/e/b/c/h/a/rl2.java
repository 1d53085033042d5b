// Ad stand-in: the ad client holder under its shrunk name; j.b is the client.
package c.e.b.c.h.a;

public class rl2 {

    public static final rl2 j = new rl2();

    public final el2 b = new el2();
}
