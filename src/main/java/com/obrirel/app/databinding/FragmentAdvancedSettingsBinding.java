/*
 * Binds the advanced settings screen's views to typed fields, so callers reach each control
 * without looking it up by ID again. Either inflate overload builds the view tree from the layout
 * resource, optionally adds it to a parent, and passes the root to bind. bind finds every required
 * child by ID and then calls the private constructor. If any child is absent, it throws an
 * exception naming the first missing ID. Each field is final and set once, so an instance stays
 * tied to the one view tree it was bound to.
 */
package com.obrirel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrirel.app.R;
import com.obrirel.common.shared.view.AdvancedCheckBox;

/**
 * Holds the root plus twenty-two child views: six AdvancedCheckBox, six LinearLayout, two SeekBar,
 * one RelativeLayout and seven TextView. Cutout, DisplayFps, HUD, Radar, Timestamp and Widgets
 * each have a matching Cb, Ll and Tv field. How those views nest is set by the layout resource,
 * not here.
 */
public final class FragmentAdvancedSettingsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. Its ScrollView type holds because bind casts
     * the root just before the constructor call.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Not checked for null again after construction; bind has already rejected a layout that lacks
     * this ID, as it does for every field below.
     */
    @NonNull
    public final AdvancedCheckBox fragmentAdvancedSettingsCbCutout;

    @NonNull
    public final AdvancedCheckBox fragmentAdvancedSettingsCbDisplayFps;

    @NonNull
    public final AdvancedCheckBox fragmentAdvancedSettingsCbHUD;

    @NonNull
    public final AdvancedCheckBox fragmentAdvancedSettingsCbRadar;

    @NonNull
    public final AdvancedCheckBox fragmentAdvancedSettingsCbTimestamp;

    @NonNull
    public final AdvancedCheckBox fragmentAdvancedSettingsCbWidgets;

    @NonNull
    public final LinearLayout fragmentAdvancedSettingsLlCutout;

    @NonNull
    public final LinearLayout fragmentAdvancedSettingsLlDisplayFps;

    @NonNull
    public final LinearLayout fragmentAdvancedSettingsLlHUD;

    @NonNull
    public final LinearLayout fragmentAdvancedSettingsLlRadar;

    @NonNull
    public final LinearLayout fragmentAdvancedSettingsLlTimestamp;

    @NonNull
    public final LinearLayout fragmentAdvancedSettingsLlWidgets;

    /**
     * The two sliders arrive as found in the layout. Their range and progress are not touched
     * here, so any limits come from the layout or from the caller.
     */
    @NonNull
    public final SeekBar fragmentAdvancedSettingsSbChat;

    @NonNull
    public final SeekBar fragmentAdvancedSettingsSbFps;

    /**
     * Typed as RelativeLayout despite its name, so callers get only ViewGroup behaviour from it.
     */
    @NonNull
    public final RelativeLayout fragmentAdvancedSettingsSpinnerGraphic;

    @NonNull
    public final TextView fragmentAdvancedSettingsTvCutout;

    @NonNull
    public final TextView fragmentAdvancedSettingsTvDisplayFps;

    @NonNull
    public final TextView fragmentAdvancedSettingsTvHUD;

    @NonNull
    public final TextView fragmentAdvancedSettingsTvRadar;

    @NonNull
    public final TextView fragmentAdvancedSettingsTvSpinnerGraphic;

    @NonNull
    public final TextView fragmentAdvancedSettingsTvTimestamp;

    @NonNull
    public final TextView fragmentAdvancedSettingsTvWidgets;

    /**
     * Private, so bind is the only way to get an instance, and every field is non-null once built.
     * Several parameters share a type, so two swapped arguments in the call from bind would still
     * compile but would wire the wrong view to a field.
     */
    private FragmentAdvancedSettingsBinding(@NonNull ScrollView rootView,
            @NonNull AdvancedCheckBox fragmentAdvancedSettingsCbCutout,
            @NonNull AdvancedCheckBox fragmentAdvancedSettingsCbDisplayFps,
            @NonNull AdvancedCheckBox fragmentAdvancedSettingsCbHUD,
            @NonNull AdvancedCheckBox fragmentAdvancedSettingsCbRadar,
            @NonNull AdvancedCheckBox fragmentAdvancedSettingsCbTimestamp,
            @NonNull AdvancedCheckBox fragmentAdvancedSettingsCbWidgets,
            @NonNull LinearLayout fragmentAdvancedSettingsLlCutout,
            @NonNull LinearLayout fragmentAdvancedSettingsLlDisplayFps,
            @NonNull LinearLayout fragmentAdvancedSettingsLlHUD,
            @NonNull LinearLayout fragmentAdvancedSettingsLlRadar,
            @NonNull LinearLayout fragmentAdvancedSettingsLlTimestamp,
            @NonNull LinearLayout fragmentAdvancedSettingsLlWidgets,
            @NonNull SeekBar fragmentAdvancedSettingsSbChat,
            @NonNull SeekBar fragmentAdvancedSettingsSbFps,
            @NonNull RelativeLayout fragmentAdvancedSettingsSpinnerGraphic,
            @NonNull TextView fragmentAdvancedSettingsTvCutout,
            @NonNull TextView fragmentAdvancedSettingsTvDisplayFps,
            @NonNull TextView fragmentAdvancedSettingsTvHUD,
            @NonNull TextView fragmentAdvancedSettingsTvRadar,
            @NonNull TextView fragmentAdvancedSettingsTvSpinnerGraphic,
            @NonNull TextView fragmentAdvancedSettingsTvTimestamp,
            @NonNull TextView fragmentAdvancedSettingsTvWidgets) {
        this.rootView = rootView;
        this.fragmentAdvancedSettingsCbCutout = fragmentAdvancedSettingsCbCutout;
        this.fragmentAdvancedSettingsCbDisplayFps = fragmentAdvancedSettingsCbDisplayFps;
        this.fragmentAdvancedSettingsCbHUD = fragmentAdvancedSettingsCbHUD;
        this.fragmentAdvancedSettingsCbRadar = fragmentAdvancedSettingsCbRadar;
        this.fragmentAdvancedSettingsCbTimestamp = fragmentAdvancedSettingsCbTimestamp;
        this.fragmentAdvancedSettingsCbWidgets = fragmentAdvancedSettingsCbWidgets;
        this.fragmentAdvancedSettingsLlCutout = fragmentAdvancedSettingsLlCutout;
        this.fragmentAdvancedSettingsLlDisplayFps = fragmentAdvancedSettingsLlDisplayFps;
        this.fragmentAdvancedSettingsLlHUD = fragmentAdvancedSettingsLlHUD;
        this.fragmentAdvancedSettingsLlRadar = fragmentAdvancedSettingsLlRadar;
        this.fragmentAdvancedSettingsLlTimestamp = fragmentAdvancedSettingsLlTimestamp;
        this.fragmentAdvancedSettingsLlWidgets = fragmentAdvancedSettingsLlWidgets;
        this.fragmentAdvancedSettingsSbChat = fragmentAdvancedSettingsSbChat;
        this.fragmentAdvancedSettingsSbFps = fragmentAdvancedSettingsSbFps;
        this.fragmentAdvancedSettingsSpinnerGraphic = fragmentAdvancedSettingsSpinnerGraphic;
        this.fragmentAdvancedSettingsTvCutout = fragmentAdvancedSettingsTvCutout;
        this.fragmentAdvancedSettingsTvDisplayFps = fragmentAdvancedSettingsTvDisplayFps;
        this.fragmentAdvancedSettingsTvHUD = fragmentAdvancedSettingsTvHUD;
        this.fragmentAdvancedSettingsTvRadar = fragmentAdvancedSettingsTvRadar;
        this.fragmentAdvancedSettingsTvSpinnerGraphic = fragmentAdvancedSettingsTvSpinnerGraphic;
        this.fragmentAdvancedSettingsTvTimestamp = fragmentAdvancedSettingsTvTimestamp;
        this.fragmentAdvancedSettingsTvWidgets = fragmentAdvancedSettingsTvWidgets;
    }

    /**
     * Returns the same ScrollView on every call; it is the view callers put on screen or attach to
     * a parent.
     */
    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and false, so the root gets no layout params from a parent. Use it when the
     * caller will attach the view itself.
     */
    @NonNull
    public static FragmentAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and the root is added by an explicit addView
     * afterwards. When attachToParent is true, parent must be non-null, or the addView call fails
     * with a NullPointerException.
     */
    @NonNull
    public static FragmentAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent still lets the inflater build layout params that suit the parent's type,
        // even though it does not attach the view.
        View root = inflater.inflate(R.layout.fragment_advanced_settings, parent, false);
        // The root is added before bind runs. If bind then throws over a missing ID, the view is
        // already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a view tree that is already inflated. The root must be a ScrollView, but that
     * cast happens only after every ID has been found, so a missing ID is reported before a wrong
     * root type.
     */
    @NonNull
    public static FragmentAdvancedSettingsBinding bind(@NonNull View rootView) {
        // Always holds the most recent ID looked up. When the block is left early, it therefore
        // names the view that was not found.
        int id;
        // The block can only end in its return or in a break. Every break skips the return and
        // lands on the error code below.
        missingId: {
            // The lookups run in a fixed order and the first missing one decides the message. For
            // example, if both cbRadar and tvWidgets are absent, the message names cbRadar,
            // because it is checked earlier.
            id = R.id.fragment_advanced_settings_cbCutout;
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself. The result type is inferred from the assignment, so a view with
            // the right ID but a different class raises a ClassCastException here instead of the
            // missing-view error.
            AdvancedCheckBox fragmentAdvancedSettingsCbCutout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdvancedSettingsCbCutout == null) {
                break missingId;
            }

            id = R.id.fragment_advanced_settings_cbDisplayFps;
            AdvancedCheckBox fragmentAdvancedSettingsCbDisplayFps = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdvancedSettingsCbDisplayFps == null) {
                break missingId;
            }

            id = R.id.fragment_advanced_settings_cbHUD;
            AdvancedCheckBox fragmentAdvancedSettingsCbHUD = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdvancedSettingsCbHUD == null) {
                break missingId;
            }

            id = R.id.fragment_advanced_settings_cbRadar;
            AdvancedCheckBox fragmentAdvancedSettingsCbRadar = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdvancedSettingsCbRadar == null) {
                break missingId;
            }

            id = R.id.fragment_advanced_settings_cbTimestamp;
            AdvancedCheckBox fragmentAdvancedSettingsCbTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdvancedSettingsCbTimestamp == null) {
                break missingId;
            }

            id = R.id.fragment_advanced_settings_cbWidgets;
            AdvancedCheckBox fragmentAdvancedSettingsCbWidgets = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdvancedSettingsCbWidgets == null) {
                break missingId;
            }

            // The six LinearLayout rows follow the checkboxes in the same feature order: Cutout,
            // DisplayFps, HUD, Radar, Timestamp, Widgets.
            id = R.id.fragment_advanced_settings_llCutout;
            LinearLayout fragmentAdvancedSettingsLlCutout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdvancedSettingsLlCutout == null) {
                break missingId;
            }

            id = R.id.fragment_advanced_settings_llDisplayFps;
            LinearLayout fragmentAdvancedSettingsLlDisplayFps = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdvancedSettingsLlDisplayFps == null) {
                break missingId;
            }

            id = R.id.fragment_advanced_settings_llHUD;
            LinearLayout fragmentAdvancedSettingsLlHUD = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdvancedSettingsLlHUD == null) {
                break missingId;
            }

            id = R.id.fragment_advanced_settings_llRadar;
            LinearLayout fragmentAdvancedSettingsLlRadar = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdvancedSettingsLlRadar == null) {
                break missingId;
            }

            id = R.id.fragment_advanced_settings_llTimestamp;
            LinearLayout fragmentAdvancedSettingsLlTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdvancedSettingsLlTimestamp == null) {
                break missingId;
            }

            id = R.id.fragment_advanced_settings_llWidgets;
            LinearLayout fragmentAdvancedSettingsLlWidgets = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdvancedSettingsLlWidgets == null) {
                break missingId;
            }

            // Both sliders are required like everything else; a layout variant without them cannot
            // be bound by this class.
            id = R.id.fragment_advanced_settings_sbChat;
            SeekBar fragmentAdvancedSettingsSbChat = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdvancedSettingsSbChat == null) {
                break missingId;
            }

            id = R.id.fragment_advanced_settings_sbFps;
            SeekBar fragmentAdvancedSettingsSbFps = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdvancedSettingsSbFps == null) {
                break missingId;
            }

            // The field is named as a spinner but is looked up and stored as a RelativeLayout. A
            // layout that puts a different view class under this ID fails at this assignment.
            id = R.id.fragment_advanced_settings_spinnerGraphic;
            RelativeLayout fragmentAdvancedSettingsSpinnerGraphic = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdvancedSettingsSpinnerGraphic == null) {
                break missingId;
            }

            // The labels come last and follow the same feature order, with SpinnerGraphic placed
            // between Radar and Timestamp.
            id = R.id.fragment_advanced_settings_tvCutout;
            TextView fragmentAdvancedSettingsTvCutout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdvancedSettingsTvCutout == null) {
                break missingId;
            }

            id = R.id.fragment_advanced_settings_tvDisplayFps;
            TextView fragmentAdvancedSettingsTvDisplayFps = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdvancedSettingsTvDisplayFps == null) {
                break missingId;
            }

            id = R.id.fragment_advanced_settings_tvHUD;
            TextView fragmentAdvancedSettingsTvHUD = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdvancedSettingsTvHUD == null) {
                break missingId;
            }

            id = R.id.fragment_advanced_settings_tvRadar;
            TextView fragmentAdvancedSettingsTvRadar = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdvancedSettingsTvRadar == null) {
                break missingId;
            }

            id = R.id.fragment_advanced_settings_tvSpinnerGraphic;
            TextView fragmentAdvancedSettingsTvSpinnerGraphic = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdvancedSettingsTvSpinnerGraphic == null) {
                break missingId;
            }

            id = R.id.fragment_advanced_settings_tvTimestamp;
            TextView fragmentAdvancedSettingsTvTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdvancedSettingsTvTimestamp == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all twenty-two IDs resolved.
            id = R.id.fragment_advanced_settings_tvWidgets;
            TextView fragmentAdvancedSettingsTvWidgets = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdvancedSettingsTvWidgets == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order exactly, since the
            // types alone do not catch a swap between same-typed neighbours.
            return new FragmentAdvancedSettingsBinding((ScrollView) rootView,
                    fragmentAdvancedSettingsCbCutout, fragmentAdvancedSettingsCbDisplayFps,
                    fragmentAdvancedSettingsCbHUD, fragmentAdvancedSettingsCbRadar,
                    fragmentAdvancedSettingsCbTimestamp, fragmentAdvancedSettingsCbWidgets,
                    fragmentAdvancedSettingsLlCutout, fragmentAdvancedSettingsLlDisplayFps,
                    fragmentAdvancedSettingsLlHUD, fragmentAdvancedSettingsLlRadar,
                    fragmentAdvancedSettingsLlTimestamp, fragmentAdvancedSettingsLlWidgets,
                    fragmentAdvancedSettingsSbChat, fragmentAdvancedSettingsSbFps,
                    fragmentAdvancedSettingsSpinnerGraphic, fragmentAdvancedSettingsTvCutout,
                    fragmentAdvancedSettingsTvDisplayFps, fragmentAdvancedSettingsTvHUD,
                    fragmentAdvancedSettingsTvRadar, fragmentAdvancedSettingsTvSpinnerGraphic,
                    fragmentAdvancedSettingsTvTimestamp, fragmentAdvancedSettingsTvWidgets);
        }
        // Only reached through a break. getResourceName turns the stored ID into its full resource
        // name, package, type and entry, so the message is readable rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so callers that want to handle a layout mismatch must
        // catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
