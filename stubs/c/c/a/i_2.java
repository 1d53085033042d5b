// Stand-in for the image loader's request manager under its shrunk name: c_4 the loader,
// d the context the requests belong to.
package c.c.a;

import android.content.Context;

public class i_2 {

    public final b_2 c_4;
    public final Context d;

    public i_2(b_2 loader, Context context) {
        this.c_4 = loader;
        this.d = context;
    }
}
