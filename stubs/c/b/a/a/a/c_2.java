// Billing stand-in: the store billing processor under its shrunk name. g() binds to the store;
// its connection hands over the BillingStore stand-in, which answers unpaid. Purchases are
// cached per product (e in-app, f subscriptions); d is the licence key that purchase
// signatures are checked against, and it stays empty in this build.
package c.b.a.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

public class c_2 {

    public final Context a;
    public BillingStore b;
    public final String c_4;
    public final String d;
    public final b_2 e;
    public final b_2 f;
    public final c_3 g;
    public boolean i;
    public ServiceConnection j;

    public interface c_3 {
    }

    public c_2(Context context, String licenceKey, c_3 handler) {
        a = context.getApplicationContext();
        c_4 = a.getPackageName();
        d = licenceKey;
        g = handler;
        e = new b_2(a, c_4 + "_purchases");
        f = new b_2(a, c_4 + "_subscriptions");
    }

    /** Binds to the store's billing service. */
    public void g() {
        j = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                b = new BillingStore();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                b = null;
            }
        };
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        a.bindService(intent, j, Context.BIND_AUTO_CREATE);
    }

    /** True once the store is connected. */
    public boolean j() {
        return b != null;
    }

    public String b() {
        return c_4;
    }

    public String c(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    /** Saves the payload of the purchase in flight; null clears it. */
    public void n(String payload) {
        preferences().edit().putString(b() + ".purchase.last.v2_6", payload).apply();
    }

    /** The cached purchase of productId in cache, or null. */
    public g_2 i(String productId, b_2 cache) {
        e_2 purchase = cache.b.get(productId);
        return purchase == null ? null : new g_2(purchase);
    }

    /** Store orders carry ids that start with "GPA."; details without an order id pass. */
    public boolean h(g_2 details) {
        return details == null || details.orderId == null || details.orderId.startsWith("GPA.");
    }

    /** Loads the purchases the store holds for this user; the stand-in store holds none. */
    public boolean k() {
        return false;
    }

    public void m(int errorCode, Throwable error) {
        Log.e("iabv3", "Billing error " + errorCode, error);
    }

    private SharedPreferences preferences() {
        return a.getSharedPreferences(c_4 + "_billing", Context.MODE_PRIVATE);
    }
}
