// Messaging stand-in: there is no messaging host here, so subscribing to a topic does nothing.
package com.google.firebase.messaging;

public class FirebaseMessaging {

    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * The library's method returns a Task.
     */
    public void subscribeToTopic(String topic) {
    }
}
