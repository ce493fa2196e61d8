/*
 * Gives typed access to the home layout. Its ConstraintLayout root doubles as the background, and
 * it holds a navigation bar with shop, settings and play entries, their labels and a bonus label,
 * plus a page fragment container and a full-screen fragment container. inflate and bind both lead
 * into bind, which checks each required child by id before the constructor runs, so every public
 * field is non-null once an instance exists. The first id not found ends the call with a
 * NullPointerException naming that resource.
 */
package com.obrirel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrirel.app.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns the root itself here, so changes made through this
   * field also show through getRoot().
   */
  @NonNull
  public final ConstraintLayout activityHomeBackground;

  @NonNull
  public final FragmentContainerView activityHomeFullScreenFragment;

  @NonNull
  public final LinearLayout activityHomeLlSettings;

  @NonNull
  public final LinearLayout activityHomeLlShop;

  @NonNull
  public final ConstraintLayout activityHomeNavBar;

  @NonNull
  public final FragmentContainerView activityHomePageFragment;

  @NonNull
  public final RelativeLayout activityHomeRlPlay;

  @NonNull
  public final TextView activityHomeTvSettings;

  @NonNull
  public final TextView activityHomeTvShop;

  @NonNull
  public final TextView activityHomeTvShopBonus;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityHomeBackground,
      @NonNull FragmentContainerView activityHomeFullScreenFragment,
      @NonNull LinearLayout activityHomeLlSettings, @NonNull LinearLayout activityHomeLlShop,
      @NonNull ConstraintLayout activityHomeNavBar,
      @NonNull FragmentContainerView activityHomePageFragment,
      @NonNull RelativeLayout activityHomeRlPlay, @NonNull TextView activityHomeTvSettings,
      @NonNull TextView activityHomeTvShop, @NonNull TextView activityHomeTvShopBonus) {
    this.rootView = rootView;
    this.activityHomeBackground = activityHomeBackground;
    this.activityHomeFullScreenFragment = activityHomeFullScreenFragment;
    this.activityHomeLlSettings = activityHomeLlSettings;
    this.activityHomeLlShop = activityHomeLlShop;
    this.activityHomeNavBar = activityHomeNavBar;
    this.activityHomePageFragment = activityHomePageFragment;
    this.activityHomeRlPlay = activityHomeRlPlay;
    this.activityHomeTvSettings = activityHomeTvSettings;
    this.activityHomeTvShop = activityHomeTvShop;
    this.activityHomeTvShopBonus = activityHomeTvShopBonus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is manual so that root stays the
    // inflated layout, not the parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The checks run in declaration order, and only the first missing id is reported.
    missingId: {
      // Taken from the root without an id lookup, so this view can never be the one reported
      // missing. A root that is not a ConstraintLayout fails here with ClassCastException, before
      // any lookup.
      ConstraintLayout activityHomeBackground = (ConstraintLayout) rootView;

      id = R.id.activity_home_fullScreenFragment;
      FragmentContainerView activityHomeFullScreenFragment = ViewBindings.findChildViewById(rootView, id);
      if (activityHomeFullScreenFragment == null) {
        break missingId;
      }

      id = R.id.activity_home_llSettings;
      LinearLayout activityHomeLlSettings = ViewBindings.findChildViewById(rootView, id);
      if (activityHomeLlSettings == null) {
        break missingId;
      }

      id = R.id.activity_home_llShop;
      LinearLayout activityHomeLlShop = ViewBindings.findChildViewById(rootView, id);
      if (activityHomeLlShop == null) {
        break missingId;
      }

      id = R.id.activity_home_navBar;
      ConstraintLayout activityHomeNavBar = ViewBindings.findChildViewById(rootView, id);
      if (activityHomeNavBar == null) {
        break missingId;
      }

      id = R.id.activity_home_pageFragment;
      FragmentContainerView activityHomePageFragment = ViewBindings.findChildViewById(rootView, id);
      if (activityHomePageFragment == null) {
        break missingId;
      }

      id = R.id.activity_home_rlPlay;
      RelativeLayout activityHomeRlPlay = ViewBindings.findChildViewById(rootView, id);
      if (activityHomeRlPlay == null) {
        break missingId;
      }

      id = R.id.activity_home_tvSettings;
      TextView activityHomeTvSettings = ViewBindings.findChildViewById(rootView, id);
      if (activityHomeTvSettings == null) {
        break missingId;
      }

      id = R.id.activity_home_tvShop;
      TextView activityHomeTvShop = ViewBindings.findChildViewById(rootView, id);
      if (activityHomeTvShop == null) {
        break missingId;
      }

      id = R.id.activity_home_tvShopBonus;
      TextView activityHomeTvShopBonus = ViewBindings.findChildViewById(rootView, id);
      if (activityHomeTvShopBonus == null) {
        break missingId;
      }

      // Reached only when all eight child lookups found their views.
      return new ActivityHomeBinding((ConstraintLayout) rootView, activityHomeBackground,
          activityHomeFullScreenFragment, activityHomeLlSettings, activityHomeLlShop,
          activityHomeNavBar, activityHomePageFragment, activityHomeRlPlay, activityHomeTvSettings,
          activityHomeTvShop, activityHomeTvShopBonus);
    }
    // getResourceName turns the failed numeric id into its package:id/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
