/*
 * A JUnit rule that starts a ContentServer before each test and publishes its base address in the
 * "content.base" system property, then stops it and clears the property afterwards. Its static
 * helpers drive the UI from tests: until() polls a condition while idling the main looper, and
 * tap(), drag() and tapNavigation() send touch events or clicks and then idle so their handlers
 * run.
 */
package teltavo.upsc.ias;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

/**
 * The host's part in tests: starts the content server stand-in and points the app at it,
 * lets replies arrive on the main looper, and taps as a finger would.
 */
public class Host extends ExternalResource {

    public ContentServer server;

    @Override
    protected void before() throws Exception {
        server = new ContentServer();
        // Set only after the server exists, since base() comes from it; after() clears it so a
        // later test never sees a stopped server's address.
        System.setProperty("content.base", server.base());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("content.base");
    }

    /** Runs the main looper until condition holds, for 5 s of real time at most
     * (server replies come from other threads). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // Checked before the loop so a condition that already holds returns without idling or
        // sleeping.
        boolean reached = condition.getAsBoolean();
        // At most 250 rounds of 20 ms sleep, about 5 s, before the assertion fails the test.
        for (int i = 0; i < 250 && !reached; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            reached = condition.getAsBoolean();
        }
        assertTrue("condition not reached", reached);
    }

    /** Taps the middle of child, a direct child of parent, through parent's touch handling. */
    public static void tap(View parent, View child) {
        // The child's centre in the parent's own coordinates. For example, left 0, right 100, top
        // 200, bottom 300 and no scroll give (50, 250).
        float x = (child.getLeft() + child.getRight()) / 2f - parent.getScrollX();
        float y = (child.getTop() + child.getBottom()) / 2f - parent.getScrollY();
        // Passing y as the end point means no move event is sent, so this is a tap rather than a
        // drag.
        touch(parent, x, y, y);
    }

    /** Taps the navigation button of the toolbar under root; fails when the bar shows none. */
    public static void tapNavigation(View root) {
        ViewGroup bar = root.findViewById(R.id.toolbar);
        // The first ImageButton child of the toolbar is taken as the navigation button.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no navigation button");
    }

    /** Drags a finger from the middle of view by dy pixels. */
    public static void drag(View view, float dy) {
        touch(view, view.getWidth() / 2f, view.getHeight() / 2f, view.getHeight() / 2f + dy);
    }

    private static void touch(View view, float x, float y, float upY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A move is sent only when the finger ends somewhere else, which turns a tap into a drag.
        if (upY != y) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 25, MotionEvent.ACTION_MOVE, x, upY, 0));
        }
        // Lifting 50 ms after the press is far below the platform's long-press timeout, so a tap
        // counts as a click.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, upY, 0));
        // Idling runs the click or scroll handling the events posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
