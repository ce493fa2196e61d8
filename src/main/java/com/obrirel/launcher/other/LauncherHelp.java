/*
 * Shows the help screen in two ways: swapped into an activity container with back stack support,
 * or inside a LauncherDialog's child container. It also builds the bottom sheet that offers help,
 * a support contact and log sharing. Each sheet action dismisses the sheet first and then runs 250
 * ms later on the main thread.
 */
package com.obrirel.launcher.other;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obrirel.app.R;
import com.obrirel.app.databinding.LauncherHelpDialogBinding;
import com.obrirel.common.utils.MyUtils;
import com.obrirel.launcher.Launcher;
import com.obrirel.launcher.fragment.HelpFragment;

public class LauncherHelp {
    public interface HelpDialogCallback {
        void onShowHelpFragment();
    }

    private final AppCompatActivity mActivity;
    private final int mContainerId;

    public LauncherHelp(AppCompatActivity activity, int container_id) {
        mActivity = activity;
        mContainerId = container_id;
    }

    public void show() {
        HelpFragment fragment = new HelpFragment();
        // Back inside the help screen calls close, which pops this transaction.
        fragment.setOnBackListener(this::close);
        FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
        // Animation order is enter, exit, pop enter, pop exit, so help slides in from the right
        // and slides back out to the right when popped.
        transaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
        );
        transaction.replace(mContainerId, fragment, "HelpFragment");
        // The back stack entry is what lets close() undo the replace and restore the previous
        // fragment.
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    public void close() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        HelpFragment fragment = HelpFragment.findFragment(fm);
        if (fragment != null) {
            // popBackStack pops whatever entry is on top, so it returns to the previous screen
            // only while the help transaction is topmost.
            fm.popBackStack();
        }
    }

    public void remove() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        HelpFragment fragment = HelpFragment.findFragment(fm);
        if (fragment != null) {
            // Removes the fragment directly, without popping its back stack entry.
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    public static void showDialog(AppCompatActivity activity, LauncherDialog dialog) {
        showDialog(activity, () -> {
            // The dialog may have closed during the sheet's delay; then it has no child manager.
            if (!dialog.isAdded()) {
                return;
            }
            HelpFragment fragment = new HelpFragment();
            // Back from this help screen goes through LauncherDialog.onBack, which pops the
            // dialog's child stack and so undoes this transaction.
            fragment.setOnBackListener(() -> LauncherDialog.onBack(activity.getSupportFragmentManager()));
            FragmentTransaction transaction = dialog.getChildFragmentManager().beginTransaction();
            transaction.setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
            );
            transaction.replace(R.id.launcher_dialog_fragmentContainer, fragment, "HelpFragment");
            transaction.addToBackStack(null);
            // Like show(), this also commits after the activity has saved its state.
            transaction.commitAllowingStateLoss();
        });
    }

    public static void showDialog(Activity activity, HelpDialogCallback callback) {
        Launcher launcher = Launcher.getInstance();
        LauncherHelpDialogBinding binding = LauncherHelpDialogBinding.inflate(activity.getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(binding.getRoot());

        // Help is offered only when the launcher has a help object; otherwise the row is hidden.
        if (launcher.getHelp() != null) {
            binding.launcherHelpDialogOpenHelp.setOnClickListener(v -> {
                new Handler(v.getContext().getMainLooper()).postDelayed(callback::onShowHelpFragment, 250);
                dialog.dismiss();
            });
        } else {
            binding.launcherHelpDialogOpenHelp.setVisibility(View.GONE);
        }

        binding.launcherHelpDialogContactSupport.setOnClickListener(v -> {
            Context c = v.getContext();
            new Handler(c.getMainLooper()).postDelayed(() -> {
                // Uses the configured support URL, or a fixed fallback when no configuration is
                // loaded at the moment the delayed action runs.
                MyUtils.openUrl(c, (launcher.getConfig() != null ? launcher.getConfig().getUrls().getUrlSupport() : "https://support.example/contact"));
            }, 250);
            dialog.dismiss();
        });

        binding.launcherHelpDialogShareLogs.setOnClickListener(v -> {
            new Handler(Looper.getMainLooper()).postDelayed(() -> Launcher.shareLogFiles(v.getContext()), 250);
            dialog.dismiss();
        });

        dialog.show();
    }
}
