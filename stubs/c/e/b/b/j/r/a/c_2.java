// Ad stand-in: the ads library's helper class under its shrunk name: i not-null check, C1 and
// D1 log, G initialise (nothing to start).
package c.e.b.b.j.r.a;

import android.content.Context;
import android.util.Log;

public class c_2 {

    public static <T> T i(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    public static void C1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void D1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void G(Context context, String appId) {
    }
}
