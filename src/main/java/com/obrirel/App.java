/*
 * Sets up the application when the process starts: crash reporting comes first, then build details
 * are logged and the shared services are initialized, and last the app's audio playback is opened
 * to capture by other apps. onCreate fixes this order, so Bugsnag is already running before any
 * later step can fail. getAppVersion is static, so other code can build the same version label
 * without an App instance.
 */
package com.obrirel;

import android.app.Application;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Build;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.BugsnagExitInfoPlugin;
import com.bugsnag.android.Configuration;
import com.bugsnag.android.ExitInfoPluginConfiguration;
import com.obrirel.app.BuildConfig;
import com.obrirel.common.Connectivity;
import com.obrirel.common.Logger;
import com.obrirel.common.Storage;
import com.obrirel.launcher.notifications.Notifications;
import com.obrirel.launcher.updater.Updater;

import java.util.Locale;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initBugsnag();
        initMainStuff();
        requestAudioPlaybackCapture();
    }

    private void initBugsnag() {
        Logger.event("Init Bugsnag");

        // Below API 30 no exit-info plugin is added, because the ApplicationExitInfo data that
        // plugin reads exists only from Android R on.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            Bugsnag.start(this);
        } else {
            ExitInfoPluginConfiguration config = new ExitInfoPluginConfiguration(true, true, false);
            BugsnagExitInfoPlugin plugin = new BugsnagExitInfoPlugin(config);
            // Configuration.load reads Bugsnag's settings from the manifest, and the plugin is
            // added to them before start, so it is active from the first session.
            Configuration conf = Configuration.load(this);
            conf.addPlugin(plugin);
            Bugsnag.start(this, conf);
        }
    }

    private void initMainStuff() {
        Logger.event("Init Main");

        Logger.debug("Package info:");
        Logger.debug("** package: %s", BuildConfig.APPLICATION_ID);
        Logger.debug("** buildType: %s", BuildConfig.BUILD_TYPE);
        Logger.debug("** flavor: %s", BuildConfig.FLAVOR);
        Logger.debug("** version: %s", getAppVersion());

        // Each of these calls receives the Application context, except Logger.init and the Updater
        // singleton, which is reached through get().
        Connectivity.init(this);
        Storage.init(this);
        Logger.init();
        Notifications.init(this);
        Updater.get().init(this);
    }

    private void requestAudioPlaybackCapture() {
        Logger.debug("App::requestAudioPlaybackCapture");
        // setAllowedCapturePolicy exists only from API 29. Any Throwable is logged and recorded
        // rather than rethrown, so a failure here does not stop startup.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                am.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
            } catch(Throwable err) {
                Logger.error("Failed!");
                Logger.recordException(err);
            }
        }
    }

    /**
     * Locale.US keeps the digits ASCII. With the BuildConfig values shown, this gives "4.1.0 dev
     * (420)".
     */
    public static String getAppVersion() {
        return String.format(Locale.US, "%s (%d)", BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE);
    }
}
