/*
 * Shows the player nickname and general launcher actions: name history, game reinstall, settings
 * reset, help and external links. update() fills the nickname field from the prefs store before
 * its TextWatcher is attached, and every later edit is cleaned by MyTextUtils and saved straight
 * back to prefs. The other buttons each open a dialog, call a static helper or open a URL taken
 * from the launcher's ConfigData. Config and settings are fetched once in onViewCreated and
 * captured by every listener.
 */
package com.obrirel.launcher.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obrirel.App;
import com.obrirel.app.R;
import com.obrirel.app.databinding.FragmentClientSettingsBinding;
import com.obrirel.common.Storage;
import com.obrirel.common.shared.view.OnSingleClickListener;
import com.obrirel.common.utils.MyTextUtils;
import com.obrirel.common.utils.MyUtils;
import com.obrirel.launcher.Launcher;
import com.obrirel.launcher.activity.HomeActivity;
import com.obrirel.launcher.data.ConfigData;
import com.obrirel.launcher.data.SettingsData;
import com.obrirel.launcher.other.LauncherHelp;
import com.obrirel.launcher.other.NamesHistory;

import java.util.Objects;

public class ClientSettingsFragment extends Fragment {

    public final static String TAG = "ClientSettingsFragment";
    private FragmentClientSettingsBinding mBinding;

    public static ClientSettingsFragment findFragment(final FragmentManager fm) {
        return (ClientSettingsFragment) fm.findFragmentByTag(TAG);
    }

    /**
     * Null until onCreateView has run.
     */
    public FragmentClientSettingsBinding getBinding() {
        return mBinding;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentClientSettingsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final Context context = requireContext();
        final Launcher launcher = Launcher.getInstance();
        final ConfigData config = Objects.requireNonNull(launcher.getConfig());
        final SettingsData settings = Objects.requireNonNull(launcher.getSettings());

        // Runs before the TextWatcher is added, so putting the stored name into the field does not
        // trigger a save.
        update();

        final String strVersion = getString(R.string.version_of_game) + " " + App.getAppVersion();
        mBinding.fragmentClientSettingsTvVersion.setText(strVersion);

        mBinding.fragmentClientSettingsEtNickName.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            // Each change is first cleaned by MyTextUtils, and any edit it makes to s runs this
            // watcher again. Whatever text remains is then saved to prefs on every keystroke.
            @Override public void afterTextChanged(Editable s) {
                MyTextUtils.processInputForSAMPNickname(mBinding.fragmentClientSettingsEtNickName, s);
                settings.setNickName(mBinding.fragmentClientSettingsEtNickName.getText().toString());
                settings.savePrefsData(context);
            }
        });

        mBinding.fragmentClientSettingsBtnNameHistory.setOnClickListener(new OnSingleClickListener(1500) {
            @Override public void onSingleClick(View v, long elapsedTime) {
                final NamesHistory helper = new NamesHistory(context);
                helper.showSelectDialog(context, name -> {
                    // Blank or null picks are ignored; otherwise setText fires the watcher, which
                    // cleans and saves the name, and the cursor moves to the end.
                    if (!MyTextUtils.isNullOrWhiteSpace(name)) {
                        mBinding.fragmentClientSettingsEtNickName.setText(name);
                        mBinding.fragmentClientSettingsEtNickName.setSelection(name.length());
                    }
                });
            }
        });

        mBinding.fragmentClientSettingsBtnReinstallGame.setOnClickListener(new OnSingleClickListener(1500) {
            @Override public void onSingleClick(View v, long elapsedTime) {
                // Storage.deleteGameFiles runs only from the positive button; the negative button
                // has a null listener, so it just dismisses the dialog.
                new MaterialAlertDialogBuilder(context, R.style.DefaultDialog)
                        .setCancelable(true)
                        .setTitle(R.string.reinstall_game)
                        .setMessage(R.string.you_are_sure)
                        .setPositiveButton(R.string.reinstall, (dialog, which) -> Storage.deleteGameFiles())
                        .setNegativeButton(R.string.cancel, null).show();
            }
        });

        mBinding.fragmentClientSettingsBtnResetSettings.setOnClickListener(new OnSingleClickListener(1500) {
            @Override public void onSingleClick(View v, long elapsedTime) {
                settings.resetSettings(context);
                // The application context is used for the toast rather than the fragment's
                // context.
                Toast.makeText(context.getApplicationContext(), R.string.settings_was_reset, Toast.LENGTH_SHORT).show();
            }
        });

        mBinding.fragmentClientSettingsButtonHelp.setOnClickListener(new OnSingleClickListener(500) {
            @Override public void onSingleClick(View v, long elapsedTime) {
                // getHomeActivity throws if this fragment is not hosted by a HomeActivity, and the
                // activity's showHelp is handed to the dialog as its callback.
                final HomeActivity activity = getHomeActivity();
                LauncherHelp.showDialog(activity, activity::showHelp);
            }
        });

        mBinding.fragmentClientSettingsRlSite.setOnClickListener(new OnSingleClickListener(1000) {
            @Override public void onSingleClick(View v, long elapsedTime) {
                // The scale animation starts first, and the URL is opened 100 ms later on the main
                // looper so the animation is under way before the link opens.
                mBinding.fragmentClientSettingsRlSite.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_up));
                new Handler(context.getMainLooper()).postDelayed(() ->
                        MyUtils.openUrl(context, config.getUrls().getUrlSite()), 100);
            }
        });

        mBinding.fragmentClientSettingsRlVk.setOnClickListener(new OnSingleClickListener(1000) {
            @Override public void onSingleClick(View v, long elapsedTime) {
                // Same animate-then-open pattern, using the config's other URL.
                mBinding.fragmentClientSettingsRlVk.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_up));
                new Handler(context.getMainLooper()).postDelayed(() ->
                        MyUtils.openUrl(context, config.getUrls().getUrlVk()), 100);
            }
        });

        mBinding.fragmentClientSettingsRlYoutube.setOnClickListener(new OnSingleClickListener(1000) {
            @Override public void onSingleClick(View v, long elapsedTime) {
                // Same animate-then-open pattern.
                mBinding.fragmentClientSettingsRlYoutube.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_up));
                new Handler(context.getMainLooper()).postDelayed(() ->
                        MyUtils.openUrl(context, config.getUrls().getUrlYoutube()), 100);
            }
        });

        mBinding.fragmentClientSettingsRlTelegram.setOnClickListener(new OnSingleClickListener(1000) {
            @Override public void onSingleClick(View v, long elapsedTime) {
                // Same animate-then-open pattern.
                mBinding.fragmentClientSettingsRlTelegram.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_up));
                new Handler(context.getMainLooper()).postDelayed(() ->
                        MyUtils.openUrl(context, config.getUrls().getUrlTelegram()), 100);
            }
        });
    }

    private void update() {
        final Context context = requireContext();
        final SettingsData settings = Objects.requireNonNull(Launcher.getInstance().getSettings());
        // Only the prefs store is loaded because the nickname is the only value this screen shows.
        settings.loadPrefsData(context);

        mBinding.fragmentClientSettingsEtNickName.setText(settings.getNickName());
    }

    private HomeActivity getHomeActivity() {
        // requireNonNull turns a null from HomeActivity.get into a NullPointerException at this
        // call.
        return Objects.requireNonNull(HomeActivity.get(getActivity()));
    }
}
