// Stand-in for Bugsnag's Android notifier (com.bugsnag.android): the real one sends reports to
// Bugsnag's cloud, which cannot be reached from here. Reports and breadcrumbs go to logcat only.
package com.bugsnag.android;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public final class Bugsnag {
    private static final String TAG = "Bugsnag";
    private static Client client;

    private Bugsnag() {}

    public static void start(Context context) {
        start(context, Configuration.load(context));
    }

    public static synchronized void start(Context context, Configuration configuration) {
        if (client == null) {
            client = new Client(configuration);
            Log.i(TAG, "started with " + configuration.plugins.size() + " plugin(s), user " + client.user.getId());
        }
    }

    public static boolean isStarted() {
        return client != null;
    }

    public static void leaveBreadcrumb(String message) {
        Log.d(TAG, "breadcrumb: " + message);
    }

    public static void notify(Throwable exception) {
        Log.e(TAG, "report (user " + getUser().getId() + ")", exception);
    }

    /** Before start the user has no id yet. */
    public static User getUser() {
        return client != null ? client.user : new User(null);
    }

    private static final class Client {
        final User user = new User(UUID.randomUUID().toString());

        Client(Configuration configuration) {
            for (Plugin plugin : configuration.plugins) {
                plugin.load();
            }
        }
    }

    public static final class User {
        private final String id;

        User(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
