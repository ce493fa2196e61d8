/*
 * Posts the app's local notifications on two channels: one for pushed messages and one for a
 * single ongoing loader progress notification. init caches the messaging token in shared
 * preferences once Firebase returns it, creates both channels if absent and cancels any loader
 * notification left over. addFCMNotification and updateLoaderNotification recreate their channel
 * before each post and skip posting without the notification permission. Loader updates share one
 * static timestamp, which limits intermediate progress posts to one per second across all
 * builders.
 */
package com.obrirel.launcher.notifications;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.obrirel.app.R;
import com.obrirel.common.Logger;
import com.obrirel.common.SharedPrefs;
import com.obrirel.common.utils.MyTextUtils;

import java.util.Objects;

public class Notifications {
    /**
     * Request code passed to requestPermissions; the activity's onRequestPermissionsResult
     * receives the grant result with this value.
     */
    public static final int PERMISSION_CODE = 202;
    /**
     * Fixed id for the loader notification, so each update replaces the same entry and
     * destroyLoaderNotification can cancel it.
     */
    public static final int LOADER_NOTIFICATION_ID = 1002;
    private static final String FCM_TOKEN_PREFS_NAME = "fcm_token";
    /**
     * Earliest time, in epoch milliseconds, at which the next intermediate loader update may post;
     * the initial 0 lets the first one through.
     */
    private static long LastLoaderNotificationTime = 0;

    /**
     * Below Android 13 (TIRAMISU) posting needs no runtime permission, so this stays true there;
     * from 13 on it reflects the POST_NOTIFICATIONS grant.
     */
    public static boolean hasPermission(Context context) {
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasPermission = (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED);
        }
        return hasPermission;
    }

    /**
     * Requests POST_NOTIFICATIONS only when it is missing on Android 13 or later; on earlier
     * versions permission stays null and nothing is requested. The result is not handled here.
     */
    public static void requestPermissionNoResult(AppCompatActivity activity) {
        @Nullable
        String permission = null;
        if (hasPermission(activity)) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.POST_NOTIFICATIONS;
        }
        if (permission != null) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, PERMISSION_CODE);
        }
    }

    public static void init(Context context) {
        Logger.event("Notifications::init");
        // The token arrives asynchronously, so getFCMToken can return the previously stored value
        // until the success listener runs.
        requestFCMToken(context);
        createChannels(context);
        destroyLoaderNotification(context);
    }

    private static void requestFCMToken(Context context) {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            // Blank tokens are skipped so a stored token is never overwritten by an empty one.
            if (!MyTextUtils.isNullOrWhiteSpace(token)) {
                Logger.debug("*** requestFCMToken result: " + token);
                updateFCMToken(context, token);
            }
        });
    }

    public static String getFCMToken(Context context) {
        return SharedPrefs.get(context).getString(FCM_TOKEN_PREFS_NAME);
    }

    private static void updateFCMToken(Context context, String token) {
        SharedPrefs.get(context).setString(FCM_TOKEN_PREFS_NAME, token);
    }

    private static void createChannels(Context context) {
        createFCMChannel(context);
        createLoaderChannel(context);
    }

    private static void createFCMChannel(Context context) {
        final String channelId = context.getString(R.string.fcm_notifications_channel_id);
        final String channelName = context.getString(R.string.fcm_notifications_channel_name);
        final NotificationManagerCompat notificationMgr = NotificationManagerCompat.from(context);
        NotificationChannelCompat notificationChannel = notificationMgr.getNotificationChannelCompat(channelId);
        // Builds the channel only when none exists with this id, so calls after the first do
        // nothing. This matters because addFCMNotification calls it before every post.
        if (notificationChannel == null) {
            notificationChannel = new NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                    .setName(channelName)
                    .setVibrationEnabled(true)
                    .setShowBadge(true)
                    .setVibrationPattern(new long[]{100, 100})
                    .setLightsEnabled(false)
                    .build();
            notificationMgr.createNotificationChannel(notificationChannel);
        }
    }

    private static void createLoaderChannel(Context context) {
        final String channelId = context.getString(R.string.loader_notifications_channel_id);
        final String channelName = context.getString(R.string.loader_notifications_channel_name);
        final NotificationManagerCompat notificationMgr = NotificationManagerCompat.from(context);
        NotificationChannelCompat notificationChannel = notificationMgr.getNotificationChannelCompat(channelId);
        if (notificationChannel == null) {
            notificationChannel = new NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_HIGH)
                    .setName(channelName)
                    .setVibrationEnabled(false)
                    .setVibrationPattern(new long[]{0})
                    .setLightsEnabled(false)
                    .setShowBadge(false)
                    .build();
            notificationMgr.createNotificationChannel(notificationChannel);
        }
    }

    private static PendingIntent getPendingIntent(Context context) {
        // Throws if the package manager has no launch intent for this package.
        Intent intent = Objects.requireNonNull(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Every notification's tap intent carries the extra launch=1.
        intent.putExtra("launch", "1");
        // The request code is the current time truncated to int, so calls in different
        // milliseconds get distinct PendingIntents instead of sharing one. FLAG_IMMUTABLE is
        // required for PendingIntents on Android 12 and later.
        return PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void addFCMNotification(Context context, int id, String title, String body) {
        final String channel_id = context.getString(R.string.fcm_notifications_channel_id);
        final Context applicationContext = context.getApplicationContext();
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(applicationContext, channel_id)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSmallIcon(R.drawable.logo2)
                .setContentTitle(title)
                .setContentText(body)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                .setColor(ContextCompat.getColor(applicationContext, R.color.fmc_notification_color))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setContentIntent(getPendingIntent(applicationContext))
                .setAutoCancel(true);
        // Ensures the channel exists even when a message arrives before init has run in this
        // process.
        createFCMChannel(applicationContext);
        // Without permission the notification is built but silently dropped.
        if (hasPermission(applicationContext)) {
            NotificationManagerCompat.from(applicationContext).notify(id, notificationBuilder.build());
        }
    }

    public static NotificationCompat.Builder addLoaderNotification(Context context, String text) {
        // Percent -2 shows no progress bar and, being negative, also bypasses the throttle, so
        // this overload always posts.
        return addLoaderNotification(context, text, false, -2, null, null);
    }

    /**
     * isIndeterminate only chooses the icon: the system download icon or the app logo. The
     * progress bar style comes from percent in updateLoaderNotification. The builder is returned
     * so callers can pass it back to updateLoaderNotification for later progress.
     */
    public static NotificationCompat.Builder addLoaderNotification(Context context, String text, boolean isIndeterminate, int percent, @Nullable String textPercent, @Nullable String subText) {
        final Context applicationContext = context.getApplicationContext();
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext, applicationContext.getString(R.string.loader_notifications_channel_id))
                .setSmallIcon(isIndeterminate ? android.R.drawable.stat_sys_download : R.drawable.logo2)
                .setColorized(true)
                .setColor(ContextCompat.getColor(applicationContext, R.color.loader_notification_color))
                .setContentTitle(text)
                .setTicker(text)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)
                .setVibrate(new long[]{0L})
                .setContentIntent(getPendingIntent(applicationContext));
        updateLoaderNotification(applicationContext, builder, percent, textPercent, subText);
        return builder;
    }

    public static void updateLoaderNotification(Context context, NotificationCompat.Builder builder, int percent, @Nullable String textPercent, @Nullable String subText) {
        final long timeNow = System.currentTimeMillis();
        // Throttle intermediate progress updates to one per second
        if (percent >= 0 && percent != 100) {
            // Only values 0 to 99 are throttled; 100 and negative values always post. Example: a
            // post at 5000 ms sets the limit to 6000, so 40 percent at 5400 returns here with the
            // builder untouched, and 45 percent at 6000 posts.
            if (timeNow < LastLoaderNotificationTime) return;
        }
        // Every post, including an unthrottled one, pushes the limit one second ahead.
        LastLoaderNotificationTime = timeNow + 1000;
        createLoaderChannel(context);
        builder.setOngoing(true);
        builder.setOnlyAlertOnce(true);
        // Null arguments clear any earlier content text or subtext on a reused builder.
        builder.setContentText(textPercent);
        builder.setSubText(subText);
        // Percent 0 or more sets a determinate bar out of 100, and -1 an indeterminate one. Other
        // negative values leave whatever bar the builder already has.
        if (percent >= 0 || percent == -1) {
            final boolean isIndeterminateProgress = (percent == -1);
            builder.setProgress(100, (isIndeterminateProgress ? 0 : percent), isIndeterminateProgress);
        }
        if (hasPermission(context)) {
            NotificationManagerCompat.from(context).notify(LOADER_NOTIFICATION_ID, builder.build());
        }
    }

    public static void destroyLoaderNotification(Context context) {
        // Cancels by the fixed id whether or not a loader notification is showing.
        NotificationManagerCompat.from(context).cancel(LOADER_NOTIFICATION_ID);
    }
}
