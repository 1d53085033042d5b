/*
 * Robolectric tests of the home screen's subscribe button against the billing classes under
 * c.b.a.a.a, whose store answers every purchase unpaid and whose licence key is empty. open()
 * builds MainActivity and runs the main looper so the store connection is delivered; only then
 * does the processor report itself connected. Each test clicks btnSubscribe or feeds purchase
 * results to onActivityResult, then reads the outcome from the log tags, from the saved
 * last-purchase payload and from both purchase caches, which must stay empty.
 */
package teltavo.upsc.ias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.home.MainActivity;
import c.b.a.a.a.b_2;
import c.b.a.a.a.c_2;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @Rule public Host host = new Host();

    /**
     * Kept so a test can take the same activity open() made through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;

    /** Opens the home screen and lets the store connection arrive. */
    private MainActivity open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static boolean logged(String tag, String text) {
        // Matches the whole message exactly; a message that only begins with the text does not
        // count.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(text)) return true;
        }
        return false;
    }

    private static void assertNothingBought(c_2 processor, String productId) {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        // The processor's in-memory caches, checked for both in-app and subscription purchases.
        assertFalse(processor.e.b.containsKey(productId) || processor.f.b.containsKey(productId));
        // New caches reload from shared preferences, so a purchase written only there would show
        // here too.
        assertTrue(new b_2(app, pkg + "_purchases").b.isEmpty());
        assertTrue(new b_2(app, pkg + "_subscriptions").b.isEmpty());
    }

    @Test
    public void subscribeIsAnsweredUnpaidAndProcessorReleasedOnDestroy() {
        MainActivity home = open();
        c_2 processor = home.billingProcessor;
        // j() reports the store connected; the field j used further down is the service connection
        // itself.
        assertTrue(processor.j());

        home.findViewById(R.id.btnSubscribe).performClick();

        assertTrue(logged("iabv3", "Billing error 101"));
        // The store gives no buy intent, yet the payload of the attempted purchase stays saved
        // under the last-purchase key.
        assertEquals("subs:subscription_monthly", processor.c(processor.b() + ".purchase.last.v2_6", null));
        // No buy intent came back, so nothing was started for a result.
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertNothingBought(processor, "subscription_monthly");

        // Destroying the screen unbinds the processor's connection and leaves it reporting
        // disconnected.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication())
                .getUnboundServiceConnections().contains(processor.j));
        assertFalse(processor.j());
    }

    @Test
    public void unsupportedSubscriptionsStartNoPurchase() {
        MainActivity home = open();
        c_2 processor = home.billingProcessor;
        // With K6 answering 3 instead of 0, the purchase is never asked of the store: the iabv3
        // tag stays silent and no payload is saved.
        processor.b.supportAnswer = 3;

        home.findViewById(R.id.btnSubscribe).performClick();

        assertTrue(logged(home.logTag, "Not Supported"));
        assertTrue(ShadowLog.getLogsForTag("iabv3").isEmpty());
        assertNull(processor.c(processor.b() + ".purchase.last.v2_6", null));
    }

    @Test
    public void purchaseResultIsRefusedWithoutLicenceKey() {
        MainActivity home = open();
        c_2 processor = home.billingProcessor;
        // Saves the payload that the refused result must clear again, as the last check shows.
        home.findViewById(R.id.btnSubscribe).performClick();
        Intent result = new Intent()
                .putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA",
                        "{\"productId\":\"subscription_monthly\",\"purchaseToken\":\"t\",\"autoRenewing\":true}")
                .putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl");

        // With the licence key empty, N0 returns false before decoding anything, so any signature
        // fails the check.
        home.onActivityResult(32459, Activity.RESULT_OK, result);

        assertTrue(logged("iabv3", "Public key signature doesn't match!"));
        assertTrue(logged("iabv3", "Billing error 102"));
        // onProductPurchased is never reached.
        assertFalse(logged(home.logTag, "onProductPurchased: "));
        assertNothingBought(processor, "subscription_monthly");
        assertNull(processor.c(processor.b() + ".purchase.last.v2_6", null));

        // A cancelled flow reports the store's code; a missing result is only logged.
        home.onActivityResult(32459, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));
        assertTrue(logged("iabv3", "Billing error 1"));
        home.onActivityResult(32459, Activity.RESULT_OK, null);
        assertTrue(logged("iabv3", "handleActivityResult: data is null!"));
        assertNothingBought(processor, "subscription_monthly");
    }
}
