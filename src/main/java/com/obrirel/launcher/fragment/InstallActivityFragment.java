/*
 * Runs the install and update screen. It is a retained fragment that starts the shared Updater on
 * its first view creation, then turns each progress bundle the Updater reports into title,
 * progress-bar and dialog changes. The Updater follows the fragment's lifecycle: onDetach pauses
 * it unless the fragment is already destroyed, and onDestroy stops it. A low-space state pauses it
 * behind a dialog whose OK button resumes it. An APK-loaded or files-updated state hands off to
 * the APK install screen or to the game, and finishes InstallActivity.
 */
package com.obrirel.launcher.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obrirel.app.R;
import com.obrirel.app.databinding.ActivityFragmentInstallBinding;
import com.obrirel.common.Logger;
import com.obrirel.common.shared.view.OnSingleClickListener;
import com.obrirel.common.utils.MyTextUtils;
import com.obrirel.launcher.activity.HomeActivity;
import com.obrirel.launcher.activity.InstallActivity;
import com.obrirel.launcher.activity.InstallApkActivity;
import com.obrirel.launcher.other.LauncherDialog;
import com.obrirel.launcher.other.LauncherHelp;
import com.obrirel.launcher.updater.Loader;
import com.obrirel.launcher.updater.Updater;

import java.util.Locale;
import java.util.Objects;

public class InstallActivityFragment extends Fragment {

    /**
     * findFragment looks the instance up by this tag, so it must match the tag the fragment is
     * added under.
     */
    public static final String TAG = "InstallActivityFragment";

    // ###################################################################
    // ### VARIABLES
    // ###################################################################

    private ActivityFragmentInstallBinding mBinding;
    /**
     * Set at the end of onDestroy so that the onDetach that follows a real destruction does not
     * pause an Updater that stop() has already ended.
     */
    private boolean mDestroyed = false;

    // ###################################################################
    // ### INITIALIZATION
    // ###################################################################

    public static InstallActivityFragment findFragment(@NonNull FragmentManager fm) {
        // Returns null when no fragment carries TAG, and throws ClassCastException if some other
        // fragment type does.
        return (InstallActivityFragment) fm.findFragmentByTag(TAG);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        Logger.debug("*** InstallActivityFragment::onAttach");
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        Logger.debug("*** InstallActivityFragment::onDetach");
        super.onDetach();

        // On a configuration change the retained instance is detached without being destroyed, so
        // the Updater is paused here until onViewCreated resumes it.
        if (!mDestroyed) {
            pause();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeping the instance across activity recreation means onCreate and onDestroy run once,
        // and the Updater listener stays registered. The listener reads mBinding at call time, so
        // after recreation its updates reach the newly inflated views.
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        Logger.debug("*** InstallActivityFragment::onDestroy");
        super.onDestroy();

        // Runs before mDestroyed is set, so the onDetach check that follows sees the flag and
        // skips pause().
        stop();

        mDestroyed = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug("*** InstallActivityFragment::onCreateView (first time? %s)", savedInstanceState == null ? "Yes" : "No");

        // The instance is retained, but onDestroyView() drops the binding, so each view is inflated
        // for the current activity.
        if (mBinding == null) {
            mBinding = ActivityFragmentInstallBinding.inflate(inflater, container, false);
        }

        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference so the retained instance does not keep the old activity's views
        // alive.
        mBinding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Logger.debug("*** InstallActivityFragment::onViewCreated (first time? %s)", savedInstanceState == null ? "Yes" : "No");

        // A null state means first creation, so the listener is installed and the Updater started.
        // After recreation the new view gets its click listener, and the Updater that onDetach()
        // paused is resumed.
        if (savedInstanceState == null) {
            init();
        } else {
            initViews();
            resume();
        }
    }

    private void init() {
        Logger.debug("InstallActivityFragment::init");

        initViews();
        initUpdater();
    }

    private void initViews() {
        mBinding.activityInstallButtonHelp.setOnClickListener(new OnSingleClickListener(1000) {
            @Override
            public void onSingleClick(View view, long elapsedMillis) {
                InstallActivity activity = getInstallActivity();

                // The help dialog receives the activity's showHelp as its callback, and the dialog
                // decides when to invoke it.
                LauncherHelp.showDialog(activity, activity::showHelp);
            }
        });
    }

    private void initUpdater() {
        Context context = requireContext();
        Updater updater = Updater.get();

        // Only the APK and FILES types get a listener and start the Updater. Any other type shows
        // the error title, and no progress ever arrives.
        switch (updater.getType()) {
            case APK:
            case FILES: {
                mBinding.activityInstallTitle.setText(context.getText(R.string.loader_title_update_game));

                updater.setListener((data) -> {
                    Logger.debug("Loader::onProgress: " + data);

                    // An empty bundle carries no update, so the views are left unchanged.
                    if (data.isEmpty()) {
                        return;
                    }

                    // Missing keys fall back to state 0 and percent -1. Missing strings come back
                    // as null and are skipped further down.
                    int state = data.getInt("state", 0);
                    long value = data.getLong("value", 0);
                    String message = data.getString("message");
                    int percent = data.getInt("percent", -1);
                    String percent_str = data.getString("percent_str");
                    String progress_str = data.getString("progress_str");

                    // States: 1 - starting, 2 - retry, 3 - no space to load, 4 - no space to unzip, 5 - done
                    if (state == Loader.LOADER_STATE_WAIT_LOAD) {
                        mBinding.activityInstallDownloadProgressText.setText(R.string.loader_starting);
                        mBinding.activityInstallDownloadProgressText2.setText(R.string.takes_some_time);
                    }

                    // For example, percent 42 shows a determinate bar at 42. A bundle without
                    // "percent" reads -1 and switches the bar to indeterminate.
                    if (percent == -1) {
                        mBinding.activityInstallDownloadProgress.setIndeterminate(true);
                    } else {
                        mBinding.activityInstallDownloadProgress.setIndeterminate(false);
                        mBinding.activityInstallDownloadProgress.setProgress(percent);
                    }

                    if (state == Loader.LOADER_STATE_RETRY) {
                        mBinding.activityInstallDownloadProgressText.setText(R.string.loader_retry);
                        mBinding.activityInstallDownloadProgressText2.setText(R.string.takes_some_time);
                    } else if (state == Loader.LOADER_STATE_NO_SPACE_FOR_LOAD || state == Loader.LOADER_STATE_NO_SPACE_FOR_UNZIP) {
                        InstallActivity activity = getInstallActivity();
                        FragmentManager fm = activity.getSupportFragmentManager();
                        // The chosen message is formatted with value, rendered by formatFileSize.
                        // Locale.US keeps the formatting of the message independent of the device
                        // locale.
                        String dialogMessage = String.format(Locale.US, activity.getString(state == Loader.LOADER_STATE_NO_SPACE_FOR_LOAD ? R.string.no_space_for_load_message : R.string.no_space_for_unzip_message), MyTextUtils.formatFileSize(value));
                        LauncherDialog dialog = LauncherDialog.create(fm, getString(R.string.no_space_error_title), dialogMessage, null, "OK");

                        dialog.setFlags(LauncherDialog.FLAG_HTML_TEXT);
                        dialog.setNeutralButtonClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View view, long elapsedMillis) {
                                dialog.dismiss();

                                resume();
                            }
                        });

                        // The Updater is paused before the dialog appears, and only the dialog's
                        // OK button calls resume().
                        pause();
                        dialog.show(fm);
                    } else if (state == Loader.LOADER_STATE_APK_LOADED) {
                        // Hands off to InstallApkActivity and finishes the host activity.
                        onApkLoaded();
                    } else if (state == Loader.LOADER_STATE_FILES_UPDATED) {
                        // The game files are in place: launches the game and finishes the host activity.
                        onFilesUpdated();
                    } else {
                        // Each of the three strings is applied only when present, so a bundle can
                        // update any subset of the labels.
                        if (message != null) {
                            mBinding.activityInstallDownloadTitle.setText(message);
                        }

                        if (progress_str != null) {
                            mBinding.activityInstallDownloadProgressText2.setText(progress_str);
                        }

                        if (percent_str != null) {
                            mBinding.activityInstallDownloadProgressText.setText(percent_str);
                        }
                    }
                });

                // The listener is registered before start(), so any progress reported once the
                // Updater runs finds it in place.
                Updater.get().start();
                break;
            }
            default: {
                Logger.error("Error: Invalid loader mode!");

                mBinding.activityInstallTitle.setText(context.getText(R.string.error));
                break;
            }
        }
    }

    private void pause() {
        Logger.debug("InstallActivityFragment::pause");

        Updater.get().pause();
    }

    private void resume() {
        Logger.debug("InstallActivityFragment::resume");

        Updater.get().resume();
    }

    private void stop() {
        Logger.debug("InstallActivityFragment::stop");

        Updater.get().stop();
    }

    /**
     * Finishing InstallActivity right after starting InstallApkActivity takes the install screen
     * off the back stack.
     */
    public void onApkLoaded() {
        Logger.debug("InstallActivityFragment::onApkLoaded");

        InstallActivity activity = getInstallActivity();

        startActivity(new Intent(activity, InstallApkActivity.class));
        activity.finish();
    }

    public void onFilesUpdated() {
        Logger.debug("InstallActivityFragment::onFilesUpdated");

        InstallActivity activity = getInstallActivity();
        // The game is launched first, then the install screen is finished.
        HomeActivity.launchGame(activity);
        activity.finish();
    }

    private InstallActivity getInstallActivity() {
        // Throws NullPointerException when InstallActivity.get yields null for the current host.
        // Callers must therefore run while the fragment is attached to an InstallActivity.
        return Objects.requireNonNull(InstallActivity.get(getActivity()));
    }
}
