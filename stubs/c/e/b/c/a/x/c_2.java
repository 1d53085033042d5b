// Ad stand-in: the listener told when ads initialisation completes, under its shrunk name.
package c.e.b.c.a.x;

public interface c_2 {
    void a(b_2 status);
}
