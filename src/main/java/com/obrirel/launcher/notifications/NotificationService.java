/*
 * Receives Firebase Cloud Messaging callbacks. New registration tokens are only logged. Each
 * incoming message produces up to two posts through Notifications.addFCMNotification: one from the
 * data payload's title and body keys and one from the notification payload, both using one random
 * id.
 */
package com.obrirel.launcher.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obrirel.common.Logger;
import com.obrirel.common.utils.MyTextUtils;

import java.util.Map;
import java.util.Random;

public class NotificationService extends FirebaseMessagingService {
    private static final Random mRandom = new Random();

    @Override
    public void onNewToken(String token) {
        Logger.debug("*** NotificationService::onNewToken: " + token);
    }

    /**
     * Returns a value from 100 to 1000099, because nextInt(1000000) yields 0 to 999999. One shared
     * Random serves every message.
     */
    private static int getNotificationId() {
        return mRandom.nextInt(1000000) + 100;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.debug("*** NotificationService::onMessageReceived");
        super.onMessageReceived(remoteMessage);
        int notificationId = getNotificationId();
        Map<String, String> data = remoteMessage.getData();
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (data.size() != 0) {
            Logger.debug("Message data payload: " + data);
        }
        // Posts when either key has visible text; the other key may be null or blank.
        if (!MyTextUtils.isNullOrWhiteSpace(data.get("title")) || !MyTextUtils.isNullOrWhiteSpace(data.get("body"))) {
            Notifications.addFCMNotification(this, notificationId, data.get("title"), data.get("body"));
        }
        if (notification != null) {
            Logger.debug("Message Notification Body: " + notification.getBody());
            // This reuses the id from above, so when the data branch also posted, this post
            // replaces that notification instead of adding a second one.
            Notifications.addFCMNotification(this, notificationId, notification.getTitle(), notification.getBody());
        }
    }
}
