// Ad stand-in: an ad listener under its shrunk name; m() is called when a shown ad closes.
package c.e.b.c.a;

public abstract class c_2 {

    public void m() {
    }
}
