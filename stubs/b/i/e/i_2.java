// Stand-in for NotificationCompat.Builder under its shrunk name, handed on to the platform
// Notification.Builder: u holds icon, vibration and content view, f the content intent,
// g(Uri) the sound, e(flag, on) a Notification flag; a() builds.
package b.i.e;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class i_2 {

    public final Notification u = new Notification();
    public PendingIntent f;

    private final Context context;
    private final String channelId;
    private Uri sound;

    public i_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public i_2 g(Uri sound) {
        this.sound = sound;
        return this;
    }

    public i_2 e(int flag, boolean on) {
        u.flags = on ? u.flags | flag : u.flags & ~flag;
        return this;
    }

    public Notification a() {
        Notification notification = new Notification.Builder(context, channelId)
                .setSmallIcon(u.icon)
                .setContentIntent(f)
                .setSound(sound)
                .setVibrate(u.vibrate)
                .setCustomContentView(u.contentView)
                .build();
        notification.flags |= u.flags;
        return notification;
    }
}
