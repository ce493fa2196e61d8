/*
 * Maps integer keys to diagnostic strings: build settings, device and OS properties, the crash
 * reporter user ID, the real display size and GL driver strings. The GL strings live in static
 * fields that read UNKNOWN until their setters store a value. getStringValue resolves every key
 * through one switch. Keys with no value available, and keys outside the listed constants, fall
 * through to UNKNOWN.
 */
package com.obrirel.common;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.bugsnag.android.Bugsnag;
import com.obrirel.app.BuildConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class AppValues {
    /**
     * Source-only annotation that limits int parameters to the constants below so lint flags other
     * values; nothing of it remains at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({APP_NAME, APPLICATION_ID, VERSION_NAME, VERSION_CODE, BUILD_TYPE, FLAVOR, DEBUG, OS_NAME, MODEL, BRAND, DEVICE, FINGERPRINT, DISPLAY, SUPPORTED_ABIS, BUGSNAG_USER_ID, DISPLAY_SIZE, GL_VERSION, GL_VENDOR, GL_RENDERER})
    public @interface AppValueDef {
    }

    public static final int APP_NAME = 0;
    public static final int APPLICATION_ID = 1;
    public static final int VERSION_NAME = 2;
    public static final int VERSION_CODE = 3;
    public static final int BUILD_TYPE = 4;
    public static final int FLAVOR = 5;
    public static final int DEBUG = 6;
    public static final int OS_NAME = 7;
    public static final int MODEL = 8;
    public static final int BRAND = 9;
    public static final int DEVICE = 10;
    public static final int FINGERPRINT = 11;
    public static final int DISPLAY = 12;
    public static final int SUPPORTED_ABIS = 13;
    public static final int BUGSNAG_USER_ID = 14;
    public static final int DISPLAY_SIZE = 15;
    public static final int GL_VERSION = 16;
    public static final int GL_VENDOR = 17;
    public static final int GL_RENDERER = 18;

    /**
     * Stay UNKNOWN until a setter stores the driver's string.
     */
    private static String GLVersion = "UNKNOWN";
    private static String GLVendor = "UNKNOWN";
    private static String GLRenderer = "UNKNOWN";

    public static void setGLVersion(String val) {
        GLVersion = val;
    }

    public static void setGLVendor(String val) {
        GLVendor = val;
    }

    public static void setGLRenderer(String val) {
        GLRenderer = val;
    }

    public static String getStringValue(@AppValueDef int appValue) {
        // With no context, DISPLAY_SIZE can only resolve to UNKNOWN.
        return getStringValue(appValue, null);
    }

    public static String getStringValue(@AppValueDef int appValue, @Nullable Context context) {
        switch (appValue) {
            case AppValues.APP_NAME:
                return BuildConfig.APP_NAME;
            case AppValues.APPLICATION_ID:
                return BuildConfig.APPLICATION_ID;
            case AppValues.VERSION_NAME:
                return BuildConfig.VERSION_NAME;
            case AppValues.VERSION_CODE:
                return String.valueOf(BuildConfig.VERSION_CODE);
            case AppValues.BUILD_TYPE:
                return BuildConfig.BUILD_TYPE;
            case AppValues.FLAVOR:
                return BuildConfig.FLAVOR;
            case AppValues.DEBUG:
                return String.valueOf(BuildConfig.DEBUG);

            case AppValues.OS_NAME:
                // Release 13, codename REL and SDK 33 give "Android 13 REL (33)"; any exception
                // yields ERROR rather than UNKNOWN.
                try {
                    return String.format(Locale.US, "Android %s %s (%d)",
                            Build.VERSION.RELEASE, Build.VERSION.CODENAME, Build.VERSION.SDK_INT);
                } catch (Throwable th) {
                    return "ERROR";
                }
            case AppValues.MODEL:
                return Build.MODEL;
            case AppValues.BRAND:
                return Build.BRAND;
            case AppValues.DEVICE:
                return Build.DEVICE;
            case AppValues.FINGERPRINT:
                return Build.FINGERPRINT;
            case AppValues.DISPLAY:
                return Build.DISPLAY;
            case AppValues.SUPPORTED_ABIS:
                // Joins the ABI array with commas and no spaces, e.g. "arm64-v8a,armeabi-v7a".
                return String.join(",", Build.SUPPORTED_ABIS);

            case AppValues.BUGSNAG_USER_ID:
                // A null ID breaks out of the switch to the shared UNKNOWN return.
                String id = Bugsnag.getUser().getId();
                if (id != null)
                    return id;
                break;
            case AppValues.DISPLAY_SIZE:
                // A null context, window manager or display falls through to UNKNOWN. Otherwise
                // getRealSize gives the full real size, not reduced by system bars, formatted as
                // width by height, e.g. "1080x2400".
                if (context != null) {
                    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    if (windowManager != null) {
                        Display display = windowManager.getDefaultDisplay();
                        if (display != null) {
                            Point point = new Point();
                            display.getRealSize(point);
                            return point.x + "x" + point.y;
                        }
                    }
                }
                break;
            case AppValues.GL_VERSION:
                return GLVersion;
            case AppValues.GL_VENDOR:
                return GLVendor;
            case AppValues.GL_RENDERER:
                return GLRenderer;
        }
        // Reached by the two break cases and by any key outside 0 to 18.
        return "UNKNOWN";
    }
}
