// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging): the
// base of the app's push service; no messages or tokens ever arrive.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onDeletedMessages() {
    }

    /**
     * No binder here; Firebase's service binds so that it can deliver incoming messages.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
