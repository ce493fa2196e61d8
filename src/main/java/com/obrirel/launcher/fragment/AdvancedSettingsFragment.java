/*
 * Shows and edits the advanced game settings held in the shared SettingsData from Launcher, using
 * two seek bars, six check boxes and a graphics level picker. update() reloads both settings
 * stores and pushes the values into the views when the view is created and again on every resume.
 * Listeners then write each change back and save it straight away. Each seek bar works on an
 * offset range whose zero is that setting's minimum, and its thumb is a bitmap redrawn from an
 * off-screen layout showing the current value.
 */
package com.obrirel.launcher.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obrirel.app.R;
import com.obrirel.app.databinding.FragmentAdvancedSettingsBinding;
import com.obrirel.app.databinding.SeekbarThumbBinding;
import com.obrirel.common.shared.view.OnSingleClickListener;
import com.obrirel.launcher.Launcher;
import com.obrirel.launcher.data.SettingsData;

import java.util.Objects;

public class AdvancedSettingsFragment extends Fragment {

    public final static String TAG = "AdvancedSettingsFragment";
    private FragmentAdvancedSettingsBinding mBinding;
    /**
     * Never attached to the window: updateThumb only measures, lays out and draws it into bitmaps,
     * and both seek bars share it.
     */
    private SeekbarThumbBinding mThumbBinding;

    /**
     * Returns the fragment added under TAG, or null when the manager holds none; a fragment of
     * another class under this tag would make the cast throw.
     */
    public static AdvancedSettingsFragment findFragment(final FragmentManager fm) {
        return (AdvancedSettingsFragment) fm.findFragmentByTag(TAG);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentAdvancedSettingsBinding.inflate(inflater, container, false);
        // Inflated with no parent, so it stays detached and only its own measured size matters
        // when it is drawn.
        mThumbBinding = SeekbarThumbBinding.inflate(getLayoutInflater(), null, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final Context context = requireContext();
        final SettingsData settings = Objects.requireNonNull(Launcher.getInstance().getSettings());
        update();

        // The bar runs from 0 to MAX_FPS - MIN_FPS and every read adds MIN_FPS back; if MIN_FPS
        // were 20 and MAX_FPS 90, the max would be 70 and progress 40 would stand for 60 fps.
        mBinding.fragmentAdvancedSettingsSbFps.setMax(SettingsData.MAX_FPS - SettingsData.MIN_FPS);
        mBinding.fragmentAdvancedSettingsSbFps.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for drags and also for setProgress calls from update(), so the thumb label
                // follows the value either way; nothing is saved here.
                updateThumb(mBinding.fragmentAdvancedSettingsSbFps, SettingsData.MIN_FPS + progress);
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            // Saving only when the touch ends writes one value per drag instead of one per
            // progress step.
            @Override public void onStopTrackingTouch(SeekBar seekBar) {
                settings.setFpsLimit(SettingsData.MIN_FPS + seekBar.getProgress());
                settings.saveIniData(context);
            }
        });

        // Same offset scheme as the FPS bar: progress 0 means MIN_CHAT_LINES.
        mBinding.fragmentAdvancedSettingsSbChat.setMax(SettingsData.MAX_CHAT_LINES - SettingsData.MIN_CHAT_LINES);
        mBinding.fragmentAdvancedSettingsSbChat.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateThumb(mBinding.fragmentAdvancedSettingsSbChat, SettingsData.MIN_CHAT_LINES + progress);
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) {
                settings.setChatLines(SettingsData.MIN_CHAT_LINES + seekBar.getProgress());
                settings.saveIniData(context);
            }
        });

        // Tapping the label flips the check box, which fires the box's listener, so label and box
        // share one save path.
        mBinding.fragmentAdvancedSettingsTvDisplayFps.setOnClickListener(v ->
                mBinding.fragmentAdvancedSettingsCbDisplayFps.toggle());
        mBinding.fragmentAdvancedSettingsCbDisplayFps.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            settings.setShowFps(isChecked);
            settings.saveIniData(context);
        });

        mBinding.fragmentAdvancedSettingsTvCutout.setOnClickListener(v ->
                mBinding.fragmentAdvancedSettingsCbCutout.toggle());
        // Cutout is saved to the prefs store with savePrefsData, while the other options on this
        // screen go through saveIniData.
        mBinding.fragmentAdvancedSettingsCbCutout.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            settings.setCutout(isChecked);
            settings.savePrefsData(context);
        });

        mBinding.fragmentAdvancedSettingsTvTimestamp.setOnClickListener(v ->
                mBinding.fragmentAdvancedSettingsCbTimestamp.toggle());
        mBinding.fragmentAdvancedSettingsCbTimestamp.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            settings.setTimestamp(isChecked);
            settings.saveIniData(context);
        });

        mBinding.fragmentAdvancedSettingsTvHUD.setOnClickListener(v ->
                mBinding.fragmentAdvancedSettingsCbHUD.toggle());
        mBinding.fragmentAdvancedSettingsCbHUD.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            settings.setOldHud(isChecked);
            settings.saveIniData(context);
        });

        mBinding.fragmentAdvancedSettingsTvWidgets.setOnClickListener(v ->
                mBinding.fragmentAdvancedSettingsCbWidgets.toggle());
        mBinding.fragmentAdvancedSettingsCbWidgets.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            settings.setOldWidgets(isChecked);
            settings.saveIniData(context);
        });

        mBinding.fragmentAdvancedSettingsTvRadar.setOnClickListener(v ->
                mBinding.fragmentAdvancedSettingsCbRadar.toggle());
        mBinding.fragmentAdvancedSettingsCbRadar.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            settings.setOldRadar(isChecked);
            settings.saveIniData(context);
        });

        mBinding.fragmentAdvancedSettingsSpinnerGraphic.setOnClickListener(new OnSingleClickListener(500) {
            @Override public void onSingleClick(View v, long elapsedTime) {
                selectBetterGraphic();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading storage on each resume picks up values that changed while this screen was not
        // in front.
        update();
    }

    private void update() {
        final Context context = requireContext();
        final SettingsData settings = Objects.requireNonNull(Launcher.getInstance().getSettings());
        // Both stores are loaded into settings before any getter below is read, so the views show
        // what is stored rather than what the object last held.
        settings.loadIniData(context);
        settings.loadPrefsData(context);

        updateSpinners();

        int value = settings.getFpsLimit();
        // The stored value minus the minimum gives the progress, while updateThumb is passed the
        // value itself because the label shows the real setting.
        mBinding.fragmentAdvancedSettingsSbFps.setProgress(value - SettingsData.MIN_FPS);
        updateThumb(mBinding.fragmentAdvancedSettingsSbFps, value);

        value = settings.getChatLines();
        mBinding.fragmentAdvancedSettingsSbChat.setProgress(value - SettingsData.MIN_CHAT_LINES);
        updateThumb(mBinding.fragmentAdvancedSettingsSbChat, value);

        mBinding.fragmentAdvancedSettingsCbDisplayFps.setChecked(settings.getShowFps(), false);
        mBinding.fragmentAdvancedSettingsCbCutout.setChecked(settings.getCutout(), false);
        mBinding.fragmentAdvancedSettingsCbTimestamp.setChecked(settings.getTimestamp(), false);
        mBinding.fragmentAdvancedSettingsCbHUD.setChecked(settings.getOldHud(), false);
        mBinding.fragmentAdvancedSettingsCbWidgets.setChecked(settings.getOldWidgets(), false);
        mBinding.fragmentAdvancedSettingsCbRadar.setChecked(settings.getOldRadar(), false);
    }

    /**
     * Sets the label text, measures with UNSPECIFIED so the layout takes its natural size, lays it
     * out at that size, draws it into a new ARGB_8888 bitmap and wraps that as the thumb. A fresh
     * bitmap per call keeps each bar's thumb fixed even though the shared layout is redrawn for
     * the other bar. Bitmap.createBitmap throws if the measured width or height is zero.
     */
    private void updateThumb(SeekBar seekBar, int progress) {
        LinearLayout thumbView = mThumbBinding.getRoot();
        mThumbBinding.seekbarThumbTvProgress.setText(String.valueOf(progress));
        thumbView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        Bitmap bitmap = Bitmap.createBitmap(thumbView.getMeasuredWidth(), thumbView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The detached view gets bounds only from layout(), which must follow measure() and come
        // before draw().
        thumbView.layout(0, 0, thumbView.getMeasuredWidth(), thumbView.getMeasuredHeight());
        thumbView.draw(canvas);
        seekBar.setThumb(new BitmapDrawable(getResources(), bitmap));
    }

    private void updateSpinners() {
        final SettingsData settings = Objects.requireNonNull(Launcher.getInstance().getSettings());

        // Any level other than the two named constants, including unknown values, shows the level
        // 0 label.
        switch (settings.getBetterGraphic()) {
            case SettingsData.BETTER_GRAPHIC_TEXTURES:
                mBinding.fragmentAdvancedSettingsTvSpinnerGraphic.setText(R.string.better_graphic_lvl_1);
                break;
            case SettingsData.BETTER_GRAPHIC_TEXTURES_AND_RESOLUTION:
                mBinding.fragmentAdvancedSettingsTvSpinnerGraphic.setText(R.string.better_graphic_lvl_2);
                break;
            default:
                mBinding.fragmentAdvancedSettingsTvSpinnerGraphic.setText(R.string.better_graphic_lvl_0);
                break;
        }
    }

    private void selectBetterGraphic() {
        final Context context = requireContext();
        final SettingsData settings = Objects.requireNonNull(Launcher.getInstance().getSettings());

        // Lists the entries of better_graphic_lvl_array in a cancelable dialog; cancelling leaves
        // the level unchanged.
        new MaterialAlertDialogBuilder(context, R.style.DefaultDialog)
                .setCancelable(true)
                .setTitle(R.string.better_graphic)
                .setItems(R.array.better_graphic_lvl_array, (dialog, which) -> {
                    // The tapped row index is stored as the level, so the array order must match
                    // the BETTER_GRAPHIC_* values for updateSpinners to label it correctly; the
                    // label is refreshed before the save.
                    settings.setBetterGraphic(which);
                    updateSpinners();
                    settings.saveIniData(context);
                }).show();
    }
}
