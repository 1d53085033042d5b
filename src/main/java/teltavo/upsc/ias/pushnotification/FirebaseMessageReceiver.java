/*
 * Turns incoming Firebase Cloud Messaging messages into local notifications drawn with a custom
 * layout. onMessageReceived reads the data payload and then the notification payload. A data
 * message with a link builds its own notification inline, and the other cases go through
 * showNotification. Both paths post on the "web_app_channel" channel, create that channel on
 * Android O and above, and fill their view through createNotificationView. Both post with id 0, so
 * a new notification replaces the last one this service posted.
 */
package teltavo.upsc.ias.pushnotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.home.MainActivity;

import teltavo.upsc.ias.R;

public class FirebaseMessageReceiver extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // A message with an "open" entry gets a notification that opens that link. Any other
        // non-empty message gets one that opens MainActivity. If getNotification() is also non-null,
        // a second notification follows and replaces the first.
        if(remoteMessage.getData().size()>0){
            if(remoteMessage.getData().get("open")!=null){
                String title = remoteMessage.getData().get("title");
                String mess = remoteMessage.getData().get("message");
                String link = remoteMessage.getData().get("open");
                // The link is known to be non-null here because of the check above, so the log
                // call always gets a value.
                Log.d("dev",link);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Uri.parse does not validate the string, so any text in "open" is accepted and
                // becomes the intent's data.
                intent.setData(Uri.parse(link));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 0 with FLAG_ONE_SHOT makes a pending intent that can be sent only
                // once.
                PendingIntent pendingIntent = PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_ONE_SHOT);
                Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                // The channel id must match the one created below, or the notification is posted
                // to a channel that does not exist.
                Notification.Builder builder = new Notification.Builder(getApplicationContext(),"web_app_channel");
                builder.setSmallIcon(R.mipmap.ic_launcher_round);
                builder.setSound(defaultSoundUri);
                // auto-cancel on tap
                builder.setAutoCancel(true);
                // The pattern alternates wait and vibrate durations in milliseconds: wait 1 s,
                // vibrate 1 s, pause 1 s, vibrate 1 s, pause 1 s.
                builder.setVibrate(new long[] {1000, 1000,1000, 1000, 1000 });
                // alert only once
                builder.setOnlyAlertOnce(true);
                builder.setContentIntent(pendingIntent);
                RemoteViews notificationLayout = createNotificationView(title,mess);
                builder.setCustomContentView(notificationLayout);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Creating a channel that already exists does not change its importance or sound,
                // so the values set here only take effect the first time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    NotificationChannel notificationChannel = new NotificationChannel("web_app_channel", "web_app", importance);
                    notificationChannel.setSound(defaultSoundUri, null);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                // Id 0 is shared with showNotification, so whichever notification is posted last
                // replaces the other.
                notificationManager.notify(0, builder.build());
            }
            else{
                // A missing "title" or "message" key yields null, which is passed to the view
                // unchanged.
                String title = remoteMessage.getData().get("title");
                String mess = remoteMessage.getData().get("message");
                showNotification(title,mess);
            }
        }
        // This check runs even after the data branch, which is why a message can produce two
        // notifications in a row.
        if(remoteMessage.getNotification()!=null){
            String title = remoteMessage.getNotification().getTitle();
            String mess = remoteMessage.getNotification().getBody();
            showNotification(title,mess);
        }

    }


    /**
     * Builds the same notification as the link case, except that a tap opens MainActivity instead
     * of a URL.
     */
    public void showNotification(String title,String mess) {

        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // closed and it is brought to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Notification.Builder builder = new Notification.Builder(getApplicationContext(),"web_app_channel");
        builder.setSmallIcon(R.mipmap.ic_launcher_round);
        builder.setSound(defaultSoundUri);
        // auto-cancel on tap
        builder.setAutoCancel(true);
        builder.setVibrate(new long[] {1000, 1000,1000, 1000, 1000 });
        // alert only once
        builder.setOnlyAlertOnce(true);
        builder.setContentIntent(pendingIntent);
        RemoteViews notificationLayout = createNotificationView(title,mess);
        builder.setCustomContentView(notificationLayout);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("web_app_channel", "web_app", importance);
            notificationChannel.setSound(defaultSoundUri, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(0, builder.build());

    }

    /**
     * The layout is named by package and resource id because RemoteViews is inflated by the system
     * process, not by this app; title, message and icon are filled before it is attached.
     */
    public final RemoteViews createNotificationView(String title,String message) {
        RemoteViews remoteView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification);
        remoteView.setTextViewText(R.id.title, title);
        remoteView.setTextViewText(R.id.message, message);
        remoteView.setImageViewResource(R.id.icon, R.mipmap.ic_launcher_round);
        return remoteView;
    }

}
