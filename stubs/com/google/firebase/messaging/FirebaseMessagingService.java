// Stand-in for Firebase's messaging service (com.google.firebase.messaging): an Android Service
// that the host delivers RemoteMessages to.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onNewToken(String token) {}

    public void onMessageReceived(RemoteMessage remoteMessage) {}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
