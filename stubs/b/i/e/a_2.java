// Stand-in for ActivityCompat under its shrunk name: l requests permissions, m asks whether to
// show the rationale.
package b.i.e;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class a_2 extends ActivityCompat {

    public static void l(Activity activity, String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }

    public static boolean m(Activity activity, String permission) {
        return shouldShowRequestPermissionRationale(activity, permission);
    }
}
