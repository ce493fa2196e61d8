/*
 * Static application helpers: Gson-based JSON conversion limited to @Expose fields, process
 * shutdown, keyboard, memory and permission queries, launching system activities through intents,
 * and toggling fullscreen on an activity window. The JSON methods and most launchers catch every
 * Throwable, log it through Logger and report failure as null or false instead of throwing. The
 * only shared state is the GSON instance, which is not changed after creation. exitFullscreenMode
 * reverses the decor-fit, cutout and status-bar changes made by enterFullscreenMode.
 */
package com.obrirel.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.obrirel.common.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyUtils {
    public static final Gson GSON = new GsonBuilder().
            excludeFieldsWithoutExposeAnnotation().
            create();

    /**
     * Returns null when Gson throws, so callers must treat null as failure.
     */
    public static String serializeObject(Object object) {
        try {
            return GSON.toJson(object);
        }
        catch (Throwable ex) {
            Logger.recordException(ex);
        }
        return null;
    }

    /**
     * Malformed JSON or a type mismatch is logged and yields null, which callers cannot tell apart
     * from a JSON null.
     */
    public static <T> T deserializeObject(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, TypeToken.get(type).getType());
        }
        catch (Throwable ex) {
            Logger.recordException(ex);
        }
        return null;
    }

    /**
     * Builds the List<T> type explicitly so elements become T; with a raw List type, Gson would
     * produce maps for objects. Returns null on failure.
     */
    public static <T> List<T> deserializeList(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        }
        catch (Throwable ex) {
            Logger.recordException(ex);
        }
        return null;
    }

    public static void closeApp() {
        // Exits the process without finishing any activity.
        MyUtils.closeApp(null);
    }

    /**
     * finishAndRemoveTask also drops the task from the recents list; System.exit(0) then ends the
     * process whether or not an activity was given, so nothing after this call runs.
     */
    public static void closeApp(Activity activity) {
        if (activity != null) {
            activity.finishAndRemoveTask();
        }
        System.exit(0);
    }

    /**
     * Hides the soft keyboard using the focused view's window token and does nothing when no view
     * has focus; activity must be non-null.
     */
    public static void closeKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Returns a new MemoryInfo that ActivityManager fills with the system-wide memory state at
     * call time.
     */
    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    public static boolean hasPermission(Context context, String permission) {
        // Checks the current grant only and never prompts the user.
        return (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int request_code) {
        // The outcome arrives later through the activity's onRequestPermissionsResult, tagged with
        // request_code.
        ActivityCompat.requestPermissions(activity, permissions, request_code);
    }

    /**
     * NEW_TASK lets a non-activity context start the viewer, and CLEAR_TASK, which only takes
     * effect with NEW_TASK, clears the target task first. When no app handles the URL, the
     * exception is logged instead of thrown.
     */
    public static void openUrl(Context context, String url) {
        Logger.debug("openUrl: " + url);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ContextCompat.startActivity(context, intent, null);
        }
        catch (Throwable t) {
            Logger.error("Failed!");
            Logger.recordException(t);
        }
    }

    public static void openApplicationSettings(Context context) {
        Logger.debug("openApplicationSettings");
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI built from this context's package name selects this app's details
            // page.
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            ContextCompat.startActivity(context, intent, null);
        }
        catch (Throwable t) {
            Logger.error("Failed!");
            Logger.recordException(t);
        }
    }

    public static void openManageAllFilesSettings(Context context) {
        Logger.debug("openManageAllFilesSettings");
        // Runs only on API 30 and above; on older versions it only logs and returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the back
                // stack and recents once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                ContextCompat.startActivity(context, intent, null);
            }
            catch (Throwable t) {
                Logger.error("Failed!");
                Logger.recordException(t);
            }
        }
    }

    /**
     * files must be non-null, and an empty list returns false. True means the chooser started, not
     * that anything was shared.
     */
    public static boolean shareTextFiles(Context context, ArrayList<Uri> files, String title, String subject) {
        Logger.debug("shareTextFiles");
        if (files.isEmpty()) {
            Logger.error("Error: No files!");
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Asks for read access to the shared URIs to be granted to the receiving app.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Data
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.setType("text/plain");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
            // Activity
            context.startActivity(Intent.createChooser(intent, title));
            return true;
        }
        catch (Throwable ignored) {
            // The failure is reported as false, and the exception itself is not recorded.
            Logger.error("Failed!");
        }
        return false;
    }

    public static boolean installApk(Context context, File file) {
        Logger.debug("installApk: " + file.getAbsolutePath());
        // Requires an existing regular file; otherwise it logs and returns false. True means the
        // installer activity started, not that installation succeeded.
        if (file.exists() && file.isFile()) {
            //region Open newly downloaded file in default intent
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(MyFileUtils.getUriFromFile(context, file), "application/vnd.android.package-archive"); // Android Package Installer
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // The application context has no activity task, so the NEW_TASK flag set above is
                // required here.
                context.getApplicationContext().startActivity(intent);
                return true;
            }
            catch (final Throwable e) {
                Logger.error("Error: Failed to install APK! (Exception)");
                Logger.recordException(e);
            }
            //endregion
        }
        else {
            Logger.error("Error: Failed to install APK! (Invalid file)");
        }
        return false;
    }

    /**
     * A null activity or window makes this a no-op. Content is laid out behind the system bars,
     * cutout_mode also extends it into the display cutout on API 28+, and only the status bar is
     * hidden, leaving the navigation bar visible.
     */
    public static void enterFullscreenMode(AppCompatActivity activity, boolean cutout_mode) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window != null) {
            // Update the DecorView's sysUI visibility and caption bar insets
            WindowCompat.setDecorFitsSystemWindows(window, false);
            if (cutout_mode && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)) {
                // Allow use of area near the camera, eyebrows or chin
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(lp);
            }
            // Hide system bars
            WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
            // A swipe from the edge shows the hidden status bar briefly, and the bar then hides
            // again by itself.
            windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars());
        }
    }

    /**
     * Content fits the system windows again, the cutout mode is reset to default on API 28+ even
     * if it was never changed, and the status bar is shown. The swipe behaviour set on entry is
     * not reset.
     */
    public static void exitFullscreenMode(AppCompatActivity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window != null) {
            // Update the DecorView's sysUI visibility and caption bar insets
            WindowCompat.setDecorFitsSystemWindows(window, true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Set back default value
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                window.setAttributes(lp);
            }
            // Restore status bar
            WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
            windowInsetsController.show(WindowInsetsCompat.Type.statusBars());
        }
    }
}
