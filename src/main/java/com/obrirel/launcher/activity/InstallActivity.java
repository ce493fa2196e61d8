/*
 * Shows the install screen, which hosts an InstallActivityFragment in one container and the
 * launcher help component in another. When the system recreates the activity but the Launcher
 * singleton reports it is not initialized, the activity closes dialogs, removes the fragment and
 * help, starts MainActivity and finishes without building its views. Otherwise it inflates the
 * layout, asks for notification permission, shows the fragment and wires three buttons: recreate
 * the activity, exit the process, and remove the fragment. Back closes dialogs and help only.
 */
package com.obrirel.launcher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.obrirel.app.R;
import com.obrirel.app.databinding.ActivityInstallBinding;
import com.obrirel.common.Logger;
import com.obrirel.common.shared.CurrentActivityInfo;
import com.obrirel.common.shared.view.OnSingleClickListener;
import com.obrirel.launcher.Launcher;
import com.obrirel.launcher.fragment.InstallActivityFragment;
import com.obrirel.launcher.notifications.Notifications;
import com.obrirel.launcher.other.LauncherDialog;
import com.obrirel.launcher.other.LauncherHelp;

public class InstallActivity extends AppCompatActivity {
    /**
     * Assigned only after the launcher check passes, so on the redirect path it stays null;
     * onDestroy and onBackPressed do not use it.
     */
    private ActivityInstallBinding mBinding;

    // Fragments
    private InstallActivityFragment mActivityFragment;

    // Helpers
    private LauncherHelp mHelp;

    // --------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.debug("*** InstallActivity onCreate (first time? %s)", savedInstanceState == null ? "Yes" : "No");
        // Registered before super.onCreate so it is already set while restored fragments are
        // created; onDestroy resets it for this same instance.
        CurrentActivityInfo.set(InstallActivity.this);
        super.onCreate(savedInstanceState);

        // Helpers
        mHelp = new LauncherHelp(InstallActivity.this, R.id.activity_install_apk_fragmentContainer2);

        // Check if launcher is initialized
        Launcher launcher = Launcher.getInstance();
        // A non-null bundle means the activity is being recreated; the Launcher init flag is false
        // on a fresh Launcher until Launcher.init succeeds, so the data this screen depends on may
        // be absent.
        if (savedInstanceState != null) {
            if (!launcher.isInitialized()) {
                Logger.warn("Warning: Activity recreated, but launcher isn't initialized!");

                // Close dialogs
                LauncherDialog.close(getSupportFragmentManager());

                // Remove fragments
                removeActivityFragment();

                // Close launcher help
                mHelp.remove();

                // Redirect to main activity
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);

                // Close this activity
                finish();
                // Returning here skips inflating the binding and init(), so no view or fragment is
                // set up for an uninitialized launcher.
                return;
            }
        }

        // inflate
        mBinding = ActivityInstallBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Init
        init();
    }

    @Override
    protected void onDestroy() {
        Logger.debug("*** InstallActivity onDestroy");
        CurrentActivityInfo.reset(InstallActivity.this);
        super.onDestroy();

        // Close dialogs
        LauncherDialog.close(getSupportFragmentManager());
    }

    /**
     * super.onBackPressed is not called, so Back never finishes this activity by itself; it only
     * closes dialogs and help.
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

        // Show fragment
        showActivityFragment();

        // Init activity views
        initViews();
    }

    /**
     * Initialization of views
     */
    private void initViews() {
        // Recreate activity
        mBinding.recreate.setOnClickListener(v -> recreate());

        // Kill process
        mBinding.killProcess.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v, long elapsedTime) {
                // Ends the whole process at once with status 0; no further lifecycle callbacks
                // run.
                System.exit(0);
            }
        });

        // Close fragment
        mBinding.closeFragment.setOnClickListener(v -> removeActivityFragment());
    }

    /**
     * Helper for showing the activity fragment
     */
    private void showActivityFragment() {
        // Открыть фрагмент Активность
        FragmentManager fm = getSupportFragmentManager();
        // Reuses a fragment the manager already holds (for example one restored after recreation)
        // so its state survives, creating a new one only when none is found.
        mActivityFragment = InstallActivityFragment.findFragment(fm);

        if (mActivityFragment == null) {
            mActivityFragment = new InstallActivityFragment();
        }

        // Uses commit rather than commitAllowingStateLoss; it is only reached from init() during
        // onCreate.
        fm.beginTransaction().replace(R.id.activity_install_apk_fragmentContainer, mActivityFragment, "InstallActivityFragment").commit();
    }

    /**
     * Helper to remove activity actions fragment
     */
    private void removeActivityFragment() {
        FragmentManager fm = getSupportFragmentManager();
        InstallActivityFragment activityFragment = InstallActivityFragment.findFragment(fm);

        if (activityFragment != null) {
            // commitAllowingStateLoss does not throw if state was already saved, which matters
            // because this runs both on the redirect path in onCreate and from a button; the
            // removal may then be missing from saved state.
            fm.beginTransaction().remove(activityFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Static getter function
     */
    public static InstallActivity get(FragmentActivity activity) {
        if (activity != null) {
            // Returns the activity cast to InstallActivity only when its local class name equals
            // this class's full name, otherwise null.
            if (activity.getLocalClassName().equals(InstallActivity.class.getName())) {
                return (InstallActivity) activity;
            }
        }

        return null;
    }

    // -------------------- Helpers

    /**
     * Helper for showing launcher help component
     */
    public void showHelp() {
        mHelp.show();
    }
}
