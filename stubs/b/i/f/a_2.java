// Stand-in for ContextCompat under its shrunk name: a checks a permission.
package b.i.f;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class a_2 extends ContextCompat {

    public static int a(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }
}
