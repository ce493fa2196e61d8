/*
 * Shows a screen for installing an APK that was downloaded earlier. It applies the same recreation
 * guard as the other launcher activities, sending the user to MainActivity when the Launcher is
 * not initialized. The help button first shows a help dialog, and the full help component opens
 * only through that dialog's callback. The install button closes help, takes the APK file from the
 * cached ConfigData, checks that it exists as a regular file and passes it to MyUtils.installApk,
 * showing a toast if the file is missing or that call returns false.
 */
package com.obrirel.launcher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrirel.app.R;
import com.obrirel.app.databinding.ActivityInstallApkBinding;
import com.obrirel.common.Logger;
import com.obrirel.common.shared.CurrentActivityInfo;
import com.obrirel.common.shared.view.OnSingleClickListener;
import com.obrirel.common.utils.MyUtils;
import com.obrirel.launcher.Launcher;
import com.obrirel.launcher.data.ConfigData;
import com.obrirel.launcher.notifications.Notifications;
import com.obrirel.launcher.other.LauncherDialog;
import com.obrirel.launcher.other.LauncherHelp;

import java.io.File;
import java.util.Objects;

public class InstallApkActivity extends AppCompatActivity {

    /**
     * Stays null when onCreate redirects to MainActivity, because inflation happens only after the
     * launcher check.
     */
    private ActivityInstallApkBinding mBinding;

    // Helpers
    private LauncherHelp mHelp;

    // --------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.debug("*** InstallActivity onCreate (first time? %s)", savedInstanceState == null ? "Yes" : "No");
        CurrentActivityInfo.set(InstallApkActivity.this);
        super.onCreate(savedInstanceState);

        // Helpers
        mHelp = new LauncherHelp(InstallApkActivity.this, R.id.activity_install_apk_fullScreenFragment);

        // Check if launcher is initialized
        Launcher launcher = Launcher.getInstance();
        // Recreated with a saved bundle while the Launcher init flag is false: redirect instead of
        // building the screen.
        if (savedInstanceState != null) {
            if (!launcher.isInitialized()) {
                Logger.warn("Warning: Activity recreated, but launcher isn't initialized!");

                // Close dialogs
                LauncherDialog.close(getSupportFragmentManager());

                // Close launcher help
                mHelp.remove();

                // Redirect to main activity
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);

                // Close this activity
                finish();
                // Skips inflation and init() so no button can start an install from an
                // uninitialized launcher.
                return;
            }
        }

        // inflate
        mBinding = ActivityInstallApkBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Init
        init();
    }

    @Override
    protected void onDestroy() {
        Logger.debug("*** InstallApkActivity onDestroy");
        CurrentActivityInfo.reset(InstallApkActivity.this);
        super.onDestroy();

        // Close dialogs
        LauncherDialog.close(getSupportFragmentManager());
    }

    /**
     * Does not call super.onBackPressed, so Back only closes dialogs and help and never finishes
     * the activity.
     */
    @Override
    public void onBackPressed() {
        // Close dialogs
        LauncherDialog.onBack(getSupportFragmentManager());

        // Close help
        mHelp.close();
    }

    // ----------------------------------------------------------------------------------------------------

    /**
     * Initialization function
     */
    private void init() {
        // Request permission to post notifications
        Notifications.requestPermissionNoResult(this);

        // Init activity views
        initViews();
    }

    /**
     * Initialization of views
     */
    private void initViews() {
        // Help Button
        mBinding.activityInstallApkButtonHelp.setOnClickListener(new OnSingleClickListener(1000) {
            @Override
            public void onSingleClick(View v, long elapsedTime) {
                // The help component is shown only from the dialog's callback, not directly on
                // click.
                LauncherHelp.showDialog(InstallApkActivity.this, () -> mHelp.show());
            }
        });

        // Install Button
        mBinding.activityInstallApkButton.setOnClickListener(new OnSingleClickListener(1500) {
            @Override
            public void onSingleClick(View v, long elapsedTime) {
                installApk();
            }

        });
    }

    /**
     * Initiate apk installation
     */
    private void installApk() {
        Logger.debug("InstallApkActivity::installApk");

        // Close help
        mHelp.close();

        // Контекст приложения
        Context context = getApplicationContext();

        // Get temp apk file
        ConfigData config = Objects.requireNonNull(Launcher.getInstance().getConfig());
        // requireNonNull throws if the Launcher holds no config; loadCachedData sets it only when
        // the prefs load returns non-null.
        File file = config.getApk().getFile();

        // Checking game client is downloaded
        if (!file.exists() || !file.isFile()) {
            Logger.error("Error: Downloaded apk file is not exists!");

            Toast.makeText(getApplicationContext(), R.string.install_apk_file_not_found, Toast.LENGTH_LONG).show();

            // Stops before the install call so a missing file never reaches MyUtils.installApk.
            return;
        }

        // Installing apk
        if (!MyUtils.installApk(context, file)) {
            // Only a false result is reported; on true this method shows nothing.
            Toast.makeText(getApplicationContext(), R.string.install_apk_error, Toast.LENGTH_LONG).show();
        }
    }
}
