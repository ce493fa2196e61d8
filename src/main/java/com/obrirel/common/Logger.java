/*
 * Writes log lines to logcat under a fixed tag and mirrors each one to the Crashlytics log; event
 * also leaves a Bugsnag breadcrumb once that client has started. recordException prints a
 * throwable and sends it to both crash reporters. init attaches build and device values from
 * AppValues as Crashlytics custom keys. traceGPUInfo adds the display size and GL strings, which
 * are meaningful only after they have been set. initLogCat sends logcat output into a file from
 * Storage and needs Storage initialized first.
 */
package com.obrirel.common;

import android.content.Context;
import android.util.Log;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bugsnag.android.Bugsnag;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obrirel.app.BuildConfig;
import com.obrirel.common.utils.MyFileUtils;
import com.obrirel.common.utils.MyTextUtils;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Logger {
    public static final int LOG_TYPE_INFO = 0;
    public static final int LOG_TYPE_DEBUG = 1;
    public static final int LOG_TYPE_VERBOSE = 2;
    public static final int LOG_TYPE_WARN = 3;
    public static final int LOG_TYPE_ERROR = 4;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LOG_TYPE_INFO, LOG_TYPE_DEBUG, LOG_TYPE_VERBOSE, LOG_TYPE_WARN, LOG_TYPE_ERROR})
    public @interface LogTypeDef {
    }

    public static final String LOGCAT_FILE_PATH = "logs/logcat.txt";
    public static final String CLIENT_LOG_FILE_PATH = "logs/samp_log.txt";

    /**
     * 32 MiB, i.e. 33,554,432 bytes; a larger file is deleted and recreated empty.
     */
    private static final long LOGCAT_MAX_FILE_LENGTH = 32 * 1024 * 1024;

    public static void init() {
        traceAppInfo();
    }

    public static void initLogCat() {
        event("Init LogCat");
        if (!Storage.isInitialized()) {
            error("Storage is not initialized yet!");
            return;
        }

        try {
            File logcatFile = Storage.getLogCatFile();

            // Three cases. An existing file that is too large or not a regular file is deleted and
            // recreated. A missing file gets its parent directories and is then created. A small
            // existing file is kept as is.
            if (logcatFile.exists() && (logcatFile.length() > LOGCAT_MAX_FILE_LENGTH || !logcatFile.isFile())) {
                MyFileUtils.deleteFileOrDirectory(logcatFile);
                if (!logcatFile.createNewFile())
                    throw new RuntimeException("Failed to create logcat file (1)!");
            } else if (!logcatFile.exists()) {
                if (!MyFileUtils.mkdirsForFile(logcatFile) || !logcatFile.createNewFile())
                    throw new RuntimeException("Failed to create logcat file (2)!");
            }

            // Clears the logcat buffer first, then starts logcat writing into the file. Any
            // failure here, including a failed create, is logged and reported, not rethrown.
            Runtime.getRuntime().exec("logcat -c");
            Runtime.getRuntime().exec("logcat -f " + logcatFile.getAbsolutePath());
        } catch (Throwable th) {
            error("Failed!");
            recordException(th);
        }
    }

    private static final String TAG = BuildConfig.LOG_TAG;

    /**
     * An unlisted logType writes nothing to logcat but still reaches the Crashlytics log.
     */
    public static void log(@LogTypeDef int logType, @NonNull String message) {
        switch (logType) {
            case LOG_TYPE_INFO:
                Log.i(TAG, message);
                break;
            case LOG_TYPE_DEBUG:
                Log.d(TAG, message);
                break;
            case LOG_TYPE_VERBOSE:
                Log.v(TAG, message);
                break;
            case LOG_TYPE_ERROR:
                Log.e(TAG, message);
                break;
            case LOG_TYPE_WARN:
                Log.w(TAG, message);
                break;
            default:
                break;
        }
        FirebaseCrashlytics.getInstance().log(message);
    }

    /**
     * Each level helper formats through MyTextUtils.formatString and forwards to log at its own
     * level.
     */
    public static void info(@NonNull String format, @Nullable Object... args) {
        log(LOG_TYPE_INFO, MyTextUtils.formatString(format, args));
    }

    public static void verbose(@NonNull String format, @Nullable Object... args) {
        log(LOG_TYPE_VERBOSE, MyTextUtils.formatString(format, args));
    }

    public static void warn(@NonNull String format, @Nullable Object... args) {
        log(LOG_TYPE_WARN, MyTextUtils.formatString(format, args));
    }

    public static void error(@NonNull String format, @Nullable Object... args) {
        log(LOG_TYPE_ERROR, MyTextUtils.formatString(format, args));
    }

    public static void debug(@NonNull String format, @Nullable Object... args) {
        log(LOG_TYPE_DEBUG, MyTextUtils.formatString(format, args));
    }

    /**
     * Logged at verbose level. The breadcrumb is skipped until Bugsnag has started, so early
     * events reach only logcat and Crashlytics.
     */
    public static void event(@NonNull String format, @Nullable Object... args) {
        String breadcrumb = MyTextUtils.formatString(format, args);
        verbose(breadcrumb);
        if (Bugsnag.isStarted()) {
            Bugsnag.leaveBreadcrumb(breadcrumb);
        }
    }

    /**
     * null is ignored; otherwise toString goes to the error log and the stack trace to standard
     * error.
     */
    public static void printException(@Nullable Throwable th) {
        if (th != null) {
            error(th.toString());
            th.printStackTrace();
        }
    }

    public static void recordException(@Nullable Throwable th) {
        recordException(th, false);
    }

    /**
     * silent suppresses only the local printing; the throwable is still sent to both Bugsnag and
     * Crashlytics. null does nothing.
     */
    public static void recordException(@Nullable Throwable th, boolean silent) {
        if (th != null) {
            if (!silent) {
                printException(th);
            }
            Bugsnag.notify(th);
            FirebaseCrashlytics.getInstance().recordException(th);
        }
    }

    /**
     * Values are read without a context, and the Bugsnag user ID key reads UNKNOWN when no ID is
     * set.
     */
    private static void traceAppInfo() {
        FirebaseCrashlytics fc = FirebaseCrashlytics.getInstance();
        fc.setCustomKey("APP_NAME", AppValues.getStringValue(AppValues.APP_NAME));
        fc.setCustomKey("APPLICATION_ID", AppValues.getStringValue(AppValues.APPLICATION_ID));
        fc.setCustomKey("VERSION_NAME", AppValues.getStringValue(AppValues.VERSION_NAME));
        fc.setCustomKey("VERSION_CODE", AppValues.getStringValue(AppValues.VERSION_CODE));
        fc.setCustomKey("BUILD_TYPE", AppValues.getStringValue(AppValues.BUILD_TYPE));
        fc.setCustomKey("FLAVOR", AppValues.getStringValue(AppValues.FLAVOR));
        fc.setCustomKey("DEBUG", AppValues.getStringValue(AppValues.DEBUG));
        fc.setCustomKey("OS_NAME", AppValues.getStringValue(AppValues.OS_NAME));
        fc.setCustomKey("MODEL", AppValues.getStringValue(AppValues.MODEL));
        fc.setCustomKey("BRAND", AppValues.getStringValue(AppValues.BRAND));
        fc.setCustomKey("DEVICE", AppValues.getStringValue(AppValues.DEVICE));
        fc.setCustomKey("FINGERPRINT", AppValues.getStringValue(AppValues.FINGERPRINT));
        fc.setCustomKey("DISPLAY", AppValues.getStringValue(AppValues.DISPLAY));
        fc.setCustomKey("SUPPORTED_ABIS", AppValues.getStringValue(AppValues.SUPPORTED_ABIS));

        FirebaseCrashlytics.getInstance().setCustomKey("BUGSNAG_USER_ID", AppValues.getStringValue(AppValues.BUGSNAG_USER_ID));
    }

    /**
     * The context feeds only the display size. The GL keys read UNKNOWN until the AppValues
     * setters have run, as detectTexType does before calling this.
     */
    public static void traceGPUInfo(@NonNull Context context) {
        FirebaseCrashlytics fc = FirebaseCrashlytics.getInstance();
        fc.setCustomKey("DISPLAY_SIZE", AppValues.getStringValue(AppValues.DISPLAY_SIZE, context));
        fc.setCustomKey("GL_VERSION", AppValues.getStringValue(AppValues.GL_VERSION));
        fc.setCustomKey("GL_VENDOR", AppValues.getStringValue(AppValues.GL_VENDOR));
        fc.setCustomKey("GL_RENDERER", AppValues.getStringValue(AppValues.GL_RENDERER));
    }
}
