/*
 * Relies on the Host rule for server content. Host.until waits first for the splash's start
 * request and then for the home screen's cv_donate view to become visible, which is taken as the
 * sign that loading has finished. NATIVE graphics mode makes draw() paint real pixels, which the
 * PNG capture needs.
 */
package teltavo.upsc.ias;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import teltavo.upsc.ias.activity.SplashScreen;

/**
 * Starts the app as a device would (not a test: the test command leaves it out). It launches
 * SplashScreen against the content server stand-in, lets the splash hand over, starts the
 * screen it asked for, prints that screen's name and visible texts and saves it as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Rule
    public Host host = new Host();

    @Test
    public void start() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // A one-element array lets the lambda store the intent it finds, because a captured local
        // variable must be effectively final.
        Intent[] next = new Intent[1];
        Host.until(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        // The next screen is loaded from the intent's class name, so whichever screen the splash
        // chose is the one opened here.
        Class<? extends Activity> screen = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, next[0]).setup().get();
        Host.until(() -> activity.findViewById(R.id.cv_donate).getVisibility() == View.VISIBLE);

        System.out.println("Activity reached: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        // The size comes from the decor view after setup has laid it out; a zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist there.
        String file = "target/" + screen.getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file);
    }

    /**
     * Walks the view tree depth first. isShown is false when the view or any ancestor is hidden,
     * so a hidden subtree is skipped as a whole, and only non-empty texts are printed.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
