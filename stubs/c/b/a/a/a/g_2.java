// Billing stand-in: a purchase's transaction details under its shrunk name.
package c.b.a.a.a;

public class g_2 {

    public final String orderId;

    public g_2(e_2 purchase) {
        this.orderId = purchase.e.orderId;
    }
}
