/*
 * Checks that Registration and AuthVerify are declared in the manifest, that each opens to an
 * attached window under Robolectric, and that each shows its expected first state. open resolves
 * the explicit intent against the package manager before setup, so a missing declaration fails
 * with the class name instead of a later crash.
 */
package teltavo.upsc.ias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import teltavo.upsc.ias.activity.AuthVerify;
import teltavo.upsc.ias.activity.Registration;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /** Starts cls through its declaration, as the system would, and returns the open screen. */
    private static <T extends Activity> T open(Class<T> cls) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        assertNotNull(cls.getName() + " not declared",
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        // setup() runs create, start and resume and makes the activity visible; an attached decor
        // view shows that the window really came up.
        assertTrue(controller.get().getWindow().getDecorView().isAttachedToWindow());
        return controller.get();
    }

    @Test
    public void registrationAndAuthVerifyOpen() {
        Registration registration = open(Registration.class);
        ViewGroup content = registration.findViewById(android.R.id.content);
        // The first child of the content frame must be a TextView that reads Registration.
        assertEquals("Registration", ((TextView) content.getChildAt(0)).getText().toString());

        AuthVerify authVerify = open(AuthVerify.class);
        // AuthVerify must stay open after setup, rather than finish at once.
        assertFalse(authVerify.isFinishing());
    }
}
