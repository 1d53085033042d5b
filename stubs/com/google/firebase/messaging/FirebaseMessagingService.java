// Messaging stand-in: a Service that hands each incoming message to onMessageReceived. The host
// delivers a message as an Intent whose extras are its data, and whose extras
// gcm.notification.title and gcm.notification.body, when present, are its notification.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Map<String, String> data = new HashMap<>();
        RemoteMessage.Notification notification = null;
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (!key.startsWith("gcm.notification.")) {
                    data.put(key, extras.getString(key));
                }
            }
            if (extras.containsKey("gcm.notification.title") || extras.containsKey("gcm.notification.body")) {
                notification = new RemoteMessage.Notification(extras.getString("gcm.notification.title"), extras.getString("gcm.notification.body"));
            }
        }
        // Runs on the main thread, unlike the library, which calls onMessageReceived on a
        // background thread.
        onMessageReceived(new RemoteMessage(data, notification));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
