// Stand-in for Firebase's RemoteMessage (com.google.firebase.messaging): a data map and an optional
// notification part. The host builds one with Builder to deliver it to FirebaseMessagingService.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> mData;
    private final Notification mNotification;

    private RemoteMessage(Map<String, String> data, Notification notification) {
        mData = data;
        mNotification = notification;
    }

    public Map<String, String> getData() {
        return mData;
    }

    public Notification getNotification() {
        return mNotification;
    }

    public static class Notification {
        private final String mTitle;
        private final String mBody;

        private Notification(String title, String body) {
            mTitle = title;
            mBody = body;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getBody() {
            return mBody;
        }
    }

    public static class Builder {
        private final Map<String, String> mData = new HashMap<>();
        private Notification mNotification;

        public Builder addData(String key, String value) {
            mData.put(key, value);
            return this;
        }

        public Builder setNotification(String title, String body) {
            mNotification = new Notification(title, body);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(new HashMap<>(mData), mNotification);
        }
    }
}
