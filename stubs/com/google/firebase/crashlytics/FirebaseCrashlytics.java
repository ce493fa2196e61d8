// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics): its cloud cannot be reached,
// so logs, exceptions and custom keys are kept on the device, in logcat.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics Instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return Instance;
    }

    public void log(String message) {
        Log.v(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "non-fatal", throwable);
    }

    public void setCustomKey(String key, String value) {
        Log.v(TAG, key + " = " + value);
    }
}
