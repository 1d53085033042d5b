// Billing stand-in: a purchase cache under its shrunk name, kept in shared preferences: b maps
// product id to purchase, i records one, j reloads them.
package c.b.a.a.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class b_2 {

    public final Map<String, e_2> b = new HashMap<>();
    private final SharedPreferences preferences;

    public b_2(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        j();
    }

    public void i(String productId, String data, String signature) {
        b.put(productId, new e_2(data, signature));
        preferences.edit().putString(productId, data + "\n" + signature).apply();
    }

    public void j() {
        b.clear();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String[] saved = String.valueOf(entry.getValue()).split("\n", 2);
            b.put(entry.getKey(), new e_2(saved[0], saved.length > 1 ? saved[1] : null));
        }
    }
}
