// Stand-in for the image loader's request builder under its shrunk name. x(ImageView) shows the
// placeholder, fetches the model URL (through the content.base setting) on a worker thread, and
// shows the decoded image, or the error image when the fetch or decode fails.
package c.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import c.c.a.q.e_2;

public class h_2 {

    public Object H;
    public boolean K;

    private boolean centerCrop;
    private e_2 options = new e_2();

    public h_2(b_2 loader, i_2 requestManager, Class<?> resourceClass, Context context) {
    }

    public h_2 r(c.c.a.m.w.c.l downsample, c.c.a.m.w.c.i_2 transformation) {
        centerCrop = true;
        return this;
    }

    public h_2 b(e_2 options) {
        this.options = options;
        return this;
    }

    public void x(final ImageView view) {
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (options.placeholder != 0) {
            view.setImageResource(options.placeholder);
        }
        final String url = a.a.b.a.a_2.rewrite(String.valueOf(H));
        final Handler main = new Handler(Looper.getMainLooper());
        // Each call fetches again with no cache, and an earlier request on the same view is not
        // cancelled as the library does, so the last fetch to finish wins.
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // Shown as the error image below.
            }
            final Bitmap loaded = bitmap;
            main.post(() -> {
                if (loaded != null) {
                    view.setImageBitmap(loaded);
                } else if (options.error != 0) {
                    view.setImageResource(options.error);
                }
            });
        }).start();
    }
}
