/*
 * Binds the APK install layout: two buttons, two titles and a full-screen fragment container under
 * a ConstraintLayout root. Whether the view comes from inflate or is passed to bind directly, bind
 * resolves each child by id in order and builds the binding only when all five are found.
 * Otherwise it throws a NullPointerException naming the first missing id, so a binding never holds
 * a null field.
 */
package com.obrirel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrirel.app.R;

/**
 * Built only by bind, and its fields are final after construction.
 */
public final class ActivityInstallApkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activityInstallApkButton;

  @NonNull
  public final Button activityInstallApkButtonHelp;

  @NonNull
  public final FragmentContainerView activityInstallApkFullScreenFragment;

  @NonNull
  public final TextView activityInstallApkTitle;

  @NonNull
  public final TextView activityInstallApkTitle2;

  private ActivityInstallApkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activityInstallApkButton, @NonNull Button activityInstallApkButtonHelp,
      @NonNull FragmentContainerView activityInstallApkFullScreenFragment,
      @NonNull TextView activityInstallApkTitle, @NonNull TextView activityInstallApkTitle2) {
    this.rootView = rootView;
    this.activityInstallApkButton = activityInstallApkButton;
    this.activityInstallApkButtonHelp = activityInstallApkButtonHelp;
    this.activityInstallApkFullScreenFragment = activityInstallApkFullScreenFragment;
    this.activityInstallApkTitle = activityInstallApkTitle;
    this.activityInstallApkTitle2 = activityInstallApkTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallApkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the inflated view. The parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_install_apk, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstallApkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With several views missing, only the first one in this order appears in the error.
    missingId: {
      id = R.id.activity_install_apk_button;
      Button activityInstallApkButton = ViewBindings.findChildViewById(rootView, id);
      if (activityInstallApkButton == null) {
        break missingId;
      }

      id = R.id.activity_install_apk_buttonHelp;
      Button activityInstallApkButtonHelp = ViewBindings.findChildViewById(rootView, id);
      if (activityInstallApkButtonHelp == null) {
        break missingId;
      }

      id = R.id.activity_install_apk_fullScreenFragment;
      FragmentContainerView activityInstallApkFullScreenFragment = ViewBindings.findChildViewById(rootView, id);
      if (activityInstallApkFullScreenFragment == null) {
        break missingId;
      }

      id = R.id.activity_install_apk_title;
      TextView activityInstallApkTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityInstallApkTitle == null) {
        break missingId;
      }

      id = R.id.activity_install_apk_title2;
      TextView activityInstallApkTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (activityInstallApkTitle2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityInstallApkBinding((ConstraintLayout) rootView, activityInstallApkButton,
          activityInstallApkButtonHelp, activityInstallApkFullScreenFragment, activityInstallApkTitle,
          activityInstallApkTitle2);
    }
    // getResourceName converts the numeric id into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
