/*
 * Single shared loader that decides whether an update should run and opens the matching screen.
 * handleApkUpdate compares the remote APK version with the installed build, and handleUpdateFiles
 * passes the update data to the loader and selects the files sequence. Both return false when
 * there is nothing to do. The lifecycle overrides only log or make the inherited methods public.
 */
package com.obrirel.launcher.updater;

import android.content.Context;
import android.content.Intent;

import com.obrirel.app.BuildConfig;
import com.obrirel.common.Logger;
import com.obrirel.launcher.Launcher;
import com.obrirel.launcher.activity.InstallActivity;
import com.obrirel.launcher.activity.UpdateApkActivity;
import com.obrirel.launcher.data.ApkData;
import com.obrirel.launcher.data.ConfigData;
import com.obrirel.launcher.data.UpdateData;

import java.util.Objects;

public class Updater extends Loader {
    /**
     * Created when the class loads, so every caller shares this one loader and its Fetch queue.
     */
    private final static Updater Instance = new Updater();

    public static Updater get() {
        return Instance;
    }

    @Override
    public void init(Context context) {
        Logger.event("Init Updater");
        super.init(context);
    }

    @Override
    public void reset() {
        Logger.event("Reset Updater");
        super.reset();
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void stop() {
        super.stop();
    }

    // Returns true if handled (start updating)
    public boolean handleApkUpdate(Context context) {
        Logger.debug("Updater::handleApkUpdate");

        // Throws NullPointerException when the launcher has no config.
        final ConfigData config = Objects.requireNonNull(Launcher.getInstance().getConfig());
        final ApkData apkData = config.getApk();

        // Only a remote version strictly greater than the installed one starts an update.
        final int current = BuildConfig.VERSION_CODE;
        final int newest = apkData.getVersion();

        // For example, installed 41 and remote 42 start an update, while remote 41 or offline mode
        // return false.
        if (config.isOffline() || newest <= current) {
            return false;
        }

        Logger.info("Newest apk version is available! (current: %d, newest: %d)", current, newest);

        // Set apk information to Data
        updateData(context, apkData);

        // Launch activity
        context.startActivity(new Intent(context, UpdateApkActivity.class));

        return true;
    }

    // Returns true if handled (start updating)
    public boolean handleUpdateFiles(Context context) {
        Logger.debug("Updater::handleUpdateFiles");

        final UpdateData updateData = Objects.requireNonNull(Launcher.getInstance().getUpdate());
        // The update data decides whether there is anything to do. A false result leaves the type
        // unchanged and opens no screen.
        if (!updateData(context, updateData)) {
            return false;
        }

        // The type must be FILES before start, so doWork runs the files sequence.
        setType(UpdateType.FILES);

        // Launch activity
        context.startActivity(new Intent(context, InstallActivity.class));

        return true;
    }
}
