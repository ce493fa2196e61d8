/*
 * Shows the app-update screen, built from the APK settings in the launcher config: a version line,
 * plus an in-app install button and a manual-download button, each shown only when its flag is
 * set. onCreate registers the activity with CurrentActivityInfo and, if the activity is being
 * recreated while the launcher is not initialized, hands off to MainActivity instead of building
 * the screen. Otherwise it inflates the binding and calls init, which wires the buttons. onDestroy
 * clears the current-activity reference and closes any LauncherDialog.
 */
package com.obrirel.launcher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obrirel.app.R;
import com.obrirel.app.databinding.ActivityUpdateApkBinding;
import com.obrirel.common.Logger;
import com.obrirel.common.shared.CurrentActivityInfo;
import com.obrirel.common.shared.view.OnSingleClickListener;
import com.obrirel.common.utils.MyUtils;
import com.obrirel.launcher.Launcher;
import com.obrirel.launcher.data.ApkData;
import com.obrirel.launcher.data.ConfigData;
import com.obrirel.launcher.notifications.Notifications;
import com.obrirel.launcher.other.LauncherDialog;
import com.obrirel.launcher.updater.Loader;
import com.obrirel.launcher.updater.Updater;

import java.util.Locale;
import java.util.Objects;

public class UpdateApkActivity extends AppCompatActivity {
    private ActivityUpdateApkBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.debug("*** UpdateApkActivity onCreate (first time? %s)", savedInstanceState == null ? "Yes" : "No");

        CurrentActivityInfo.set(this);
        super.onCreate(savedInstanceState);

        Launcher launcher = Launcher.getInstance();

        // If the launcher isn't initialized, and the activity has already been created at some point in the past,
        // and then recreated, then we can't continue to work with the activity and need to restart.
        if (savedInstanceState != null && !launcher.isInitialized()) {
            Logger.warn("Warning: Activity recreated, but launcher isn't initialized!");

            // Close any launcher dialog the fragment manager may have restored with this activity
            // before it is replaced by MainActivity.
            LauncherDialog.close(getSupportFragmentManager());

            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }

        mBinding = ActivityUpdateApkBinding.inflate(getLayoutInflater());

        setContentView(mBinding.getRoot());

        init();
    }

    @Override
    protected void onDestroy() {
        Logger.debug("*** UpdateApkActivity onDestroy");

        // Clear the current activity reference.
        CurrentActivityInfo.reset(this);

        super.onDestroy();

        // Dialogs are closed after super.onDestroy, so a dialog left in this activity's fragment
        // manager is not carried over.
        LauncherDialog.close(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back only does what LauncherDialog.onBack does
        // and does not finish this screen by itself.
        LauncherDialog.onBack(getSupportFragmentManager());
    }

    private void init() {
        Notifications.requestPermissionNoResult(this);

        // Throws NullPointerException if the launcher has no config yet; the onCreate check only
        // covers the recreated case.
        ConfigData config = Objects.requireNonNull(Launcher.getInstance().getConfig());
        final ApkData apk = config.getApk();

        // Locale.US fixes number and character formatting, whatever the device locale, when
        // apk.getStr() is put into the resource string.
        mBinding.activityUpdateApkVersion.setText(String.format(Locale.US,
                getString(R.string.activity_update_apk_text), apk.getStr()));

        // The two flags are checked separately, so both buttons, only one, or neither may appear;
        // a button stays in its layout visibility unless its flag is set.
        if (apk.getAutoUpdate()) {
            mBinding.activityUpdateApkButtonInstall.setVisibility(View.VISIBLE);
            mBinding.activityUpdateApkButtonInstall.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v, long timeElapsed) {
                    // The updater type is set to APK first, then this screen is replaced by
                    // InstallActivity and finished, so Back does not return here.
                    Updater.get().setType(Loader.UpdateType.APK);
                    startActivity(new Intent(v.getContext(), InstallActivity.class));
                    finish();
                }
            });
        }

        if (apk.getManualUpdate()) {
            mBinding.activityUpdateApkManualInstallTip.setVisibility(View.VISIBLE);

            mBinding.activityUpdateApkButtonManualInstall.setVisibility(View.VISIBLE);
            // This button passes 1000L to OnSingleClickListener, while the install button uses the
            // no-argument constructor.
            mBinding.activityUpdateApkButtonManualInstall.setOnClickListener(new OnSingleClickListener(1000L) {
                @Override
                public void onSingleClick(View v, long timeElapsed) {
                    MyUtils.openUrl(v.getContext(), apk.getManualUpdateUrl());
                }
            });
        }
    }
}
