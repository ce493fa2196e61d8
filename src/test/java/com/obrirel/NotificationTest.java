/*
 * Hands a Firebase push message with title and body data straight to the app's messaging service
 * and checks the notification it posts through the NotificationManager. The service is built by
 * Robolectric and never receives a real push.
 */
package com.obrirel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.obrirel.launcher.notifications.NotificationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message becomes a notification. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    @Before
    public void setUp() throws Exception {
        Host.newProcess();
    }

    @Test
    public void messageWithTitleAndBodyPostsANotification() {
        // Robolectric creates the service and runs its lifecycle so that onMessageReceived can be
        // called on it directly.
        NotificationService service = Robolectric.setupService(NotificationService.class);
        service.onMessageReceived(new RemoteMessage.Builder().addData("title", "Новости").addData("body", "Сервер открыт").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, so the message must not post a second one.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Новости", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Сервер открыт", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification is posted on the fcm_notifications channel.
        assertEquals("fcm_notifications", notification.getChannelId());
    }
}
