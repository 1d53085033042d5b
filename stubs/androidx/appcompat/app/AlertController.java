// Stand-in for the support alert controller; b_2 holds a dialog's parameters under their
// shrunk names: f title, h message, i/j positive text and listener, k/l negative text and
// listener, q/s items and their listener.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    public static class b_2 {
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        public CharSequence[] q;
        public DialogInterface.OnClickListener s;
    }
}
