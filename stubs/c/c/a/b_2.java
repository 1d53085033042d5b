// Stand-in for the image loader's entry class under its shrunk name: d(Context) and
// b(Context).h.c(Activity) give a request manager bound to that context.
package c.c.a;

import android.app.Activity;
import android.content.Context;

public class b_2 {

    private static final b_2 loader = new b_2();

    public final Retriever h = new Retriever();

    public static b_2 b(Context context) {
        return loader;
    }

    public static i_2 d(Context context) {
        return new i_2(loader, context);
    }

    public static class Retriever {
        public i_2 c(Activity activity) {
            return new i_2(loader, activity);
        }
    }
}
