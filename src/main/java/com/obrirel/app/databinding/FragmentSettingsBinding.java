/*
 * Binds the fragment_settings layout, a LinearLayout root holding a ViewPager2 and a Material
 * TabLayout. bind checks the pager first and the tabs second, so when both are absent the error
 * names the pager id. With both present it returns a binding that exposes them as typed fields.
 */
package com.obrirel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obrirel.app.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 fragmentSettingsPager;

  @NonNull
  public final TabLayout fragmentSettingsTabs;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 fragmentSettingsPager, @NonNull TabLayout fragmentSettingsTabs) {
    this.rootView = rootView;
    this.fragmentSettingsPager = fragmentSettingsPager;
    this.fragmentSettingsTabs = fragmentSettingsTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only to size the root's layout params; the view is attached by addView below
    // when asked, never by the inflater.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fragment_settings_pager;
      // A null result, not an exception, signals a missing view, so the check right after is what
      // turns absence into the error path.
      ViewPager2 fragmentSettingsPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsPager == null) {
        break missingId;
      }

      id = R.id.fragment_settings_tabs;
      TabLayout fragmentSettingsTabs = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsTabs == null) {
        break missingId;
      }

      // The LinearLayout cast can still throw ClassCastException if the layout's root element is
      // of another type.
      return new FragmentSettingsBinding((LinearLayout) rootView, fragmentSettingsPager,
          fragmentSettingsTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
