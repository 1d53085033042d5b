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

import c.e.e.a0.t;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Map<String, String> data = new HashMap<>();
        t.a_2 notification = null;
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (!key.startsWith("gcm.notification.")) {
                    data.put(key, extras.getString(key));
                }
            }
            if (extras.containsKey("gcm.notification.title") || extras.containsKey("gcm.notification.body")) {
                notification = new t.a_2(extras.getString("gcm.notification.title"), extras.getString("gcm.notification.body"));
            }
        }
        onMessageReceived(new t(data, notification));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(t message) {
    }
}
