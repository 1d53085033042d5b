/*
 * Opens SplashScreen and polls in real time for the activity it starts, checking that it hands
 * over to MainLatestActivity and finishes itself.
 */
package teltavo.upsc.ias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import teltavo.upsc.ias.activity.MainLatestActivity;
import teltavo.upsc.ias.activity.SplashScreen;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void splashOpensHomeAfterThreeSecondsAndLeaves() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = null;
        // Polls every 100 ms for up to 60 rounds, about six real seconds, twice the three-second
        // handover; if nothing starts, next stays null and the assertion after the loop throws.
        for (int i = 0; i < 60 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainLatestActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
