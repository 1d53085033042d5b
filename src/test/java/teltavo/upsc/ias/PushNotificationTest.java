/*
 * Delivers push messages to the app's messaging service inside Robolectric and checks the
 * notification each one raises. deliver addresses an Intent the way the messaging host does and
 * confirms the manifest routes it to FirebaseMessageReceiver. It then runs that service and reads
 * back the notifications the shadow NotificationManager holds. check inflates the notification's
 * custom RemoteViews to read its texts and returns the Intent saved in its tap PendingIntent. The
 * tests cover a data message with an "open" link, a data message without one, and a payload using
 * the gcm.notification keys.
 */
package teltavo.upsc.ias;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.home.MainActivity;
import teltavo.upsc.ias.pushnotification.FirebaseMessageReceiver;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Delivers message as the messaging host does (to the service declared for its action)
     * and returns the notifications now showing. */
    private List<Notification> deliver(Intent message) {
        // Both the action and the package are set so that resolveService matches only this app's
        // service declared for the messaging action.
        message.setAction("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        ResolveInfo service = app.getPackageManager().resolveService(message, 0);
        // Fails here, with the wrong class name shown, when the manifest routes the messaging
        // action to some other service.
        assertEquals(FirebaseMessageReceiver.class.getName(), service.serviceInfo.name);
        // create() runs onCreate, and startCommand hands the message to onStartCommand with flags
        // 0 and start id 1; that is how the service receives it.
        Robolectric.buildService(FirebaseMessageReceiver.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /** Checks the custom layout's texts and returns the intent a tap sends. */
    private Intent check(Notification notification, String title, String message) {
        assertEquals(R.layout.notification, notification.contentView.getLayoutId());
        // apply() inflates the RemoteViews into real views, which is the only way to read the
        // texts the receiver set on them.
        View view = notification.contentView.apply(app, null);
        assertEquals(title, ((TextView) view.findViewById(R.id.title)).getText().toString());
        assertEquals(message, ((TextView) view.findViewById(R.id.message)).getText().toString());
        // The saved intent is the one the PendingIntent would launch when the notification is
        // tapped.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void messageWithLinkShowsNotificationThatOpensIt() {
        List<Notification> shown = deliver(new Intent()
                .putExtra("title", "New issue")
                .putExtra("message", "Read it now")
                .putExtra("open", "https://notes.example/issue/7"));

        assertEquals(1, shown.size());
        Intent tap = check(shown.get(0), "New issue", "Read it now");
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals(Uri.parse("https://notes.example/issue/7"), tap.getData());
    }

    @Test
    public void otherMessagesAndNotificationPayloadsOpenHome() {
        List<Notification> shown = deliver(new Intent()
                .putExtra("title", "Quiz")
                .putExtra("message", "Today's quiz is up"));
        assertEquals(1, shown.size());
        Intent tap = check(shown.get(0), "Quiz", "Today's quiz is up");
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());

        // A second delivery still leaves exactly one notification showing, so the newer
        // notification takes the place of the first instead of being added beside it.
        shown = deliver(new Intent()
                .putExtra("gcm.notification.title", "Hello")
                .putExtra("gcm.notification.body", "Welcome back"));
        assertEquals(1, shown.size());
        tap = check(shown.get(0), "Hello", "Welcome back");
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }
}
